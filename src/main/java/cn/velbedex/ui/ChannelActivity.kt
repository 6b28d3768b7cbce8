package cn.velbedex.ui

class ChannelActivity : cn.velbedex.ui.BaseActivity() {
}
