package app.ui

class ResumeSearchActivity : cn.velbedex.ui.BaseActivity() {
}
