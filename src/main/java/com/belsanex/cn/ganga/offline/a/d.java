/*
 * Runs one payment on whatever thread executes it, registering itself rather than the game's
 * listener with the pay adapter.
 */
package com.belsanex.cn.ganga.offline.a;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

/**
 * Pays through the pay adapter. It stands between the adapter and the game's listener: when the
 * result comes, SFUtilsInterface.sp(false) lets the next payment through, then the game is told.
 */
final class d
        implements Runnable, SFIPayResultListener
{
    private final Activity activity;
    private final String paycode;
    private final SFIPayResultListener payListener;

    d(Activity activity, String paycode, SFIPayResultListener payListener)
    {
        this.activity = activity;
        this.paycode = paycode;
        this.payListener = payListener;
    }

    public final void run() {
        // The SF factory ignores the adapter name and always hands back its single adapter.
        a.b().createPayAdapter(this.activity, "SFCommonInterfaceAdapter").pay(this.activity, this.paycode, this);
    }

    public final void onSuccess(String paycode) {
        // Cleared before the game is told, so a payment the game starts from inside its callback
        // is not turned away.
        SFUtilsInterface.sp(false);
        this.payListener.onSuccess(paycode);
    }

    public final void onFailed(String paycode) {
        SFUtilsInterface.sp(false);
        this.payListener.onFailed(paycode);
    }
}
