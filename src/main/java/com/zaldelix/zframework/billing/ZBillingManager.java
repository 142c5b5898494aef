/*
 * Defines a billing base that keeps a product catalogue keyed by product id and passes store
 * events to static callbacks on class a. Subclasses fill the catalogue through addProduct,
 * implement purchase, restore and product-data requests, and report outcomes through the invoke
 * methods. Each invoke method wraps its callback in a Runnable given to the GLSurfaceView's
 * queueEvent, so the callback runs on the view's rendering thread rather than the caller's. The
 * static callbacks can also be called directly, and then they run on whichever thread calls them.
 */
package com.zaldelix.zframework.billing;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import java.util.HashMap;
import java.util.Map;

import likai.a.a.a;

public abstract class ZBillingManager {
    /**
     * Holds only the id used on the store side; getProductMarketId and getProductIdByMarketId
     * translate between it and the catalogue key.
     */
    public static class ProductDescription {
        public String marketid;
        
        public ProductDescription(String marketid) {
            this.marketid = marketid;
        }
    }
    
    /**
     * Adds display data so a subclass can answer product-data requests from local values; the
     * three-argument constructor leaves description null.
     */
    public static class HardcodeProductDescription extends ProductDescription {
       public String price;
       public int amount;
       public String description;
        
        public HardcodeProductDescription(String marketid, String price, int amount, String description) {
            super(marketid);
            this.price = price;
            this.amount = amount;
            this.description = description;
        }
        
        public HardcodeProductDescription(String marketid, String price, int amount) {
            super(marketid);
            this.price = price;
            this.amount = amount;
        }
    }
    
    protected GLSurfaceView view;
    protected Activity activity;
    /**
     * Keyed by product id, so adding an existing key replaces the earlier entry.
     */
    protected HashMap<String, ProductDescription> products;
    /**
     * Starts false and is read through isAvailable; a subclass sets it once its store side is
     * ready.
     */
    protected boolean available = false;

    public ZBillingManager(Activity activity, GLSurfaceView view) {
        this.activity = activity;
        this.view = view;
        this.products = new HashMap<String, ProductDescription>();
    }
    
    public boolean isRestoreOnLaunchRequired() {
        return false;
    }
    
    public void addProduct(String productid, ProductDescription description) {
        products.put(productid, description);
    }

    public abstract void purchase(String productId);
    /**
     * The default ignores data and delegates to the one-argument purchase.
     */
    public void purchase(String productId, String data) {
        purchase(productId);
    }
    public abstract void restorePurchases();
    
    public abstract void requestProductsData();
    
    protected String getProductMarketId(String productId) {
        ProductDescription desc = products.get(productId);
        return desc.marketid;
    }
    
    /**
     * Scans every entry and returns the first key whose marketid equals marketId, or an empty
     * string if none does. If several entries share a market id, which key wins depends on HashMap
     * iteration order. marketId must be non-null, since equals is called on it.
     */
    protected String getProductIdByMarketId(String marketId) {
        for (Map.Entry<String, ProductDescription> item : products.entrySet()) {
            if (marketId.equals(item.getValue().marketid)) {
                return item.getKey();
            }
        }
        return "";
    }
    
    protected boolean hasProduct(String productId) {
        return products.containsKey(productId);
    }
    
    public boolean isAvailable() {
        return available;
    }

    // The following callbacks are forwarded to the native bridge class
    protected static void productDataReceived(String productId, String price, int amount, String description) {
        a.a(productId, price, amount, description);
    }
    protected static void productDataRequestCompleted() {
        a.b();
    }
    protected static void productDataRequestError(String description) {
        a.d(description);
    }
    
    /**
     * Always passes an empty description, unlike a direct productDataReceived call, which takes
     * one.
     */
    protected void invokeProductDataReceived(final String productId, final String price, final int amount) {
        view.queueEvent(new Runnable() {
            public void run() {
                productDataReceived(productId, price, amount, "");
            }
        });
    }
    
    protected void invokeProductDataRequestCompleted() {
        view.queueEvent(new Runnable() {
            public void run() {
                productDataRequestCompleted();
            }
        });
    }
    
    protected void invokeProductDataRequestError(final String description) {
        view.queueEvent(new Runnable() {
            public void run() {
                productDataRequestError(description);
            }
        });
    }
    
    protected static void purchased(String productId) {
        a.a(productId);
    }
    protected static void transactionReceiptArrived(String transactionData) {
        a.e(transactionData);
    }
    protected static void purchaseCanceled(String productId) {
        a.b(productId);
    }
    protected static void purchaseRequestError(String productId, String description) {
        a.a(productId, description);
    }
    
    protected void invokePurchased(final String productId) {
        view.queueEvent(new Runnable() {
            public void run() {
                purchased(productId);
            }
        });
    }
    
    /**
     * Both calls share one queued Runnable, so the receipt data always reaches the callbacks just
     * before the purchase notice, in that order, on the rendering thread.
     */
    protected void invokePurchased(final String productId, final String data) { 
        view.queueEvent(new Runnable() {
            public void run() {
                transactionReceiptArrived(data);
                purchased(productId);
                
            }
        });
    }
    
    protected void invokePurchaseCanceled(final String productId) {
        view.queueEvent(new Runnable() {
            public void run() {
                purchaseCanceled(productId);
            }
        });
    }
    
    protected void invokePurchaseRequestError(final String productId, final String description) {
        view.queueEvent(new Runnable() {
            public void run() {
                purchaseRequestError(productId, description);
            }
        });
    }
    
    protected static void restoreRequestCompleted() {
        a.a();
    }
    protected static void restoreRequestError(String description) {
        a.c(description);
    }
    
    protected void invokeRestoreRequestCompleted() {
        view.queueEvent(new Runnable() {
            public void run() {
                restoreRequestCompleted();
            }
        });
    }
    
    protected void invokeRestoreRequestError(final String description) {
        view.queueEvent(new Runnable() {
            public void run() {
                restoreRequestError(description);
            }
        });
    }
    
    /**
     * Subclasses report whether a processing indicator should be shown while a purchase or a
     * product request is under way.
     */
    public abstract boolean showProcessingOnPurchase();
    public abstract boolean showProcessingOnProductsRequest();
}
