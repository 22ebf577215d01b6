/*
 * Runnable that applies one stored music on/off choice through the basic adapter, fetched via
 * SFAdapterHelper with false, for its activity.
 */
package com.belsanex.cn.ganga.offline.a;

import android.app.Activity;

final class j
        implements Runnable
{
    private final boolean enabled;
    private final Activity activity;

    j(boolean enabled, Activity activity)
    {
        this.enabled = enabled;
        this.activity = activity;
    }

    public final void run() {
        SFAdapterHelper.getBasicAdapter(this.activity, false).setMusicEnabled(this.activity, this.enabled);
    }
}
