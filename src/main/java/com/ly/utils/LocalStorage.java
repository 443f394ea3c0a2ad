/*
 * Wraps one private SharedPreferences file named LocalStorage behind static methods. init must run
 * before any other call, since they all read the field it sets.
 */
package com.ly.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储, 保存在应用的SharedPreferences中
 */
public class LocalStorage
{
	private static SharedPreferences mPreferences = null;
	
	/** 
	 * 游戏启动时调用一次 
	 */
	public static void init(Context context)
	{
		mPreferences = context.getSharedPreferences("LocalStorage", Context.MODE_PRIVATE);
	}
	
	public static boolean contains(String key)
	{
		return mPreferences.contains(key);
	}
	
	public static boolean getBoolean(String key, boolean defValue)
	{
		return mPreferences.getBoolean(key, defValue);
	}
	
	public static void setBoolean(String key, boolean value)
	{
		// commit writes synchronously, so the value is already saved when this method returns.
		mPreferences.edit().putBoolean(key, value).commit();
	}
}
