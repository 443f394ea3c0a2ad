/*
 * Stand-in for the UMeng game analytics SDK, which no registry here serves: each call writes
 * itself and its values to the Android log under the tag "UMeng", and nothing is sent.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public class UMGameAgent
{
	/**
	 * Each method in this stub only logs its name and values under the tag UMeng through this
	 * helper, keeping and sending nothing, unlike the UMeng SDK, which records the data for upload
	 * to its servers.
	 */
	private static void log(String call, Object... values)
	{
		Log.i("UMeng", call + " " + Arrays.toString(values));
	}
	
	public static void init(Context context)
	{
		log("init", context.getPackageName());
	}
	
	public static void setDebugMode(boolean isDebugMode)
	{
		log("setDebugMode", isDebugMode);
	}
	
	public static void setOpenGLContext(GL10 gl)
	{
		log("setOpenGLContext", gl);
	}
	
	public static void profileSignIn(Context context, String uid)
	{
		log("profileSignIn", uid);
	}
	
	public static void profileSignIn(Context context, String provider, String uid)
	{
		log("profileSignIn", provider, uid);
	}
	
	public static void profileSignOff(Context context)
	{
		log("profileSignOff");
	}
	
	public static void setPlayerLevel(Context context, int level)
	{
		log("setPlayerLevel", level);
	}
	
	public static void pay(Context context, int amount, double coin, String source)
	{
		log("pay", amount, coin, source);
	}
	
	public static void pay(Context context, int amount, String itemId, int itemCount, double itemPrice, String source)
	{
		log("pay", amount, itemId, itemCount, itemPrice, source);
	}
	
	public static void buy(Context context, String itemId, int itemCount, double itemPrice)
	{
		log("buy", itemId, itemCount, itemPrice);
	}
	
	public static void use(Context context, String itemId, int itemCount, double itemPrice)
	{
		log("use", itemId, itemCount, itemPrice);
	}
	
	public static void bonus(Context context, double virtualCurrencyAmount, int reason)
	{
		log("bonus", virtualCurrencyAmount, reason);
	}
	
	public static void bonus(Context context, String itemId, int count, double price, int reason)
	{
		log("bonus", itemId, count, price, reason);
	}
	
	public static void startLevel(Context context, String level)
	{
		log("startLevel", level);
	}
	
	public static void finishLevel(Context context, String id, String result)
	{
		log("finishLevel", id, result);
	}
	
	public static void failLevel(Context context, String id, String result)
	{
		log("failLevel", id, result);
	}
	
	public static void event(Context context, String id)
	{
		log("event", id);
	}
	
	public static void event(Context context, String id, String label)
	{
		log("event", id, label);
	}
	
	public static void event(Context context, String id, HashMap<String, String> attributes)
	{
		log("event", id, attributes);
	}
	
	public static void event(Context context, String id, HashMap<String, String> attributes, int duration)
	{
		log("event", id, attributes, duration);
	}
}
