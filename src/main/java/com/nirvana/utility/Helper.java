/*
 * Ends the app by finishing MainActivity and then killing its own process. It throws
 * NullPointerException if MainActivity was never created, because Get() is then null.
 */
package com.nirvana.utility;

import android.os.Process;

import com.nirvana.MainActivity;

public class Helper {
    /** Ends the app: finishes the game's activity and ends the process. */
    public static void ExitApplicationi() {
        MainActivity.Get().finish();
        Process.killProcess(Process.myPid());
    }
}
