/*
 * Runnable that has the SF pay adapter show the pay information for one pay code in the stored
 * activity; no result comes back.
 */
package com.belsanex.cn.ganga.offline.a;

import android.app.Activity;

final class e
        implements Runnable
{
    private final Activity activity;
    private final String paycode;

    e(Activity activity, String paycode)
    {
        this.activity = activity;
        this.paycode = paycode;
    }

    public final void run() {
        a.b().createPayAdapter(this.activity, "SFCommonInterfaceAdapter").showPayInfo(this.activity, this.paycode);
    }
}
