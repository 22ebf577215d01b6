/*
 * Runnable that places one MM SDK order for the item's pay code with the caller's data, so
 * PurchaseChinaMobileMM can post the order to the UI thread; the SDK reports to the given
 * listener.
 */
package com.calviria.iap;

import android.app.Activity;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

class ChinaMobileMMRunnable implements Runnable
{
	Activity _act = null;
	PurchaseItem _item = null;
	String _data = "";
	OnPurchaseListener _pay = null;

	ChinaMobileMMRunnable(Activity act, PurchaseItem item, String data, OnPurchaseListener pay)
	{
		_act = act;
		_item = item;
		_data = data;
		_pay = pay;
	}

	public void run()
	{	
		Purchase purchase = Purchase.getInstance();
		purchase.order(_act, _item.payCode, 1, _data, false, _pay);
	}
}
