/*
 * One good read from a plist entry: its pay code, the store id taken from the caller's index, and
 * whether it is consumable.
 */
package com.calviria.iap;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;

public class PurchaseItem
{
	public String payCode = "";
	public int storeID = 0;
	public boolean consume = false;

	/**
	 * Returns null when the good has no pay code.
	 */
	static public PurchaseItem create(NSDictionary dict, int index)
	{
		NSObject payCode = dict.objectForKey("pay_code");
		if (payCode == null)
			return null;

		PurchaseItem item = new PurchaseItem();
		item.payCode = payCode.toString();
		item.storeID = index;
		NSObject consume = dict.objectForKey("consume");
		// A missing or non-number consume entry leaves the item not consumable.
		item.consume = consume instanceof NSNumber && ((NSNumber)consume).boolValue();
		return item;
	}
}
