/*
 * Base channel whose lifecycle and game hooks do nothing; init keeps the activity and purchase
 * manager for subclasses, and gameQueryExit answers EXIT_QUERY unless overridden.
 */
package com.calviria.channel;

import android.app.Activity;
import android.content.Context;

import com.calviria.iap.PurchaseDefs;
import com.calviria.iap.PurchaseManager;

public class Channel
{
	protected Activity activity = null;
	protected PurchaseManager purchase = null;

	public void onCreate(Context context)
	{
	}

	public void init(Activity act, PurchaseManager iap)
	{
		this.activity = act;
		this.purchase = iap;
	}

	public void onResume()
	{
	}

	public void onPause()
	{
	}

	public void onDestroy()
	{
	}

	public void gameInit()
	{
	}

	public void gamePause()
	{
	}

	public int gameQueryExit()
	{
		return PurchaseDefs.EXIT_QUERY;
	}

	public void gameExit()
	{
	}
}
