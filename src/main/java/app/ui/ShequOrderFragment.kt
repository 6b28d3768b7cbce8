package app.ui

class ShequOrderFragment : androidx.fragment.app.Fragment() {
}
