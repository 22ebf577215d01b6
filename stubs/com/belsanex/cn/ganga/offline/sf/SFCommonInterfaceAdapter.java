package com.belsanex.cn.ganga.offline.sf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapter;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the channel SDK behind the SF common interface (its billing, user centre,
 * more-games page, and its own exit, about and help dialogs), which can't be had here. Billing
 * answers later on the main looper, unpaid (failure) for every pay code that no test's own
 * setPaid call has marked; the pages are plain dialogs; music is a flag, on at first.
 */
public class SFCommonInterfaceAdapter implements SFBasicAdapter, SFPayAdapter
{
    private final Set<String> paid = new HashSet<String>();
    private boolean musicEnabled = true;
    public boolean destroyed = false;

    public void setPaid(String paycode) {
        paid.add(paycode);
    }

    public void pay(Activity activity, final String paycode, final SFIPayResultListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (paid.contains(paycode)) {
                    listener.onSuccess(paycode);
                } else {
                    listener.onFailed(paycode);
                }
            }
        });
    }

    public void order(Activity activity, String paycode, int modetype, String iapId, String customStr, SFIPayResultListener listener) {
        pay(activity, paycode, listener);
    }

    public void showPayInfo(Activity activity, String paycode) {
        show(activity, "Pay info", paycode + (isPaid(activity, paycode) ? ": paid" : ": not paid"));
    }

    public boolean isPaid(Activity activity, String paycode) {
        return paid.contains(paycode);
    }

    public void onExit(Activity activity, final SFGameExitListener listener) {
        new AlertDialog.Builder(activity).setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onGameExit(true);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onGameExit(false);
                    }
                })
                .show();
    }

    public void showAbout(Activity activity) {
        show(activity, "About", "");
    }

    public void showHelp(Activity activity) {
        show(activity, "Help", "");
    }

    public void showMoreGame(Activity activity) {
        show(activity, "More games", "");
    }

    public void showUserCenter(Activity activity) {
        show(activity, "User centre", "");
    }

    private void show(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setNeutralButton("OK", null).show();
    }

    public void setMusicEnabled(Activity activity, boolean enabled) {
        musicEnabled = enabled;
    }

    public boolean isMusicEnabled(Activity activity) {
        return musicEnabled;
    }

    public void onDestroy(Activity activity) {
        destroyed = true;
    }
}
