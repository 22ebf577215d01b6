/*
 * The basic adapter is looked up through SFAdapterHelper, with false, each time run executes, and
 * is never stored.
 */
package com.belsanex.cn.ganga.offline.a;

import android.app.Activity;

/**
 * Shows the about dialog.
 */
final class g
        implements Runnable
{
    private final Activity activity;

    g(Activity activity)
    {
        this.activity = activity;
    }

    public final void run() {
        SFAdapterHelper.getBasicAdapter(this.activity, false).showAbout(this.activity);
    }
}
