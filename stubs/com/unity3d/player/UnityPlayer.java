/*
 * Stand-in for the Unity engine's player (the engine is not rebuilt): a plain view of one colour
 * where the game would draw, and the channel to the game's scripts, which prints each message and
 * keeps it, in order, for the start example and the tests to read.
 */
package com.unity3d.player;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends View {

	public static Activity currentActivity;

	/** Each message as {gameObject, method, message}. */
	private static final List<String[]> messages = new ArrayList<String[]>();

	public UnityPlayer(Activity activity) {
		super(activity);
		currentActivity = activity;
		setBackgroundColor(0xFF1B3A5C);
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println("UnitySendMessage " + gameObject + "." + method + ": " + message);
		synchronized (messages) {
			messages.add(new String[] { gameObject, method, message });
		}
	}

	public static List<String[]> getMessages() {
		synchronized (messages) {
			return new ArrayList<String[]>(messages);
		}
	}

	public static void clearMessages() {
		synchronized (messages) {
			messages.clear();
		}
	}
}
