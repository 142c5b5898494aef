/*
 * Implements the billing base with a fixed local catalogue and a payment helper. The constructor
 * builds the catalogue through initProductsInfo. Each entry goes both into yodo1Products, which
 * keeps the per-carrier codes, and into the inherited products map, and only then is the manager
 * marked available. requestProductsData replays that catalogue through the static product-data
 * callbacks. purchase hands the id to the helper's checkPay on the UI thread, while restoring
 * purchases and the lifecycle hooks do nothing.
 */
package com.zaldelix.zframework.billing;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.zaldelix.zframework.ZLifecycle;
import com.zaldelix.zframework.utils.ZLog;

import java.util.HashMap;
import java.util.Map;

public class ZYodo1BillingManager extends ZBillingManager implements ZLifecycle
{
	private static final String TAG = "Yodo1Billing";
	/**
	 * Per-product record holding the helper id, the price, the amount and three carrier codes.
	 * Several products share one helper id; for example, cr1, bm1 and hints1 all use the same one.
	 * Both constructors that take desc store it as both productName and productDescription.
	 */
	class productItem
	{
		private String productPrice;// 购买价格
		private String productId;
		private String yodo1Id;
		private String productName;
		private String productDescription;
		private int number;
        private String cmccId;
        private String uncomId;
        private String telecomId;

        public String getCmccId() {
            return cmccId;
        }

        public void setCmccId(String cmccId) {
            this.cmccId = cmccId;
        }

        public String getUncomId() {
            return uncomId;
        }

        public void setUncomId(String uncomId) {
            this.uncomId = uncomId;
        }

        public String getTelecomId() {
            return telecomId;
        }

        public void setTelecomId(String telecomId) {
            this.telecomId = telecomId;
        }

        /**
         * Leaves every string null and number at 0.
         */
        public productItem() {
			super();
		}

		public productItem(String id, String yodo1Id, String price, int num, String desc) {
			super();
			this.productId = id;
			this.yodo1Id = yodo1Id;
			productPrice = price;
			number = num;
			productName = desc;
			productDescription = desc;
		}

        /**
         * Same as the five-argument constructor plus the three carrier codes; addProductInfo uses
         * only this one.
         */
        public productItem(String id, String yodo1Id, String price, int num, String desc, String cmccId, String uncomId, String telecomId) {
            super();
            this.productId = id;
            this.yodo1Id = yodo1Id;
            productPrice = price;
            number = num;
            productName = desc;
            productDescription = desc;
            this.cmccId = cmccId;
            this.uncomId = uncomId;
            this.telecomId = telecomId;
        }


		public String getYodo1Id() {
			return yodo1Id;
		}

		public void setYodo1Id(String yodo1Id) {
			this.yodo1Id = yodo1Id;
		}

		public String getProductId() {
			return productId;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}

		public String getProductPrice() {
			return productPrice;
		}

		public void setProductPrice(String productPrice) {
			this.productPrice = productPrice;
		}

		public String getProductName() {
			return productName;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}

		public String getProductDescription() {
			return productDescription;
		}

		public void setProductDescription(String productDescription) {
			this.productDescription = productDescription;
		}

		public int getNumber() {
			return number;
		}

		public void setNumber(int number) {
			this.number = number;
		}
	
	}

	/**
	 * Null until initProductsInfo creates it, so addProductInfo must not run before that.
	 */
	private HashMap<String, productItem> yodo1Products;

	/**
	 * Prices are two-decimal strings passed unchanged as the price in product data; the constant
	 * suffixes do not match the values, e.g. PRICE_4 is 6.00 and PRICE_7 is 24.00.
	 */
	private static final String PRICE_1 = "1.00";
	private static final String PRICE_2 = "2.00";
	private static final String PRICE_3 = "3.00";
	private static final String PRICE_4 = "6.00";
	private static final String PRICE_5 = "10.00";
	private static final String PRICE_6 = "20.00";
	private static final String PRICE_7 = "24.00";// 解锁所有关卡
	private static final String PRICE_8 = "30.00";

