/*
 * send only appends each hit to the list, whereas the real tracker dispatches it to Analytics.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's tracker (no registry serves that SDK): one tracker per
 * process, which keeps every hit it is sent.
 */
public class EasyTracker {

	private static EasyTracker instance;

	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void send(Map<String, String> hit) {
		hits.add(hit);
	}
}
