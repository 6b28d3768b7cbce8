/*
 * Checks AppPrefs' session rules under Robolectric: a login counts only with a nonzero uid and a
 * non-empty token, clearing the session empties token, username and web cookie, and the privacy
 * choice starts at 0 and keeps a set value.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session rules that the login gate and logout rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    @Before
    public void init() {
        // Binds the preferences to this test's application; Robolectric gives each test a fresh
        // one, so each test starts logged out.
        AppPrefs.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loggedInNeedsBothTokenAndUid() {
        assertFalse(AppPrefs.isLoggedIn());
        AppPrefs.saveLogin(0, "tok", "demo", "");
        assertFalse(AppPrefs.isLoggedIn());
        AppPrefs.saveLogin(7, "", "demo", "");
        assertFalse(AppPrefs.isLoggedIn());
        AppPrefs.saveLogin(7, "tok", "demo", "");
        assertTrue(AppPrefs.isLoggedIn());
        assertEquals(7, AppPrefs.getUid());
    }

    @Test
    public void clearSessionLogsOutAndForgetsTheWebCookie() {
        AppPrefs.saveLogin(7, "tok", "demo", "pic");
        // Written straight into the preferences, so clearSession is shown to remove a cookie that
        // it did not save itself.
        AppPrefs.sp.edit().putString("web_cookie", "c=1").apply();
        AppPrefs.clearSession();
        assertFalse(AppPrefs.isLoggedIn());
        assertEquals("", AppPrefs.getToken());
        assertEquals("", AppPrefs.getUsername());
        assertEquals("", AppPrefs.getWebCookie());
    }

    @Test
    public void privacyChoiceIsKeptUntilChanged() {
        assertEquals(0, AppPrefs.getPrivacyChoice());
        AppPrefs.setPrivacyChoice(1);
        assertEquals(1, AppPrefs.getPrivacyChoice());
    }
}
