package com.android.purchase.utils;

/**
 * Stand-in for the Google Play billing helper (see IabHelper): the outcome of a billing call,
 * response 0 being success.
 */
public class IabResult
{
	private final int response;
	private final String message;

	public IabResult(int response, String message)
	{
		// Stores the message unchanged; real IabResult appends the response description.
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess()
	{
		return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public int getResponse()
	{
		return response;
	}

	public String getMessage()
	{
		return message;
	}

	public String toString()
	{
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
