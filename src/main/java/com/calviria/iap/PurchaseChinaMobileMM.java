/*
 * Carrier billing backend on the MM purchase SDK, chosen for the operator codes from
 * getServiceCode. init passes app_id, app_key and skin_system from the app info to the SDK and
 * starts it with this object as listener; order posts a ChinaMobileMMRunnable to the UI thread.
 * The SDK then calls back onInitFinish and onBillingFinish, which turn its codes into
 * PurchaseResult objects for the shared listener.
 */
package com.calviria.iap;

import android.app.Activity;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class PurchaseChinaMobileMM extends PurchaseBase implements OnPurchaseListener
{
	static public String getServiceCode()
	{
		return "46000,46002,46007";
	}
	
	static public String getServiceName()
	{
		return "移动MM";
	}
	
	static public int getServiceID()
	{
		return 1;
	}
	
	public boolean supportCheckOrder()
	{
		return true;
	}
	
	public boolean supportFailOrder()
	{
		return true;
	}

	public boolean supportCountOrder()
	{
		return false;
	}
	
	//---------------------------------------------------------------------------
	protected Purchase purchase = null;
	
	@Override
	public boolean init(Activity act, PurchaseAppInfo app, PurchaseListener lis)
	{
		if (!super.init(act, app, lis))
			return false;
		
		purchase = Purchase.getInstance();
		
		String appID = app.stringForKey("app_id", "");
		String appKey = app.stringForKey("app_key", "");
		int nSkin = app.intForKey("skin_system", 3);
		purchase.setAppInfo(appID, appKey, nSkin);
		
		purchase.init(act, this);
		
		return true;
	}
	
	@Override
	public boolean order(PurchaseItem item, PurchaseListener lis, String data)
	{
		// A false base check means no order task is posted.
		if (!super.order(item, lis, data))
			return false;
		
		activity.runOnUiThread(new ChinaMobileMMRunnable(activity, item, data, this));
		
		return true;
	}

	@Override
	public boolean query(PurchaseItem item, PurchaseListener lis)
	{
		return super.query(item, lis);
	}
	
	//---------------------------------------------------------------------------
	public void onAfterApply()
	{
		
	}

	public void onAfterDownload()
	{
		
	}

	public void onBeforeApply()
	{
		
	}

	public void onBeforeDownload()
	{
		
	}

	public void onInitFinish(int code)
	{
		// Every init code is reported with the same first two fields, 0 and 0; only the
		// description text reflects the SDK code.
		String strMsg = Purchase.getDescription(code);		
		PurchaseResult re = new PurchaseResult(0, 0, strMsg, "");
		listener.onInitFinish(re);
	}

	public void onBillingFinish(int code, HashMap extra)
	{
		String strMsg = Purchase.getReason(code);
		
		PurchaseResult re = null;
		// Only these four codes count as success; any other code becomes a failure result that
		// keeps the code itself.
		if (	code == 102 || code == 104 
			 || code == 1001 || code == 810)
		{
			String result = "Success:";

			// On a success code with a null extra map no result object is built, so the listener
			// receives null.
			if (extra != null) {
				String leftday = (String) extra.get("LeftDay");

				if (leftday != null && leftday.trim().length() != 0) {
					result += "," + "LeftDay:" + leftday;
				}

				String orderID = (String) extra.get("OrderId");

				if (orderID != null && orderID.trim().length() != 0) {
					result += "," + "OrderID:" + orderID;
				}

				String paycode = (String) extra.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result += "," + "Paycode:" + paycode;
				}

				String tradeID = (String) extra.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += "," + "tradeID:" + tradeID;
				}

				String ordertype = (String) extra.get("OrderType");
				if (ordertype != null && ordertype.trim().length() != 0) {
					result += "," + "OrderType:" + ordertype;
				}
				
				// The order id read from extra becomes the result's fourth argument and is null
				// when the map has no OrderId.
				re = new PurchaseResult(0, 0, strMsg, orderID);
				
				if (tradeID != null && tradeID.trim().length() != 0)
				{
					re.tradeID = tradeID;
				}
			}
		}
		else
		{
			re = new PurchaseResult(1, 1, strMsg, code);
		}
		
		// buyItem, the inherited current item, is handed back with the result.
		listener.onBillingFinish(re, buyItem, this);
	}

	public void onQueryFinish(int code, HashMap extra)
	{
		
	}

	public void onUnsubscribeFinish(int code)
	{

	}
}
