/*
 * Static holder for one Channel that forwards each lifecycle and game call to it and does nothing
 * while none is set. onCreate is the only place the channel is assigned, so it must run before the
 * other calls have any effect.
 */
package com.calviria.channel;

import android.app.Activity;
import android.content.Context;

import com.calviria.iap.PurchaseDefs;
import com.calviria.iap.PurchaseManager;

public class ChannelManager
{
	protected static Channel channle = null;
	protected static int nChannelID = 0;
	
	protected static Channel createChannel(int nID)
	{
		return null;
	}

	public static void onCreate(Context context)
	{
		channle = ChannelManager.createChannel(nChannelID);
		if (channle != null)
			channle.onCreate(context);
	}
	
	public static void init(Activity act, PurchaseManager iap)
	{
		if (channle != null)
			channle.init(act, iap);
	}
	
	public static void onResume()
	{
		if (channle != null)
			channle.onResume();
	}
	
	public static void onPause()
	{
		if (channle != null)
			channle.onPause();
	}
	
	public static void onDestory()
	{
		if (channle != null)
			channle.onDestroy();
	}
	
	public static void gameInit()
	{
		if (channle != null)
			channle.gameInit();
	}
	
	public static void gamePause()
	{
		if (channle != null)
			channle.gamePause();
	}
	
	public static int gameQueryExit()
	{
		int re = PurchaseDefs.EXIT_QUERY;
		// Without a channel the answer stays EXIT_QUERY, the same as Channel's default.
		if (channle != null)
			re = channle.gameQueryExit();
		return re;
	}
	
	public static void gameExit()
	{
		if (channle != null)
			channle.gameExit();
	}
}
