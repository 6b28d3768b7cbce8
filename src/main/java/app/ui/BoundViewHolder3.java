/*
 * RecyclerView holder that passes the row binding's root view to the base class and keeps the
 * binding so callers can reach its views.
 */
package app.ui;

import app.ui.binding.CircleRowBinding;

// 适配器的 ViewHolder（binding 绑定）
public final class BoundViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final CircleRowBinding binding;

    public BoundViewHolder3(CircleRowBinding circleRowBinding) {
        super(circleRowBinding.root);
        this.binding = circleRowBinding;
    }
}