	/**
	 * Same object as the inherited activity field; only purchase reads it, to reach the UI thread.
	 */
	private Activity mActivity;

	
	public ZYodo1BillingManager(Activity activity, GLSurfaceView view)
	{
		super(activity, view);
		ZLog.i(TAG, "Initialization");

		// Runs after super has created products and before available is set, so the catalogue is
		// complete by the time the manager reports itself available.
		initProductsInfo();

		// Set to true without any check against the payment helper.
		available = true;
		mActivity = activity;

	}

	// 直接返回本地写死的商品信息
	public void requestProductsData()
	{
		// The cast holds because addProductInfo stores only HardcodeProductDescription; a plain
		// ProductDescription added through addProduct would throw ClassCastException here. The
		// callbacks are called directly, not through queueEvent, so they run on the caller's
		// thread, in HashMap iteration order.
		for (Map.Entry<String, ProductDescription> productEntry : products.entrySet()) {
			String productId = productEntry.getKey();
			HardcodeProductDescription p = (HardcodeProductDescription) productEntry.getValue();
			productDataReceived(productId, p.price, p.amount, p.description);
		}
		
		// Sent once after all entries, including when the catalogue is empty.
		productDataRequestCompleted();
	}

	// 是否需要菊花
	public boolean showProcessingOnProductsRequest()
	{
		// Product data is answered synchronously from local values, so there is nothing to wait
		// for.
		return false;
	}

	public boolean showProcessingOnPurchase()
	{
		return false;
	}

