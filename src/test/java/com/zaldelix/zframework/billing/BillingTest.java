/*
 * Robolectric tests of ZYodo1BillingManager and Yodo1Pay: the product catalogue per channel, how a
 * purchase picks its pay type, the pay-type dialog, the ZCSX channel's server post, store answers,
 * missed orders, queued callbacks and product id lookups. Store calls are read from the log under
 * YLog's tag and engine calls through Game. Yodo1Purchase.answerPaysWith sets what the store
 * answers next.
 */
package com.zaldelix.zframework.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.drateno.android.sdk.constants.PayType;
import com.drateno.android.sdk.open.Yodo1Purchase;
import com.drateno.sdk.kit.YLog;
import com.sun.net.httpserver.HttpServer;
import com.zaldelix.Game;
import com.zaldelix.ctr2.CTR2Activity;
import com.zaldelix.sdk.ui.Yodo1Pay;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	private static final String CR1 = "com.zaldelix.ctr2.cr1";

	@After
	public void reset() {
		System.clearProperty("yodo1.channel");
		// Restores failure as the store's answer, so every test starts from payFail.
		Yodo1Purchase.answerPaysWith(Yodo1Purchase.FAILED);
	}

	private static ZYodo1BillingManager billing(String channel) {
		// Each call starts a new game screen under the given channel; null means no channel.
		return Game.start(channel).billingManager;
	}

	private static List<String> store() {
		return Game.logs(YLog.TAG);
	}

	private static AlertDialog payDialog() {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Checks the title so that another dialog is never taken for the pay dialog.
		assertEquals("选择一种支付方式", shadowOf(dialog).getTitle());
		return dialog;
	}

	private static List<CharSequence> items(AlertDialog dialog) {
		return Arrays.asList(shadowOf(dialog).getItems());
	}

	@Test
	public void catalogueReachesEngineThenCompletion() {
		ZYodo1BillingManager billing = billing(null);
		assertTrue(billing.isAvailable());
		billing.requestProductsData();
		List<String> engine = Game.engine();
		// 51 product entries plus the single completion call, which comes last.
		assertEquals(51 + 1, engine.size());
		// Each entry carries the id, the price with two decimals, the count and a two-line
		// description.
		assertTrue(engine.contains("a.a(" + CR1 + ", 2.00, 3, \u5c0f\u578b\u9053\u5177\u5305\nx3)"));
		assertTrue(engine.contains("a.a(com.zaldelix.ctr2.pubundle1, 2.00, 1, \u5c0f\u578b\u793c\u5305\nx1)"));
		assertEquals("a.b()", engine.get(engine.size() - 1));
	}

	@Test
	public void weChatCatalogueLeavesOutItsProducts() {
		billing("TXWX").requestProductsData();
		List<String> engine = Game.engine();
		// The TXWX catalogue has 29 entries, none with a pubundle, hat, key or activation id.
		assertEquals(29 + 1, engine.size());
		for (String call : engine)
			assertFalse(call, call.matches("(?s)a\\.a\\(com\\.zaldelix\\.ctr2\\.(pubundle|hat|key|activation).*"));
	}

	@Test
	public void carrierAndListedChannelsPayAtOnceWithChannelType() {
		// These channels pay at once with the channel type and show no dialog; since the store
		// answers failure, the engine gets payFail.
		for (String channel : new String[] { "CMCC", "WANDOUJIA" }) {
			billing(channel).purchase(CR1);
			Game.idle();
			assertTrue(store().contains("Yodo1Purchase pay " + CR1 + " with channel"));
			assertNull(ShadowAlertDialog.getLatestDialog());
			Game.await("payFail(" + CR1 + ")");
		}
	}

	@Test
	public void otherChannelsChooseThePayTypeOrCancel() {
		billing(null).purchase(CR1);
		AlertDialog dialog = payDialog();
		// Other channels list four pay types, and the item at index 1 pays with wechat.
		assertEquals(Arrays.asList("短信支付", "微信支付", "支付宝", "渠道支付"), items(dialog));
		shadowOf(dialog).clickOnItem(1);
		Game.idle();
		assertTrue(store().contains("Yodo1Purchase pay " + CR1 + " with wechat"));
		Game.await("payFail(" + CR1 + ")");

		// The log is cleared so that the engine check below sees only the second purchase.
		ShadowLog.clear();
		Game.start(null).billingManager.purchase(CR1);
		payDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle();
		// The negative button closes the dialog and sends nothing to the engine.
		assertFalse(payDialog().isShowing());
		assertTrue(Game.engine().isEmpty());
	}

	@Test
	public void giftsAreOfferedNoSms() {
		billing(null).purchase("com.zaldelix.ctr2.gift1");
		// Gift products get the same list without its first item.
		assertEquals(Arrays.asList("微信支付", "支付宝", "渠道支付"), items(payDialog()));
	}

	@Test
	public void zcsxPostsToChannelServerFirstAndDialogFollowsWithoutIt() throws Exception {
		// With nothing listening on port 8888 the post fails, and the dialog still appears.
		billing("ZCSX").purchase(CR1);
		payDialog();

		final BlockingQueue<String> received = new ArrayBlockingQueue<String>(1);
		HttpServer server = Game.serve(8888, received);
		try {
			billing("ZCSX").purchase(CR1);
			String post = received.poll(5, TimeUnit.SECONDS);
			// The post goes to the channel server's path as text/json, with the device IP, which
			// may be empty, and pass set to 1.
			assertTrue(post, post.matches("/rw/service/accesswan.html text/json \\{\"ip\":\"[^\"]*\",\"pass\":\"1\"\\}"));
			payDialog();
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void storeAnswersReachEngine() {
		billing(null);
		// pay with only an id takes the store's current answer, and pay with a type list pays with
		// that type. The answers FAILED, 1 and 2 reach the engine as payFail, paySuccess and
		// payCancel.
		Yodo1Pay.pay(CR1);
		Game.idle();
		Game.await("payFail(" + CR1 + ")");
		Yodo1Purchase.answerPaysWith(1);
		Yodo1Pay.pay(Arrays.asList(PayType.alipay), CR1);
		Game.idle();
		assertTrue(store().contains("Yodo1Purchase pay " + CR1 + " with alipay"));
		Game.await("paySuccess(" + CR1 + ")");
		Yodo1Purchase.answerPaysWith(2);
		Yodo1Pay.pay(CR1);
		Game.idle();
		Game.await("payCancel(" + CR1 + ")");
	}

	@Test
	public void missedOrdersReachEngineAtStartAndOnQuery() {
		billing(null);
		// With no missed orders, the start delivers no paySuccess.
		assertFalse(Game.engine().toString().contains("paySuccess"));

		// An order missed before the start is delivered at the start as the only engine call.
		Yodo1Purchase.addMissOrder("com.zaldelix.ctr2.key");
		billing(null);
		assertEquals(Arrays.asList("paySuccess(com.zaldelix.ctr2.key)"), Game.engine());

		Yodo1Purchase.addMissOrder(CR1);
		// Orders missed later arrive when queryMissorder is called.
		Yodo1Pay.queryMissorder();
		Game.idle();
		Game.await("paySuccess(" + CR1 + ")");
	}

	@Test
	public void productQueriesAndRestoreReachStore() {
		ZBillingManager billing = billing(null);
		Yodo1Pay.requestProducts();
		Yodo1Pay.requestProductById(CR1);
		Yodo1Pay.restoreProduct();
		billing.restorePurchases();
		Game.idle();
		// Product queries and restore reach the store but not the engine.
		assertTrue(store().containsAll(Arrays.asList("Yodo1Purchase queryProducts",
				"Yodo1Purchase queryProductsById " + CR1, "商品恢复购买通知 ")));
		assertTrue(Game.engine().isEmpty());

		// A purchase with extra data also opens the pay dialog.
		billing.purchase(CR1, "data");
		assertTrue(shadowOf(payDialog()).getItems().length > 0);
	}

	@Test
	public void queuedCallbacksReachEngineReceiptFirst() {
		ZBillingManager billing = billing(null);
		// One call of each kind. The engine gets them in the same order, except that the receipt
		// call comes before the purchase it belongs to.
		billing.invokePurchased("p1", "receipt");
		billing.invokePurchased("p2");
		billing.invokePurchaseCanceled("p3");
		billing.invokePurchaseRequestError("p4", "declined");
		billing.invokeProductDataReceived("p5", "1.00", 2);
		billing.invokeProductDataRequestCompleted();
		billing.invokeProductDataRequestError("offline");
		billing.invokeRestoreRequestCompleted();
		billing.invokeRestoreRequestError("none");
		// Waits for the last call, so the whole queue has been delivered.
		Game.await("a.c(none)");
		assertEquals(Arrays.asList("a.e(receipt)", "a.a(p1)", "a.a(p2)", "a.b(p3)", "a.a(p4, declined)",
				"a.a(p5, 1.00, 2, )", "a.b()", "a.d(offline)", "a.a()", "a.c(none)"), Game.engine());
	}

	@Test
	public void productIdRules() {
		ZYodo1BillingManager billing = billing(null);
		// A known id maps to itself and an unknown one to an empty string, while
		// getProductMarketId throws NullPointerException for an unknown id.
		assertEquals(CR1, billing.getProductIdByMarketId(CR1));
		assertEquals("", billing.getProductIdByMarketId("unknown"));
		try {
			billing.getProductMarketId("unknown");
			fail();
		} catch (NullPointerException expected) {
		}
		// Adding an existing id replaces its entry: the catalogue stays at 51 entries, and the new
		// price, count and description reach the engine.
		billing.addProductInfo(CR1, "product_small_props", "9.00", 7, "again", "010", "014", "TOOL5");
		billing.requestProductsData();
		assertEquals(51 + 1, Game.engine().size());
		assertTrue(Game.engine().contains("a.a(" + CR1 + ", 9.00, 7, again)"));
	}
}
