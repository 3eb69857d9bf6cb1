// Stand-in for the QuickSDK channel SDK's billing: it writes the order with the role to the log and
// answers unpaid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        Log.i(QuickSDK.TAG, "pay " + order + " " + roleInfo);
        QuickSDK.getInstance().payNotifier.onFailed("unpaid", "", order.getCpOrderID());
    }
}
