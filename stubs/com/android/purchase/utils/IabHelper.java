package com.android.purchase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

/**
 * Stand-in for the Google Play billing helper: no Play Store can be had here. Setup answers later
 * on the main looper, as the store's service binds. The purchase flow answers through the
 * Activity's result that the game forwards to handleActivityResult: a purchase only when that
 * result carries one, else a failure with its response code.
 */
public class IabHelper
{
	public interface OnIabSetupFinishedListener
	{
		public void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener
	{
		public void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener
	{
		public void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	public static final int IABHELPER_BAD_RESPONSE = -1002;
	public static final int IABHELPER_USER_CANCELLED = -1005;
	public static final int IABHELPER_MISSING_TOKEN = -1007;
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";

	private int requestCode = 0;
	private OnIabPurchaseFinishedListener purchaseListener = null;

	public IabHelper(Context context, String base64PublicKey)
	{
	}

	public void enableDebugLogging(boolean enable)
	{
	}

	public void startSetup(final OnIabSetupFinishedListener listener)
	{
		// Always reports success; the real helper binds the Play billing service and can report it
		// unavailable.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
			}
		});
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener)
	{
		// Only records the request; the real helper launches the Play purchase screen.
		this.requestCode = requestCode;
		this.purchaseListener = listener;
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != this.requestCode || purchaseListener == null)
			return false;

		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		int response = data == null ? BILLING_RESPONSE_RESULT_ERROR : data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
		String purchaseData = data == null ? null : data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
		Purchase purchase = null;
		if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK && purchaseData != null)
		{
			try {
				// Unlike the real helper, no signature is checked against the key.
				purchase = new Purchase(purchaseData);
			} catch (JSONException e) {
				response = IABHELPER_BAD_RESPONSE;
			}
		}
		else if (response == BILLING_RESPONSE_RESULT_OK)
			response = resultCode == Activity.RESULT_OK ? IABHELPER_BAD_RESPONSE : IABHELPER_USER_CANCELLED;

		listener.onIabPurchaseFinished(new IabResult(response, purchase != null ? "Success" : "Purchase failed"), purchase);
		return true;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
	{
		// Answers at once on the calling thread, unlike the real helper's background consume.
		if (purchase.getToken().isEmpty())
			listener.onConsumeFinished(purchase, new IabResult(IABHELPER_MISSING_TOKEN, "Purchase is missing a token"));
		else
			listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Consumed"));
	}

	public void dispose()
	{
		purchaseListener = null;
	}
}
