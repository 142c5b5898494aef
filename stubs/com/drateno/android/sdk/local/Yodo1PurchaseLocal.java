// Stand-in for the drateno SDK's local pay calls: they answer through the store stand-in, Yodo1Purchase.
package com.drateno.android.sdk.local;

import android.app.Activity;

import com.drateno.android.sdk.constants.PayType;
import com.drateno.android.sdk.helper.ProductData;
import com.drateno.android.sdk.open.Yodo1Purchase;
import com.drateno.sdk.kit.YLog;

import java.util.ArrayList;

public class Yodo1PurchaseLocal {
	public static void pay(Activity activity, String productId, PayType payType, String payAdditional) {
		Yodo1Purchase.purchased(productId, payType);
	}

	/**
	 * Nothing was ever paid here, so nothing is restored.
	 */
	public static void restoreProduct(Activity activity) {
		YLog.d("Yodo1PurchaseLocal restoreProduct");
		Yodo1Purchase.answer(l -> l.restorePurchased(1, new ArrayList<ProductData>()));
	}
}
