/*
 * Static entry points that let game code ask for payment, help, about, exit, music and user-center
 * actions; most post a small Runnable to the activity's UI thread and return at once. Two
 * package-private helpers pick the basic adapter from either the a.b() factory or the sf.b
 * factory, and ExitCallback uses them to compare and destroy adapters on exit.
 */
package com.belsanex.cn.ganga.offline.a;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import java.lang.reflect.Method;

public class SFAdapterHelper
{
    public int intValue;
    public long longValue;

    /**
     * Strips braces and hyphens and reads the rest as hex; null gives 0. Fewer than 16 digits are
     * parsed whole; otherwise only the first 16 are used, as two 8-digit halves, so a high first
     * digit cannot overflow parseLong. Example: "{00000001-0000-0002-0000-000000000000}" gives h =
     * 1, l = 2 and 0x100000002 = 4294967298. Empty or non-hex input throws NumberFormatException.
     */
    public static long parseHexId(String amid) {
        long result = 0L;

        if (amid == null) {
            result = 0L;
        } else {
            String temp = amid.replace("{", "");
            temp = temp.replace("}", "");
            temp = temp.replace("-", "");
            if (temp.length() < 16){
                result = Long.parseLong(temp, 16);
            }
            else{
                long h = Long.parseLong(temp.substring(0, 8), 16);
                long l = Long.parseLong(temp.substring(8, 16), 16);

                result = h << 32 | l;
            }
        }

        return result;
    }

    /**
     * Reflectively calls the static no-argument getSafeName of the Builder class loaded through
     * the context's class loader; any Throwable, including a class that cannot be loaded, yields
     * null.
     */
    public static String getSafeName(Context context) {
        String temp = null;

        try {
            Class builderClass = context.getClassLoader().loadClass("com.belsanex.cn.ganga.offline.builder.Builder");
            Method method = builderClass.getMethod("getSafeName", new Class[0]);
            temp = (String)method.invoke(null, new Object[0]);
        }
        catch (Throwable ignored) {    }
        return temp;
    }

    /**
     * Unlike most other entry points, this runs on the calling thread and returns the pay
     * adapter's answer directly.
     */
    public static boolean isPaid(Activity activity, String paycode) {
        return a.b().createPayAdapter(activity, "SFCommonInterfaceAdapter").isPaid(activity, paycode);
    }

    public static void pay(Activity activity, String paycode, SFIPayResultListener paylistener) {
        // The request is posted only when SFUtilsInterface.ip() returns false, and sp(true) is
        // called before posting; otherwise the call does nothing and the listener is not invoked.
        if (!SFUtilsInterface.ip()) {
            SFUtilsInterface.sp(true);
            activity.runOnUiThread(new d(activity, paycode, paylistener));
        }
    }

    public static void showPayInfo(Activity activity, String paycode) {
        activity.runOnUiThread(new e(activity, paycode));
    }

    public static void order(Activity activity, String paycode, int modetype, String iapId, String customStr, SFIPayResultListener orderlistener) {
        activity.runOnUiThread(new f(activity, paycode, modetype, iapId, customStr, orderlistener));
    }

    public static void showAbout(Activity activity) {
        activity.runOnUiThread(new g(activity));
    }

    public static void exit(Activity activity, SFGameExitListener exitlistener) {
        activity.runOnUiThread(new h(activity, exitlistener));
    }

    public static void setBackgroundMusic(Activity activity, boolean enabled) {
        activity.runOnUiThread(new j(enabled, activity));
    }

    public static void showMoreGame(Activity activity) {
        activity.runOnUiThread(new k(activity));
    }

    public static void showUserCenter(Activity activity) {
        activity.runOnUiThread(new l(activity));
    }

    public static boolean isMusicEnabled(Activity activity) {
        SFBasicAdapter adapter = getBasicAdapter(activity, false);
        boolean result = true;

        // With no adapter from the a.b() factory, music counts as enabled.
        if (adapter != null) {
            result = adapter.isMusicEnabled(activity);
        }

        return result;
    }

    public static void showHelp(Activity activity) {
        activity.runOnUiThread(new m(activity));
    }

    // True when the default factory and the SF factory hand out the same basic adapter.
    static boolean isSameBasicAdapter(Activity activity) {
        SFBasicAdapter adapter = a.b().createBasicAdapter(activity, "SFCommonInterfaceAdapter");
        com.belsanex.cn.ganga.offline.sf.b.a();
        // Reference comparison: true only when both factories return the very same instance.
        return adapter == com.belsanex.cn.ganga.offline.sf.b.b().createBasicAdapter(activity, "SFCommonInterfaceAdapter");
    }

    /**
     * useSfFactory true selects the sf.b factory and false the a.b() factory. In both places sf.b.a()
     * is called before sf.b.b().
     */
    static SFBasicAdapter getBasicAdapter(Activity activity, boolean useSfFactory) {
        SFBasicAdapter adapter = null;

        if (useSfFactory) {
            com.belsanex.cn.ganga.offline.sf.b.a();
            adapter = com.belsanex.cn.ganga.offline.sf.b.b().createBasicAdapter(activity, "SFCommonInterfaceAdapter");
        }
        else {
            adapter = a.b().createBasicAdapter(activity, "SFCommonInterfaceAdapter");
        }

        return adapter;
    }
}
