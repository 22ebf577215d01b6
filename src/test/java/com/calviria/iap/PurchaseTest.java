/*
 * Robolectric tests of the purchase flow over stub billing SDKs: the SIM operator set on the
 * shadow TelephonyManager picks the service, and purchase_config.xml supplies each service's
 * goods. The test is the PurchaseListener, and each callback overwrites initResult, billResult or
 * billItem, so assertions read the latest outcome. MM and Unipay answer during order, while Google
 * Play needs the main looper idled before its setup completes.
 */
package com.calviria.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.android.purchase.utils.IabHelper;
import com.calviria.channel.ChannelManager;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest implements PurchaseListener
{
	static final String CONFIG = "purchase_config.xml";
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	PurchaseResult initResult = null;
	PurchaseResult billResult = null;
	PurchaseItem billItem = null;

	public void onInitFinish(PurchaseResult result)
	{
		initResult = result;
	}

	public void onBillingFinish(PurchaseResult result, PurchaseItem item, PurchaseBase service)
	{
		billResult = result;
		billItem = item;
	}

	PurchaseManager start(String simOperator)
	{
		// Set before init, which reads the operator once to choose the service.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator(simOperator);
		PurchaseManager manager = new PurchaseManager();
		assertTrue(manager.init(activity, CONFIG, "", this));
		return manager;
	}

	static Intent purchaseData(String json)
	{
		// Only the purchase data is set, so the stub helper takes the response code as OK.
		return new Intent().putExtra(IabHelper.RESPONSE_INAPP_PURCHASE_DATA, json);
	}

	@Test
	public void listReadsTheServiceThatMatchesTheCode()
	{
		PurchaseList list = PurchaseList.create("46001", CONFIG, activity, "");
		assertEquals("联通沃商店", list.app.stringForKey("name", ""));
		assertEquals("002", list.getItem(2).payCode);
		assertTrue(list.getItem(1).consume);
		assertFalse(list.getItem(2).consume);
		assertNull(list.getItem(3));
		assertEquals(3, PurchaseList.create("46000", CONFIG, activity, "").app.intForKey("skin_system", 0));
		// An operator code no service lists, or a missing file, gives no list at all.
		assertNull(PurchaseList.create("46099", CONFIG, activity, ""));
		assertNull(PurchaseList.create("46000", "missing.xml", activity, ""));
	}

	@Test
	public void listPrefersTheBestNameAndRefusesBadGoods()
	{
		NSDictionary service = new NSDictionary();
		service.put("imsi", "46000,46002");
		service.put("name", "MM");
		PurchaseList list = new PurchaseList();
		// The scores read as 2 for a listed code whose name is in the best list, 1 for the code
		// alone, and 0 when the code is not listed even if the name matches.
		assertEquals(2, list.matchService("46002", service, "MM,Unipay"));
		assertEquals(1, list.matchService("46002", service, "Unipay"));
		assertEquals(0, list.matchService("46001", service, "MM"));

		// An empty good array and a good without pay_code both make readService fail;
		// PurchaseItem.create gives null for the latter.
		service.put("good", new NSArray(0));
		assertFalse(list.readService(service));
		service.put("good", new NSArray(new NSDictionary()));
		assertFalse(list.readService(service));
	}

	@Test
	public void initPicksTheServiceForTheSimOperator()
	{
		assertTrue(start("46000").service instanceof PurchaseChinaMobileMM);
		assertEquals(0, initResult.result);
		assertEquals(Purchase.getDescription(Purchase.INIT_OK), initResult.message);
		assertTrue(start("46006").service instanceof PurchaseChinaUniPay);
		// An empty operator and a code neither MM nor Unipay lists both fall back to Google Play.
		assertTrue(start("").service instanceof PurchaseGooglePlay);
		assertTrue(start("310260").service instanceof PurchaseGooglePlay);
	}

	@Test
	public void buysThroughChinaMobileMM()
	{
		PurchaseManager manager = start("46002");
		assertTrue(manager.order(1, "level 3"));
		assertEquals("30000000000001", billItem.payCode);
		// The MM stub's default answer is a failure carrying NOT_PAID as its raw code.
		assertEquals(1, billResult.result);
		assertEquals(Purchase.NOT_PAID, billResult.code);

		HashMap<String, String> extra = new HashMap<String, String>();
		extra.put("OrderId", "order-7");
		extra.put("TradeID", "trade-7");
		// Answer 1001 with order and trade ids is a success that copies both into the result.
		Purchase.getInstance().setBillingAnswer(1001, extra);
		assertTrue(manager.order(2, ""));
		assertEquals(2, billItem.storeID);
		assertEquals(0, billResult.result);
		assertEquals("order-7", billResult.orderID);
		assertEquals("trade-7", billResult.tradeID);

		extra.put("TradeID", " ");
		Purchase.getInstance().setBillingAnswer(102, extra);
		manager.order(2, "");
		// A TradeID of a single space comes back as an empty tradeID.
		assertEquals("", billResult.tradeID);
		assertFalse(manager.order(9, ""));
	}

	@Test
	public void buysThroughUnipay()
	{
		PurchaseManager manager = start("46001");
		assertTrue(manager.order(1, ""));
		assertEquals("001", billItem.payCode);
		assertEquals(1, billResult.result);
		// The Unipay stub fails by default, and its raw flag becomes the result's code.
		assertEquals(Utils.FAILED, billResult.code);

		Utils.getInstances().setPayAnswer(Utils.CANCELLED, "cancelled");
		manager.order(1, "");
		// CANCELLED becomes result 2 with the SDK's message; an unknown flag such as 9 counts as a
		// failure with the flag kept as code.
		assertEquals(2, billResult.result);
		assertEquals("cancelled", billResult.message);

		Utils.getInstances().setPayAnswer(9, "new flag");
		manager.order(1, "");
		assertEquals(1, billResult.result);
		assertEquals(9, billResult.code);

		Utils.getInstances().setPayAnswer(Utils.SUCCESS, "ok");
		manager.order(2, "");
		assertEquals(0, billResult.result);

		manager.onPause();
		assertTrue(Utils.getInstances().paused);
		manager.onResume();
		assertFalse(Utils.getInstances().paused);
	}

	@Test
	public void buysThroughGooglePlayOnceSetUp()
	{
		PurchaseManager manager = start("");
		// Refused until setup, posted to the main looper, has finished; after idling the same
		// order is accepted.
		assertFalse(manager.order(2, ""));
		ShadowLooper.idleMainLooper();
		assertTrue(manager.order(2, ""));
		// A request code other than RC_REQUEST is not handled and returns false.
		assertFalse(manager.onActivityResult(1, Activity.RESULT_OK, purchaseData("{}")));
		assertTrue(manager.onActivityResult(PurchaseGooglePlay.RC_REQUEST, Activity.RESULT_OK, purchaseData("{\"orderId\":\"GPA.1\"}")));
		// The RC_REQUEST result carries a purchase, reported as a success with its orderId for
		// item 2.
		assertEquals("remove_ads", billItem.payCode);
		assertEquals(0, billResult.result);
		assertEquals("GPA.1", billResult.orderID);
	}

	@Test
	public void googlePlayConsumesBeforeSuccessAndReportsFailures()
	{
		PurchaseManager manager = start("");
		ShadowLooper.idleMainLooper();
		manager.order(1, "");
		// Item 1 is consumable, so success comes only after consuming, which needs the purchase
		// token; without one the order fails with MISSING_TOKEN.
		manager.onActivityResult(PurchaseGooglePlay.RC_REQUEST, Activity.RESULT_OK, purchaseData("{\"orderId\":\"GPA.2\",\"purchaseToken\":\"t2\"}"));
		assertEquals(0, billResult.result);
		assertEquals("GPA.2", billResult.orderID);

		manager.order(1, "");
		manager.onActivityResult(PurchaseGooglePlay.RC_REQUEST, Activity.RESULT_OK, purchaseData("{\"orderId\":\"GPA.3\"}"));
		assertEquals(1, billResult.result);
		assertEquals(IabHelper.IABHELPER_MISSING_TOKEN, billResult.code);

		manager.order(2, "");
		// Traced through the stub: response 1 is not OK, so it is kept, and the failure carries
		// code 1 rather than the user-cancelled code.
		manager.onActivityResult(PurchaseGooglePlay.RC_REQUEST, Activity.RESULT_CANCELED, new Intent().putExtra(IabHelper.RESPONSE_CODE, 1));
		assertEquals(1, billResult.result);
		assertEquals(1, billResult.code);

		manager.onDestroy();
		// A second onDestroy must not fail once the helper is released, and mHelper ends null.
		manager.onDestroy();
		assertNull(((PurchaseGooglePlay)manager.service).mHelper);
	}

	@Test
	public void channelManagerWithoutChannelDoesNothing()
	{
		ChannelManager.onCreate(activity);
		ChannelManager.init(activity, new PurchaseManager());
		ChannelManager.gameInit();
		ChannelManager.onPause();
		ChannelManager.onResume();
		ChannelManager.gamePause();
		ChannelManager.gameExit();
		ChannelManager.onDestory();
		// Without a channel these calls change nothing and the exit query gives EXIT_QUERY.
		assertEquals(PurchaseDefs.EXIT_QUERY, ChannelManager.gameQueryExit());
	}
}
