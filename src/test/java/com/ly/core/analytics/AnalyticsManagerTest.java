/*
 * Tests AnalyticsManager with a real LocalStorage, the plugins it loads at start, and Mockito
 * agents whose name and init status each test fixes. Each test resets the singleton and starts the
 * manager, then checks the saved isTracking flag, which agents a call reaches, or the exact lines
 * logged under the tag UMeng.
 */
package com.ly.core.analytics;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.content.Context;

import com.ly.child.BaseAnalyticsAgent;
import com.ly.utils.LocalStorage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest
{
	private Context mContext;
	private AnalyticsManager mManager;
	
	@Before
	public void setUp() throws Exception
	{
		//每个测试都是一次新的安装和启动
		Field instance = AnalyticsManager.class.getDeclaredField("mInstance");
		// setAccessible lets the write succeed whatever the field's access modifier, and passing
		// null as the target works because mInstance is static.
		instance.setAccessible(true);
		instance.set(null, null);
		mContext = RuntimeEnvironment.getApplication();
		// LocalStorage must be ready before start, because the tests read the isTracking flag back
		// from it afterwards.
		LocalStorage.init(mContext);
	}
	
	private void start()
	{
		mManager = AnalyticsManager.getInstance();
		mManager.init(mContext);
	}
	
	/**
	 * Adds a mock after start, so its init never runs. Only getAgentName and getInitStatus are
	 * stubbed, and every other call is just recorded for verify.
	 */
	private BaseAnalyticsAgent agent(String name, int status)
	{
		BaseAnalyticsAgent agent = mock(BaseAnalyticsAgent.class);
		when(agent.getAgentName()).thenReturn(name);
		when(agent.getInitStatus()).thenReturn(status);
		mManager.addAgent(agent);
		return agent;
	}
	
	/**
	 * Only UMGameAgent writes under the tag UMeng and the mocks log nothing, so this list shows
	 * just the calls that reached the SDK.
	 */
	private List<String> umengLog()
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMeng"))
		{
			messages.add(item.msg);
		}
		return messages;
	}
	
	@Test
	public void newInstallIsTrackedAndTheChoiceSaved()
	{
		start();
		assertTrue(mManager.isTracking());
		assertTrue(LocalStorage.getBoolean("isTracking", false));
	}
	
	@Test
	public void savedFalseWinsAndKeepsOnlyUMeng()
	{
		LocalStorage.setBoolean("isTracking", false);
		start();
		BaseAnalyticsAgent umeng = agent("umengANALYTICS", 2);
		BaseAnalyticsAgent other = agent("Other", 2);
		mManager.event(mContext, "open");
		assertFalse(mManager.isTracking());
		verify(umeng).event(mContext, "open");
		verify(other, never()).event(mContext, "open");
		// The single event [open] line comes from the plugin loaded at start, not from the mock,
		// so with tracking saved as false the test expects that plugin to keep receiving events
		// too.
		assertEquals(Arrays.asList("init [" + mContext.getPackageName() + "]", "event [open]"), umengLog());
	}
	
	@Test
	public void agentNotReadyGetsNoCall()
	{
		start();
		// Status 1 means initializing, so the test expects the manager to pass over this agent.
		BaseAnalyticsAgent starting = agent("Other", 1);
		mManager.startLevel(mContext, "1");
		verify(starting, never()).startLevel(mContext, "1");
	}
	
	@Test
	public void everyCallReachesTheSdkWithItsValues()
	{
		start();
		GL10 gl = mock(GL10.class);
		HashMap<String, String> attributes = new HashMap<String, String>();
		attributes.put("hero", "mage");
		mManager.setDebugMode(true);
		mManager.setOpenGLContext(gl);
		mManager.profileSignIn(mContext, "u1");
		mManager.profileSignIn(mContext, "QQ", "u2");
		mManager.profileSignOff(mContext);
		mManager.setPlayerLevel(mContext, 7);
		mManager.pay(mContext, 6, 60.0, "shop");
		mManager.pay(mContext, 12, "sword", 2, 5.5, "store");
		mManager.buy(mContext, "potion", 3, 1.5);
		mManager.use(mContext, "potion", 1, 1.5);
		mManager.bonus(mContext, 100.0, 1);
		mManager.bonus(mContext, "gem", 4, 2.0, 2);
		mManager.startLevel(mContext, "1-1");
		mManager.finishLevel(mContext, "1-1", "win");
		mManager.failLevel(mContext, "1-2", "lose");
		mManager.event(mContext, "open");
		mManager.event(mContext, "click", "ok");
		mManager.event(mContext, "pick", attributes);
		mManager.event(mContext, "fight", attributes, 30);
		// The expected lines follow Arrays.toString: doubles print as 60.0, the map as
		// {hero=mage}, profileSignOff with no values as [], and the GL10 mock through its own
		// toString. Their order must match the call order.
		assertEquals(Arrays.asList("init [" + mContext.getPackageName() + "]", "setDebugMode [true]",
				"setOpenGLContext [" + gl + "]", "profileSignIn [u1]", "profileSignIn [QQ, u2]", "profileSignOff []",
				"setPlayerLevel [7]", "pay [6, 60.0, shop]", "pay [12, sword, 2, 5.5, store]", "buy [potion, 3, 1.5]",
				"use [potion, 1, 1.5]", "bonus [100.0, 1]", "bonus [gem, 4, 2.0, 2]", "startLevel [1-1]",
				"finishLevel [1-1, win]", "failLevel [1-2, lose]", "event [open]", "event [click, ok]",
				"event [pick, {hero=mage}]", "event [fight, {hero=mage}, 30]"), umengLog());
	}
}
