/*
 * Subclasses give the key they are filed under and receive, through onEvent, every event that
 * Yodo1Analytics.eventAnalytics sends to all registered adapters.
 */
package com.drateno.android.dmp;

/**
 * The base of every analytics plugin adapter that Yodo1AnalyticsAdapterFactory loads.
 */
public abstract class AdapterAnalyzeBase {

    /**
     * The key the factory files the adapter under.
     */
    public abstract String getAnalyzeCode();

    public abstract void onEvent(String eventName, String eventData);
}
