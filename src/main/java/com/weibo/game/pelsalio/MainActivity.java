/*
 * Connects a Unity game to native Android SDKs (EverSDK, an SMS payment plugin, WeChat, Weibo auth
 * and an H5 web view). Public methods start login, payment, user reporting, sharing, clipboard
 * copy, auth and H5 loading. Each SDK reports back through a listener field that forwards the
 * result to the Unity object "NativeManager" with UnityPlayer.UnitySendMessage, joining fields
 * with "|" or packing them as JSON. onCreate registers every listener before the SDKs are
 * initialised. The lifecycle overrides pass each Activity event on to EverSDK, and pause, resume
 * and destroy also reach the web view wrapper.
 */
package com.weibo.game.pelsalio;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.pelsalio.webview.SngPelsalioWebViewWrapper;
import com.unity3d.player.UnityPlayer;
import com.weibo.game.eversdk.Config;
import com.weibo.game.eversdk.core.EverSDK;
import com.weibo.game.eversdk.core.EverUser;
import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;
import com.weibo.game.eversdk.sms.SMSPlugin;
import com.weibo.sina_game_pelsalio_weibosdk.IEventAuth;
import com.weibo.sina_game_pelsalio_weibosdk.WBAuthActivity;
import com.weibo.sina_game_pelsalio_weixinsdk.ClipboardTools;
import com.weibo.sina_game_pelsalio_weixinsdk.WeiXinSDK;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerNativeActivity {

	 static{
         // Runs once when the class loads, so the native stringFromJNI is bound before any
         // instance can call it.
         System.loadLibrary("pelsalio");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// set listener
		EverSDK.getInstance().setUserListener(userListener);
		// All three EverSDK listeners are set before initSDK, so results from init, login, exit
		// and payment have a receiver.
		EverSDK.getInstance().setSystemListener(systemListener);
		EverSDK.getInstance().setPayListener(payListener);	
		//微博授权登陆的设置监听器
		WBAuthActivity.getInstance().SetAuthListener(authListerner);
		
		//init sdk 必须。
		EverSDK.getInstance().initSDK(this);
		// The SMS plugin gets its listener and is initialised only when checkSmsPay allows it.
		if(checkSmsPay()){
			SMSPlugin.getInstance().setPayListener(smsPayListener);
			SMSPlugin.getInstance().initSDK(this);
		}

		// EverSDK's own onCreate hook runs only after initSDK has completed above.
		EverSDK.getInstance().onCreate(this);
		//weixin 初始化
		WeiXinSDK.getInstance().init(this);
		//微博授权登陆的初始化
		WBAuthActivity.getInstance().init(this);
	}

	/**
	 * 判断是否配置移动MM计费功能
	 * @return
	 */
	private boolean checkSmsPay(){
		boolean enable = false;
		// On the UC channel this returns false before any asset is touched.
		if(Config.CURRENT_CHANEL.equals(Config.UC_Offline.CHANEL_UC)){
			//此渠道关闭该计费方式
			return enable;
		}
		try {
			// Opening the asset only tests that it exists; the stream is closed unread. If the
			// file is missing, open throws IOException and enable stays false.
			InputStream ins = getResources().getAssets().open("cmcc_goods.res.json");
	 		ins.close();
	 		enable = true;
	 	} catch (IOException e) {
	 		e.printStackTrace();
	 	}
	 	return enable;
	}

	/**
	 * 登陆接口用户监听接口，SDK登陆成功之后，login接口会通知最终的监听者
	 */
	private IEverUserListener userListener = new IEverUserListener() {

		@Override
		public void onLogout(Object pt) {
			UnityPlayer.UnitySendMessage("NativeManager","OnLogout",pt.toString());
		}

		@Override
		public void onLoginSuccess(EverUser user, Object pt) {
			// jobj is assigned before the puts, so if a later put throws, the fields already added
			// are still sent; the null check catches only a failed constructor.
			JSONObject jobj = null;
			try {
				jobj = new JSONObject();
				jobj.put("sUid", user.getsUid());
				jobj.put("channel", user.getChannel());
				jobj.put("userID", user.getUserID());
				jobj.put("token", user.getToken());
				jobj.put("userName", user.getUserName());
				jobj.put("pt", pt.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(null!=jobj){
				UnityPlayer.UnitySendMessage("NativeManager","LoginSuc",jobj.toString());
			}
		}

		@Override
		public void onLoginFailed(String reason, Object pt) {
			// Reason and pt are joined with "|", so reason "net" and pt "0" send "net|0"; the
			// Unity side must split on that separator.
			UnityPlayer.UnitySendMessage("NativeManager","LoginFailed",reason+"|"+pt.toString());
		}

		@Override
		public void onLoginCancel(Object pt) {
			UnityPlayer.UnitySendMessage("NativeManager","LoginCancel",pt.toString());
		}
	};

	/**
	 * game system event
	 */
	private IEverSystemListener systemListener = new IEverSystemListener() {

		@Override
		public void onInitSuccess() {
		}

		@Override
		public void onInitFailed(String reason) {
		}

		@Override
		public void onExitSuccess() {
			// No data comes with a successful exit, so the payload is an empty string.
			UnityPlayer.UnitySendMessage("NativeManager","ExitSuccess","");
		}

		@Override
		public void onExitFailed(String reason) {
			UnityPlayer.UnitySendMessage("NativeManager","ExitFailed",reason);
		}
	};

	/**
	 * 支付监听器，SDK提供之后通知游戏最终结果
	 */
	private IEverPaymentListener payListener = new IEverPaymentListener() {

		@Override
		public void onPaySuccess(String orderId) {
			
			UnityPlayer.UnitySendMessage("NativeManager","PaySuccess", orderId);
		}

		@Override
		public void onPayFailed(String orderId, String reason) {
			
			// Uses the same "orderId|reason" format as LoginFailed, for example "A1|cancelled".
			UnityPlayer.UnitySendMessage("NativeManager","PayFailed", orderId+"|"+reason);
		}

		@Override
		public void onPayCancel(String orderId) {
			
			UnityPlayer.UnitySendMessage("NativeManager","PayCancel", orderId);
		}
	};
	
	/** 
	 * 微博授权登陆监听器
	 */
	private IEventAuth authListerner = new IEventAuth() {
		
		@Override
		public void AuthSuc(String string) {
			System.out.println("=======调用 安卓 AuthSuc方法====="+string);
			UnityPlayer.UnitySendMessage("NativeManager","OnAuthSuc", string);
		}
		
		@Override
		public void AuthFail() {
			UnityPlayer.UnitySendMessage("NativeManager","OnAuthFail", "error");
		}

		@Override
		public void AuthFailTime(String string) {
			System.out.println("=======调用 安卓 AuthFailTime方法====="+string);
			// The incoming string only goes to stdout; Unity always receives the fixed text
			// "error".
			UnityPlayer.UnitySendMessage("NativeManager","SetAuthTime", "error");
		}
	};

	/**
	 * sms pay listener
	 */
	private IEverPaymentListener smsPayListener = new IEverPaymentListener() {
		
		@Override
		public void onPaySuccess(String orderId) {
			
			UnityPlayer.UnitySendMessage("NativeManager","SMSPaySuccess", orderId);	
		}
		
		@Override
		public void onPayFailed(String orderId, String reason) {
			
			// Unlike PayFailed, only the orderId is forwarded and the reason is dropped.
			UnityPlayer.UnitySendMessage("NativeManager","SMSPayFailed", orderId);

		}
		
		@Override
		public void onPayCancel(String orderId) {
			
			UnityPlayer.UnitySendMessage("NativeManager","SMSPayCancel", orderId);

		}
	};
	
	/**
	 * 玩游戏，登陆
	 */
	public void Login(){
		
		// Only starts the flow; the outcome arrives asynchronously through userListener.
		EverSDK.getInstance().login(this, "");
	}
	
	/**
	 * 判断是否是登陆状态
	 * @return
	 */
	public boolean IsLogin(){
		return EverSDK.getInstance().isLogin(this);
	}

	/**
	 * 玩游戏，游戏中点击退出，弹出SDK退出窗口
	 */
	public void Exit(){
		// Goes through the overridden onBackPressed, so the result comes back as ExitSuccess or
		// ExitFailed through systemListener.
		onBackPressed();
	}
	
	/**
	 * 换账号
	 */
	public void SwitchAccount(){
		
	}
	
	/**
	 * 注销账号
	 */
	public void logout()
	{
		EverSDK.getInstance().logout(this, "");
	}
	
	/**
	 * 游戏支付功能
	 * 
	 * @param jsonUser
	 *            　当前角色的信息
	 * @param jsonProduct
	 *            　支付购买的商品信息
	 * @param type
	 *            　支付方式 "0" 为SDK支付，其他为短信支付
	 */
	public void Pay(String jsonUser,String jsonProduct,String type) {
		// If the user is not logged in, a toast is shown and login starts, but the payment is not
		// retried after login.
		if (EverSDK.getInstance().isLogin(this)) {
			GameUser user = new GameUser();
			try {
				// A parse error is caught and logged, and payment goes on with whatever fields
				// were set; optString gives "" for missing keys.
				JSONObject jobj = new JSONObject(jsonUser);
				user.setUid(jobj.optString("uid"));
				user.setName(jobj.optString("name"));
				user.setLevel(jobj.optString("level"));
				user.setVip(jobj.optString("vip"));
				user.setBalance(jobj.optString("balance"));
				user.setServerName(jobj.optString("serverName"));
				user.setPartyName(jobj.optString("partyName"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			GameProduct gameProduct =  new GameProduct();
			try {
				JSONObject jobj = new JSONObject(jsonProduct);
				gameProduct.setOrderId(jobj.optString("orderId"));
				// optLong gives 0 when "amount" is missing or not numeric.
				gameProduct.setAmount(jobj.optLong("amount"));
				gameProduct.setProductDesc(jobj.optString("productDesc"));
				gameProduct.setProductId(jobj.optString("productId"));
				gameProduct.setProductName(jobj.optString("productName"));
				gameProduct.setPt(jobj.optString("pt"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Only the exact string "0" selects EverSDK; any other value, such as "1", goes to the
			// SMS plugin.
			if(type.equals("0")){
			
			EverSDK.getInstance().pay(this, user, gameProduct);
			}else{
				SMSPlugin.getInstance().pay(this, user, gameProduct);
			}
		} else {
			// The toast uses UnityPlayer.currentActivity as its context, not this.
			Toast.makeText(UnityPlayer.currentActivity, "请先登入", Toast.LENGTH_SHORT).show();
			EverSDK.getInstance().login(this, "");
		}
	}
	
	/**
	 * 上报游戏数据
	 * @param json
	 */
	public void ReportUser(String json){
		GameUser user = new GameUser();
		try {
			JSONObject jobj = new JSONObject(json);
			user.setUid(jobj.optString("uid"));
			user.setName(jobj.optString("name"));
			user.setLevel(jobj.optString("level"));
			user.setVip(jobj.optString("vip"));
			user.setBalance(jobj.optString("balance"));
			user.setServerName(jobj.optString("serverName"));
			user.setPartyName(jobj.optString("partyName"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The report is sent even after a parse failure, with the fields that were set before it.
		EverSDK.getInstance().reportGameUser(UnityPlayer.currentActivity,user);
	}
	public void onBackPressed(){
		// Replaces the default back behaviour (super is not called), so back never finishes the
		// Activity directly and EverSDK decides through its exit flow.
		EverSDK.getInstance().exit(this);
	}
	
	protected void onPause(){
		super.onPause();
		EverSDK.getInstance().onPause(this);
		SngPelsalioWebViewWrapper.getInstance().onPause();
	}
	
	protected void	onRestart(){
		super.onRestart();
		EverSDK.getInstance().onRestart(this);

	}
	protected void	onResume (){
		super.onResume();
		EverSDK.getInstance().onResume(this);
		SngPelsalioWebViewWrapper.getInstance().onResume();
	}
	protected void	onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		EverSDK.getInstance().onNewIntent(intent);
	}
	
	protected void	onStop() {
		super.onStop();
		EverSDK.getInstance().onStop(this);
	}
	
	protected void	onDestroy(){
		super.onDestroy();
		EverSDK.getInstance().onDestroy(this);
		// The wrapper is torn down after EverSDK's onDestroy.
		SngPelsalioWebViewWrapper.getInstance().destory();
	}	
	
	public void AdInit(String adAppId,String adPosId){
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		super.onActivityResult(requestCode, resultCode, data); 
		// Every activity result is passed to both EverSDK and the Weibo auth handler.
		EverSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
		WBAuthActivity.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	public void shareToWeiXin(String title, String des, String url, String icon, String scene, String actionCode) {
		WeiXinSDK.getInstance().sendWebPageMessageToWX(title, des, url, icon, scene, actionCode);
	}
	
	public void copyText(String copyText)
	{
		ClipboardTools.copyTextToClipboard(this, copyText);
	}
	
	/**
	 * 获取native加密串并发送给Unity
	 */
	public void GetEncryStr()
	{
		// Only delegates; the string reaches Unity asynchronously as SetNativeEncry, not as a
		// return value.
		SetToUnityEncryStr();
	}

	public void SetToUnityEncryStr()
	{
		// The native string is passed to Unity unchanged.
		String str = stringFromJNI();
		UnityPlayer.UnitySendMessage("NativeManager","SetNativeEncry",str);
	}
	
	/**
	 * 微博授权登陆
	 */
	public void GotoWBAuth()
	{
		WBAuthActivity.getInstance().WeiboAuthorize();
	}
	
	/**
	 * Maps the H5 view's back and button events to empty-payload messages for NativeManager.
	 */
	private SngPelsalioWebViewWrapper.CallBack h5CallBack = new SngPelsalioWebViewWrapper.CallBack() {
		
		@Override
		public void onBack() {
			UnityPlayer.UnitySendMessage("NativeManager","H5GameCallBack","");
		}

		@Override
		public void onButtonPress() {
			UnityPlayer.UnitySendMessage("NativeManager","H5ButtonPressed","");
		}
	};
	public void LoadH5Game(String url){
		// Hands over h5CallBack so events from the loaded page reach Unity.
		SngPelsalioWebViewWrapper.getInstance().loadH5GameOnUIThread(this, url, h5CallBack);
	}
	
	/**
	 * Implemented in the "pelsalio" library loaded in the static block.
	 */
	public native String stringFromJNI();

}
