/*
 * Each run looks up the basic adapter through SFAdapterHelper, passing false, and asks it for that
 * page.
 */
package com.belsanex.cn.ganga.offline.a;

import android.app.Activity;

/**
 * Shows the more-games page.
 */
final class k
        implements Runnable
{
    private final Activity activity;

    k(Activity activity)
    {
        this.activity = activity;
    }

    public final void run() {
        SFAdapterHelper.getBasicAdapter(this.activity, false).showMoreGame(this.activity);
    }
}
