/*
 * Holds the naming constants that Yodo1AnalyticsAdapterFactory joins into plugin class names,
 * together with string constants that name adapter operations. A singleton carries per-channel
 * configuration: app ids, channel ids, GameAnalytics lists and an AppsFlyer user id. Each
 * configuration field starts as null and stays null until its setter is called, so anything
 * reading it must handle null. The DMPType enum lists the channels the factory tries to load, in
 * the order it tries them.
 */
package com.drateno.android.dmp;

import java.util.ArrayList;

public class Yodo1AnalyticsBuilder {

    //***********************************************************************
    //******包名常量*************************************************************
    //***********************************************************************
    public static final String PACKAGENAME_COMMON = "com.drateno.plugin.dmp";
    //一下为包的后缀
    public static final String PACKAGENAME_SUFFIX_UMENG = "umeng";//umeng
    /**
     * Each suffix becomes the middle segment of a plugin's class name, between PACKAGENAME_COMMON
     * and the class name; for Tongrd the factory builds
     * com.drateno.plugin.dmp.tongrd.Yodo1AnalyticsForTongrd. A suffix that does not match the
     * plugin's real package makes that channel silently skipped.
     */
    public static final String PACKAGENAME_SUFFIX_TONGRD = "tongrd";//同瑞德
    public static final String PACKAGENAME_SUFFIX_SOOMLA = "soomla";//Soomla
    public static final String PACKAGENAME_SUFFIX_TALKINGDATA = "talkingdata";//talkingdata
    /**
     * The package segment tdgaad does not follow the enum name TalkingDataAdTrack; the factory
     * maps one to the other only through its switch.
     */
    public static final String PACKAGENAME_SUFFIX_TALKINGDATA_ADTRACKING = "tdgaad";//talkingdata Ad track
    public static final String PACKAGENAME_SUFFIX_FACEBOOK = "facebook";//FaceBook
    public static final String PACKAGENAME_SUFFIX_GOOGLE = "google";//Google
    public static final String PACKAGENAME_SUFFIX_DRATENO = "drateno";//drateno
    public static final String PACKAGENAME_SUFFIX_GA = "gameanalytics";//GameAnalytics
    public static final String PACKAGENAME_SUFFIX_APPSFLYER = "appsflyer";//Appsflyer
    public static final String PACKAGENAME_SUFFIX_TOUTIAO = "toutiao";
    public static final String PACKAGENAME_SUFFIX_SWRVE = "swrve";
    public static final String PACKAGENAME_SUFFIX_ADJUST = "adjust";
    //***********************************************************************
    //******类名常量*************************************************************
    //***********************************************************************
    public static final String CLASSNAME_UMENG = "Yodo1AnalyticsForUM";//umeng analytics
    /**
     * Simple class names, each paired with a suffix above. For each channel, the pair must
     * together name a class that extends AdapterAnalyzeBase.
     */
    public static final String CLASSNAME_TONGRD = "Yodo1AnalyticsForTongrd";//tongrd analytics
    public static final String CLASSNAME_TALKINGDATA = "Yodo1AnalyticsForTD";//talkingdata analytics
    public static final String CLASSNAME_TALKINGDATA_ADTRACK = "Yodo1AnalyticsForTDGAAD";//talkingdata Ad analytics
    public static final String CLASSNAME_FACEBOOK = "Yodo1AnalyticsForFaceBook";//facebook analytics
    public static final String CLASSNAME_GOOGLE = "Yodo1AnalyticsForGoogle";//google analytics
    public static final String CLASSNAME_SOOMLA = "Yodo1AnalyticsForSoomla";//soomla analytics
    /**
     * The Drateno channel loads a class named Yodo1AnalyticsForYodo1 from the drateno package, so
     * here the class name does not follow the suffix.
     */
    public static final String CLASSNAME_DRATENO = "Yodo1AnalyticsForYodo1";//drateno analytics
    public static final String CLASSNAME_GA = "Yodo1AnalyticsForGameAnalytics";//GameAnalytics
    public static final String CLASSNAME_AF = "Yodo1AnalyticsForAppsflyer";//AppsFlyer
    public static final String CLASSNAME_TOUTIAO = "Yodo1AnalyticsForToutiao";//Toutiao
    public static final String CLASSNAME_SWRVE = "Yodo1AnalyticsForSwrve";
    public static final String CLASSNAME_ADJUST = "Yodo1AnalyticsForAdjust";

    //Umeng获取配置参数的方法名
    public static final String METHOD_UM_GETCONFIGPARAM = "getConfigParam";


    //***********************************************************************
    //******方法常量*************************************************************
    //***********************************************************************
    public static final String METHOD_INIT = "init";//初始化
    public static final String METHOD_INIT_ONLINE_CONFIG = "initOnlineConfig";//在线参数用于集成UMan的方法

    public static final String METHOD_ACCOUNT = "setAccount";//一般登录，账号
    public static final String METHOD_CREATE_ROLE = "createRole";//创建角色
    public static final String METHOD_ACCOUNT_LEVEL = "setPlayerLevel";//角色等级

    public static final String METHOD_MESSION_BEGIN = "missionBegin";//关卡开始

    public static final String METHOD_MESSION_COMPLETED = "missionCompleted";//关卡完成

    public static final String METHOD_MESSION_FAILED = "missionFailed";//关卡失败

    public static final String METHOD_PAY_REQUEST = "onChargeRequest";//充值请求

    public static final String METHOD_PAY_SUCCESS = "onChargeSuccess";//充值完成

    public static final String METHOD_COIN_REWARD = "onReward";//奖励充值币

