/*
 * Sends clicks from four of JobListFragment's views to their actions, by the kind fixed when each
 * listener is made.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import app.api.DialogActionListener;

/**
 * Clicks of JobListFragment's views: 0 the empty text reloads, 1 search asks for a keyword, 2 opens
 * the filter dialog, 3 opens my jobs.
 */
public final class JobListClick implements View.OnClickListener {
    public final JobListFragment fragment;
    public final int kind;

    public JobListClick(JobListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        JobListFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.reload();
                return;
            case 1: {
                // A fresh field is built on each tap and prefilled with the current keyword, so
                // the search can be edited rather than retyped.
                EditText input = new EditText(fragment.requireContext());
                input.setHint("搜索零工");
                input.setText(fragment.keyword);
                // The field itself is passed to DialogActionListener kind 20, which has it to read
                // on confirm; cancel just closes the dialog.
                new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle("搜索")
                        .setView(input)
                        .setPositiveButton("搜索", new DialogActionListener(fragment, 20, input))
                        .setNegativeButton("取消", null)
                        .show();
                return;
            }
            case 2:
                fragment.showFilterDialog();
                return;
            // Any kind other than 0 to 2 lands here and opens the "jobs" tab of the user's
            // odd-jobs page.
            default:
                NavHelper.openLgMine(fragment.requireContext(), "jobs");
        }
    }
}