	// 支付
	public void purchase(final String productId)
	{
		Log.i(TAG, "==========>productId: " + productId);
		// runOnUiThread runs checkPay at once if already on the UI thread and posts it otherwise;
		// either way purchase returns without raising any result callback itself.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Yodo1SDKHelper.checkPay(productId);
			}
		});

	}

	/**
	 * Empty, so no restore completion or error callback is ever sent; isRestoreOnLaunchRequired
	 * stays false from the base.
	 */
	public void restorePurchases()
	{
	}

	
	/**
	 * Always false, whatever has been bought, including the activation product.
	 */
	public static boolean isGameActivated()
	{
		return false;
	}

	/**
	 * Stores the same productId in both maps. The HardcodeProductDescription uses productId as its
	 * marketid, so getProductIdByMarketId maps each id to itself. productName becomes the
	 * description sent in product data. A repeated productId overwrites the entry in both maps.
	 */
	public void addProductInfo(String productId, String yodo1Id, String price, int number,
			String productName, String cmccId, String ucId, String ctId)
	{
		yodo1Products.put(productId, new productItem(productId, yodo1Id, price, number, productName,
                cmccId, ucId, ctId));
		addProduct(productId, new HardcodeProductDescription(productId, price, number, productName));
	}

	/**
	 * Replaces yodo1Products with a new map but adds to the inherited products map, so a second
	 * call overwrites the same keys rather than duplicating them. Entries inside the
	 * isWeChatVersion checks are added to neither map when that check is true: 29 products remain
	 * then, against 51 otherwise.
	 */
	public void initProductsInfo()
	{

		yodo1Products = new HashMap<String, productItem>();
		
		// Gift bundles whose amount is 1, 5 and 20 at 2.00, 6.00 and 20.00.
		if (!Yodo1SDKHelper.isWeChatVersion()) {
			addProductInfo("com.zaldelix.ctr2.pubundle1", "product_small_gift", PRICE_2, 1, "\u5c0f\u578b\u793c\u5305\nx1", "030", "025","TOOL18");
			addProductInfo("com.zaldelix.ctr2.pubundle2", "product_large_gift", PRICE_4, 5, "\u5927\u578b\u793c\u5305\nx5", "031", "026","TOOL19");
			addProductInfo("com.zaldelix.ctr2.pubundle3", "product_super_gift", PRICE_6, 20, "\u8d85\u503c\u793c\u5305\nx20", "032", "027","TOOL20");
		}
		

		// The cr, bm and hints sets reuse the same helper ids and carrier codes at each price
		// tier, and only productId and amount differ; at 2.00, for example, cr1 gives 3, bm1 gives
		// 5 and hints1 gives 1. The 30.00 tier has amount 1 in all three sets.
		addProductInfo("com.zaldelix.ctr2.cr1", "product_small_props", PRICE_2, 3, "\u5c0f\u578b\u9053\u5177\u5305\nx3", "010", "014","TOOL5");
		addProductInfo("com.zaldelix.ctr2.cr2", "product_large_props", PRICE_4, 10, "\u5927\u578b\u9053\u5177\u5305\nx10", "011", "015","TOOL6");
		addProductInfo("com.zaldelix.ctr2.cr3", "product_super_props", PRICE_5, 20, "\u8d85\u503c\u9053\u5177\u5305\nx20", "015", "010","TOOL9");
		addProductInfo("com.zaldelix.ctr2.cr5", "product_infinite_props", PRICE_8, 1, "\u65e0\u9650\u9053\u5177\u5305\nx\u221E", "016", "011","TOOL8");


		addProductInfo("com.zaldelix.ctr2.bm1", "product_small_props", PRICE_2, 5, "\u5c0f\u578b\u9053\u5177\u5305\nx5", "010", "014","TOOL5");
		addProductInfo("com.zaldelix.ctr2.bm2", "product_large_props", PRICE_4, 20, "\u5927\u578b\u9053\u5177\u5305\nx20", "011", "015","TOOL6");
		addProductInfo("com.zaldelix.ctr2.bm3", "product_super_props", PRICE_5, 40, "\u8d85\u503c\u9053\u5177\u5305\nx40", "015", "010","TOOL9");
		addProductInfo("com.zaldelix.ctr2.bm5", "product_infinite_props", PRICE_8, 1, "\u65e0\u9650\u9053\u5177\u5305\nx\u221E", "016", "011","TOOL8");

		addProductInfo("com.zaldelix.ctr2.hints1", "product_small_props", PRICE_2, 1, "\u5c0f\u578b\u9053\u5177\u5305\nx1", "010", "014","TOOL5");
		addProductInfo("com.zaldelix.ctr2.hints2", "product_large_props", PRICE_4, 5, "\u5927\u578b\u9053\u5177\u5305\nx5", "011", "015","TOOL6");
		addProductInfo("com.zaldelix.ctr2.hints3", "product_super_props", PRICE_5, 10, "\u8d85\u503c\u9053\u5177\u5305\nx10", "015", "010","TOOL9");
		addProductInfo("com.zaldelix.ctr2.hints5", "product_infinite_props", PRICE_8, 1, "\u65e0\u9650\u9053\u5177\u5305\nx\u221E", "016", "011","TOOL8");
		
		
		// The four item sets share one helper id, price 6.00 and the same codes; apart from
		// productId, only the name tells them apart.
		addProductInfo("com.zaldelix.ctr2.itemset2", "product_magic_suit", PRICE_4, 1, "\u5356\u840c\u5957\u88c5","021", "016","TOOL10");
        addProductInfo("com.zaldelix.ctr2.itemset3", "product_magic_suit", PRICE_4, 1, "\u529b\u91cf\u5957\u88c5","021", "016","TOOL10");
        addProductInfo("com.zaldelix.ctr2.itemset4", "product_magic_suit", PRICE_4, 1, "\u7687\u5bb6\u5957\u88c5","021", "016","TOOL10");
        addProductInfo("com.zaldelix.ctr2.itemset5", "product_magic_suit", PRICE_4, 1, "\u51ac\u5b63\u5957\u88c5","021", "016","TOOL10");
		
        // Twelve cosmetic products at 3.00, all sharing one helper id and one set of carrier
        // codes.
        if (!Yodo1SDKHelper.isWeChatVersion()) {
			addProductInfo("com.zaldelix.ctr2.hat2", "product_mystery_dress", PRICE_3, 1, "\u8338\u6bdb\u5e3d\u5b50","022", "017","TOOL11");
			addProductInfo("com.zaldelix.ctr2.hat3", "product_mystery_dress", PRICE_3, 1, "\u82f1\u96c4\u9762\u5177","022", "017","TOOL11");
			addProductInfo("com.zaldelix.ctr2.hat4", "product_mystery_dress", PRICE_3, 1, "\u91d1\u8272\u7687\u51a0","022", "017","TOOL11");
			addProductInfo("com.zaldelix.ctr2.hat5", "product_mystery_dress", PRICE_3, 1, "\u6696\u548c\u51ac\u5e3d","022", "017","TOOL11");
			addProductInfo("com.zaldelix.ctr2.candyskin2", "product_mystery_dress", PRICE_3, 1, "\u679c\u51bb\u7cd6\u679c","022", "017","TOOL11");
			addProductInfo("com.zaldelix.ctr2.candyskin3", "product_mystery_dress", PRICE_3, 1, "\u50ac\u7720\u68d2\u68d2\u7cd6","022", "017","TOOL11");
			addProductInfo("com.zaldelix.ctr2.candyskin4", "product_mystery_dress", PRICE_3, 1, "\u677e\u9732\u5de7\u514b\u529b","022", "017","TOOL11");
			addProductInfo("com.zaldelix.ctr2.candyskin5", "product_mystery_dress", PRICE_3, 1, "\u5c0f\u59dc\u997c","022", "017","TOOL11");
			addProductInfo("com.zaldelix.ctr2.fingertrace2", "product_mystery_dress", PRICE_3, 1, "\u6ce1\u6ce1\u8f68\u8ff9","022", "017","TOOL11");
			addProductInfo("com.zaldelix.ctr2.fingertrace3", "product_mystery_dress", PRICE_3, 1, "\u95ea\u7535\u8f68\u8ff9","022", "017","TOOL11");
			addProductInfo("com.zaldelix.ctr2.fingertrace4", "product_mystery_dress", PRICE_3, 1, "\u9b54\u6cd5\u8f68\u8ff9","022", "017","TOOL11");
			addProductInfo("com.zaldelix.ctr2.fingertrace5", "product_mystery_dress", PRICE_3, 1, "\u96ea\u82b1\u8f68\u8ff9","022", "017","TOOL11");
		}
		

		// 神秘关卡(2 CNY)
		addProductInfo("com.zaldelix.ctr2.speciallevels1", "product_special_levels", PRICE_2, 1, "\u89e3\u9501\u795e\u79d8\u5173\u5361", "028", "023","TOOL16");
		// speciallevels1 to 7 differ only in productId.
		addProductInfo("com.zaldelix.ctr2.speciallevels2", "product_special_levels", PRICE_2, 1, "\u89e3\u9501\u795e\u79d8\u5173\u5361", "028", "023","TOOL16");
		addProductInfo("com.zaldelix.ctr2.speciallevels3", "product_special_levels", PRICE_2, 1, "\u89e3\u9501\u795e\u79d8\u5173\u5361", "028", "023","TOOL16");
		addProductInfo("com.zaldelix.ctr2.speciallevels4", "product_special_levels", PRICE_2, 1, "\u89e3\u9501\u795e\u79d8\u5173\u5361", "028", "023","TOOL16");
		addProductInfo("com.zaldelix.ctr2.speciallevels5", "product_special_levels", PRICE_2, 1, "\u89e3\u9501\u795e\u79d8\u5173\u5361", "028", "023","TOOL16");
		addProductInfo("com.zaldelix.ctr2.speciallevels6", "product_special_levels", PRICE_2, 1, "\u89e3\u9501\u795e\u79d8\u5173\u5361", "028", "023","TOOL16");
		addProductInfo("com.zaldelix.ctr2.speciallevels7", "product_special_levels", PRICE_2, 1, "\u89e3\u9501\u795e\u79d8\u5173\u5361", "028", "023","TOOL16");

		// 大关卡解锁(6 CNY)
		addProductInfo("com.zaldelix.ctr2.unlockbox2", "product_unlock_box", PRICE_4, 1, "\u5927\u5173\u5361\u89e3\u9501", "025", "018","TOOL13");
		// unlockbox2 to 7 likewise differ only in productId.
		addProductInfo("com.zaldelix.ctr2.unlockbox3", "product_unlock_box", PRICE_4, 1, "\u5927\u5173\u5361\u89e3\u9501", "025", "018","TOOL13");
		addProductInfo("com.zaldelix.ctr2.unlockbox4", "product_unlock_box", PRICE_4, 1, "\u5927\u5173\u5361\u89e3\u9501", "025", "018","TOOL13");
		addProductInfo("com.zaldelix.ctr2.unlockbox5", "product_unlock_box", PRICE_4, 1, "\u5927\u5173\u5361\u89e3\u9501", "025", "018","TOOL13");
		addProductInfo("com.zaldelix.ctr2.unlockbox6", "product_unlock_box", PRICE_4, 1, "\u5927\u5173\u5361\u89e3\u9501", "025", "018","TOOL13");
		addProductInfo("com.zaldelix.ctr2.unlockbox7", "product_unlock_box", PRICE_4, 1, "\u5927\u5173\u5361\u89e3\u9501", "025", "018","TOOL13");

		// Activation at 6.00, unlock-all at 24.00, a limited package at 1.00 and four surprise
		// packs at 3.00; PRICE_7 and PRICE_1 appear only here.
		if (!Yodo1SDKHelper.isWeChatVersion()) {
			addProductInfo("com.zaldelix.ctr2.activation", "product_activate", PRICE_4, 1, "\u5b8c\u6574\u7248\u6e38\u620f", "029", "024","TOOL17");
			addProductInfo("com.zaldelix.ctr2.key", "product_unlock_all", PRICE_7, 1, "\u89e3\u9501\u5168\u90e8\u5173\u5361", "026", "021","TOOL14");
			addProductInfo("com.zaldelix.ctr2.limitedpkg", "product_limited_pkg", PRICE_1, 1, "\u9650\u65f6\u7279\u60e0\u793c\u5305", "023", "019","TOOL15");
			addProductInfo("com.zaldelix.ctr2.itemset2surprise", "product_magic_suit_surprise", PRICE_3, 1, "\u60ca\u559c\u5957\u88c5\u793c\u5305", "024", "020","TOOL12");
			addProductInfo("com.zaldelix.ctr2.itemset3surprise", "product_magic_suit_surprise", PRICE_3, 1, "\u60ca\u559c\u5957\u88c5\u793c\u5305", "024", "020","TOOL12");
			addProductInfo("com.zaldelix.ctr2.itemset4surprise", "product_magic_suit_surprise", PRICE_3, 1, "\u60ca\u559c\u5957\u88c5\u793c\u5305", "024", "020","TOOL12");
			addProductInfo("com.zaldelix.ctr2.itemset5surprise", "product_magic_suit_surprise", PRICE_3, 1, "\u60ca\u559c\u5957\u88c5\u793c\u5305", "024", "020","TOOL12");
		}
	}

	/**
	 * All three lifecycle hooks are empty, so pausing, resuming or destroying the activity leaves
	 * this manager's catalogue and availability unchanged.
	 */
	@Override
	public void zOnResume()
	{
		
	}

	@Override
	public void zOnPause()
	{
		
	}

	@Override
	public void zOnDestroy()
	{
		
	}


}
