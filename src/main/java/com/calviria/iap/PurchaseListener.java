/*
 * Billing results come with the item bought and the service that handled it.
 */
package com.calviria.iap;

/**
 * The game implements this to hear how init and each purchase ended.
 */
public interface PurchaseListener
{
	public void onInitFinish(PurchaseResult result);

	public void onBillingFinish(PurchaseResult result, PurchaseItem item, PurchaseBase service);
}
