/*
 * Returns the current channel setting as text, printing a marker line first.
 */
package com.brimemex.game.xwz;

import com.weibo.game.eversdk.Config;

 public class Unity2Java {
 public static String GetChannelID(){
 	System.out.println("===========Unity2Java============");
 	return Config.CURRENT_CHANEL.toString();
 }
 }
