/*
 * Loads the plugin classes named in sysconfig.properties by reflection, keeps them in one list,
 * then initializes them. init() must run before init(Context) or addAgent, since only it creates
 * the list.
 */
package com.ly.core.base;

import android.content.Context;
import android.util.Log;

import com.ly.child.BaseAgent;
import com.ly.core.utils.SysConfig;

import java.util.ArrayList;

/**
 * 插件管理器的基类
 */
public abstract class BaseManager
{
	//插件列表
	protected ArrayList<BaseAgent> mAgentList = null;
	
	public void init()
	{
		mAgentList = new ArrayList<BaseAgent>();
	}
	
	/** 
	 * 加载SysConfig中列出的插件, 再逐个初始化 
	 */
	public void init(Context context)
	{
		String path = getPluginsPackagePath();
		// The property named by the package path holds a comma-separated list of simple class
		// names. Blank entries, including the empty default, are skipped.
		for (String name : SysConfig.getProperty(path, "").split(","))
		{
			if (name.trim().isEmpty())
			{
				continue;
			}
			try
			{
				Class<?> pluginClass = Class.forName("com.ly.child." + path + "." + name.trim());
				if (getPluginBaseClass().isAssignableFrom(pluginClass))
				{
					addAgent((BaseAgent)pluginClass.getDeclaredConstructor().newInstance());
				}
				else
				{
					Log.e("BaseManager", name + " is not a " + getPluginBaseClass().getName());
				}
			}
			catch (Exception e)
			{
				Log.e("BaseManager", "cannot load plugin " + name, e);
			}
		}
		// Initialization starts only after every listed class has been tried, goes in list order,
		// and also covers agents added earlier through addAgent.
		for (BaseAgent agent : mAgentList)
		{
			agent.init(context);
		}
	}
	
	public void addAgent(BaseAgent agent)
	{
		mAgentList.add(agent);
	}
	
	/** 
	 * 获取Plugins的包路径 
	 */
	protected abstract String getPluginsPackagePath();
	
	/** 
	 * 获取Plugin的基类 
	 */
	protected abstract Class getPluginBaseClass();
}
