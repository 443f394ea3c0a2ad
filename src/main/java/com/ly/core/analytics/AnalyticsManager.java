/*
 * Forwards game analytics calls (sign-in, payments, item use, levels and custom events) to a list
 * of analytics agents kept by the base manager. One shared instance is created on first access.
 * init(Context) decides whether full tracking is on and saves that choice to LocalStorage, so
 * later runs read it back instead of deciding again. addAgent then admits every agent when
 * tracking is on, but only one named agent when it is off. Each forwarding method walks the agent
 * list in order and calls only agents whose init status equals 2, so a call made before an agent
 * reaches that status is dropped for that agent, not queued.
 */
package com.ly.core.analytics;

import android.content.Context;

import com.ly.child.BaseAgent;
import com.ly.child.BaseAnalyticsAgent;
import com.ly.core.base.BaseManager;
import com.ly.core.utils.SysConfig;
import com.ly.utils.LocalStorage;

import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

public class AnalyticsManager extends BaseManager
{
	//单例
	private static AnalyticsManager mInstance = null;
	//是否开启统计
	private boolean mIsTracking = false;
	
	public static AnalyticsManager getInstance()
	{
		if (mInstance == null)
		{
			// Created lazily on the first call, and later calls return this same object. The
			// no-argument init() called here is a different overload from init(Context) below, so
			// the tracking decision is not made at this point.
			mInstance = new AnalyticsManager();
			mInstance.init();
		}
		return mInstance;
	}
	
	@Override
	public void init(Context context)
	{
		//根据概率添加SDK
		//读取是否开启统计的配置
		if (LocalStorage.contains("isTracking") == true)
		{
			mIsTracking = LocalStorage.getBoolean("isTracking", false);
		}
		else
		{
			// With no saved choice, the share of installs that track comes from the
			// TrackingPercent property, which defaults to 100.
			int percent = SysConfig.getPropertyInt("TrackingPercent", 100);
			
			// Math.random()*100 lies in [0,100). A percent of 30 turns tracking on about 30% of
			// the time, 100 always turns it on, and 0 or less never does.
			if (Math.random() * 100 < percent)
			{
				 mIsTracking = true;
			}
			
			// The result is saved whether it is true or false, so the roll happens only once and
			// later calls take the branch above.
			LocalStorage.setBoolean("isTracking", mIsTracking);
		}
		
		// addAgent reads mIsTracking, so the flag is settled before the base initialisation runs.
		super.init(context);
	}
	
	/** 
	 * 判断是否处于追踪中 
	 */
	public boolean isTracking()
	{
		return mIsTracking;
	}
	
	/** 
	 * 获取Plugins的包路径 
	 */
	@Override
	protected String getPluginsPackagePath()
	{
		return "analytics";
	}

	/** 
	 * 获取Plugin的基类 
	 */
	@Override
	protected Class getPluginBaseClass() 
	{
		return BaseAnalyticsAgent.class;
	}
	
	@Override
	public void addAgent(BaseAgent agent)
	{
		// With tracking on, every agent offered is added.
		if (mIsTracking == true)
		{
			super.addAgent(agent);
		}
		else
		{
			// With tracking off, only the agent whose name matches this one, ignoring case, is
			// kept, and all others are silently discarded. getAgentName() must not return null
			// here.
			if (agent.getAgentName().equalsIgnoreCase("UMengAnalytics") == true)
			{
				super.addAgent(agent);
			}
		}
	}
	
	public void setDebugMode(boolean isDebugMode)
	{
		// Each entry is cast to BaseAnalyticsAgent, so the list must hold only analytics agents;
		// any other BaseAgent subclass would throw ClassCastException. The same loop and status
		// check repeat in every forwarding method below.
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.setDebugMode(isDebugMode);
			}
		}
	}
	
	public void setOpenGLContext(GL10 gl)
	{
		// The GL10 handle is passed on unchanged. Agents not yet at status 2 never receive it, and
		// nothing here resends it once they reach that status.
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.setOpenGLContext(gl);
			}
		}
	}
	
	public void profileSignIn(Context context, String uid)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.profileSignIn(context, uid);
			}
		}
	}
	
	public void profileSignIn(Context context, String provider, String uid)
	{
		// Same as the two-argument form, but also passes a provider string alongside the uid.
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.profileSignIn(context, provider, uid);
			}
		}
	}
	
	public void profileSignOff(Context context)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.profileSignOff(context);
			}
		}
	}
	
	public void setPlayerLevel(Context context, int level)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.setPlayerLevel(context, level);
			}
		}
	}
	
	/**
	 * pay comes in two forms. This one reports an amount with a coin value, and the next reports
	 * an amount tied to an item id, count and price; both pass source through unchanged.
	 */
	public void pay(Context context, int amount, double coin, String source)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.pay(context, amount, coin, source);
			}
		}
	}
	
	public void pay(Context context, int amount, String itemId, int itemCount, double itemPrice, String source)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.pay(context, amount, itemId, itemCount, itemPrice, source);
			}
		}
	}
	
	public void buy(Context context, String itemId, int itemCount, double itemPrice)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.buy(context, itemId, itemCount, itemPrice);
			}
		}
	}
	
	public void use(Context context, String itemId, int itemCount, double itemPrice)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.use(context, itemId, itemCount, itemPrice);
			}
		}
	}
	
	/**
	 * bonus reports a reward either as a virtual currency amount or, in the overload below, as an
	 * item with count and price. reason is an int code passed on as is.
	 */
	public void bonus(Context context, double virtualCurrencyAmount, int reason)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.bonus(context, virtualCurrencyAmount, reason);
			}
		}
	}
	
	public void bonus(Context context, String itemId, int count, double price, int reason)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.bonus(context, itemId, count, price, reason);
			}
		}
	}
	
	public void startLevel(Context context, String level)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.startLevel(context, level);
			}
		}
	}
	
	/**
	 * finishLevel and failLevel take the same id and result strings and differ only in which agent
	 * method they call.
	 */
	public void finishLevel(Context context, String id, String result)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.finishLevel(context, id, result);
			}
		}
	}
	
	public void failLevel(Context context, String id, String result)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.failLevel(context, id, result);
			}
		}
	}
	
	/**
	 * event has four overloads, which add a label, an attribute map, or a map plus an int
	 * duration. The map is handed to each ready agent as the same object.
	 */
	public void event(Context context, String id)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.event(context, id);
			}
		}
	}
	
	public void event(Context context, String id, String label)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.event(context, id, label);
			}
		}
	}
	
	public void event(Context context, String id, HashMap<String, String> attributes)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.event(context, id, attributes);
			}
		}
	}
	
	/**
	 * duration is passed through unchanged, and no unit or range is checked here.
	 */
	public void event(Context context, String id, HashMap<String, String> attributes, int duration)
	{
		Iterator<BaseAgent> iter = mAgentList.iterator();
		while (iter.hasNext()) 
		{
			BaseAnalyticsAgent analyticsAgent = (BaseAnalyticsAgent)iter.next();
			//判断插件是否已经准备完毕
			if (analyticsAgent.getInitStatus() == 2)
			{
				analyticsAgent.event(context, id, attributes, duration);
			}
		}
	}
}
