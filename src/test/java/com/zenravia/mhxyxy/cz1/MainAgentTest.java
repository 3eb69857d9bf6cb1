/*
 * Robolectric tests of the channel agent that MainActivity creates, each starting from a fresh
 * start through AppStartTest.startGame(). They call the agent through Accessor and read two logs.
 * The QuickSDK tag is where the SDK classes write each call, and the tests read the Unity tag as
 * what reached the game. Dialogs are answered through ShadowAlertDialog, and the main looper is
 * idled after any step that may post work to it.
 */
package com.zenravia.mhxyxy.cz1;

import static com.zenravia.mhxyxy.cz1.AppStartTest.log;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.nirvana.MainActivity;
import com.nirvana.channelagent.Accessor;
import com.nirvana.channelagent.PayRequest;
import com.nirvana.channelagent.UserInfo;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainAgentTest {
    /**
     * The role fields as the SDK's role report is expected to list them for giveRole()'s values.
     * Tests prepend roleCreateTime by dropping the leading brace with substring(1).
     */
    private static final String ROLE = "{serverID=3, serverName=S3, gameRoleName=Hero, gameRoleID=42,"
            + " gameBalance=100, vipLevel=2, partyName=Guild, gameUserLevel=7}";
    private ActivityController<MainActivity> main;
    private Accessor agent;

    @Before
    public void startGame() {
        main = AppStartTest.startGame();
        agent = Accessor.Singleton();
        // Clears the start-up log lines, so each test's assertions see only its own calls.
        ShadowLog.reset();
    }

    private static void idle() {
        // The main looper is paused, so posted tasks, such as showing a dialog, run only when
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SDK's user answers its latest dialog. */
    private static void click(int button) {
        // Throws NullPointerException when no dialog has been shown. idle() then runs whatever the
        // click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * The dialog's view is the EditText that User.show() passes to setView.
     */
    private static void enterAccount(String account) {
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(account);
        click(DialogInterface.BUTTON_POSITIVE);
    }

    private static String lastToGame() {
        List<String> messages = log("Unity");
        // Throws IndexOutOfBoundsException when nothing has reached the game.
        return messages.get(messages.size() - 1);
    }

    private static JSONObject loginData() throws Exception {
        // Strips the method-name prefix so that only LoginData's JSON is parsed.
        return new JSONObject(lastToGame().replaceFirst("^ChannelAgent.LoginCallBack ", ""));
    }

    private void giveRole() {
        UserInfo role = new UserInfo();
        role.SetRoleCreateTime("1700000000");
        role.SetZoneId(3);
        role.SetZoneName("S3");
        role.SetRoleName("Hero");
        role.SetRoleId(42);
        role.SetDiamond(100);
        role.SetVip(2);
        role.SetPartyName("Guild");
        role.SetRoleLevel(7);
        agent.OnUserInfoGet(role);
    }

    @Test
    public void loginOpensSdkScreenOnUiThread() throws Exception {
        long before = System.currentTimeMillis();
        // Login is called from another thread, and join() only waits for that call; the dialog
        // appears only after idle() runs the work the agent posted to the main thread.
        Thread game = new Thread(agent::Login);
        game.start();
        game.join();
        idle();
        enterAccount("player1");
        JSONObject data = loginData();
        assertEquals("player1", data.getString("AccountId"));
        // The SDK's line must carry the same account and the same random token that reached the
        // game.
        assertEquals(Arrays.asList("登录 player1 " + data.getString("Token")), log(QuickSDK.TAG));
        long stamp = Long.parseLong(data.getString("TimeStamp"));
        // TimeStamp is in milliseconds and must fall between the two clock reads around the login.
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis());
    }

    @Test
    public void switchedUserIsReturnedOnceThenLoginScreenAgain() throws Exception {
        // The switch starts on the SDK's side, with no call from the game.
        User.getInstance().switchAccount(main.get());
        enterAccount("player2");
        // A switch reaches the game as a logout with code 0.
        assertEquals("ChannelAgent.LogoutCallBack 0", lastToGame());
        AlertDialog switchDialog = ShadowAlertDialog.getLatestAlertDialog();
        agent.Login();
        idle();
        assertEquals("player2", loginData().getString("AccountId"));
        // The switched account comes back on the next Login, with no new dialog shown.
        assertSame(switchDialog, ShadowAlertDialog.getLatestAlertDialog());
        agent.Login();
        idle();
        // The switched account is returned only once: the following Login opens a fresh login
        // dialog.
        assertNotSame(switchDialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void logoutReachesSdkAndGame() {
        agent.Logout();
        assertEquals(Arrays.asList("logout"), log(QuickSDK.TAG));
        assertEquals("ChannelAgent.LogoutCallBack 0", lastToGame());
    }

    @Test
    public void roleReportsFlagOnlyCreateRole() {
        giveRole();
        long now = System.currentTimeMillis() / 1000;
        agent.OnBehaviourTrigger("CreateRole");
        agent.OnBehaviourTrigger("RoleLogin");
        agent.OnBehaviourTrigger("LevelUp");
        // Other triggers report nothing, so four triggers should give three reports.
        agent.OnBehaviourTrigger("Other");
        String withTime = "{roleCreateTime=1700000000, " + ROLE.substring(1);
        List<String> reports = log(QuickSDK.TAG);
        // The prefix "setGameRoleInfo true {roleCreateTime=" is 15 + 6 + 16 = 37 characters long,
        // so characters 37 to 47 are the 10-digit create time that was reported.
        String created = reports.get(0).substring(37, 47);
        // CreateRole must report the current time in seconds, within one second of the test's own
        // clock read, instead of the role's 1700000000.
        assertEquals(now, Long.parseLong(created), 1);
        // RoleLogin and LevelUp must report createRole false with the role's own create time.
        assertEquals(Arrays.asList("setGameRoleInfo true " + withTime.replace("1700000000", created),
                "setGameRoleInfo false " + withTime, "setGameRoleInfo false " + withTime), reports);
    }

    @Test
    public void payNamesGoodsByAmount() {
        giveRole();
        agent.OnBehaviourTrigger("RoleLogin");
        // Drops RoleLogin's role report, so index i below is the i-th pay line.
        ShadowLog.reset();
        String role = " {roleCreateTime=1700000000, " + ROLE.substring(1);
        // 25 and 98 each name their own goods, and 6 is expected to get the third name; the goods
        // ID ends in the amount, for example qk98 for 98.
        int[] amounts = {25, 98, 6};
        String[] goods = {"月卡", "至尊卡", "钻石"};
        for (int i = 0; i < 3; i++) {
            PayRequest req = new PayRequest();
            req.SetMoneyAmount(amounts[i]);
            req.SetOrderId("order" + i);
            agent.Pay(req);
            // Each order must carry count 1, the goods name again as its description, the order ID
            // as extras, and after it the role last reported.
            assertEquals("pay {cpOrderID=order" + i + ", goodsName=" + goods[i] + ", count=1, amount=" + amounts[i]
                    + ", goodsDesc=" + goods[i] + ", extrasParams=order" + i
                    + ", goodsID=com.zalrelor.zhongyazhiguang.qk" + amounts[i] + "}" + role, log(QuickSDK.TAG).get(i));
        }
        // Payment.pay answers every order through onFailed, so this checks that a failed payment
        // sends nothing to the game.
        assertTrue(log("Unity").isEmpty());
    }

    @Test
    public void lifecycleReachesSdk() {
        Intent request = new Intent("pick");
        main.get().startActivityForResult(request, 7);
        // Each controller step calls the matching activity callback, and the test expects every
        // one to reach Sdk's log in the same order.
        main.pause().stop().restart().resume().newIntent(new Intent("news"));
        // Request code 7 with RESULT_OK (-1) and no data is expected to appear as "7 -1 null".
        shadowOf(main.get()).receiveResult(request, Activity.RESULT_OK, null);
        main.pause().stop().destroy();
        String activity = " com.nirvana.MainActivity";
        assertEquals(Arrays.asList("onPause" + activity, "onStop" + activity, "onRestart" + activity, "onStart" + activity,
                "onResume" + activity, "onNewIntent Intent { act=news }", "onActivityResult 7 -1 null",
                "onPause" + activity, "onStop" + activity, "onDestroy" + activity), log(QuickSDK.TAG));
    }

    @Test
    public void backAsksBeforeExit() {
        main.get().onBackPressed();
        // Back first shows a confirm dialog, and its negative button leaves the game running.
        assertEquals("退出", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.get().isFinishing());
        main.get().onBackPressed();
        // Only the positive button calls the SDK's exit and finishes the activity.
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.get().isFinishing());
        assertEquals(Arrays.asList("exit"), log(QuickSDK.TAG));
    }

    @Test
    public void identityAndNoOpCalls() {
        assertEquals("my1", agent.AgentId());
        agent.Init();
        agent.Charge("s1", "role", 6);
        assertFalse(agent.SDKHasUpdateVoid());
        // Init and Charge must do nothing at all: neither the SDK nor the game logs a line.
        assertTrue(log(QuickSDK.TAG).isEmpty());
        assertTrue(log("Unity").isEmpty());
    }
}
