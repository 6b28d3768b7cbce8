package cn.velbedex.ui

class ShangquanDetailActivity : cn.velbedex.ui.BaseActivity() {
}
