package actions

import android.os.Handler

/**
 * The handler on which a delayed start of the login screen is posted; ClickAction's case 0 takes
 * the pending start back off it.
 */
class StartLoginHandler(val handler: Handler)
