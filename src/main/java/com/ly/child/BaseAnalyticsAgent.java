/*
 * Declares the analytics calls that every analytics plugin must implement, on top of init and the
 * status it inherits from BaseAgent. The manager reaches its plugins only through these
 * signatures. Every call takes a Context first except setDebugMode and setOpenGLContext. Overloads
 * differ only in their parameter lists, so a subclass must implement each one separately.
 */
package com.ly.child;

import android.content.Context;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * 统计插件的基类, AnalyticsManager转发的调用
 */
public abstract class BaseAnalyticsAgent extends BaseAgent
{
	public abstract void setDebugMode(boolean isDebugMode);
	public abstract void setOpenGLContext(GL10 gl);
	public abstract void profileSignIn(Context context, String uid);
	public abstract void profileSignIn(Context context, String provider, String uid);
	public abstract void profileSignOff(Context context);
	public abstract void setPlayerLevel(Context context, int level);
	/**
	 * The first pay overload reports an amount with a coin value, the second an amount with an
	 * item id, count and price; both end with a source string.
	 */
	public abstract void pay(Context context, int amount, double coin, String source);
	public abstract void pay(Context context, int amount, String itemId, int itemCount, double itemPrice, String source);
	public abstract void buy(Context context, String itemId, int itemCount, double itemPrice);
	public abstract void use(Context context, String itemId, int itemCount, double itemPrice);
	public abstract void bonus(Context context, double virtualCurrencyAmount, int reason);
	public abstract void bonus(Context context, String itemId, int count, double price, int reason);
	public abstract void startLevel(Context context, String level);
	public abstract void finishLevel(Context context, String id, String result);
	public abstract void failLevel(Context context, String id, String result);
	public abstract void event(Context context, String id);
	public abstract void event(Context context, String id, String label);
	public abstract void event(Context context, String id, HashMap<String, String> attributes);
	public abstract void event(Context context, String id, HashMap<String, String> attributes, int duration);
}
