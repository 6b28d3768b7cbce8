package app.ui

/** The home page's extra slot (HomeFragment.extra); nothing sets or reads it yet. */
class HomeExtra
