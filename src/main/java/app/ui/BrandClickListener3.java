/*
 * Click handler tied to one ImageUploader whose action is chosen by kind. Kind 0 empties the
 * uploader's image url and calls refresh(), and any other kind registers the uploader on its
 * BrandFormActivity and starts that activity's image launcher.
 */
package app.ui;

import android.view.View;

import app.router.AppRouter;

import cn.velbedex.ui.BrandFormActivity;

import kotlin.jvm.internal.Intrinsics;

import tickets.ImageUploader;

public final class BrandClickListener3 implements View.OnClickListener {
    public final int kind;
    public final ImageUploader owner;

    public BrandClickListener3(ImageUploader imageUploader, int i) {
        this.kind = i;
        this.owner = imageUploader;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ImageUploader imageUploader = this.owner;
                Intrinsics.checkNotNullParameter(imageUploader, "this$0");
                // The url is emptied before refresh() runs, so the refresh sees the cleared value.
                imageUploader.imageUrl = "";
                imageUploader.refresh();
                return;
            default:
                ImageUploader imageUploader2 = this.owner;
                Intrinsics.checkNotNullParameter(imageUploader2, "this$0");
                // The cast needs the uploader's activity to be a BrandFormActivity; any other
                // activity throws ClassCastException here.
                BrandFormActivity brandFormActivity = (BrandFormActivity) imageUploader2.activity;
                // Stored on the activity before launch, so it is already in place when any result
                // callback reads it.
                brandFormActivity.thirdPicker = imageUploader2;
                brandFormActivity.imageLauncher.launch(AppRouter.newRequest());
                return;
        }
    }
}
