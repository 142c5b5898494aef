/*
 * Robolectric tests of PayAccountManager's login: the init request and what it caches, token
 * reporting, real-name checks, and signing an offline account in again. Each login uses a new
 * manager and waits on a queue for the callback's outcome. Requests logged under PayServer and
 * other log entries are read back through Game.logs.
 */
package com.lenovo.pay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.lenovo.pay.api.IAccountCallback;
import com.lenovo.pay.mobile.c.i;
import com.lenovo.pay.service.message.parameter.c;
import com.lenovo.pay.service.message.response.InitResponse;
import com.zaldelix.Game;

import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayAccountManagerTest {
	private Activity activity;
	/**
	 * Each outcome is stored as "success token". The queue is polled after every login, so it
	 * never holds more than one entry.
	 */
	private final BlockingQueue<String> outcomes = new ArrayBlockingQueue<String>(4);
	private final IAccountCallback callback = new IAccountCallback() {
		public void onCallBack(boolean success, String token) {
			outcomes.add(success + " " + token);
		}
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// These values show up in the init request as parameter and in the logged appId. The i.a()
		// fields start each test with no package name, with real-name checking forced, and with
		// the check not yet done.
		c.a().a = "app-7";
		c.a().b = "lenovo-param";
		i.a().packageName = null;
		i.a().forceRealAuth = true;
		i.a().realAuthChecked = false;
	}

	private SharedPreferences prefs(String name) {
		return activity.getSharedPreferences(name, 0);
	}

	private String login(String token) throws InterruptedException {
		new PayAccountManager(activity).login(activity, token, callback);
		// Returns null when no outcome arrives within five seconds, and the assertion comparing it
		// then fails.
		return outcomes.poll(5, TimeUnit.SECONDS);
	}

	private String lastRequest() {
		// The newest request logged under PayServer.
		return Game.logs("PayServer").get(Game.logs("PayServer").size() - 1);
	}

	@Test
	public void firstLoginInitialisesCachesAnswerAndAuthenticates() throws Exception {
		String outcome = login("acct-1");
		// First login: nothing is saved yet, so cfg and appCfg are empty.
		assertEquals("init account=acct-1 parameter=lenovo-param cfg= appCfg= sdk=4.0", lastRequest());
		InitResponse answer = PayAccountManager.getInitResponse();
		assertEquals("60", answer.getConfigList().get("PayTimeout"));
		SharedPreferences pay = prefs("lenovo_pay");
		// The answer's versions, timeout and channel list are saved to the lenovo_pay preferences.
		assertEquals(answer.getConfigVer(), pay.getString("CfgVersion", null));
		assertEquals("60", pay.getString("PayTimeout", null));
		assertEquals(answer.getAppConfigVer(), pay.getString("AppCfgVersion", null));
		assertEquals("alipay,wechat,unionpay", pay.getString("ChannelList", null));
		assertTrue(Game.logs("PayAccountManager").contains("onAfterInit errorCode=0 userId=acct-1 appId=app-7"));

		// Success reports the token saved under lenovoid. Because the check is forced and not yet
		// done, the account is registered, which shows as realname true.
		assertEquals("true " + prefs("lenovoid").getString("token", null), outcome);
		assertTrue(prefs("lenovoid").getBoolean("realname", false));
	}

	@Test
	public void secondLoginSendsSavedVersionsAndGetsChannelsFromCache() throws Exception {
		login("acct-1");
		String first = login("acct-1");
		// The second request sends the versions the first answer saved, 3 and 2. Its answer has no
		// config list, and the channels come from the cache.
		assertEquals("init account=acct-1 parameter=lenovo-param cfg=3 appCfg=2 sdk=4.0", lastRequest());
		InitResponse answer = PayAccountManager.getInitResponse();
		assertNull(answer.getConfigList());
		assertEquals(Arrays.asList("alipay", "wechat", "unionpay"), answer.getChargeChannelList());
		assertEquals("3", prefs("lenovo_pay").getString("CfgVersion", null));

		// Repeated logins give the same outcome, also with package name com.lenovo.lsf; any other
		// package name gives a different one.
		assertEquals(first, login("acct-1"));
		i.a().packageName = "com.lenovo.lsf";
		assertEquals(first, login("acct-1"));
		i.a().packageName = "com.example.game";
		assertNotEquals(first, login("acct-1"));
	}

	@Test
	public void realNameCheckOnlyWhenForcedAndNotDone() throws Exception {
		// Neither login should register: the first is not forced, and the second is already marked
		// checked.
		i.a().forceRealAuth = false;
		login("acct-1");
		i.a().forceRealAuth = true;
		i.a().realAuthChecked = true;
		login("acct-1");
		assertFalse(prefs("lenovoid").getBoolean("realname", false));
	}

	@Test
	public void offlineAccountSignsInAgainAndIsAuthenticated() throws Exception {
		String first = login("acct-2");
		// Marking the account offline makes the next login sign in again with a new token and set
		// online back to true.
		prefs("lenovoid").edit().putBoolean("online", false).commit();
		String outcome = login("acct-2");
		assertEquals("acct-2", PayAccountManager.getInitResponse().getUserInfo().getUserID());
		assertEquals("true " + prefs("lenovoid").getString("token", null), outcome);
		assertNotEquals(first, outcome);
		assertTrue(prefs("lenovoid").getBoolean("online", false));
	}
}
