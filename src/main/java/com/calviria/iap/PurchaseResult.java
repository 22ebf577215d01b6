/*
 * Outcome passed to PurchaseListener; one constructor sets orderID and the other the raw code,
 * leaving the unset one at "" or 0, and tradeID has no constructor argument.
 */
package com.calviria.iap;

public class PurchaseResult
{
	public int result = 0;			// 0 success, 1 failure, 2 cancelled
	public int error = 0;			// 0 or 1, as the service reports it
	public String message = "";
	public String orderID = "";
	public int code = 0;			// the service's raw code of a failure
	public String tradeID = "";

	public PurchaseResult(int result, int error, String message, String orderID)
	{
		this.result = result;
		this.error = error;
		this.message = message;
		this.orderID = orderID;
	}

	public PurchaseResult(int result, int error, String message, int code)
	{
		this.result = result;
		this.error = error;
		this.message = message;
		this.code = code;
	}
}
