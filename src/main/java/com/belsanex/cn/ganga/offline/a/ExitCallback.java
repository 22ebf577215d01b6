/*
 * Wraps a game-exit listener so that a confirmed exit first tears down basic adapters, while the
 * wrapped listener always gets the same flag afterwards.
 */
package com.belsanex.cn.ganga.offline.a;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;
import com.belsanex.cn.ganga.offline.basic.SFIAdapterFactory;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

final class ExitCallback
        implements SFGameExitListener
{
    private final Activity activity;
    private final SFGameExitListener exitListener;

    ExitCallback(h owner, Activity activity, SFGameExitListener exitListener)
    {
        this.activity = activity;
        this.exitListener = exitListener;
    }

    public final void onGameExit(boolean confirmed) {
        // The sf-factory adapter is destroyed only when it is a different object from the a.b()
        // adapter, so one shared instance is not destroyed here.
        if (confirmed && !SFAdapterHelper.isSameBasicAdapter(this.activity)) {
            SFAdapterHelper.getBasicAdapter(this.activity, true).onDestroy(this.activity);
        }
        if (confirmed) {
            // A null factory skips this second teardown.
            SFIAdapterFactory factory = a.b().a();
            if (factory != null) {
                SFBasicAdapter adapter = factory.createBasicAdapter(this.activity, "");
                adapter.onDestroy(this.activity);
            }
        }
        this.exitListener.onGameExit(confirmed);
    }
}
