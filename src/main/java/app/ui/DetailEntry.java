/*
 * List entry of the ItemBase family carrying one PostDetail.
 */
package app.ui;

import app.model.PostDetail;

public final class DetailEntry extends ItemBase {
    public final PostDetail detail;

    public DetailEntry(PostDetail postDetail) {
        this.detail = postDetail;
    }
}
