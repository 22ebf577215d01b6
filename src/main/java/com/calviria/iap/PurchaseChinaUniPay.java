/*
 * Carrier billing backend on the dcLoader Utils SDK, chosen for the operator codes from
 * getServiceCode. order posts an UnipayPayOrderRunnable to the UI thread with this object as
 * result listener, onPause and onResume forward to the SDK, and PayResult turns the SDK's flag
 * into a PurchaseResult for the shared listener.
 */
package com.calviria.iap;

import android.app.Activity;

import com.unicom.dcLoader.Utils;

public class PurchaseChinaUniPay extends PurchaseBase implements Utils.UnipayPayResultListener
{	
	public static String getServiceCode()
	{
		return "46001,46006";
	}
	
	public static String getServiceName()
	{
		return "联通沃商店";
	}
	
	public static int getServiceID()
	{
		return 3;
	}
	
	@Override
	public boolean init(Activity act, PurchaseAppInfo app, PurchaseListener lis)
	{
		if (!super.init(act, app, lis))
			return false;
		
		return true;
	}

	@Override
	public boolean order(PurchaseItem item, PurchaseListener lis, String data)
	{
		if (!super.order(item, lis, data))
			return false;
		
		activity.runOnUiThread(new UnipayPayOrderRunnable(activity, item, this));
		
		return true;
	}

	@Override
	public boolean query(PurchaseItem item, PurchaseListener lis)
	{
		return super.query(item, lis);
	}
	
	public void onPause() {
        Utils.getInstances().onPause(activity);
    }

    public void onResume() {
        Utils.getInstances().onResume(activity);
    }
    
	@Override
	public void PayResult(String paycode, int flag, int extraFlag, String error)
	{
		PurchaseResult re = null;
		// Flag 1 is the only success; flag 3 gets first field 2, while flag 2 and unknown flags
		// share one failure shape that keeps the flag. The SDK error text is the message in every
		// branch.
		if (flag == 1)
		{
			re = new PurchaseResult(0, 0, error, "");
		}
		else if (flag == 2)//支付失败
		{
			re = new PurchaseResult(1, 1, error, flag);
		}
		else if (flag == 3)//支付取消
		{
			re = new PurchaseResult(2, 1, error, flag);
		}
		else
		{
			re = new PurchaseResult(1, 1, error, flag);
		}
		
		listener.onBillingFinish(re, buyItem, this);
	}
}
