/*
 * Stand-in for the analytics agent's id logger (not served by a registry): it keeps the last
 * recorded channel id in memory and writes it to the log, and sends nothing.
 */
package com.analytics.agent;

import android.util.Log;

public class IdLogger {

	public static String lastId;

	public static void record(String id) {
		lastId = id;
		Log.i("IdLogger", "channel id " + id);
	}
}
