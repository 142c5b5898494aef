// Stand-in for the drateno SDK's store. Nothing can be paid here: every pay answers unpaid (failed), unless a
// test's own call sets another answer. Answers reach the listener on the main thread, as a store's network answer would.
package com.drateno.android.sdk.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.drateno.android.sdk.callback.Yodo1PurchaseListener;
import com.drateno.android.sdk.constants.PayType;
import com.drateno.android.sdk.helper.ProductData;
import com.drateno.android.sdk.local.Yodo1PurchaseLocal;
import com.drateno.sdk.kit.YLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class Yodo1Purchase {
	public static final int FAILED = 0;
	private static Yodo1PurchaseListener listener;
	private static int payResult = FAILED;
	private static int orders;
	private static final List<ProductData> missOrders = new ArrayList<ProductData>();

	/**
	 * For tests only: the result code every later pay answers with (1 paid, 2 cancelled, else failed).
	 */
	public static void answerPaysWith(int resultCode) {
		payResult = resultCode;
	}

	/**
	 * For tests only: an order that was paid but never delivered, reported by the next queryMissOrder.
	 */
	public static void addMissOrder(String productId) {
		missOrders.add(order(productId));
	}

	private static ProductData order(String productId) {
		return new ProductData(productId, "order" + ++orders);
	}

	public static void setListener(Activity activity, Yodo1PurchaseListener purchaseListener) {
		listener = purchaseListener;
	}

	/**
	 * Posts the answer to the listener that is set when it runs.
	 */
	public static void answer(final Consumer<Yodo1PurchaseListener> call) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				call.accept(listener);
		});
	}

	public static void purchased(String productId, final PayType payType) {
		YLog.d("Yodo1Purchase pay " + productId + " with " + payType);
		final ProductData product = order(productId);
		final int result = payResult;
		answer(l -> l.purchased(result, product.getOrderId(), product, payType));
	}

	public static void pay(Activity activity, String productId) {
		Yodo1PurchaseLocal.pay(activity, productId, PayType.channel, "");
	}

	public static void pay(Activity activity, List<PayType> payTypes, String productId) {
		Yodo1PurchaseLocal.pay(activity, productId, payTypes.get(0), "");
	}

	public static void queryMissOrder(Activity activity) {
		final List<ProductData> found = new ArrayList<ProductData>(missOrders);
		missOrders.clear();
		answer(l -> l.queryMissOrder(1, found));
	}

	public static void queryProducts(Activity activity) {
		YLog.d("Yodo1Purchase queryProducts");
		answer(l -> l.queryProductInfo(1, new ArrayList<ProductData>()));
	}

	public static void queryProductsById(Activity activity, String productId) {
		YLog.d("Yodo1Purchase queryProductsById " + productId);
		final List<ProductData> found = Arrays.asList(new ProductData(productId, null));
		answer(l -> l.queryProductInfo(1, found));
	}

	public static List<PayType> getPayTypeList(Activity activity) {
		return new ArrayList<PayType>(Arrays.asList(PayType.values()));
	}
}