    public static final String METHOD_COIN_PURCHANSE = "onPurchanse";//游戏币购买商品
    
    public static final String METHOD_COIN_USE = "onUse";//消费充值币
    
    public static final String METHOD_EVENT = "onEvent";//触发事件
    
    public static final String METHOD_LOGOUT = "logout";//注销
    
    public static final String METHOD_ONRESUME = "onResume";//onResume
    
    public static final String METHOD_ONPAUSE = "onPause";//onPause
    
    public static final String METHOD_ONDESTORY = "onDestory";//destory
    
    public static final String separator = ".";



    /**
     * Created lazily on the first getInstance call. The private constructor makes getInstance the
     * only way to obtain an instance, so every setter and getter acts on one shared object.
     */
    private static Yodo1AnalyticsBuilder instance = null;
    public static Yodo1AnalyticsBuilder getInstance(){
        if (instance == null){
            instance = new Yodo1AnalyticsBuilder();
        }
        return instance;
    }

    private Yodo1AnalyticsBuilder(){

    }

// facebook的key--------------------------
    private String key_facebook_appid = null;
    /**
     * Null until the setter is called. The setter stores whatever it gets, null or empty included,
     * and overwrites any earlier value without checks, as do the other key setters.
     */
    public String getKey_facebook_appid() {
        return key_facebook_appid;
    }
    public void setKey_facebook_appid(String key_facebook_appid) {
        this.key_facebook_appid = key_facebook_appid;
    }

//tongrd的key----------------------------
    private String key_tongrd_appkey = null;
    public String getKey_tongrd_appkey(){
        return key_tongrd_appkey;
    }
    public void setKey_tongrd_appkey(String appid){
        this.key_tongrd_appkey = appid;
    }

    //talkingdata的key
    private String key_talkingdata_appid = null;
    public String getKey_talkingdata_appid(){
        return key_talkingdata_appid;
    }
    public void setKey_talkingdata_appid(String appid){
        this.key_talkingdata_appid = appid;
    }
    /**
     * TalkingData takes both an app id and a channel id, kept in separate fields. The ad-tracking
     * channel has its own pair below, so setting one pair leaves the other unset.
     */
    private String key_talkingdata_channelid = null;
    public String getKey_talkingdata_channelid(){
        return key_talkingdata_channelid;
    }
    public void setKey_talkingdata_channelid(String appid){
        this.key_talkingdata_channelid = appid;
    }
    
    private String key_tdga_ad_appid = null;
    public String getKey_tdga_ad_appid(){
        return key_tdga_ad_appid;
    }
    public void setKey_tdga_ad_appid(String appid){
        this.key_tdga_ad_appid = appid;
    }
    private String key_tdga_ad_channelid = null;
    public String getKey_tdga_ad_channelid(){
        return key_tdga_ad_channelid;
    }
    public void setKey_tdga_ad_channelid(String appid){
        this.key_tdga_ad_channelid = appid;
    }
    
// 下面是GA相关的

    //gameanalytics
    private ArrayList<String> gaResourceCurrencies ;
    /**
     * Every GameAnalytics list is null until set.
     */
    private ArrayList<String> gaResourceItemTypes;
    private ArrayList<String> gaCustomDimensions01;
    private ArrayList<String> gaCustomDimensions02;
    private ArrayList<String> gaCustomDimensions03;


    public ArrayList<String> getGaCustomDimensions01() {
        return gaCustomDimensions01;
    }
    /**
     * Each GameAnalytics setter keeps the list reference it is given, not a copy, so later changes
     * the caller makes to that list show through the matching getter.
     */
    public void setGaCustomDimensions01(ArrayList<String> gaCustomDimensions01) {
        this.gaCustomDimensions01 = gaCustomDimensions01;
    }

    public ArrayList<String> getGaCustomDimensions02() {
        return gaCustomDimensions02;
    }
    public void setGaCustomDimensions02(ArrayList<String> customDimensions02) {
        this.gaCustomDimensions02 = customDimensions02;
    }

    public ArrayList<String> getGaCustomDimensions03() {
        return gaCustomDimensions03;
    }
    public void setGaCustomDimensions03(ArrayList<String> customDimensions03) {
        this.gaCustomDimensions03 = customDimensions03;
    }

    public ArrayList<String> getGaResourceCurrencies() {
        return gaResourceCurrencies;
    }
    public void setGaResourceCurrencies(ArrayList<String> list) {
        this.gaResourceCurrencies = list;
    }

    public ArrayList<String> getGaResourceItemTypes() {
        return gaResourceItemTypes;
    }
    public void setGaResourceItemTypes(ArrayList<String> list) {
        this.gaResourceItemTypes = list;
    }

    //appsflyer  setCustomerUserID
    private String appsflyerCustomUserID;
    /**
     * Null until setAppsflyerCustomUserID is called.
     */
    public String getAppsflyerCustomUserID() {
        return appsflyerCustomUserID;
    }
    public void setAppsflyerCustomUserID(String userID) {
        this.appsflyerCustomUserID = userID;
    }


    //analyze type code
    public enum DMPType{
        /**
         * Because initAnalyticsAdapter iterates values(), this order decides load order; Google is
         * tried before TalkingDataAdTrack, although its case comes later in the factory switch.
         */
        UMeng,
        Tongrd,
        TalkingData,
        Google,
        TalkingDataAdTrack,
        FaceBook,
        GameAnalytics,
        Drateno,
        Appsflyer,
        Toutiao,
        Swrve,
        Soomla,
        /**
         * Every constant has a matching case in the factory; a new constant without one falls to
         * the default branch and is never loaded.
         */
        Adjust
    }

}
