package com.android.purchase.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Google Play billing helper (see IabHelper): a purchase read from the purchase
 * data (JSON) that the store's result carries.
 */
public class Purchase
{
	private final String orderId;
	private final String token;

	public Purchase(String purchaseData) throws JSONException
	{
		JSONObject json = new JSONObject(purchaseData);
		orderId = json.optString("orderId");
		token = json.optString("purchaseToken");
	}

	public String getOrderId()
	{
		return orderId;
	}

	public String getToken()
	{
		return token;
	}

	public String toString()
	{
		return "Purchase: " + orderId;
	}
}
