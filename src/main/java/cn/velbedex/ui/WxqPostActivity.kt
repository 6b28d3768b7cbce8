package cn.velbedex.ui

class WxqPostActivity : cn.velbedex.ui.BaseActivity() {
}
