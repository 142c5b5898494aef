/*
 * Robolectric tests that drive the game's SDK glue (Yodo1SDKHelper, Yodo1Login, Yodo1Ad) against
 * the SDK classes shown below, and check what reaches the engine, the logs, dialogs and started
 * activities. Each test starts the game activity through Game.start, sometimes with a channel
 * name, then calls helper methods. It then inspects Game.engine(), the log lines captured under a
 * tag, the latest Robolectric dialog or the next started intent. Online config values are written
 * into the umeng_online_config preferences that Yodo1AnalyticsForUM.getConfigParam reads. The
 * publishing channel is the yodo1.channel system property, which Yodo1GameUtils reads on every
 * call.
 */
package com.zaldelix.zframework.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.widget.EditText;

import com.drateno.android.dmp.Yodo1AnalyticsAdapterFactory;
import com.drateno.android.sdk.callback.Yodo1AccountListener;
import com.drateno.android.sdk.constants.LoginType;
import com.drateno.android.sdk.open.Yodo1UserCenter;
import com.drateno.plugin.dmp.umeng.Yodo1AnalyticsForUM;
import com.drateno.sdk.adapter.callback.Yodo1ResultCallback.ResultCode;
import com.drateno.sdk.kit.YLog;
import com.zaldelix.Game;
import com.zaldelix.ctr2.CTR2Activity;
import com.zaldelix.sdk.ui.Yodo1Ad;
import com.zaldelix.sdk.ui.Yodo1Login;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkServicesTest {

	/**
	 * Runs after every test. channelRules leaves yodo1.channel set to TXWX, and a later test would
	 * see that channel instead of the empty one it expects.
	 */
	@After
	public void clearChannel() {
		System.clearProperty("yodo1.channel");
	}

	/**
	 * Mode 0 is Context.MODE_PRIVATE, the mode getConfigParam opens the same file with. A key
	 * never written reads back as an empty string.
	 */
	private static void online(Context context, String key, String value) {
		context.getSharedPreferences("umeng_online_config", 0).edit().putString(key, value).commit();
	}

	/**
	 * Log lines written through YLog, which all SDK classes here use.
	 */
	private static List<String> sdk() {
		return Game.logs(YLog.TAG);
	}

	/**
	 * Null when no dialog has been shown, which activationCodeIsAskedForAndRefused relies on.
	 */
	private static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void loginSwitchLogoutAndSubmitReachEngineAndUserCenter() {
		Game.start(null);
		Yodo1SDKHelper.loginChannel(0);
		Game.await("userLoginSuccess(Channel)");
		assertTrue(Yodo1SDKHelper.userIsLogin());
		// Yodo1UserCenter makes a fresh "local-" plus UUID player on every login. The id can
		// therefore only be compared with its current user, not with a fixed string.
		assertEquals(Yodo1UserCenter.getUser().getPlayerId(), Yodo1SDKHelper.getLoginUserId());
		Yodo1Login.changeAccount();
		Game.await("switchAccount(Channel)");
		Yodo1Login.submitUser("{\"playerId\":\"p42\"}");
		// The expected text is exactly what Yodo1UserCenter.sumbitUser logs, so the playerId from
		// the JSON must reach it unchanged.
		assertTrue(sdk().contains("Yodo1UserCenter sumbitUser playerId=p42"));
		Yodo1SDKHelper.logout();
		Game.await("userLogout()");
		assertFalse(Yodo1SDKHelper.userIsLogin());
	}

	@Test
	public void failedOrCancelledAccountAnswersAreNotReportedAsDone() throws Exception {
		Game.start(null);
		// The listener is a private static field, hence get(null). It is read by reflection
		// because Yodo1UserCenter only ever answers Success, so Cancel and Failed can only be fed
		// in directly.
		Field field = Yodo1Login.class.getDeclaredField("accountListener");
		field.setAccessible(true);
		Yodo1AccountListener sdkAnswers = (Yodo1AccountListener) field.get(null);
		sdkAnswers.onLogin(LoginType.Channel, ResultCode.Cancel, 0);
		sdkAnswers.onSwitchAccount(LoginType.Channel, ResultCode.Failed, 0);
		sdkAnswers.onLogout(ResultCode.Failed, 0);
		sdkAnswers.onRegist(ResultCode.Cancel, 0);
		// No answer other than Success may reach the engine.
		assertEquals(Arrays.asList(), Game.engine());
		sdkAnswers.onRegist(ResultCode.Success, 0);
		// The Success answer proves that the same listener does forward, so the empty list above
		// is not caused by a listener that forwards nothing.
		assertEquals(Arrays.asList("userRegist()"), Game.engine());
	}

	@Test
	public void adsReportEveryEventButNotOnCarrierChannels() {
		Game.start(null);
		Yodo1SDKHelper.showAds();
		Yodo1SDKHelper.showVideo();
		Yodo1Ad.showBanner();
		// Every show in Yodo1AdvertHelper reports NO_AD, which is 2, so each event carries 2.
		assertEquals(Arrays.asList("showInterstitialAdEvent(2)", "showVideoEvent(2)", "showBanner(2)"), Game.engine());

		// CT is one of the carrier channels in channelRules. The same calls must now reach
		// nothing; the banner is not checked here.
		Game.start("CT");
		Yodo1SDKHelper.showAds();
		Yodo1SDKHelper.showVideo();
		assertTrue(Game.engine().isEmpty());
	}

	@Test
	public void onlineConfigFollowsChannelListAndNetwork() {
		CTR2Activity game = Game.start("UC");
		// Values are comma-separated channel lists. With channel UC, VideoAdButton, gift 2 and
		// ActivateCode name UC, gift 1 names only CMCC, and gift 3 is unset, so it reads as empty.
		online(game, "VideoAdButton", "CMCC,UC");
		online(game, "UMENG_GIFT1_ENABLE", "CMCC");
		online(game, "UMENG_GIFT2_ENABLE", "UC");
		online(game, "ActivateCode", "UC");
		online(game, "UMENG_STAGE_RESULT_COUNT", "4");
		assertTrue(Yodo1SDKHelper.isShowVideoBtn());
		assertFalse(Yodo1SDKHelper.isEnableGift1());
		assertTrue(Yodo1SDKHelper.isEnableGift2());
		assertFalse(Yodo1SDKHelper.isEnableGift3());
		assertTrue(Yodo1SDKHelper.isSupportActivateCode());
		assertEquals(4, Yodo1SDKHelper.getStageCountParam());

		// Every network is marked disconnected through Robolectric's NetworkInfo shadow. The video
		// button and the stage count then fall back even though their config values are still set,
		// so the count goes from 4 to 1.
		for (NetworkInfo info : ((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo())
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		assertFalse(Yodo1SDKHelper.isNetworkConnected());
		assertFalse(Yodo1SDKHelper.isShowVideoBtn());
		assertEquals(1, Yodo1SDKHelper.getStageCountParam());
	}

	@Test
	public void videoRewardOnlyWhenPositive() {
		CTR2Activity game = Game.start(null);
		// With no config value, the stage count is 1, the same fallback as without a network.
		assertEquals(1, Yodo1SDKHelper.getStageCountParam());
		Yodo1SDKHelper.addVideoAdReward();
		online(game, "VideoRwardType", "0");
		// A missing reward value and "0" must both give nothing; only a positive value such as 3
		// gives addReward(3).
		Yodo1SDKHelper.addVideoAdReward();
		assertTrue(Game.engine().isEmpty());
		online(game, "VideoRwardType", "3");
		Yodo1SDKHelper.addVideoAdReward();
		assertEquals(Arrays.asList("addReward(3)"), Game.engine());
	}

	@Test
	public void analyticsAdapterFoundAndEventsForwardedOnlyWhileSdkInUse() {
		CTR2Activity game = Game.start(null);
		// The factory key is the adapter's getAnalyzeCode, DMPType.UMeng.toString().
		assertTrue(Yodo1AnalyticsAdapterFactory.getInstance().getAdapters().get("UMeng") instanceof Yodo1AnalyticsForUM);
		Yodo1SDKHelper.eventAnalytics("level", "3");
		// This matches the "UMeng event name: data" format of Yodo1AnalyticsForUM.onEvent.
		assertTrue(sdk().contains("UMeng event level: 3"));

		// Clears Robolectric's captured logs, so the checks below see only what follows
		// initSDK(game, false).
		ShadowLog.clear();
		Yodo1SDKHelper.initSDK(game, false);
		Yodo1SDKHelper.eventAnalytics("level", "4");
		Yodo1SDKHelper.onPause(game);
		Yodo1SDKHelper.logout();
		Game.idle();
		// After initSDK with false, the helper still logs the event data exactly once. Nothing
		// reaches the SDK log or the engine, not even from onPause or logout, although
		// Yodo1UserCenter.logout would otherwise answer userLogout.
		assertEquals(1, Game.logs(Yodo1SDKHelper.TAG).stream().filter(m -> m.contains("eventData=====4")).count());
		assertTrue(sdk().isEmpty());
		assertTrue(Game.engine().isEmpty());
	}

	@Test
	public void lifecycleReachesAdsThroughSdk() {
		CTR2Activity game = Game.start(null);
		// Yodo1Game forwards resume, pause and destroy to Yodo1Advert, and the test looks for
		// Yodo1Advert's lines under the YLog tag.
		assertTrue(sdk().contains("call Yodo1Advert life cycle onResume ..."));
		Yodo1SDKHelper.onPause(game);
		Yodo1SDKHelper.onDestroy(game);
		assertTrue(sdk().containsAll(Arrays.asList("call Yodo1Advert life cycle onPause ...",
				"call Yodo1Advert life cycle onDestroy ...")));
	}

	@Test
	public void activationCodeIsAskedForAndRefused() {
		CTR2Activity game = Game.start(null);
		Yodo1SDKHelper.showActivateCodeDialog();
		// With ActivateCode unset, the config answer is empty and no dialog may appear.
		assertNull(dialog());

		// "none" is the channel name when yodo1.channel is unset (see channelRules), so this value
		// turns the dialog on for the current channel.
		online(game, "ActivateCode", "none");
		Yodo1SDKHelper.showActivateCodeDialog();
		AlertDialog ask = dialog();
		assertEquals("请输入兑换码", shadowOf(ask).getTitle());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		// Confirming with an empty field must not open a further dialog, so the latest dialog is
		// still the one that asked.
		assertEquals(ask, dialog());

		Yodo1SDKHelper.showActivateCodeDialog();
		((EditText) shadowOf(dialog()).getView()).setText("ABCD-1234");
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		// Yodo1Verify refuses every code, so the dialog shown is the failure message.
		assertEquals("激活码验证失败!", shadowOf(dialog()).getMessage());
	}

	@Test
	public void exitDialogFinishesOnlyWhenConfirmed() {
		CTR2Activity game = Game.start(null);
		// The exit dialog from Yodo1Game answers Cancel (2) from its negative button and Success
		// (1) from its positive button. Only Success may finish the activity.
		Yodo1SDKHelper.exitGameBySDK();
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle();
		assertFalse(game.isFinishing());
		Yodo1SDKHelper.exitGameBySDK();
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertTrue(game.isFinishing());
	}

	@Test
	public void channelRules() {
		Game.start(null);
		// An empty yodo1.channel gives the name "none", which counts as a non-carrier for props
		// push.
		assertEquals("none", Yodo1SDKHelper.getChannelName());
		assertTrue(Yodo1SDKHelper.IsPropsPush());
		for (String channel : new String[] { "CMCC", "CU", "CT", "TXWX" }) {
			// The property is set anew on each pass, so the helper must read the channel on every
			// call rather than keep the first value.
			System.setProperty("yodo1.channel", channel);
			// CMCC, CU and CT are carriers, and TXWX is not. The WeChat and props-push answers are
			// always the opposite of the carrier answer.
			boolean carrier = !channel.equals("TXWX");
			assertEquals(channel, Yodo1SDKHelper.getChannelName());
			assertEquals(carrier, Yodo1SDKHelper.isCarriesChannel());
			assertEquals(carrier, Yodo1SDKHelper.isMainChannel());
			assertEquals(!carrier, Yodo1SDKHelper.IsPropsPush());
			assertEquals(!carrier, Yodo1SDKHelper.isWeChatVersion());
			assertEquals(channel.equals("CMCC") || channel.equals("CT"), Yodo1SDKHelper.isShowMoreGamesButton());
		}
	}

	@Test
	public void deviceInfoDataAndMoreGames() {
		CTR2Activity game = Game.start(null);
		assertTrue(Yodo1SDKHelper.isNetworkConnected());
		assertEquals("1.0", Yodo1SDKHelper.getVersion());
		// The pattern accepts an empty string or a dotted IPv4 address, because the device may
		// report no address at all.
		assertTrue(Yodo1SDKHelper.getPhoneIp().matches("|\\d+\\.\\d+\\.\\d+\\.\\d+"));
		// The clock is set to evening UTC, so the day asserted below is the next calendar day.
		// That only holds when the local zone is at least four hours ahead of UTC.
		SystemClock.setCurrentTimeMillis(Instant.parse("2026-12-16T20:00:00Z").toEpochMilli());
		assertEquals(2026, Yodo1SDKHelper.getLocalTimeOfYear());
		// The month is compared with Calendar.DECEMBER (11), so the helper returns the zero-based
		// Calendar month, not 12.
		assertEquals(Calendar.DECEMBER, Yodo1SDKHelper.getLocalTimeOfMonth());
		assertEquals(17, Yodo1SDKHelper.getLocalTimeOfDay());

		game.getSharedPreferences("CTR2", 0).edit().putString("A", "1").commit();
		Yodo1SDKHelper.loadData();
		List<String> logs = Game.logs(Yodo1SDKHelper.TAG);
		String json = "[{\"key\":\"A\",\"value\":\"1\"}]";
		// loadData logs the CTR2 preferences as a JSON array of key/value objects, then logs the
		// encrypted form last.
		assertTrue(logs.contains("json: " + json));
		// This relies on the encrypted line being the helper's last log line. The default charset
		// round-trips because ASCII XOR 0x24 stays below 0x80; for example 'A' (0x41) is logged as
		// 'e' (0x65).
		byte[] encrypted = logs.get(logs.size() - 1).substring("encry string: ".length()).getBytes();
		for (int i = 0; i < encrypted.length; i++)
			encrypted[i] ^= 0x24;
		assertEquals(json, new String(encrypted));

		Yodo1SDKHelper.showMoreGames();
		// Yodo1Game.moreGame has no game list and only logs this line.
		assertTrue(sdk().contains("Yodo1Game moreGame: no game list"));
		Yodo1SDKHelper.OpenUri("http://example.org/more");
		// OpenUri must start an ACTION_VIEW intent carrying the URI as its data. Robolectric
		// records the intent rather than opening it.
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.org/more", view.getDataString());
	}
}
