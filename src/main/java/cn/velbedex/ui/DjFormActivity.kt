package cn.velbedex.ui

class DjFormActivity : cn.velbedex.ui.BaseActivity() {
}
