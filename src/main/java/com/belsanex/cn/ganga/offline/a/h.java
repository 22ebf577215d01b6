/*
 * Starts the basic adapter's exit flow with an ExitCallback built from this runnable, the activity
 * and the game's listener; this class never calls that listener itself.
 */
package com.belsanex.cn.ganga.offline.a;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

final class h
        implements Runnable
{
    private final Activity activity;
    private final SFGameExitListener exitListener;

    h(Activity activity, SFGameExitListener exitListener)
    {
        this.activity = activity;
        this.exitListener = exitListener;
    }

    public final void run() {
        SFAdapterHelper.getBasicAdapter(this.activity, false)
                .onExit(this.activity, new ExitCallback(this, this.activity, this.exitListener));
    }
}
