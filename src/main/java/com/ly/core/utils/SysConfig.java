/*
 * Loads sysconfig.properties from the classpath once, on the first lookup, and answers every later
 * lookup from memory.
 */
package com.ly.core.utils;

import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * 读取类路径中的sysconfig.properties
 */
public class SysConfig
{
	private static Properties mProperties = null;
	
	public static String getProperty(String name, String defaultValue)
	{
		if (mProperties == null)
		{
			mProperties = new Properties();
			try (InputStream in = SysConfig.class.getResourceAsStream("/sysconfig.properties"))
			{
				// If the resource is absent, the stream is null and load throws. The error is only
				// logged, the empty Properties stays, and every lookup then returns its default
				// with no retry.
				mProperties.load(in);
			}
			catch (Exception e)
			{
				Log.e("SysConfig", "cannot read sysconfig.properties", e);
			}
		}
		return mProperties.getProperty(name, defaultValue);
	}
	
	public static int getPropertyInt(String name, int defaultValue)
	{
		String value = getProperty(name, null);
		return value == null ? defaultValue : Integer.parseInt(value.trim());
	}
}
