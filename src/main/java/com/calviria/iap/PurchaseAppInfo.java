/*
 * Wraps one plist dictionary; both readers give the caller's default for a missing key, and
 * intForKey also for any entry that is not an NSNumber.
 */
package com.calviria.iap;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;

/**
 * The chosen service's own entries (app_id, app_key, skin_system, name, ...).
 */
public class PurchaseAppInfo
{
	protected NSDictionary dict = null;

	static public PurchaseAppInfo create(NSDictionary dict)
	{
		// Null in, null out, so instances made here never hold a null dict.
		if (dict == null)
			return null;

		PurchaseAppInfo app = new PurchaseAppInfo();
		app.dict = dict;
		return app;
	}

	public String stringForKey(String key, String def)
	{
		NSObject value = dict.objectForKey(key);
		return value == null ? def : value.toString();
	}

	public int intForKey(String key, int def)
	{
		NSObject value = dict.objectForKey(key);
		return value instanceof NSNumber ? ((NSNumber)value).intValue() : def;
	}
}
