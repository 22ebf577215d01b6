/*
 * Google Play billing backend built on an IabHelper. init creates the helper with app_key and
 * starts setup asynchronously; only a successful setup sets iap_is_ok, and until then order
 * returns false and activity results go to the base class. A flow launched by order returns
 * through onActivityResult to the helper and then to onIabPurchaseFinished, which reports at once
 * or, for consumable items, consumes first and reports from onConsumeFinished.
 */
package com.calviria.iap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.android.purchase.utils.IabHelper;
import com.android.purchase.utils.IabResult;
import com.android.purchase.utils.Purchase;

public class PurchaseGooglePlay extends PurchaseBase implements IabHelper.OnIabPurchaseFinishedListener, IabHelper.OnConsumeFinishedListener
{
	static public String getServiceCode()
	{
		return "android_google_play";
	}
	
	static public String getServiceName()
	{
		return "Google Play";
	}
	
	static public int getServiceID()
	{
		return 6;
	}
	
	//---------------------------------------------------------------------------
	IabHelper mHelper = null;
	static final int RC_REQUEST = 10001; // arbitrary request code for the purchase flow
	
	@Override
	public boolean init(Activity act, final PurchaseAppInfo app, PurchaseListener lis)
	{
		if (!super.init(act, app, lis)) {
			return false;
		}

		//1.创建IabHelper
		String appKey = app.stringForKey("app_key", "");
		mHelper = new IabHelper(act, appKey);
		mHelper.enableDebugLogging(false);

		//2.调用startSetup方法初始化
		Log.d(PurchaseDefs.TAG, "Starting setup.");
		// The setup listener runs later, so init returns true even when setup fails; that failure
		// shows as an alert and as order returning false.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					complain("Problem setting up in-app billing: " + result);
					return;
				}
				iap_is_ok = true;
			}
		});

		return true;
	}

	private boolean iap_is_ok = false;
	
	@Override
	public boolean order(PurchaseItem item, PurchaseListener lis, String data)
	{
		if (!super.order(item, lis, data) || !iap_is_ok) {
			return false;
		}

		//3.IAP购买产品
		mHelper.launchPurchaseFlow(activity, item.payCode, RC_REQUEST, this);

		return true;
	}

	@Override
	public boolean query(PurchaseItem item, PurchaseListener lis)
	{
		return super.query(item, lis);
	}
	
	//---------------------------------------------------------------------------
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (!iap_is_ok) {
			return super.onActivityResult(requestCode, resultCode, data);
		}

		return mHelper.handleActivityResult(requestCode, resultCode, data);
	}
	
	//4.购买活动回调
	// Callback for when a purchase is finished
    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.d(PurchaseDefs.TAG, "Purchase finished: " + result + ", purchase: " + purchase);

        if (result.isSuccess()) {
        	if (buyItem.consume)
        	{
                mHelper.consumeAsync(purchase, this);
        	}
        	else
        	{
                PurchaseResult re = new PurchaseResult(0, 0, result.getMessage(), purchase.getOrderId());
                listener.onBillingFinish(re, buyItem, this);
        	}
        } else {
            // A failed purchase reports the helper's response code and shows no alert, unlike
            // setup and consume failures.
            PurchaseResult re = new PurchaseResult(1, 1, result.getMessage(), result.getResponse());
            listener.onBillingFinish(re, buyItem, this);
        }
    }
    
    @Override
	public void onConsumeFinished(Purchase purchase, IabResult result)
	{
    	if (result.isSuccess()) {
    		PurchaseResult re = new PurchaseResult(0, 0, result.getMessage(), purchase.getOrderId());
    		listener.onBillingFinish(re, buyItem, this);
     	} else {
          // A consume failure alerts and reports failure even though the purchase itself
          // succeeded.
          complain("Error while consuming: " + result);
          PurchaseResult re = new PurchaseResult(1, 1, result.getMessage(), result.getResponse());
          listener.onBillingFinish(re, buyItem, this);
        }
	}
	
    @Override
	public void onDestroy()
	{
		// The null check and reset let onDestroy run before init or more than once without calling
		// dispose again.
		if (mHelper != null) {
			mHelper.dispose();
			mHelper = null;
		}
	}
    
    /**
     * Logs at error level, then shows the same text in an alert; both carry an "Error: " prefix.
     */
    private void complain(String message) {
        Log.e(PurchaseDefs.TAG, "Error: " + message);
        alert("Error: " + message);
    }
    
    private void alert(String message) {
        // The OK button has no click handler, so pressing it only closes the dialog.
        AlertDialog.Builder bld = new AlertDialog.Builder(activity);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d(PurchaseDefs.TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }
}
