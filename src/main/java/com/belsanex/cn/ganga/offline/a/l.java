/*
 * Fetches the basic adapter anew from SFAdapterHelper, with false, and has it open that page in
 * the stored activity.
 */
package com.belsanex.cn.ganga.offline.a;

import android.app.Activity;

/**
 * Shows the user centre.
 */
final class l
        implements Runnable
{
    private final Activity activity;

    l(Activity activity)
    {
        this.activity = activity;
    }

    public final void run() {
        SFAdapterHelper.getBasicAdapter(this.activity, false).showUserCenter(this.activity);
    }
}
