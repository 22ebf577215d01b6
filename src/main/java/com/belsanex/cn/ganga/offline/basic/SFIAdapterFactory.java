/*
 * Supplies basic and pay adapters for an activity, chosen by a name string.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.app.Activity;

public interface SFIAdapterFactory
{
    public SFBasicAdapter createBasicAdapter(Activity activity, String name);

    public SFPayAdapter createPayAdapter(Activity activity, String name);
}
