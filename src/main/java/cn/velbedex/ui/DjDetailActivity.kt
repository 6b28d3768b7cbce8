package cn.velbedex.ui

class DjDetailActivity : cn.velbedex.ui.BaseActivity() {
}
