/*
 * Click handler for a MyPageActivity: kind 0 closes the screen and every other kind asks for the
 * next page.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.MyPageActivity;

public final class MyPageClickListener implements View.OnClickListener {
    public final MyPageActivity activity;
    public final int kind;

    public MyPageClickListener(MyPageActivity myPageActivity, int kind) {
        this.kind = kind;
        this.activity = myPageActivity;
    }

    @Override
    public final void onClick(View view) {
        MyPageActivity myPageActivity = this.activity;
        switch (this.kind) {
            case 0:
                myPageActivity.finish();
                return;
            default:
                // Load the next page only when more data exists and no load is running.
                if (myPageActivity.hasMore && !myPageActivity.loading && myPageActivity.hasMore) {
                    // The request targets page + 1, e.g. page 3 when page is 2; the loading flag
                    // keeps a second tap from starting a duplicate request.
                    myPageActivity.loadPage(myPageActivity.page + 1);
                    return;
                }
                return;
        }
    }
}
