package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for Unicom Unipay's billing SDK, which can't be had here. Every payment answers unpaid
 * (FAILED) unless a test's own setPayAnswer call sets the answer of the next one.
 */
public class Utils
{
	public interface UnipayPayResultListener
	{
		public void PayResult(String paycode, int flag, int extraFlag, String error);
	}

	public static final int SUCCESS = 1;
	public static final int FAILED = 2;
	public static final int CANCELLED = 3;

	private static Utils instance = null;
	public boolean paused = false;
	private int answerFlag = FAILED;
	private String answerError = "not paid";

	public static Utils getInstances()
	{
		if (instance == null)
			instance = new Utils();
		return instance;
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener)
	{
		int flag = answerFlag;
		String error = answerError;
		setPayAnswer(FAILED, "not paid");
		listener.PayResult(paycode, flag, 0, error);
	}

	public void setPayAnswer(int flag, String error)
	{
		answerFlag = flag;
		answerError = error;
	}

	public void onPause(Context context)
	{
		paused = true;
	}

	public void onResume(Context context)
	{
		paused = false;
	}
}
