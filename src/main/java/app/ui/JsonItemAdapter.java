/*
 * Binds a list of JSONObject entries to a RecyclerView. Each row is a full-size FrameLayout whose
 * only child is rebuilt on every bind by BlockLayoutBuilder.createAdView. That call combines the
 * entry with the activity, settings, flag, coroutine scope, host activity and style held by the
 * adapter. The list is held by reference and read at count and bind time.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.model.DiyStyle;

import java.util.ArrayList;

import org.json.JSONObject;

/** 每个 JSON 条目占一整格视图的适配器。 */
public final class JsonItemAdapter extends RecyclerView.Adapter {
    public final ArrayList<JSONObject> items;
    public final int style;
    public final Activity activity;
    public final DiyStyle settings;
    public final boolean flag;
    public final LifecycleCoroutineScopeImpl scope;
    public final Activity hostActivity;

    public JsonItemAdapter(ArrayList<JSONObject> items, int style, Activity activity, DiyStyle settings, boolean flag, LifecycleCoroutineScopeImpl scope, Activity hostActivity) {
        this.items = items;
        this.style = style;
        this.activity = activity;
        this.settings = settings;
        this.flag = flag;
        this.scope = scope;
        this.hostActivity = hostActivity;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ViewGroup fl = ((FrameHolder3) holder).frame;
        // Holders are recycled, so without this clear a reused frame would keep the previous
        // entry's view underneath the new one.
        fl.removeAllViews();
        Object item = items.get(pos);
        JSONObject j = (JSONObject) item;
        // -1 is MATCH_PARENT in both directions, so the built view fills the frame.
        fl.addView(BlockLayoutBuilder.createAdView(activity, settings, flag, scope, hostActivity, j, style), new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout fl = new FrameLayout(parent.getContext());
        // Each frame requests MATCH_PARENT width and height from the RecyclerView.
        fl.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new FrameHolder3(fl);
    }
}
