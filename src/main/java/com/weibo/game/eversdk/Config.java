/*
 * Holds the channel codes used by the SDK as string constants, with one nested class per channel.
 * Some channels also have a separate _Offline class that carries its own code. Every code here is
 * an eight-digit string starting with 10961, and no two constants share a value. CURRENT_CHANEL is
 * the only mutable member, and SinaGameHttpParam copies it into the channelid HTTP header. The
 * Sina and Vivo classes also carry an error message string.
 */
package com.weibo.game.eversdk;

public final class Config {

	/**
	 * Mutable and shared by the whole process, it starts equal to Sina.CHANEL_SINA.
	 * SinaGameHttpParam.getHeader reads it again on every call, so assigning a new code changes
	 * the channelid header from the next header fetch on.
	 */
	public static String CURRENT_CHANEL = "10961003";
	
	
	public static final class Sina {
		
		/**
		 * This has the same value as the starting value of CURRENT_CHANEL, so while CURRENT_CHANEL
		 * is left unchanged it reports this channel.
		 */
		public static final String CHANEL_SINA = "10961003";
		/**
		 * This is plain message text for a user-system failure, not a channel code.
		 */
		public static final String ERROR_USER = "sina user system error";
	}

	/**
	 * 小米渠道
	 * 
	 * 
	 *
	 */
	public static final class Xiaomi {

		public static final String CHANEL_XIAOMI = "10961004";
	}

	/**
	 * 360渠道
	 * 
	 * 
	 *
	 */
	public static final class Qihoo {

		public static final String CHANEL_QIHOO = "10961005";
	}


	/**
	 * UC渠道
	 * 
	 * 
	 *
	 */
	public static final class UC {

		/**
		 * Codes do not follow declaration order (this one, 10961001, is declared after 10961003 to
		 * 10961005), so match channels by value, not by position in the file.
		 */
		public static final String CHANEL_UC = "10961001";
	}



	/**
	 * 百度渠道
	 */
	public static final class Baidu {
		
		public static final String CHANEL_BAIDU = "10961006";
	}
	
	
	/**
	 * 豌豆荚渠道
	 * 
	 * 
	 *
	 */
	public static final class Wandoujia{
		
		public static final String CHANEL_WANDOUJIA = "10961007";
	}

	/**
	 * 安智渠道
	 * 
	 * 
	 *
	 */
	public static final class Anzhi{

		public static final String CHANEL_ANZHI = "10961008";
	}
	
	
	/**
	 * 拇指玩渠道
	 * 
	 * 
	 *
	 */
	public static final class Muzhiwan{
		
		public static final String CHANEL_MUZHIWAN = "10961010";
	}

	/**
	 * 搜狗渠道
	 */
	public static final class Sogou {
		/**
		 * Field names vary in case (CHANEL_Sogou, CHANEL_Huawei, CHANEL_GIONEE), so each must be
		 * referenced exactly as spelled.
		 */
		public static final String CHANEL_Sogou = "10961012";
	}

	/**
	 * 华为渠道
	 * 
	 * 
	 *
	 */
	public static final class Huawei{
		
		public static final String CHANEL_Huawei = "10961013";
	}


	/**
	 * 金立渠道
	 * 
	 * 
	 *
	 */
	public static final class Gionee{

		public static final String CHANEL_GIONEE = "10961014";
	}

	/**
	 * lenovo
	 */
	public static final class Lenovo{
		public static final String CHANEL_LENOVO = "10961015";
	}

	/**
	 * 腾讯
	 * 
	 * 
	 *
	 */
	public static final class Tencent {
		
		public static final String CHANEL_TENCENT = "10961018";		
	}

	/**
	 * Oppo
	 * 
	 * 
	 *
	 */
	public static final class Oppo {
		
		public static final String CHANEL_OPPO = "10961021";		
	}
	
	/**
	 * 4399
	 * 
	 * 
	 *
	 */
	public static final class M4399 {
		
		public static final String CHANEL_4399 = "10961022";		
	}

	
	/**
	 * Vivo
	 * 
	 * 
	 *
	 */
	public static final class Vivo {

		/**
		 * Unlike CHANEL_VIVO, this is message text rather than a channel code.
		 */
		public static final String ERROR_PAY = "vivo pay system error";
		public static final String CHANEL_VIVO = "10961023";

	}
	

