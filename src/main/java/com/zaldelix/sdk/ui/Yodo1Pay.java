/*
 * Bridges in-app payment to native code. init stores the activity, asks for unfinished orders and
 * registers the listener. Each purchase or query method posts the matching SDK call to that
 * activity's UI thread. The listener turns purchase outcomes and recovered orders into the native
 * pay callbacks of Yodo1GameSDK, always keyed by product id.
 */
package com.zaldelix.sdk.ui;

import android.app.Activity;

import com.drateno.android.sdk.callback.Yodo1PurchaseListener;
import com.drateno.android.sdk.constants.PayType;
import com.drateno.android.sdk.helper.ProductData;
import com.drateno.android.sdk.local.Yodo1PurchaseLocal;
import com.drateno.android.sdk.open.Yodo1Purchase;
import com.drateno.sdk.kit.YLog;

import java.util.List;

public class Yodo1Pay 
{
	/**
	 * Set by init and read by every posted runnable when it runs, so init must come before any pay
	 * or query method.
	 */
	static Activity mainactivity = null;
	public static void init(Activity activity) 
	{
		mainactivity = activity;
		Yodo1Purchase.queryMissOrder(activity);
		Yodo1Purchase.setListener(activity, payListener);
	}
	
	private static Yodo1PurchaseListener payListener = new Yodo1PurchaseListener() {
		@Override
		public void inAppVerifyPurchased(int resultCode,
				List<ProductData> verifyProductList) {
			
		}
		@Override
		public void purchased(int resultCode, String orderId, ProductData productData,
				PayType payType) {
			String productId = productData.getProductId();
			// 1 = success, 2 = cancelled, anything else = failure
			if (resultCode == 1) 
			{
				// Native code hears of success as soon as resultCode is 1; the order id and pay
				// type are not passed on.
				Yodo1GameSDK.paySuccess(productId);
				YLog.d("sdk通知支付成功，开始和ops校验订单... ");
			}else if(resultCode == 2)
			{
				YLog.d("sdk通知取消支付 ");
				Yodo1GameSDK.payCancel(productId);
			}else 
			{		
				YLog.d("sdk通知支付失败 ");	
				Yodo1GameSDK.payFail(productId);
			}
			
		}
		@Override
		public void queryMissOrder(int resultCode,
				List<ProductData> missOrderList) {
			// A null list is skipped and resultCode is not checked. Each recovered order is
			// reported through paySuccess exactly like a live purchase.
			if (missOrderList != null) 
			{
				 for (int i = 0; i < missOrderList.size(); i++)
				 {
					 ProductData product = missOrderList.get(i);
					 YLog.d("queryMissOrder, product" + i
					 + ", Id = " + product.getProductId() + ", name = "
					 + product.getProductName() + ", price = "
					 + product.getProductPrice() + ", orderId = "
					 + product.getOrderId());
					 Yodo1GameSDK.paySuccess(product.getProductId());
				 }
			}
			
		}
		@Override
		public void queryProductInfo(int resultCode, List<ProductData> proList) 
		{
		}
		@Override
		public void restorePurchased(int resultCode,
				List<ProductData> purchasedList) {
			YLog.d("商品恢复购买通知 ");
			
		}
	};
	
	//指定支付类型支付
	public static void pay(final String productId,final PayType payType,final String payAdditional) 
	{
		// Unlike the other two overloads, which go through Yodo1Purchase, this one goes through
		// Yodo1PurchaseLocal with an explicit pay type and extra data.
		mainactivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Yodo1PurchaseLocal.pay(Yodo1Pay.mainactivity, productId, payType, payAdditional);
			}
		});
	}
	//正常支付
	public static void pay(final String productId) 
	{
		mainactivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Yodo1Purchase.pay(Yodo1Pay.mainactivity, productId);
			}
		});
	}
	//混合支付
	public static void pay(final List<PayType> paytype,final String productId) 
	{
		mainactivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Yodo1Purchase.pay(Yodo1Pay.mainactivity, paytype, productId);
			}
		});
	}
	//请求商品
	public static void requestProducts() 
	{
		mainactivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Yodo1Purchase.queryProducts(Yodo1Pay.mainactivity);
			}
		});
	}
	//请求商品通过ID
	public static void requestProductById(final String productId) 
	{
		mainactivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Yodo1Purchase.queryProductsById(Yodo1Pay.mainactivity, productId);
			}
		});
	}
	//补单
	public static void queryMissorder() 
	{
		mainactivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Reissues on demand the missed-order query that init already runs once.
				Yodo1Purchase.queryMissOrder(Yodo1Pay.mainactivity);
			}
		});
	}
	//商品恢复
	public static void restoreProduct()
	{
		mainactivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Yodo1PurchaseLocal.restoreProduct(Yodo1Pay.mainactivity);
			}
		});
	}
}
