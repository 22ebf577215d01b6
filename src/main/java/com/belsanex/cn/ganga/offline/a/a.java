/*
 * Forwards each adapter request to the SF factory, creating that factory on first use, so callers
 * need no separate set-up step.
 */
package com.belsanex.cn.ganga.offline.a;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;
import com.belsanex.cn.ganga.offline.basic.SFIAdapterFactory;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;

/**
 * The default factory: it hands out the adapters of the SF factory.
 */
public class a implements SFIAdapterFactory
{
    private static final a instance = new a();

    public static a b() {
        return instance;
    }

    public SFIAdapterFactory a() {
        // Needed before b.b(), which returns null until this has created the instance; on later
        // calls it creates nothing.
        com.belsanex.cn.ganga.offline.sf.b.a();
        return com.belsanex.cn.ganga.offline.sf.b.b();
    }

    public SFBasicAdapter createBasicAdapter(Activity activity, String name) {
        return a().createBasicAdapter(activity, name);
    }

    public SFPayAdapter createPayAdapter(Activity activity, String name) {
        return a().createPayAdapter(activity, name);
    }
}
