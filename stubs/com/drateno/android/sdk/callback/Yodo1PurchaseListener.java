// Stand-in for the drateno SDK's purchase listener. resultCode: 1 success, 2 cancelled, else failure.
package com.drateno.android.sdk.callback;

import com.drateno.android.sdk.constants.PayType;
import com.drateno.android.sdk.helper.ProductData;

import java.util.List;

public interface Yodo1PurchaseListener {
	void inAppVerifyPurchased(int resultCode, List<ProductData> verifyProductList);

	void purchased(int resultCode, String orderId, ProductData productData, PayType payType);

	void queryMissOrder(int resultCode, List<ProductData> missOrderList);

	void queryProductInfo(int resultCode, List<ProductData> proList);

	void restorePurchased(int resultCode, List<ProductData> purchasedList);
}
