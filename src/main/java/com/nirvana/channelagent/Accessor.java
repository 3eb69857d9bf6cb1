/*
 * Base for a channel agent. The game calls its abstract methods, and the activity forwards its
 * lifecycle through the empty hooks. The three callbacks pass results to the engine object
 * ChannelAgent through UnitySendMessage. The constructor records each new agent in a static field,
 * so Singleton() returns the agent built last, or null before any is built.
 */
package com.nirvana.channelagent;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The channel agent that the game calls. A channel's agent extends it; its results reach the game
 * through the engine.
 */
public abstract class Accessor {
    /** The game object in the engine that receives the callbacks. */
    public static final String GAME_OBJECT = "ChannelAgent";
    /**
     * Overwritten by every constructor call; nothing ever clears it.
     */
    private static Accessor singleton;

    protected Accessor() {
        singleton = this;
    }

    public static Accessor Singleton() {
        return singleton;
    }

    public abstract String AgentId();

    public abstract void Init();

    public abstract void Charge(String server, String role, int cost);

    public abstract boolean SDKHasUpdateVoid();

    public abstract void Login();

    public abstract void Logout();

    public abstract void OnUserInfoGet(UserInfo userInfo);

    public abstract void Pay(PayRequest req);

    public void onCreate(Bundle savedInstanceState) {
    }

    public void OnBehaviourTrigger(String name) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Back in the game's activity; true when the agent has taken it. */
    public boolean ExitPressed() {
        // Defers to the protected hook, so an agent changes back-press handling by overriding
        // onExitPressed.
        return onExitPressed();
    }

    protected boolean onExitPressed() {
        // By default the press counts as taken.
        return true;
    }

    public void InitCallBack(String code) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "InitCallBack", code);
    }

    public void LoginCallBack(LoginData data) {
        // The login goes to the engine as LoginData's JSON text; a null data throws
        // NullPointerException here.
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "LoginCallBack", data.toString());
    }

    public void LogoutCallBack(String code) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "LogoutCallBack", code);
    }
}
