/*
 * Loads channel configuration once per process into one shared instance: the app ID from a
 * properties resource and a goods list from a JSON asset. init builds the instance. getAppID and
 * getPayCode read it, so they throw NullPointerException if called before init. getPayCode maps a
 * product name to its pay code.
 */
package com.weibo.game.eversdk.stores.baidu;

import android.content.Context;
import android.content.res.AssetManager;

import com.weibo.game.eversdk.utils.PropertyUtils;
import com.weibo.game.log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigUtils {
	private static final String CONFIGPATH = "/assets/baidu_sdk.properties";
	private static final String APPID = "appID";
	private String appID;

	private static ConfigUtils config = null;
	
	public ConfigUtils(Context mContext) {
		// Read as a class resource, not through AssetManager; a missing appID key gives an empty
		// string.
		InputStream is = mContext.getClass().getResourceAsStream(CONFIGPATH);
		Properties pts = PropertyUtils.createFromInputstream(is);
		appID = pts.getProperty(APPID, "");

		goodsList = setListData(getJson(mContext, "goods.res.json"));
	}

	/**
	 * Synchronized so that concurrent first calls build only one instance; later calls keep the
	 * first context's data.
	 */
	public static synchronized void init(Context mContext){
		if(config == null){
			config = new ConfigUtils(mContext);
		}
	}
	
	public static ConfigUtils getInstance() {
		return config;
	}
	
	public static String getAppID() {
		return getInstance().appID;
	}
	
	private List<GoodsInfo> goodsList;
	
	
	public static String getPayCode(Context ctx,String paramString){
		String str = getCode(getInstance().goodsList, paramString);
		Log.d("code:" + str);
		return str;
	}
	
	public static String getJson(Context ctx, String path) {
		StringBuilder mBuilder = new StringBuilder();
		AssetManager mAssetManager = ctx.getAssets();
		try (BufferedReader mBf = new BufferedReader(
				new InputStreamReader(mAssetManager.open(path)))) {
			String str = null;
			while ((str = mBf.readLine()) != null) {
				mBuilder.append(str);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mBuilder.toString();
	}
	
	/**
	 * Expects an object whose payinfo array holds name, money and code strings. On a JSON error,
	 * items already parsed are kept and the rest are dropped. A non-numeric money value throws
	 * NumberFormatException, which is not caught here.
	 */
	public static List<GoodsInfo> setListData(String data){
		List<GoodsInfo> result = new ArrayList<GoodsInfo>();
        try {
			JSONObject jsonObj = new JSONObject(data);
			JSONArray jsonArr = jsonObj.getJSONArray("payinfo");
			int length = jsonArr.length();
			for (int i=0;i<length;i++){
			JSONObject jsonItem = jsonArr.getJSONObject(i);
			GoodsInfo goods = new GoodsInfo();
			goods.setName(jsonItem.getString("name"));
			goods.setMoney(Long.valueOf(jsonItem.getString("money")));
			goods.setCode(jsonItem.getString("code"));
			result.add(goods);	
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Linear search that returns the code of the first entry whose name matches, or an empty
	 * string if none matches.
	 */
	private static String getCode(List<GoodsInfo> mGoodsList,String paramString){
		String code = "";
		for(int i=0;i<mGoodsList.size();i++){
			GoodsInfo gInfo = mGoodsList.get(i);
			String currName = gInfo.getName();
			if(currName.equals(paramString)){
				code = gInfo.getCode();
				break;
			}
		}
		return code;
	}

}
