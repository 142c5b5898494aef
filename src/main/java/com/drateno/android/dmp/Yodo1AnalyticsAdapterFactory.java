/*
 * Finds analytics plugin adapters at runtime by reflection. For every DMPType it builds a fully
 * qualified class name from the constants in Yodo1AnalyticsBuilder, then tries to load and
 * instantiate that class. Each instance it creates goes into a static map keyed by the adapter's
 * own analyze code. Plugins that are not on the classpath are skipped without error, so the map
 * ends up holding only the channels that are bundled. Callers run initAnalyticsAdapter and then
 * read the result through getAdapters; because the map is static, every instance shares it.
 */
package com.drateno.android.dmp;

import android.content.Context;

import com.drateno.android.dmp.Yodo1AnalyticsBuilder.DMPType;
import com.drateno.sdk.kit.YLog;

import java.util.HashMap;
import java.util.Map;

public class Yodo1AnalyticsAdapterFactory {

    public static Yodo1AnalyticsAdapterFactory instance = null;

    //真正用来进行配置的adapters
    public static Map<String,AdapterAnalyzeBase> _AnalyzeAdapters = new HashMap<String,AdapterAnalyzeBase>();

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static Yodo1AnalyticsAdapterFactory getInstance(){
        if (instance == null){
            instance = new Yodo1AnalyticsAdapterFactory();
        }
        return instance;
    }

    /**
     * Returns the live static map, not a copy, so callers see adapters added by later
     * initAnalyticsAdapter calls, and any change they make is seen by every other user.
     */
    public Map<String,AdapterAnalyzeBase> getAdapters(){
        return _AnalyzeAdapters;
    }

    public void initAnalyticsAdapter(Context activity){
        // values() yields constants in declaration order, so channels are tried in the order the
        // enum lists them.
        DMPType[] allChannels = Yodo1AnalyticsBuilder.DMPType.values();
        for(DMPType channel : allChannels){
            // The returned class is ignored; the registration into _AnalyzeAdapters is what
            // matters. Running this loop again builds fresh instances that replace those already
            // registered under the same codes.
            getChannelClass(channel);
        }
    }

