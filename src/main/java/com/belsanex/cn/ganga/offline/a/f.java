/*
 * Runnable that passes an order, with its mode type, in-app id and custom string, unchanged to the
 * SF pay adapter when run.
 */
package com.belsanex.cn.ganga.offline.a;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

final class f
        implements Runnable
{
    private final Activity activity;
    private final String paycode;
    private final int modetype;
    private final String iapId;
    private final String customStr;
    private final SFIPayResultListener orderListener;

    f(Activity activity, String paycode, int modetype, String iapId, String customStr, SFIPayResultListener orderListener)
    {
        this.activity = activity;
        this.paycode = paycode;
        this.modetype = modetype;
        this.iapId = iapId;
        this.customStr = customStr;
        this.orderListener = orderListener;
    }

    public final void run() {
        // The caller's listener goes straight to the adapter, so order results skip the
        // paying-flag handling that the pay runnable d adds.
        a.b().createPayAdapter(this.activity, "SFCommonInterfaceAdapter")
                .order(this.activity, this.paycode, this.modetype, this.iapId, this.customStr, this.orderListener);
    }
}
