/*
 * init must succeed before anything else acts: order and the Activity callbacks all check the
 * chosen service, which stays null after a failed init. The service and the goods list parsed for
 * it are kept together, so order can turn a store id into an item.
 */
package com.calviria.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Arrays;

/**
 * What the game creates: it picks the purchase service for the SIM's operator, hands it its config
 * and forwards the game's orders and the Activity's lifecycle to it.
 */
public class PurchaseManager
{
	protected PurchaseBase service = null;
	protected PurchaseList list = null;

	/**
	 * The service whose getServiceCode() lists the SIM operator code is taken, Google Play when
	 * none does. Returns false when the config has no service for that code.
	 */
	public boolean init(Activity act, String xmlPathName, String strBest, PurchaseListener lis)
	{
		String simCode = ((TelephonyManager)act.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		// Kept as the SIM code so the config lookup uses the operator's own code; only the Google
		// Play branch swaps it.
		String serviceCode = simCode;
		PurchaseBase base = null;
		if (lists(PurchaseChinaMobileMM.getServiceCode(), simCode))
			base = new PurchaseChinaMobileMM();
		else if (lists(PurchaseChinaUniPay.getServiceCode(), simCode))
			base = new PurchaseChinaUniPay();
		else
		{
			base = new PurchaseGooglePlay();
			serviceCode = PurchaseGooglePlay.getServiceCode();
		}

		list = PurchaseList.create(serviceCode, xmlPathName, act, strBest);
		if (list == null || !base.init(act, list.app, lis))
			return false;

		service = base;
		return true;
	}

	protected static boolean lists(String serviceCodes, String simCode)
	{
		// Whole entries only: "46000,46002" lists "46002" but neither "4600" nor an empty code.
		return Arrays.asList(serviceCodes.split(",")).contains(simCode);
	}

	public boolean order(int storeID, String data)
	{
		// An unknown store id yields a null item, which PurchaseBase.order refuses; the listener
		// saved at init is passed back in.
		return service != null && service.order(list.getItem(storeID), service.listener, data);
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		return service != null && service.onActivityResult(requestCode, resultCode, data);
	}

	public void onPause()
	{
		if (service != null)
			service.onPause();
	}

	public void onResume()
	{
		if (service != null)
			service.onResume();
	}

	public void onDestroy()
	{
		if (service != null)
			service.onDestroy();
	}
}
