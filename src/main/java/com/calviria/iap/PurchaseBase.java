/*
 * Default service behaviour: init and order only record what later result callbacks need and
 * report true, while query and onActivityResult always decline.
 */
package com.calviria.iap;

import android.app.Activity;
import android.content.Intent;

/**
 * The base of the purchase services: it keeps the activity, the listener and the item being bought
 * for the services' result callbacks.
 */
public class PurchaseBase
{
	protected Activity activity = null;
	protected PurchaseListener listener = null;
	protected PurchaseItem buyItem = null;

	/**
	 * The app config is not read here.
	 */
	public boolean init(Activity act, PurchaseAppInfo app, PurchaseListener lis)
	{
		this.activity = act;
		this.listener = lis;
		return true;
	}

	public boolean order(PurchaseItem item, PurchaseListener lis, String data)
	{
		// A null item, as PurchaseList.getItem gives for an unknown store id, fails the order
		// before any state changes.
		if (item == null)
			return false;

		this.buyItem = item;
		this.listener = lis;
		return true;
	}

	public boolean query(PurchaseItem item, PurchaseListener lis)
	{
		return false;
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		return false;
	}

	public void onPause()
	{
	}

	public void onResume()
	{
	}

	public void onDestroy()
	{
	}
}
