/*
 * Runs the game as an Android activity and relays each lifecycle callback, new intent, activity
 * result and back press to one channel agent. onCreate publishes the activity through Get() before
 * anything else, then builds the agent. Every override calls the framework first and the agent
 * second, so the agent always sees the activity already in its new state.
 */
package com.nirvana;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nirvana.channelagent.Accessor;
import com.zenravia.mhxyxy.cz1.MainAgent;

/**
 * The game's activity: creates the channel agent and hands it each lifecycle event.
 */
public class MainActivity extends Activity {
    /**
     * Static handle to the latest created activity, read through Get() by
     * Helper.ExitApplicationi(); it is null until onCreate has run.
     */
    private static MainActivity instance;
    private Accessor agent;

    public static MainActivity Get() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first: the agent passes MainActivity.Get() to the SDK.
        instance = this;
        super.onCreate(savedInstanceState);
        // Building the agent runs Accessor's constructor, so from here on Accessor.Singleton()
        // returns this agent.
        agent = new MainAgent();
        agent.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        agent.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        agent.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        agent.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        agent.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        agent.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        agent.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        agent.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        agent.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The agent confirms the exit first; the app then ends through Helper.ExitApplicationi().
        if (!agent.ExitPressed()) {
            // Reached only when the agent returns false; Accessor's default returns true, which
            // skips the framework's back handling.
            super.onBackPressed();
        }
    }
}
