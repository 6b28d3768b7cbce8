/*
 * Timed task for a k_2 scanner. Action 0 logs and finishes the scanner's field a. Any other action
 * sets a timeout-flagged result on a and then calls the scanner's a() method.
 */
package app.scan;

import android.content.Intent;
import android.util.Log;

import app.scan.k_2;

/**
 * 扫码页定时任务：action 为 0 时因空闲关闭页面，否则返回超时结果并结束扫码。
 */
public final class InactivityTimeout implements Runnable {

    public final k_2 scanner;
    public final int action;
    public InactivityTimeout(k_2 scanner, int action)
    {
        this.action = action;
        this.scanner = scanner;
    }

    @Override
    public void run()
    {
        k_2 manager = scanner;
        int i = action;
        // Dereferences scanner first, so a null scanner throws NullPointerException before either
        // branch runs.
        manager.getClass();
        switch(i){
        case 0:
            Log.d("k", "Finishing due to inactivity");
            (manager.a).finish();
            break;
        default:
            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            intent.putExtra("TIMEOUT", true);
            (manager.a).setResult(0, intent);
            manager.a();
            break;
        }
    }
}
