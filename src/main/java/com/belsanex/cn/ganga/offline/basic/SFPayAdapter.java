/*
 * Payment contract: pay and order report through the listener rather than a return value, whereas
 * isPaid answers at once for a pay code.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

public interface SFPayAdapter
{
    public void pay(Activity activity, String paycode, SFIPayResultListener listener);

    public void order(Activity activity, String paycode, int modetype, String iapId, String customStr, SFIPayResultListener listener);

    public void showPayInfo(Activity activity, String paycode);

    public boolean isPaid(Activity activity, String paycode);
}
