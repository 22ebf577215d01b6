/*
 * Carries an activity, an item and a Unipay result listener to the thread that runs it, where it
 * starts that item's payment.
 */
package com.calviria.iap;

import android.app.Activity;

import com.unicom.dcLoader.Utils;

/**
 * This is posted to the UI thread by PurchaseChinaUniPay.order. The outcome comes back through
 * _pay, not through run.
 */
class UnipayPayOrderRunnable implements Runnable
{
	Activity _act = null;
	PurchaseItem _item = null;
	Utils.UnipayPayResultListener _pay = null;

	UnipayPayOrderRunnable(Activity act, PurchaseItem item, Utils.UnipayPayResultListener pay)
	{
		_act = act;
		_item = item;
		_pay = pay;
	}

	public void run()
	{
		// Of the item, only its pay code is sent.
		Utils.getInstances().pay(_act, _item.payCode, _pay);
	}
}
