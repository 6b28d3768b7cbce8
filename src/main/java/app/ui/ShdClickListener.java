package app.ui;

import android.view.View;
import android.widget.EditText;

import app.model.UiHelper;
import app.ui.binding.ShdBinding;
import cn.velbedex.ui.ShdActivity;

public final class ShdClickListener implements View.OnClickListener {
    public final int mode;
    public final ShdActivity host;

    /**
     * Kind 0 closes the screen; any other kind runs the keyword search.
     */
    public ShdClickListener(ShdActivity activity, int kind) {
        this.mode = kind;
        this.host = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ShdActivity shdActivity = this.host;
        switch (this.mode) {
            case 0:
                shdActivity.finish();
                return;
            default:
                ShdBinding binding = shdActivity.binding;
                // An unset binding ends in an exception from throw null.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                String keyword = UiHelper.trimmedText((EditText) binding.kw);
                // The list reloads from page 1 only when Intrinsics.areEqual finds the keyword changed. The
                // keyword is stored first so repeated taps with the same text do not reload.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(keyword, shdActivity.keyword)) {
                    shdActivity.keyword = keyword;
                    shdActivity.loadPage(1);
                }
                return;
        }
    }
}
