/*
 * Contract for non-payment features: an exit prompt answered through the given listener, info
 * pages, a music switch with its query, and teardown, all for the given activity.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

public interface SFBasicAdapter
{
    public void onExit(Activity activity, SFGameExitListener listener);

    public void showAbout(Activity activity);

    public void showHelp(Activity activity);

    public void showMoreGame(Activity activity);

    public void showUserCenter(Activity activity);

    public void setMusicEnabled(Activity activity, boolean enabled);

    public boolean isMusicEnabled(Activity activity);

    public void onDestroy(Activity activity);
}
