/*
 * Loads goods tables for China Mobile (type 10003) and China Unicom (type 10002) from JSON
 * resources, then finds a goods entry or its code by product name. One lazily created instance
 * holds both lists. init must run before any search, because until then the lists are null and
 * every lookup returns null. CMCCPayApi uses searchCMCCCode to decide whether SMS billing is
 * possible.
 */
package com.weibo.game.eversdk.sms.code;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SMSCodeManager {
	// 移动
	private static final String CMCC_GOODSPATH = "/assets/cmcc_goods.res.json";
	// 联通
	private static final String UNI_GOODSPATH = "/assets/uni_goods.res.json";

	/**
	 * Set once both lists are loaded, so later init calls return early; reads and writes happen
	 * inside the synchronized init.
	 */
	private boolean isInit = false;
	
	private List<SMSGoodsInfo> cmccGoodsInfos;
	private List<SMSGoodsInfo> uniGoodsInfos;
	
	/**
	 * The nested holder creates the instance on the first getInstance call and relies on class
	 * initialisation for thread safety.
	 */
	private static class Holder {
		public static SMSCodeManager instance = new SMSCodeManager();
	}
	private SMSCodeManager() {
	}
	
	public static SMSCodeManager getInstance() {
		return Holder.instance;
	}

	public static synchronized void init(Context context) {
		if(getInstance().isInit) {
			return ;
		}
		// A missing or unreadable file still returns a list, possibly empty. isInit therefore
		// becomes true and later calls do not reload.
		getInstance().cmccGoodsInfos = getInstance().loadData(context, CMCC_GOODSPATH, 10003);
		getInstance().uniGoodsInfos = getInstance().loadData(context, UNI_GOODSPATH, 10002);
		getInstance().isInit = true;
	}
	
	public String searchCMCCCode(String title) {
		SMSGoodsInfo info = searchGoods(10003, title);
		Log.d("DEBUG", info == null ? "title:" + title + ",info:null" : info.toString());
		return getCode(info);
	}
	public String searchUNICode(String title) {
		SMSGoodsInfo info = searchGoods(10002, title);
		Log.d("DEBUG", info == null ? "title:" + title + ",info:null" : info.toString());
		return getCode(info);
	}
	public SMSGoodsInfo searchCMCCGoods(String title) {
		return searchGoods(10003, title);
	}
	public SMSGoodsInfo searchUNIGoods(String title) {
		return searchGoods(10002, title);
	}
	private String getCode(SMSGoodsInfo info) {
		return info != null ? info.getCode() : null;
	}
	
	// 根据商品名和类型搜索相应的商品
	private SMSGoodsInfo searchGoods(int type, String title) {
		List<SMSGoodsInfo> smsGoodsInfo = null;
		// Any type other than 10002 or 10003 leaves the list null, so the search returns null.
		switch(type) {
		case 10002:
			smsGoodsInfo = uniGoodsInfos;
			break;
		case 10003:
			smsGoodsInfo = cmccGoodsInfos;
			break;
		}
		if(smsGoodsInfo != null) {
			// Linear scan with an exact, case-sensitive name match; when names repeat, the first
			// entry wins.
			for(SMSGoodsInfo info : smsGoodsInfo) {
				if(title.equals(info.getName())) {
					return info;
				}
			}
		}
		return null;
	}
	
	@SuppressWarnings("resource")
	private List<SMSGoodsInfo> loadData(Context context, String path, int smsType) {
		List<SMSGoodsInfo> list = new ArrayList<SMSGoodsInfo>();
		// The leading slash makes the path absolute, so it is looked up from the classpath root of
		// the context's class rather than through Android's AssetManager.
		InputStream input = context.getClass().getResourceAsStream(path);
		if(input != null) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[2048];
			try {
				int len = 0;
				while((len = input.read(buffer)) != -1) {
					bos.write(buffer, 0, len);
				}
				byte[] result = bos.toByteArray();
				JSONObject root = new JSONObject(new String(result, "UTF-8"));
				// A missing payinfo array gives an empty list, and an exception partway through
				// keeps the entries already added.
				JSONArray payinfo = root.optJSONArray("payinfo");
				if(payinfo != null) {
					int alen = payinfo.length();
					for(int i = 0; i < alen; i++) {
						JSONObject sub = payinfo.optJSONObject(i);
						SMSGoodsInfo info = new SMSGoodsInfo(sub);
						list.add(info);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					input.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					bos.flush();
					bos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}
	
}
