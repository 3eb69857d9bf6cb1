/*
 * Splash screen that asks for runtime permissions once the splash ends and then opens
 * MainActivity. The isInit flag holds back navigation until onSplashStop. The isReq flag records
 * that a permission round has finished, so onResume does not ask again. Results come back through
 * PermissionListener, and both granted and denied continue to MainActivity. A denied phone-state
 * permission also shows a toast. If onResume starts the request before the splash ends,
 * nextActivity does nothing until onSplashStop runs the flow again.
 */
package com.zenravia.mhxyxy.cz1;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.nirvana.MainActivity;
import com.quicksdk.QuickSdkSplashActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends QuickSdkSplashActivity {
    private PermissionListener mListener;
    private boolean isInit = false;//闪屏是否结束
    private boolean isReq = false;
    /**
     * All of these are asked for in one request; any already granted are filtered out first.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
    };

    @Override
    public void onSplashStop() {
        isInit = true;
        initPermission();
    }

    private void nextActivity() {
        if (isInit) {
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isReq) {
            initPermission();
        }
    }

    // needPermissions:需要请求的权限数组
    // mListener:请求权限的回调
    public void requestRuntimePermissions(String[] needPermissions, PermissionListener mListener) {
        // Only permissions not yet granted are requested, with request code 1. If none remain,
        // granted() runs at once and no dialog is shown.
        this.mListener = mListener;
        List<String> permissionList = new ArrayList<>();
        //过滤调已经申请过的权限
        for (String permission : needPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {//申请的集合不为空时，表示有需要申请的权限
            ActivityCompat.requestPermissions(this, permissionList.toArray(new
                    String[permissionList.size()]), 1);//开始请求权限
        } else {//所有的权限都已经授权过了
            mListener.granted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which Android gives when the request is interrupted, calls
        // neither listener method, so the screen stays until the next onResume.
        if (grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            // 这里的grantResults和permissions是一一对应的
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // Only a phone-state denial shows the toast. It is still added to the denied
                    // list, and the flow continues.
                    if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                        Toast.makeText(SplashActivity.this, "拒绝授权，将无法进入游戏，请在应用设置中打开权限后重启游戏！", Toast.LENGTH_LONG).show();
                    }
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (!deniedPermissions.isEmpty()) {
                mListener.denied(deniedPermissions);
            } else {
                mListener.granted();
            }
        }
    }

    public interface PermissionListener {
        void granted();//授权通过是调用

        void denied(List<String> deniedPermissions);//拒绝时调用
    }

    /**
     * Below API 23 (M), permissions are granted at install, so navigation happens directly. isReq
     * is set only after nextActivity is called.
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRuntimePermissions(PERMISSIONS, new PermissionListener() {
                @Override
                public void granted() {
                    Log.e("test2", "权限通过");
                    nextActivity();
                    isReq = true;
                }

                @Override
                public void denied(List<String> deniedPermissions) {
                    Log.e("test", "权限申请未通过");
                    nextActivity();
                    isReq = true;
                }
            });
        } else {
            nextActivity();
            isReq = true;
        }
    }

    @Override
    public int getBackgroundColor() {
        //白色背景
        return Color.WHITE;
    }
}
