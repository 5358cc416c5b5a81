/*
 * Demo screen that drives the game SDK. It registers user, system and payment listeners that log
 * and toast each result, and initializes the SDK. It maps four buttons to login, pay, exit and
 * logout, and forwards each activity lifecycle callback to the SDK singleton.
 */
package com.test.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.weibo.game.eversdk.core.EverSDK;
import com.weibo.game.eversdk.core.EverUser;
import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;
import com.weibo.game.pelsalio.bd.R;

public class TestActivity extends Activity implements OnClickListener {
	private static final String TAG = "TEST_ACT";
	/**
	 * Assigned at the start of onCreate, before the SDK is initialized; the listeners read it only
	 * when they fire, so their toasts attach to this activity.
	 */
	private Activity act;

	/**
	 * Field initializers run before onCreate, so these listener objects already exist when they
	 * are registered.
	 */
	private IEverUserListener userListener = new IEverUserListener() {

		@Override
		public void onLogout(Object pt) {
			Log.i(TAG, "onLogout:pt:" + pt);

			Toast.makeText(act, "执行onLogout,透传参数:" + pt.toString(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onLoginSuccess(EverUser user, Object pt) {
			Log.i(TAG, "onLoginSuccess:" + user.toString() + ",pt:" + pt);

			Toast.makeText(act, "执行onLoginSuccess,user:" + user + ",透传参数:" + pt, Toast.LENGTH_LONG).show();

		}

		@Override
		public void onLoginFailed(String error, Object pt) {
			Log.i(TAG, "onLoginFailed:" + error + ",pt:" + pt);

			Toast.makeText(act, "执行onLoginFailed：error" + error + ",透传参数:" + pt, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onLoginCancel(Object pt) {
			Log.i(TAG, "onLoginCancel:" + ",pt:" + pt);

			Toast.makeText(act, "执行onLoginCancel,透传参数:" + pt, Toast.LENGTH_LONG).show();
		}

	};

	private IEverSystemListener systemListener = new IEverSystemListener() {

		@Override
		public void onInitSuccess() {
			Log.i(TAG, "onInitSuccess");
			Toast.makeText(act, "执行onInitSuccess", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onInitFailed(String reason) {
			Log.i(TAG, "onInitFailed：" + reason);
			Toast.makeText(act, "执行onInitFailed" + reason, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onExitSuccess() {
			Log.i(TAG, "onExitSuccess");

			Toast.makeText(act, "执行onExitSuccess", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onExitFailed(String reason) {
			Log.i(TAG, "onExitFailed：" + reason);

			Toast.makeText(act, "onExitFailed:" + reason, Toast.LENGTH_LONG).show();
		}
	};

	private IEverPaymentListener payListener = new IEverPaymentListener() {

		@Override
		public void onPaySuccess(String order_id) {
			Toast.makeText(act, "执行onPaySuccess，订单号：" + order_id, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onPayFailed(String order_id, String error) {
			Toast.makeText(act, "执行onPayFailed，订单号：" + order_id + ",error:" + error, Toast.LENGTH_LONG).show();

		}

		@Override
		public void onPayCancel(String order_id) {
			Toast.makeText(act, "执行onPayCancel，订单号：" + order_id, Toast.LENGTH_LONG).show();
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		act = this;
		// Listeners are registered before initSDK, so the init result can reach systemListener.
		EverSDK.getInstance().setUserListener(userListener);
		EverSDK.getInstance().setSystemListener(systemListener);
		EverSDK.getInstance().setPayListener(payListener);

		EverSDK.getInstance().initSDK(TestActivity.this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.button1).setOnClickListener(this);
		findViewById(R.id.button2).setOnClickListener(this);
		findViewById(R.id.button3).setOnClickListener(this);
		findViewById(R.id.button4).setOnClickListener(this);

		EverSDK.getInstance().onCreate(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Button ids come from the layout; the else-if chain ignores clicks from any other view.
		if (id == R.id.button1) {
			EverSDK.getInstance().login(act, "登入透传参数:pt");
		} else if (id == R.id.button2) {
			// Payment is attempted only for a logged-in session; otherwise the user is told to log
			// in and a login starts instead.
			if (EverSDK.getInstance().isLogin(act)) {
				// The GameUser is passed with no fields set.
				GameUser gu = new GameUser();

				GameProduct product = new GameProduct();
				// The order id embeds the current time in milliseconds, so two taps within the
				// same millisecond would produce the same id.
				product.setOrderId("orderID:" + System.currentTimeMillis());
				product.setAmount(1L);
				product.setProductDesc("50钻石特惠包");
				product.setProductId("-1");
				product.setProductName("50钻石特惠包");
				product.setPt("透传参数");

				EverSDK.getInstance().pay(act, gu, product);
			} else {
				Toast.makeText(act, "请先登入", Toast.LENGTH_LONG).show();
				EverSDK.getInstance().login(act, "登入透传参数:pt");
			}
		} else if (id == R.id.button3) {
			EverSDK.getInstance().exit(act);
		} else if (id == R.id.button4) {
			EverSDK.getInstance().logout(act, "登出透传参数:pt");
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so Back does not finish the activity directly; it is
		// routed to the SDK exit call instead.
		EverSDK.getInstance().exit(act);
	}

	@Override
	protected void onPause() {
		// Each lifecycle override calls super first and then hands this activity to the matching
		// SDK hook.
		super.onPause();
		EverSDK.getInstance().onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		EverSDK.getInstance().onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		EverSDK.getInstance().onResume(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the new intent is forwarded here, not the activity.
		EverSDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EverSDK.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EverSDK.getInstance().onDestroy(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// All three result values are forwarded unchanged, together with this activity.
		EverSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}
}
