package cn.velbedex.ui

class HdFormActivity : cn.velbedex.ui.BaseActivity() {
}
