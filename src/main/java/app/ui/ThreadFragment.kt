package app.ui

class ThreadFragment : androidx.fragment.app.Fragment() {
}
