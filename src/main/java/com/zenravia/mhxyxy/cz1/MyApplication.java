/*
 * Application class that only defers startup to QuickSdkApplication.
 */
package com.zenravia.mhxyxy.cz1;

import com.quicksdk.QuickSdkApplication;

public class MyApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();

    }
}
