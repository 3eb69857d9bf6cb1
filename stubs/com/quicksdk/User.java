// Stand-in for the QuickSDK channel SDK's accounts: a plain login screen whose account becomes the
// reported user with a fresh token; logout and role reports.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;
import java.util.function.Consumer;

public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        show(activity, "登录", QuickSDK.getInstance().loginNotifier::onSuccess,
                QuickSDK.getInstance().loginNotifier::onCancel);
    }

    /** The SDK's account menu: another account logs in and is reported as a switch. */
    public void switchAccount(Activity activity) {
        show(activity, "切换账号", QuickSDK.getInstance().switchAccountNotifier::onSuccess,
                QuickSDK.getInstance().switchAccountNotifier::onCancel);
    }

    private void show(Activity activity, String title, Consumer<UserInfo> onSuccess, Runnable onCancel) {
        EditText account = new EditText(activity);
        account.setHint("账号");
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(account)
                .setPositiveButton("登录", (dialog, which) -> {
                    UserInfo user = new UserInfo(account.getText().toString(), UUID.randomUUID().toString());
                    Log.i(QuickSDK.TAG, title + " " + user.getUID() + " " + user.getToken());
                    onSuccess.accept(user);
                })
                .setNegativeButton("取消", (dialog, which) -> onCancel.run())
                .show();
    }

    public void logout(Activity activity) {
        Log.i(QuickSDK.TAG, "logout");
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole) {
        Log.i(QuickSDK.TAG, "setGameRoleInfo " + createRole + " " + roleInfo);
    }
}
