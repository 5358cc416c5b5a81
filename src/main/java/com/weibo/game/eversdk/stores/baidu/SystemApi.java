/*
 * Initializes DKPlatform in pay mode using the activity's current orientation. It reports init
 * success or failure from the SDK's JSON reply, and on success starts DKPlatform's ad
 * initialization. Exit goes through DKPlatform's exit flow, whose callback reports exit success.
 */
package com.weibo.game.eversdk.stores.baidu;

import android.app.Activity;
import android.content.res.Configuration;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.weibo.game.eversdk.impl.DefaultEverSystem;
import com.weibo.game.log.Log;

import org.json.JSONObject;

public class SystemApi extends DefaultEverSystem{
	@Override
	public void initSDK(final Activity activity)
	{
		try
		{
			// Every orientation other than landscape, including undefined, is passed as portrait.
			boolean isLandspace = (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
			
			DKPlatform.getInstance().init(activity, isLandspace,DKPlatformSettings.SdkMode.SDK_PAY, null, null,new IDKSDKCallBack(){
				@Override
				public void onResponse(String paramString){
					try{
						JSONObject jObject = new JSONObject(paramString);
						int mStatusCode = jObject.getInt("function_code");
						// 5001：初始化完成
						if (mStatusCode == 5001)
						{
							//百度广告
							systemListener.onInitSuccess();
							// Ads start only after a 5001 reply, once the listener already knows
							// init succeeded.
							initAds(activity);
						} else {
							// Any other code passes the raw reply text to onInitFailed.
							systemListener.onInitFailed(paramString);
						}
					}catch(Exception e){
						e.printStackTrace();
						systemListener.onInitFailed(e.getMessage());
					}
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
			systemListener.onInitFailed(e.getMessage());
		}
	}

	
	/**
	 * 调用退出接口，在用户点击退出游戏时，调用本接口
	 **/
	@Override
	public void exit(Activity activity) {
		try{
			DKPlatform.getInstance().bdgameExit(activity, new IDKSDKCallBack(){
				@Override
				public void onResponse(String paramString) {
					// The reply is not inspected; every response counts as exit success.
					systemListener.onExitSuccess();
				}
			});
		}catch(Exception e){
			e.printStackTrace();
			systemListener.onExitFailed(e.getMessage());
		}
	}

	/**
	 * 调用广告初始化接口
	 **/
	private void initAds(Activity activity)
	{
		DKPlatform.getInstance().bdgameInit(activity, new IDKSDKCallBack(){

			@Override
			public void onResponse(String response)
			{
				Log.i("initAds success");
			}
			
		});
	}
}
