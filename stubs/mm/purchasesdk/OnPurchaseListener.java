package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for China Mobile MM's billing SDK (see Purchase): how it answers.
 */
public interface OnPurchaseListener
{
	public void onInitFinish(int code);

	public void onBillingFinish(int code, HashMap extra);
}
