/*
 * Connects the game's channel-agent layer (Accessor) to QuickSDK. onCreate registers the SDK
 * notifiers and then starts the SDK. SDK results flow back to the game through Singleton() as
 * InitCallBack, LoginCallBack and LogoutCallBack. Two fields feed getRoleInfo, which builds the
 * role data for role reports and for Pay: userInfo, set by OnUserInfoGet, and behaviour, set by
 * OnBehaviourTrigger. A switched account is cached and handed over on the game's next Login call.
 * Each Activity lifecycle call is passed to Sdk after the superclass handles it.
 */
package com.zenravia.mhxyxy.cz1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.nirvana.MainActivity;
import com.nirvana.channelagent.Accessor;
import com.nirvana.channelagent.LoginData;
import com.nirvana.channelagent.PayRequest;
import com.nirvana.utility.Helper;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class MainAgent extends Accessor {

    String PRO_CODE = "YOUR_PRODUCT_CODE";//游戏的PRO_CODE
    String PRO_ID = "YOUR_PRODUCT_ID";//游戏ID
    private String goodsName;//商品名称
    private com.nirvana.channelagent.UserInfo userInfo;
    /**
     * Holds the account from the last switch-account success until Login consumes it.
     */
    private UserInfo switchedUser;
    private String behaviour;//上报信息
    /**
     * Set with switchedUser by the switch-account notifier and cleared by Login, so a cached
     * switch is used at most once.
     */
    private boolean hasSwitchedUser = false;
    private final String TAG = "CEHI";

    @Override
    public String AgentId() {
        return "my1";
    }

    @Override
    public void Init() {
    }

    @Override
    public void Charge(String server, String role, int cost) {
    }

    @Override
    public boolean SDKHasUpdateVoid() {
        return false;
    }

    /**
     * init() runs before Sdk.init so the notifiers are already set when the SDK reports back;
     * super.onCreate comes last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //设置为竖屏
        QuickSDK.getInstance().setIsLandScape(false);
        //初始化回调
        init();
        //初始化游戏
        Sdk.getInstance().init(MainActivity.Get(), PRO_CODE, PRO_ID);
        //游戏生命周期接口
        Sdk.getInstance().onCreate(MainActivity.Get());

        super.onCreate(savedInstanceState);
    }

    /**
     * Each QuickSDK setter returns the instance, which lets the notifiers be chained. Failure and
     * cancel callbacks here do nothing, so only successes reach the game.
     */
    private void init() {
        //设置通知的监听器
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // The string "0" is what is passed to the game's init callback on success.
                Singleton().InitCallBack("0");
            }

            @Override
            public void onFailed(String message, String arg1) {
            }

        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                getLogin(userInfo);
            }

            @Override
            public void onFailed(String message, String arg1) {
            }

            @Override
            public void onCancel() {
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            // The game sees an account switch as a logout. The new user is kept so the Login call
            // that follows can report it without opening the SDK login again.
            @Override
            public void onSuccess(UserInfo userInfo) {
                switchedUser = userInfo;
                hasSwitchedUser = true;
                Singleton().LogoutCallBack("0");
            }

            @Override
            public void onFailed(String message, String arg1) {
            }

            @Override
            public void onCancel() {
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String message, String arg1, String orderId) {

            }

            @Override
            public void onFailed(String message, String arg1, String orderId) {
            }

            @Override
            public void onCancel(String orderId) {
            }
        }).setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                // Reached once Sdk.exit, called from onExitPressed, succeeds; it ends the
                // application.
                Helper.ExitApplicationi();
            }

            @Override
            public void onFailed(String arg0, String arg1) {
            }

        }).setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                Singleton().LogoutCallBack("0");
            }

            @Override
            public void onFailed(String arg0, String arg1) {

            }
        });

    }

    /**
     * If a switched account is waiting, it is reported at once and the flag is cleared. Otherwise
     * the SDK login UI is opened on the UI thread, and its result comes back through LoginNotifier
     * to getLogin.
     */
    @Override
    public void Login() {
        if (hasSwitchedUser) {
            hasSwitchedUser = false;
            getLogin(switchedUser);
        } else {
            MainActivity.Get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    User.getInstance().login(MainActivity.Get());
                }
            });
        }
    }

    /**
     * Turns an SDK user into LoginData for the game. The timestamp is in milliseconds, a 13-digit
     * value, unlike the 10-digit seconds value used for role creation time.
     */
    private void getLogin(UserInfo userInfo) {
        LoginData loginData = new LoginData();
        loginData.SetAccountId(userInfo.getUID());
        loginData.SetToken(userInfo.getToken());
        loginData.SetTimeStamp(String.valueOf(System.currentTimeMillis()));
        Singleton().LoginCallBack(loginData);
    }

    @Override
    public void Logout() {
        User.getInstance().logout(MainActivity.Get());

    }

    @Override
    public void OnUserInfoGet(com.nirvana.channelagent.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    private GameRoleInfo getRoleInfo() {

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        // behaviour holds the name from the most recent OnBehaviourTrigger, so Pay reports with
        // whatever behaviour came last.
        if (behaviour.equals("CreateRole")) {
            // A role created now: its creation time is the current epoch second.
            gameRoleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis()).substring(0, 10));
        } else {
            // Other events send the creation time that the game gave.
            gameRoleInfo.setRoleCreateTime(userInfo.GetRoleCreateTime());
        }
        // Numeric game values are turned into strings with String.valueOf, because GameRoleInfo
        // takes strings.
        gameRoleInfo.setServerID(String.valueOf(userInfo.GetZoneId()));
        gameRoleInfo.setServerName(userInfo.GetZoneName());
        gameRoleInfo.setGameRoleName(userInfo.GetRoleName());
        gameRoleInfo.setGameRoleID(String.valueOf(userInfo.GetRoleId()));
        // The balance reported to the SDK is the role's diamond count.
        gameRoleInfo.setGameBalance(String.valueOf(userInfo.GetDiamond()));
        gameRoleInfo.setVipLevel(String.valueOf(userInfo.GetVip()));
        gameRoleInfo.setPartyName(userInfo.GetPartyName());
        gameRoleInfo.setGameUserLevel(String.valueOf(userInfo.GeteRoleLevel()));

        return gameRoleInfo;
    }

    /**
     * The name is stored before the switch so that getRoleInfo reads the current event. Only
     * CreateRole passes true as the last argument of setGameRoleInfo. Names other than the three
     * listed are stored but not reported.
     */
    @Override
    public void OnBehaviourTrigger(String name) {
        super.OnBehaviourTrigger(name);
        behaviour = name;
        //游戏信息上报
        switch (name) {
            case "CreateRole"://创建角色 - CreateRole
                User.getInstance().setGameRoleInfo(MainActivity.Get(), getRoleInfo(), true);
                break;

            case "RoleLogin"://角色登录 - RoleLogin
                User.getInstance().setGameRoleInfo(MainActivity.Get(), getRoleInfo(), false);
                break;
            case "LevelUp"://角色升级 - LevelUp
                User.getInstance().setGameRoleInfo(MainActivity.Get(), getRoleInfo(), false);
                break;
        }

    }

    /**
     * Role data and order data are built from the current state and given to Payment.pay. The
     * result arrives in PayNotifier, whose callbacks take no action here.
     */
    @Override
    public void Pay(PayRequest req) {
        GameRoleInfo gameRoleInfo = getRoleInfo();
        OrderInfo orderInfo = getOrderInfo(req);
        Payment.getInstance().pay(MainActivity.Get(), orderInfo, gameRoleInfo);

    }

    /**
     * The goods name is chosen by amount: 25 gives the monthly card, 98 gives the premium card,
     * and any other amount gives diamonds. The goods ID is a fixed prefix with the amount
     * appended, so an amount of 6 ends in "qk6". The game's order ID is sent both as the CP order
     * ID and as the extras parameter. goodsName is a field, and each call overwrites it.
     */
    private OrderInfo getOrderInfo(PayRequest req) {
        OrderInfo order = new OrderInfo();
        int amount = req.GetMoneyAmount();
        req.GetCurrencyAmount();
        //按金额确定商品名称
        if (amount == 25) {
            goodsName = "月卡";

        } else if (amount == 98) {
            goodsName = "至尊卡";

        } else {//默认为钻石
            goodsName = "钻石";
        }
        String goodsId = "com.zalrelor.zhongyazhiguang.qk" + req.GetMoneyAmount();

        order.setCpOrderID(req.GetOrderId());//厂商平台订单号
        order.setGoodsName(goodsName);//商品名称
        order.setCount(1);//购买商品的数量
        // The count is always 1, so the amount is both the unit price and the total.
        order.setAmount(amount);//购买商品的总价
        order.setGoodsDesc(goodsName);//游戏商品的说明
        order.setExtrasParams(req.GetOrderId());
        order.setGoodsID(goodsId);//游戏商品的ID

        return order;
    }

    /**
     * Each lifecycle method calls super first and then passes the same event to Sdk with the main
     * activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(MainActivity.Get());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(MainActivity.Get());
    }

    @Override
    public void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(MainActivity.Get());
    }

    @Override
    public void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(MainActivity.Get());
    }

    @Override
    public void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(MainActivity.Get());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(MainActivity.Get());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(MainActivity.Get(), requestCode, resultCode, data);
    }

    /**
     * When the SDK shows its own exit dialog, exit is called directly. Otherwise the game shows a
     * confirm dialog, and only its positive button calls exit. Either way, the result of
     * super.onExitPressed is returned.
     */
    @Override
    protected boolean onExitPressed() {
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(MainActivity.Get());
        } else {
            new AlertDialog.Builder(MainActivity.Get())
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    Sdk.getInstance().exit(MainActivity.Get());
                                }
                            })
                    .setNegativeButton("取消", null).show();
        }
        return super.onExitPressed();
    }

}
