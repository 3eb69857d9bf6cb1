// Stand-in for the QuickSDK channel SDK's pay callback.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String message, String trace, String cpOrderId);

    void onFailed(String message, String trace, String cpOrderId);

    void onCancel(String cpOrderId);
}
