/*
 * Click listener for a ModulesActivity. Mode 0 closes the screen, and every other mode starts
 * SearchActivity on top of it without finishing the modules screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import cn.velbedex.ui.ModulesActivity;
import cn.velbedex.ui.SearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ModulesNavListener implements View.OnClickListener {
    public final int mode;
    public final ModulesActivity activity;

    public ModulesNavListener(ModulesActivity modulesActivity, int i) {
        this.mode = i;
        this.activity = modulesActivity;
    }

    @Override
    public final void onClick(View view) {
        ModulesActivity modulesActivity;
        switch (this.mode) {
            case 0:
                ModulesActivity modulesActivity2 = this.activity;
                int i = ModulesActivity.NONE;
                Intrinsics.checkNotNullParameter(modulesActivity2, "this$0");
                modulesActivity2.finish();
                return;
            default:
                modulesActivity = this.activity;
                int i2 = ModulesActivity.NONE;
                Intrinsics.checkNotNullParameter(modulesActivity, "this$0");
                modulesActivity.startActivity(new Intent(modulesActivity, SearchActivity.class));
                return;
        }
    }
}
