/*
 * Stand-in for the Alipay SDK's PayTask (a payment service that can't be had here). It never
 * pays: pay answers the SDK's "cancelled by the user" result for every order, and no account
 * exists on the device. Only a test may make it answer paid, by code among the tests.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public PayTask(Activity activity) {
	}

	/** Runs the payment for the signed order string; answers in the SDK's result format. */
	public String pay(String orderInfo) {
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}

	/** Whether the device holds a signed-in Alipay account. */
	public boolean checkAccountIfExist() {
		return false;
	}
}