	/**
	 * 魅族
	 * 
	 * 
	 *
	 */
	public static final class Meizu {
		
		public static final String CHANEL_MEIZU = "10961024";		

	}
	public static final class IReader {
		
		public static final String CHANEL_IReader = "10961025";
		

	}

	public static final class Pptv {

		public static final String CHANEL_Pptv = "10961026";
		

	}


	public static final class Pps {

		public static final String CHANEL_Pps = "10961027";
		

	}


	public static final class Kugou {

		public static final String CHANEL_Kugou = "10961028";
		

	}


	public static final class Letv {

		public static final String CHANEL_Letv = "10961029";
		

	}
	

	public static final class Gfan {

		public static final String CHANEL_Gfan = "10961030";
		

	}


	public static final class TouTiao {

		public static final String CHANEL_TouTiao = "10961031";
		

	}


	public static final class DuanZi {

		public static final String CHANEL_Duanzi = "10961032";
		

	}


	public static final class YOUKU {

		public static final String CHANEL_YOUKU = "10961033";
		

	}

	/**
	 * Djoy_OffLine reuses the field name CHANEL_Djoy, so references to it must be qualified by the
	 * enclosing class.
	 */
	public static final class Djoy {

		public static final String CHANEL_Djoy = "10961002";
		

	}


	/**
	 * Config.Djoy_OffLine.CHANEL_Djoy is 10961034 while Config.Djoy.CHANEL_Djoy is 10961002. The
	 * same field name holds different codes.
	 */
	public static final class Djoy_OffLine {

		public static final String CHANEL_Djoy = "10961034";
		

	}


	public static final class Meizu_Offline {

		public static final String CHANEL_Meizu = "10961036";
		

	}

	public static final class CoolPad_Offline{
		public static final String CHANEL_Coolpad = "10961037";
	}

	public static final class Vivo_Offline {

		public static final String CHANEL_Vivo = "10961038";
		

	}

	public static final class Iqiyi_Offline {

		public static final String CHANEL_Iqiyi = "10961039";
		

	}
	

	public static final class Lenovo_Offline {

		public static final String CHANEL_Lenovo = "10961040";
		

	}


	/**
	 * This has the same field name as Baidu.CHANEL_BAIDU but a different code: 10961041 here
	 * against 10961006 there.
	 */
	public static final class Baidu_Offline {

		public static final String CHANEL_BAIDU = "10961041";
		

	}


	/**
	 * UC.CHANEL_UC is 10961001 and this is 10961042. Only the enclosing class tells them apart.
	 */
	public static final class UC_Offline {

		public static final String CHANEL_UC = "10961042";
		

	}


	public static final class YOUKU_Offline {

		public static final String CHANEL_YOUKU = "10961043";
		

	}

	public static final class Gionee_Offline{

		public static final String CHANEL_Gionee = "10961044";
	}

	/**
	 * Named ONLINE, yet its code 10961045 falls among the _Offline codes declared around it.
	 */
	public static final class CT_ONLINE {

		public static final String CHANEL_CTOnline = "10961045";

	}

	/**
	 * 华为线下的渠道号
	 * 
	 * 
	 *
	 */
	public static final class Huawei_Offline{

		public static final String CHANEL_Huawei = "10961046";
	}


	/**
	 * From here several classes name their field just CHANEL. For example, Config.YIWAN.CHANEL is
	 * 10961047 and Config.MEITU_Offline.CHANEL is 10961055.
	 */
	public static final class YIWAN {

		public static final String CHANEL = "10961047";
		

	}


	public static final class SOUGOU_Offline {

		public static final String CHANEL = "10961048";
		

	}
	

	public static final class Anzhi_Offline {

		public static final String CHANEL_Anzhi = "10961049";
		

	}


	public static final class Yingyongbao_Offline {

		public static final String CHANEL_Yingyongbao = "10961050";
		

	}


	public static final class YingyongHui_Offline {

		public static final String CHANEL = "10961051";
		

	}


	public static final class CHACHA_Offline {

		public static final String CHANEL = "10961053";
		

	}


	public static final class LUOKUANG_Offline {

		public static final String CHANEL = "10961054";
		

	}


	public static final class MEITU_Offline {

		public static final String CHANEL = "10961055";

	}
}
