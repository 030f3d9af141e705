/*
 * Stand-in for the Getui push SDK's PushManager (not served by a registry, and its push service
 * can't be had): initialize records the context, and each feedback receipt is kept in memory in
 * place of being sent to the push server.
 */
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushManager {

	private static final PushManager INSTANCE = new PushManager();

	public Context context;

	public final List<String> feedback = new ArrayList<String>();

	public static PushManager getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
		this.context = context;
	}

	public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
		if (taskId == null || messageId == null) {
			return false;
		}
		feedback.add(taskId + ":" + messageId + ":" + actionId);
		return true;
	}
}
