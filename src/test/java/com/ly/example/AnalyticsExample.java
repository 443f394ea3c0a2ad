/*
 * Starts the manager the way a game would, with no assertions: LocalStorage first, then
 * getInstance and init, then a sign-in, a level, a payment and an event, whose log lines are read
 * on the console.
 */
package com.ly.example;

import android.content.Context;

import com.ly.core.analytics.AnalyticsManager;
import com.ly.utils.LocalStorage;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * 示例: 游戏启动统计并上报玩家的行为, 日志打印到标准输出
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsExample
{
	@Test
	public void run()
	{
		// Robolectric keeps Log output in memory; this also sends it, including the UMeng lines,
		// to standard output.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		LocalStorage.init(context);
		AnalyticsManager analytics = AnalyticsManager.getInstance();
		analytics.init(context);
		System.out.println("isTracking: " + analytics.isTracking());
		analytics.profileSignIn(context, "player42");
		analytics.startLevel(context, "1-1");
		analytics.finishLevel(context, "1-1", "win");
		analytics.pay(context, 6, 60.0, "shop");
		HashMap<String, String> attributes = new HashMap<String, String>();
		attributes.put("hero", "mage");
		analytics.event(context, "battle", attributes);
	}
}
