package app.ui

/** The group directory list, which the thread loaders name ThreadFragment. */
typealias ThreadFragment = WechatGroupFragment
