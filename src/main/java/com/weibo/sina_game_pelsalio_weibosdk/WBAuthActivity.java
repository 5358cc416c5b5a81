/*
 * Drives Weibo OAuth sign-in through one shared instance and reports each outcome to an IEventAuth
 * listener. init must run first, because it builds the handler that WeiboAuthorize, LoginByMobile
 * and onActivityResult rely on. The host activity forwards its results to onActivityResult so the
 * SDK can finish the flow and invoke AuthListener. Tokens are written to and cleared from
 * AccessTokenKeeper, so a later init can report a stored valid session.
 */
package com.weibo.sina_game_pelsalio_weibosdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

public class WBAuthActivity{
	/**
	 * The holder class defers building the single instance until the holder is first touched, as
	 * getInstance does.
	 */
	public static class InstanceHolder {
		public static WBAuthActivity info = new WBAuthActivity();
	}
	public static WBAuthActivity getInstance() {
		return InstanceHolder.info;
	}

	private IEventAuth listener;

	public void SetAuthListener(IEventAuth info) {
		this.listener = info;
	}
	
	private Context context;
	
	public void init(Activity context){
		this.context = context;
		mAuthInfo = new AuthInfo(context, "YOUR_APP_KEY", "http://game.example/oauth2/default",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		mSsoHandler = new SsoHandler(context, mAuthInfo);
		mAccessToken = AccessTokenKeeper.readAccessToken(context);
		System.out.println("=======调用 安卓 init====="+ mAccessToken + "   " + mAccessToken.isSessionValid());

		// A stored token that is still valid is reported at once, so the listener must already be
		// set before init runs.
		if (mAccessToken == null || !mAccessToken.isSessionValid()) {
			return;
		} else {
			 System.out.println("=======hhhhhhhhhhhhhhhhhhh=====");
			String Uid = mAccessToken.getUid();
			String Token = mAccessToken.getToken();
			long mExpirestime = mAccessToken.getExpiresTime();
			// The success string joins uid, token and expiry time with '|', for example
			// "u1|t1|5000".
			listener.AuthSuc((Uid + "|" + Token+"|"+mExpirestime));
			return;
		}
	}
	
	/** 授权认证活动 */
	private WBAuthActivity() {
	}

	private Oauth2AccessToken mAccessToken;

	private SsoHandler mSsoHandler;
	private AuthInfo mAuthInfo;

	public void WeiboAuthorize() {
		mSsoHandler.authorize(new AuthListener());
	}
	
	public void Logout(){
		 // Removes the saved token so the next init finds none, and replaces the in-memory token
		 // with an empty one.
		 AccessTokenKeeper.clear(context.getApplicationContext());
		 mAccessToken = new Oauth2AccessToken();
	}
	
	public void LoginByMobile(){
		mSsoHandler.registerOrLoginByMobile("验证码登录", new AuthListener());
	}
	
	/**
	 * 当 SSO 授权 Activity 退出时，该函数被调用。
	 * 
	 * @see {@link Activity#onActivityResult}
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		  // The handler stays null until init runs; forwarding lets the SDK finish the flow and
		  // call AuthListener.
		  if (mSsoHandler != null) {
	            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
	        }
		
	}

	/**
	 * 微博认证授权回调类。
	 */
	class AuthListener implements WeiboAuthListener {
		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);
			// An invalid token from the bundle counts as a failure, and the code value is only
			// logged.
			if (mAccessToken.isSessionValid()) {
				String Uid = mAccessToken.getUid();
				String Token = mAccessToken.getToken();
				long mExpirestime = mAccessToken.getExpiresTime();
				listener.AuthSuc((Uid + "|" + Token+"|"+mExpirestime));
				AccessTokenKeeper.writeAccessToken(context, mAccessToken);
				
			} else {
				String code = values.getString("code");
				System.out.println("code=................."+code);
				listener.AuthFail();
			}
		}

		@Override
		public void onCancel() {
			listener.AuthFail();
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Toast.makeText(context,
					"Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
			listener.AuthFail();
		}
	}
}
