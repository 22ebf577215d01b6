/*
 * On run, the basic adapter from SFAdapterHelper, asked with false, opens that dialog in the held
 * activity.
 */
package com.belsanex.cn.ganga.offline.a;

import android.app.Activity;

/**
 * Shows the help dialog.
 */
final class m
        implements Runnable
{
    private final Activity activity;

    m(Activity activity)
    {
        this.activity = activity;
    }

    public final void run() {
        SFAdapterHelper.getBasicAdapter(this.activity, false).showHelp(this.activity);
    }
}
