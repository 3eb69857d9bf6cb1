// Stand-in for the QuickSDK channel SDK's core: init and exit report success through their
// notifiers; the lifecycle calls are written to the log.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    /**
     * Unlike QuickSDK, which checks the product code and key with its service before answering,
     * this stub ignores both and always reports init success.
     */
    public void init(Activity activity, String productCode, String productId) {
        Log.i(QuickSDK.TAG, "init " + productCode + " " + productId);
        QuickSDK.getInstance().initNotifier.onSuccess();
    }

    public void onCreate(Activity activity) {
        log("onCreate", activity);
    }

    public void onStart(Activity activity) {
        log("onStart", activity);
    }

    public void onRestart(Activity activity) {
        log("onRestart", activity);
    }

    public void onPause(Activity activity) {
        log("onPause", activity);
    }

    public void onResume(Activity activity) {
        log("onResume", activity);
    }

    public void onStop(Activity activity) {
        log("onStop", activity);
    }

    public void onDestroy(Activity activity) {
        log("onDestroy", activity);
    }

    private static void log(String event, Activity activity) {
        Log.i(QuickSDK.TAG, event + " " + activity.getLocalClassName());
    }

    public void onNewIntent(Intent intent) {
        Log.i(QuickSDK.TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(QuickSDK.TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void exit(Activity activity) {
        Log.i(QuickSDK.TAG, "exit");
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }
}
