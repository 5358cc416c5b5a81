package com.weibo.game.pelsalio;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The activity Unity's player runs in: it makes the player and shows it.
 */
public class UnityPlayerNativeActivity extends Activity {

	protected UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		// The player view takes focus so that key events go to it.
		mUnityPlayer.requestFocus();
	}
}
