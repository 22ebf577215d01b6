/*
 * Because both create methods return the same SFCommonInterfaceAdapter, state set through the
 * basic adapter is seen through the pay adapter and back.
 */
package com.belsanex.cn.ganga.offline.sf;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;
import com.belsanex.cn.ganga.offline.basic.SFIAdapterFactory;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;

/**
 * The SF factory: a() makes the one instance, b() returns it. It hands out one adapter, whatever
 * the name, so that the adapters compare equal by reference.
 */
public class b implements SFIAdapterFactory
{
    private static b instance = null;
    private final SFCommonInterfaceAdapter adapter = new SFCommonInterfaceAdapter();

    /**
     * Only the first call creates; later calls keep the existing instance and its adapter.
     */
    public static void a() {
        if (instance == null) {
            instance = new b();
        }
    }

    public static b b() {
        // Null until a() has run.
        return instance;
    }

    public SFBasicAdapter createBasicAdapter(Activity activity, String name) {
        return adapter;
    }

    public SFPayAdapter createPayAdapter(Activity activity, String name) {
        return adapter;
    }
}
