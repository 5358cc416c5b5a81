package com.weibo.sina_game_pelsalio_weixinsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares web pages to WeChat through its SDK.
 */
public class WeiXinSDK {

	private static final String TAG = "WeiXinSDK";
	public static final String APP_ID = "YOUR_WEIXIN_APP_ID";
	private static final int THUMB_SIZE = 100;

	private static final WeiXinSDK instance = new WeiXinSDK();

	/**
	 * Null until init runs, so a share sent before init throws NullPointerException.
	 */
	private IWXAPI api;

	public static WeiXinSDK getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
		boolean registered = api.registerApp(APP_ID);
		Log.d(TAG, "registerApp: " + registered);
	}

	/**
	 * @param icon path of an image file for the thumbnail; left out when it does not decode
	 * @param scene "1" for moments, anything else for a chat
	 * @param actionCode the request's transaction
	 */
	public void sendWebPageMessageToWX(String title, String des, String url, String icon, String scene,
			String actionCode) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = des;
		Bitmap bmp = icon == null ? null : BitmapFactory.decodeFile(icon);
		if (bmp != null) {
			// Scaled to 100x100 whatever the image's aspect ratio; the full-size decode is
			// recycled right away to free its pixels.
			msg.setThumbImage(Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true));
			bmp.recycle();
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = actionCode;
		req.message = msg;
		// Only the exact string "1" picks moments; null, "0" and anything else go to a chat.
		req.scene = "1".equals(scene) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		boolean sent = api.sendReq(req);
		// MainActivityTest matches this text (transaction, scene, url, title, thumb), so keep its
		// format.
		Log.d(TAG, "sendReq " + req.transaction + " scene=" + req.scene + " url=" + url + " title=" + title
				+ " thumb=" + (msg.thumbData != null) + ": " + sent);
	}
}
