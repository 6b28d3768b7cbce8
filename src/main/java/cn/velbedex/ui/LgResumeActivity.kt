package cn.velbedex.ui

class LgResumeActivity : cn.velbedex.ui.BaseActivity() {
}
