/*
 * Gives the login screen's views fixed fields, and several getters return some of them again under
 * other names for the loaders that read them. No lookup happens here: whoever builds the binding
 * passes each view in.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ToolbarBinding;

/** View binding of res/layout/activity_login.xml. */
public final class LoginBinding {
    public final LinearLayout root;
    /**
     * The toolbar is a nested binding, not a single view, so its own views are reached through it.
     */
    public final ToolbarBinding bar;
    public final TextView btnForget;
    public final TextView btnLoginGo;
    public final TextView btnRegister;
    public final EditText inputPass;
    public final EditText inputUser;
    public final ImageView loginLogo;
    public final TextView loginTip;
    public final TextView loginTitle;
    public final TextView slogan;
    public final LinearLayout thirdBox;
    public final LinearLayout thirdRow;

    /**
     * Positional arguments with adjacent TextView and EditText parameters, so a swapped pair
     * compiles and binds silently to the wrong view.
     */
    public LoginBinding(LinearLayout root, ToolbarBinding bar, TextView btnForget,
            TextView btnLoginGo, TextView btnRegister, EditText inputPass, EditText inputUser,
            ImageView loginLogo, TextView loginTip, TextView loginTitle, TextView slogan,
            LinearLayout thirdBox, LinearLayout thirdRow) {
        this.root = root;
        this.bar = bar;
        this.btnForget = btnForget;
        this.btnLoginGo = btnLoginGo;
        this.btnRegister = btnRegister;
        this.inputPass = inputPass;
        this.inputUser = inputUser;
        this.loginLogo = loginLogo;
        this.loginTip = loginTip;
        this.loginTitle = loginTitle;
        this.slogan = slogan;
        this.thirdBox = thirdBox;
        this.thirdRow = thirdRow;
    }

    /**
     * getRoot and getRootLayout both return the same root object.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /* The login loaders (loginScreenInit, loginJob) read these views under these names. */
    public LinearLayout getRootLayout() {
        return root;
    }

    /** The register link. */
    public TextView getSubtitleText() {
        // Each alias getter returns the field itself, not a copy, so text or listeners set through
        // either name land on one view.
        return btnRegister;
    }

    /** The forgotten-password link. */
    public TextView getAuthorText() {
        return btnForget;
    }

    /** The agreement tip. */
    public TextView getKindText() {
        return loginTip;
    }

    /** The login button, whose label is restored after a failed login. */
    public TextView getMetaText() {
        return btnLoginGo;
    }
}
