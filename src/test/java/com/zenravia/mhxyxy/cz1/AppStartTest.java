/*
 * Robolectric tests that drive the app's start the way Android would. The launcher SplashActivity
 * is created, its permission request is answered by hand, and the main looper's clock is moved
 * past the splash time. The intent the splash then started is used to build MainActivity.
 * MainAgentTest reuses these static helpers through startGame(). The tests check which permissions
 * are asked, what a denial shows, that the game waits for both the answer and the splash time, and
 * what reaches the SDK and the engine at start.
 */
package com.zenravia.mhxyxy.cz1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nirvana.MainActivity;
import com.nirvana.channelagent.Accessor;
import com.quicksdk.QuickSDK;
import com.quicksdk.QuickSdkSplashActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start as Android runs it, and the permission request.
 * `mvn -q test -Dtest=AppStartTest#gameActivityStartsTheAgent` prints each step.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The seven permissions the splash is expected to ask about. asksOnlyWhatIsNotGranted grants
     * ALL[1], the camera, and then expects 7 - 1 = 6 to be asked.
     */
    private static final String[] ALL = {
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
            "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.SYSTEM_ALERT_WINDOW"};

    /** Android starts the manifest's launcher. */
    static ActivityController<SplashActivity> openSplash() {
        // setup() runs create, start, post-create and resume and makes the window visible, so the
        // permission request and the delayed splash end are already pending when it returns.
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** Android starts the launcher, the user grants what is asked, the splash ends. */
    static ActivityController<MainActivity> startGame() {
        Log.i("Start", "application " + RuntimeEnvironment.getApplication().getClass().getName());
        ActivityController<SplashActivity> splash = openSplash();
        Log.i("Start", "opened " + splash.get().getLocalClassName());
        // The answer comes before the splash time ends; the game starts only once both have
        // happened.
        answer(splash.get(), PackageManager.PERMISSION_GRANTED);
        endSplash();
        return openNext(splash.get());
    }

    /** The user answers the latest permission request, every permission alike. */
    static void answer(Activity activity, int result) {
        // This is null when nothing was asked, so calling answer after every permission is already
        // granted throws NullPointerException.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Log.i("Start", "asked " + Arrays.toString(request.requestedPermissions));
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // Granting in the shadow application as well keeps later permission checks in line with
        // the answer; a denial needs nothing, because ungranted permissions already read as
        // denied.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Robolectric records the request but never answers it, so the callback is called directly
        // with the request's own code and names.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    static void endSplash() {
        // Advances the paused main looper by SPLASH_MILLIS (1500 ms), which runs tasks posted with
        // that delay, such as the onSplashStop call that QuickSdkSplashActivity.onCreate posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
    }

    /** The activity that the given one started last, if it names one: permission requests name none. */
    static Intent startedGame(Activity activity) {
        // This takes the intent off Robolectric's record, so a later call sees the next started
        // activity, or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next;
    }

    static ActivityController<MainActivity> openNext(Activity activity) {
        Intent next = startedGame(activity);
        // If nothing was started, next is null and this throws NullPointerException rather than
        // failing the assertion.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Log.i("Start", "opened " + next.getComponent().getClassName());
        // Building from the started intent gives MainActivity the same intent and extras that the
        // splash sent.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @After
    public void quiet() {
        // The stream is static, so without this reset every later test would keep printing.
        ShadowLog.stream = null;
    }

    @Test
    public void splashShowsWhiteThenStops() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        ActivityController<SplashActivity> splash = openSplash();
        ViewGroup content = splash.get().findViewById(android.R.id.content);
        // Child 0 of the content frame is the view the splash passed to setContentView, and its
        // background must be white.
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        answer(splash.get(), PackageManager.PERMISSION_GRANTED);
        // The permissions are answered but the splash time has not run out, so no activity may
        // have started yet.
        assertNull(startedGame(splash.get()));
        endSplash();
        openNext(splash.get());
        // The splash must finish itself once it hands over to the game.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void gameActivityStartsTheAgent() {
        // Echoes every log line to standard output for this test only; quiet() turns this off
        // afterwards.
        ShadowLog.stream = System.out;
        startGame();
        assertTrue(Accessor.Singleton() instanceof MainAgent);
        // The SDK calls must come in this order: orientation, then init, then the three lifecycle
        // events that setup() forwards. Init is logged before the forwarded onCreate.
        assertEquals(Arrays.asList("setIsLandScape false", "init YOUR_PRODUCT_CODE YOUR_PRODUCT_ID",
                "onCreate com.nirvana.MainActivity", "onStart com.nirvana.MainActivity",
                "onResume com.nirvana.MainActivity"), log(QuickSDK.TAG));
        // Exactly one engine message is expected: the init result, with code 0.
        assertEquals(Arrays.asList("ChannelAgent.InitCallBack 0"), log("Unity"));
    }

    @Test
    public void asksOnlyWhatIsNotGrantedAndGoesOnWhenDenied() {
        // The camera, ALL[1], is already granted before the splash opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL[1]);
        ActivityController<SplashActivity> splash = openSplash();
        // Here the splash time ends before the answer, and the request is read afterwards.
        endSplash();
        String[] asked = shadowOf(splash.get()).getLastRequestedPermission().requestedPermissions;
        assertFalse(Arrays.asList(asked).contains(ALL[1]));
        assertEquals(ALL.length - 1, asked.length);
        answer(splash.get(), PackageManager.PERMISSION_DENIED);
        // Denying all six, READ_PHONE_STATE included, must show a long toast, and the game must
        // still start.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        openNext(splash.get());
    }

    @Test
    public void onlyPhoneStateDenialShowsToast() {
        ActivityController<SplashActivity> splash = openSplash();
        endSplash();
        int[] results = new int[ALL.length];
        // Index 1 is the camera; every other result stays 0, which is PERMISSION_GRANTED, so only
        // the camera is denied, and that must show no toast.
        results[1] = PackageManager.PERMISSION_DENIED;
        splash.get().onRequestPermissionsResult(1, ALL, results);
        assertNull(ShadowToast.getLatestToast());
        openNext(splash.get());
    }

    @Test
    public void emptyResultCallsNeitherListener() {
        ActivityController<SplashActivity> splash = openSplash();
        endSplash();
        // An empty answer, as Android gives for a cancelled request, must not start the game.
        splash.get().onRequestPermissionsResult(1, new String[0], new int[0]);
        assertNull(startedGame(splash.get()));
    }

    @Test
    public void allGrantedAlreadyGoesStraightOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL);
        ActivityController<SplashActivity> splash = openSplash();
        endSplash();
        // Nothing is asked when everything is already granted, and the game still starts once the
        // splash time ends.
        assertNull(shadowOf(splash.get()).getLastRequestedPermission());
        openNext(splash.get());
    }
}
