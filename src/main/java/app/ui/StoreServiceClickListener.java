/*
 * Handles the back and submit taps of the store service booking screen: kind 0 closes the screen
 * and any other kind submits. A submit requires login, reads every input through its value
 * supplier and checks the required fields. It then starts SubmitOrderTask on the activity's
 * lifecycle scope with the collected values, guarded by the activity's busy flag.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import kotlin.text.StringsKt;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.StoreServiceActivity;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import app.api.AppPrefs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StoreServiceClickListener implements View.OnClickListener
{
    public final int kind;
	public final StoreServiceActivity activity;	// ✓ 服務預約

	public StoreServiceClickListener(StoreServiceActivity activity2, int i) 
	{
        this.kind = i;
		this.activity = activity2;
	}

	@Override
	public final void onClick(View view) 
	{
		final StoreServiceActivity activity= this.activity;
		switch (this.kind) 
		{
            case 0:
                {
                	activity.finish();
                }
				return;
				
				// ✓ 提交表单
            default:
                {
                	// A guest is sent to login, and nothing is read or submitted.
                	if (!AppPrefs.isLoggedIn()) {
                		activity.startActivity(new Intent(activity, LoginActivity.class));
                		return;
                	}

                	// 读取各输入项的当前值
                	final LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(activity.inputs.size()));
                	Iterator it = activity.inputs.entrySet().iterator();
                	while (it.hasNext()) {
                		Map.Entry entry = (Map.Entry) it.next();
                		map.put(entry.getKey(), (String) ((Function0) entry.getValue()).invoke());
                	}

                	Iterator<String> it2 = activity.requiredKeys.iterator();
                	while (it2.hasNext()) {
                		String key = (String) it2.next();
                		CharSequence value = (CharSequence) map.get(key);
                		// A missing key and a blank value both count as empty; the first empty
                		// required key shows one toast and stops the submit.
                		if (value != null && !StringsKt.isBlank(value)) {
                			continue;
                		}
                		UrlRouter.showToast(activity, "请填写必填项");
                		return;
                	}

                	// Checked after validation, so invalid input never sets busy; while busy is
                	// set, repeat taps launch no second task.
                	if (activity.busy) {
                		return;
                	}

                	activity.busy = true;
                	kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitOrderTask(activity, map, null));
                }
				return;
		}
	}
}
