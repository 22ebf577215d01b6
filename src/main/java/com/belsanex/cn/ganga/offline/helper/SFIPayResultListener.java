/*
 * Gets the outcome of one payment, identified by its pay code.
 */
package com.belsanex.cn.ganga.offline.helper;

public interface SFIPayResultListener
{
    public void onSuccess(String paycode);

    public void onFailed(String paycode);
}
