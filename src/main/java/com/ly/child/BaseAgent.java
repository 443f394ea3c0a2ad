package com.ly.child;

import android.content.Context;

/**
 * 所有插件的基类
 */
public abstract class BaseAgent
{
	//初始化状态: 0未开始, 1初始化中, 2已准备完毕
	protected int mInitStatus = 0;
	
	/** 
	 * 插件名, 即插件的类名 
	 */
	public String getAgentName()
	{
		return getClass().getSimpleName();
	}
	
	public int getInitStatus()
	{
		return mInitStatus;
	}
	
	/** 
	 * 启动插件的SDK, 完成后将状态设为2 
	 */
	public abstract void init(Context context);
}