    /**
     * Builds the class name, e.g. UMeng gives "com.drateno.plugin.dmp.umeng.Yodo1AnalyticsForUM",
     * and registers an instance. Returns the class even when instantiation failed, and null when
     * it was not found.
     */
    private Class getChannelClass(DMPType eDmpType){
        Class adapterClass = null;
        String packageName_common = Yodo1AnalyticsBuilder.PACKAGENAME_COMMON;
        String packageName_channel = "";
        String className = "";
        // Each case picks the package suffix and class name for one channel. A new DMPType needs
        // its own case here, plus both constants in Yodo1AnalyticsBuilder.
        switch(eDmpType){
            case UMeng:{
                packageName_channel = Yodo1AnalyticsBuilder.PACKAGENAME_SUFFIX_UMENG;
                className = Yodo1AnalyticsBuilder.CLASSNAME_UMENG;
                break;
            }
            case Tongrd:{
                packageName_channel = Yodo1AnalyticsBuilder.PACKAGENAME_SUFFIX_TONGRD;
                className = Yodo1AnalyticsBuilder.CLASSNAME_TONGRD;
                break;
            }
            case TalkingData:{
                packageName_channel = Yodo1AnalyticsBuilder.PACKAGENAME_SUFFIX_TALKINGDATA;
                className = Yodo1AnalyticsBuilder.CLASSNAME_TALKINGDATA;
                break;
            }
            case TalkingDataAdTrack:{
                packageName_channel = Yodo1AnalyticsBuilder.PACKAGENAME_SUFFIX_TALKINGDATA_ADTRACKING;
                className = Yodo1AnalyticsBuilder.CLASSNAME_TALKINGDATA_ADTRACK;
                break;
            }
            case FaceBook:{
                packageName_channel = Yodo1AnalyticsBuilder.PACKAGENAME_SUFFIX_FACEBOOK;
                className = Yodo1AnalyticsBuilder.CLASSNAME_FACEBOOK;
                break;
            }
            case Google:{
                packageName_channel = Yodo1AnalyticsBuilder.PACKAGENAME_SUFFIX_GOOGLE;
                className = Yodo1AnalyticsBuilder.CLASSNAME_GOOGLE;
                break;
            }
            case Drateno:{
                packageName_channel = Yodo1AnalyticsBuilder.PACKAGENAME_SUFFIX_DRATENO;
                className = Yodo1AnalyticsBuilder.CLASSNAME_DRATENO;
                break;
            }
            case GameAnalytics:{
                packageName_channel = Yodo1AnalyticsBuilder.PACKAGENAME_SUFFIX_GA;
                className = Yodo1AnalyticsBuilder.CLASSNAME_GA;
                break;
            }
            case Appsflyer:{
                packageName_channel = Yodo1AnalyticsBuilder.PACKAGENAME_SUFFIX_APPSFLYER;
                className = Yodo1AnalyticsBuilder.CLASSNAME_AF;
                break;
            }
            case Toutiao:{
                packageName_channel = Yodo1AnalyticsBuilder.PACKAGENAME_SUFFIX_TOUTIAO;
                className = Yodo1AnalyticsBuilder.CLASSNAME_TOUTIAO;
                break;
            }
            case Swrve:{
                packageName_channel = Yodo1AnalyticsBuilder.PACKAGENAME_SUFFIX_SWRVE;
                className = Yodo1AnalyticsBuilder.CLASSNAME_SWRVE;
                break;
            }
            case Soomla:{
                packageName_channel = Yodo1AnalyticsBuilder.PACKAGENAME_SUFFIX_SOOMLA;
                className = Yodo1AnalyticsBuilder.CLASSNAME_SOOMLA;
                break;
            }
            case Adjust:{
                packageName_channel = Yodo1AnalyticsBuilder.PACKAGENAME_SUFFIX_ADJUST;
                className = Yodo1AnalyticsBuilder.CLASSNAME_ADJUST;
                break;
            }
            // A type with no case leaves both parts empty, giving "com.drateno.plugin.dmp..". That
            // name cannot load, so the type is silently skipped.
            default:{

            }
            break;
        }

        // For Drateno this yields com.drateno.plugin.dmp.drateno.Yodo1AnalyticsForYodo1. The class
        // name does not have to follow the suffix, which is why both parts come from separate
        // constants.
        String interfaceName = packageName_common+"."+packageName_channel+"."+ className;

        if(interfaceName == null || "".equals(interfaceName)){
            return adapterClass;//类名为空，不做任何操作，直接返回
        }

        // 插件未集成时找不到类，静默忽略
        try {
            // ClassNotFoundException here is the normal outcome for a plugin that is not bundled
            // into the app; it is caught below and null is returned.
            adapterClass = Class.forName(interfaceName);
            // A class found under this name must extend AdapterAnalyzeBase. Otherwise asSubclass
            // throws ClassCastException, which none of the catch clauses handle, so it propagates
            // out through initAnalyticsAdapter.
            adapterClass = adapterClass.asSubclass(AdapterAnalyzeBase.class);
            // newInstance needs an accessible no-argument constructor. Without one, the exception
            // is swallowed: the class is still returned, but nothing is registered.
            AdapterAnalyzeBase adapterBase = (AdapterAnalyzeBase)adapterClass.newInstance();
            if ( adapterBase instanceof AdapterAnalyzeBase){
                // The key comes from the adapter, not from the DMPType, so when two adapters
                // report the same code only the one created last stays in the map.
                _AnalyzeAdapters.put(adapterBase.getAnalyzeCode(),adapterBase);

                YLog.i( "AnalyticsAdapterFactory --- 实例化"+className+", 地址 = "+adapterBase);
            }
        } catch (ClassNotFoundException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
        return adapterClass;
    }
}
