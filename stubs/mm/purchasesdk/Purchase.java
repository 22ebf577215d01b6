package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for China Mobile MM's billing SDK, which can't be had here. Init succeeds when an app
 * id and key were set; every order answers unpaid (NOT_PAID) unless a test's own
 * setBillingAnswer call sets the answer of the next order.
 */
public class Purchase
{
	public static final int INIT_OK = 100;
	public static final int INIT_FAILED = 101;
	public static final int NOT_PAID = 401;

	private static Purchase instance = null;
	private String appID = "";
	private String appKey = "";
	private int answerCode = NOT_PAID;
	private HashMap answerExtra = null;

	public static Purchase getInstance()
	{
		if (instance == null)
			instance = new Purchase();
		return instance;
	}

	public void setAppInfo(String appID, String appKey, int skin)
	{
		this.appID = appID;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener)
	{
		listener.onInitFinish(appID.isEmpty() || appKey.isEmpty() ? INIT_FAILED : INIT_OK);
	}

	public void order(Context context, String payCode, int count, String data, boolean interval, OnPurchaseListener listener)
	{
		int code = answerCode;
		HashMap extra = answerExtra;
		setBillingAnswer(NOT_PAID, null);
		listener.onBillingFinish(code, extra);
	}

	public void setBillingAnswer(int code, HashMap extra)
	{
		answerCode = code;
		answerExtra = extra;
	}

	public static String getDescription(int code)
	{
		return "Init result " + code;
	}

	public static String getReason(int code)
	{
		return "Billing result " + code;
	}
}
