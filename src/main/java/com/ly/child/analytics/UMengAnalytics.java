/*
 * Passes each analytics call, with its arguments unchanged, to the matching static method of
 * UMGameAgent, so the plugin adds no logic between the manager and the SDK. Only init changes
 * state: it starts the SDK and then marks the plugin ready. The forwarding methods never check
 * that status themselves, so skipping agents that are not ready is left to the caller.
 */
package com.ly.child.analytics;

import android.content.Context;

import com.ly.child.BaseAnalyticsAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * 友盟统计插件, 把每个调用交给友盟SDK
 */
public class UMengAnalytics extends BaseAnalyticsAgent
{
	/**
	 * BaseManager creates this class by reflection through a no-argument constructor, which the
	 * implicit default supplies here. Its getAgentName is the simple class name UMengAnalytics,
	 * the name a sysconfig.properties entry must give for BaseManager to load it.
	 */
	@Override
	public void init(Context context)
	{
		UMGameAgent.init(context);
		// Status 2 is set only after UMGameAgent.init returns, so if that call throws, the plugin
		// stays at 0 and is never reported ready.
		mInitStatus = 2;
	}
	
	@Override
	public void setDebugMode(boolean isDebugMode)
	{
		UMGameAgent.setDebugMode(isDebugMode);
	}
	
	@Override
	public void setOpenGLContext(GL10 gl)
	{
		UMGameAgent.setOpenGLContext(gl);
	}
	
	@Override
	public void profileSignIn(Context context, String uid)
	{
		UMGameAgent.profileSignIn(context, uid);
	}
	
	@Override
	public void profileSignIn(Context context, String provider, String uid)
	{
		UMGameAgent.profileSignIn(context, provider, uid);
	}
	
	@Override
	public void profileSignOff(Context context)
	{
		UMGameAgent.profileSignOff(context);
	}
	
	@Override
	public void setPlayerLevel(Context context, int level)
	{
		UMGameAgent.setPlayerLevel(context, level);
	}
	
	@Override
	public void pay(Context context, int amount, double coin, String source)
	{
		UMGameAgent.pay(context, amount, coin, source);
	}
	
	@Override
	public void pay(Context context, int amount, String itemId, int itemCount, double itemPrice, String source)
	{
		UMGameAgent.pay(context, amount, itemId, itemCount, itemPrice, source);
	}
	
	@Override
	public void buy(Context context, String itemId, int itemCount, double itemPrice)
	{
		UMGameAgent.buy(context, itemId, itemCount, itemPrice);
	}
	
	@Override
	public void use(Context context, String itemId, int itemCount, double itemPrice)
	{
		UMGameAgent.use(context, itemId, itemCount, itemPrice);
	}
	
	/**
	 * The bonus overloads mirror pay: one takes a currency amount, the other an item with count
	 * and price, and both pass the int reason through unchanged.
	 */
	@Override
	public void bonus(Context context, double virtualCurrencyAmount, int reason)
	{
		UMGameAgent.bonus(context, virtualCurrencyAmount, reason);
	}
	
	@Override
	public void bonus(Context context, String itemId, int count, double price, int reason)
	{
		UMGameAgent.bonus(context, itemId, count, price, reason);
	}
	
	@Override
	public void startLevel(Context context, String level)
	{
		UMGameAgent.startLevel(context, level);
	}
	
	@Override
	public void finishLevel(Context context, String id, String result)
	{
		UMGameAgent.finishLevel(context, id, result);
	}
	
	@Override
	public void failLevel(Context context, String id, String result)
	{
		UMGameAgent.failLevel(context, id, result);
	}
	
	@Override
	public void event(Context context, String id)
	{
		UMGameAgent.event(context, id);
	}
	
	@Override
	public void event(Context context, String id, String label)
	{
		UMGameAgent.event(context, id, label);
	}
	
	@Override
	public void event(Context context, String id, HashMap<String, String> attributes)
	{
		UMGameAgent.event(context, id, attributes);
	}
	
	@Override
	public void event(Context context, String id, HashMap<String, String> attributes, int duration)
	{
		UMGameAgent.event(context, id, attributes, duration);
	}
}
