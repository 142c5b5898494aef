// Stand-in for the drateno SDK's product record: the product an order is for.
package com.drateno.android.sdk.helper;

public class ProductData {
	private final String productId;
	private final String orderId;

	public ProductData(String productId, String orderId) {
		this.productId = productId;
		this.orderId = orderId;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productId;
	}

	public String getProductPrice() {
		return "";
	}

	public String getOrderId() {
		return orderId;
	}
}
