package app.ui.listener;

/**
 * FocusDispatcher's kinds 0 and 1, kept out of the build: copies of Material's text-field end-icon
 * focus handling that reach the library's private members. Nothing in the app builds these kinds.
 */
final class FocusDispatcherKind0 {
    static void onFocusChange(int caseId, Object target, boolean hasFocus) {
        switch (caseId) {
            case 0:
                Author section2 = (Author) target;
                section2.updateIcon(section2.shouldShowIcon());
                return;
            case 1:
                ListUtils section = (ListUtils) target;
                // Focus is stored before the refresh so the icon state reflects it. Losing focus
                // also deactivates and clears toggled.
                section.focused = hasFocus;
                section.refreshIconState();
                if (!hasFocus) {
                    section.setActive(false);
                    section.toggled = false;
                    return;
                }
                return;
        }
    }
}
