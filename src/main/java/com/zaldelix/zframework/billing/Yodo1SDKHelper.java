/*
 * Wraps an optional game SDK behind static calls that the game makes from its activity and its
 * native side. initSDK must run first, because it stores the isUse flag that gates the lifecycle
 * forwards, logout, analytics and exit; most other methods call the SDK regardless of that flag.
 * Remote config values, matched against the channel code from getChannelName, decide which
 * features turn on, such as activation codes, the video button and gifts. A purchase goes from
 * checkPay either straight to pay or through a dialog of pay types. An activation code goes from a
 * dialog into verification and then to showActivateCodeResult, which calls native code on success.
 */
package com.zaldelix.zframework.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.format.Time;
import android.util.Log;
import android.widget.EditText;

import com.drateno.android.sdk.callback.Yodo1VerifyCodeCallback;
import com.drateno.android.sdk.constants.PayType;
import com.drateno.android.sdk.open.Yodo1Game;
import com.drateno.android.sdk.open.Yodo1GameUtils;
import com.drateno.android.sdk.open.Yodo1Purchase;
import com.drateno.android.sdk.open.Yodo1UserCenter;
import com.drateno.android.sdk.open.Yodo1Verify;
import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.callback.Yodo1ResultCallback;
import com.drateno.sdk.kit.YLog;
import com.zaldelix.sdk.ui.Yodo1Ad;
import com.zaldelix.sdk.ui.Yodo1Analytics;
import com.zaldelix.sdk.ui.Yodo1GameSDK;
import com.zaldelix.sdk.ui.Yodo1Login;
import com.zaldelix.sdk.ui.Yodo1Pay;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import likai.a.a.a;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

/**
 * Static bridge between the game and the Drateno SDK wrappers. Most methods read
 * Yodo1GameSDK.mainActivity without a null check, so they assume it is already set; only
 * isNetworkConnected checks it.
 */
public class Yodo1SDKHelper {
    public static final String TAG = Yodo1SDKHelper.class.getSimpleName();

    //游戏在开发者后台上注册的游戏信息
    public static String APP_KEY = "YOUR_APP_KEY";

    //区域码
    public static String REGION_CODE = "006b6366";


    //友盟参数名字

    //激活码兑换开关
    private static String UMENG_ACTIVITYCODE_PARAM = "ActivateCode";

    //显示广告按钮
    private static String UMENG_VIDEOAD_BUTTON = "VideoAdButton";

    //视频广告奖励类型
    private static String UMENG_VIDEOAD_REWARD = "VideoRwardType";

    //启用礼包1
    private static String UMENG_GIFT1_ENABLE = "UMENG_GIFT1_ENABLE";

    //启用礼包2
    private static String UMENG_GIFT2_ENABLE = "UMENG_GIFT2_ENABLE";

    //启用礼包3
    private static String UMENG_GIFT3_ENABLE = "UMENG_GIFT3_ENABLE";

    //关卡结算次数
    private static String UMENG_STAGE_RESULT_COUNT = "UMENG_STAGE_RESULT_COUNT";

    /**
     * Stores isUseSdk in isUse before anything else, so every gated method follows this choice;
     * with false the SDK is never initialised and those methods do nothing. Logging and debug mode
     * are switched on before initialisation with APP_KEY and REGION_CODE, and the start and end
     * times are logged in whole seconds.
     */
    public static void initSDK(Activity activity, boolean isUseSdk) {
        isUse = isUseSdk;
        if(isUse) {
            Log.d(TAG, "=====start====init====sdk====" + (System.currentTimeMillis() / 1000));

            YLog.setOnLog(true);//是否显示日志
            YLog.setDebugMode(true);//测试模式

            Yodo1GameSDK.initSDK(activity, APP_KEY, REGION_CODE);
            Log.d(TAG, "====end====sdk======" + (System.currentTimeMillis() / 1000));

        }else{
            Log.d(TAG, "========initSDK=====notUseSdk====");
        }
    }


    /**
     * Each lifecycle forward passes its arguments unchanged to the SDK only when initSDK enabled
     * it. Before initSDK runs, isUse keeps its default of false, so these calls do nothing.
     */
    public static void onRestart(Activity activity) {
        if(isUse)
            Yodo1GameSDK.onRestart(activity);
    }

    public static void onStart(Activity activity) {
        if(isUse)
            Yodo1GameSDK.onStart(activity);
    }

    public static void onResume(Activity activity) {
        if(isUse)
            Yodo1GameSDK.onResume(activity);
    }

    public static void onPause(Activity activity) {
        if(isUse)
            Yodo1GameSDK.onPause(activity);
    }

    public static void onStop(Activity activity) {
        if(isUse)
            Yodo1GameSDK.onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        if(isUse)
            Yodo1GameSDK.onDestroy(activity);
    }

    public static void onNewIntent(Activity activity,Intent intent) {
        if(isUse)
            Yodo1GameSDK.onNewIntent(activity,intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if(isUse)
            Yodo1GameSDK.onActivityResult(activity, requestCode, resultCode, data);

    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if(isUse)
            Yodo1GameSDK.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);

    }

    //判断手机当前是否有网可用
    public static boolean isNetworkConnected() {
        // Uses the activity the SDK holds. It returns false instead of failing when none is set
        // yet, and that makes every remote-config check below fall back to its default.
        Activity currentActivity = Yodo1GameSDK.mainActivity;
        if(currentActivity != null)
            return  isNetworkAvailable(currentActivity);

        return false;
    }

    /**
     * Scans every network the ConnectivityManager reports and returns true at the first one in
     * CONNECTED state, printing each state and type to standard output along the way. A null
     * service, or a null or empty list, gives false.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();

            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out.println(i + "===类型===" + info[i].getTypeName());
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Walks the interfaces and their addresses in enumeration order and returns the first
     * non-loopback IPv4 address as text, skipping IPv6 addresses. Any exception, or no match,
     * gives an empty string.
     */
    public static String getPhoneIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return "";
    }

    public static String getVersion() {
        String toVersionName = "0";
        try {
            // Reads versionName from the package of the SDK's main activity. Any exception, such
            // as a package lookup failure, is printed, and the method then returns the initial
            // "0".
            PackageManager pm = Yodo1GameSDK.mainActivity.getApplication().getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(Yodo1GameSDK.mainActivity.getApplication().getPackageName(), 0);
            toVersionName = pinfo.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return toVersionName;
    }

    //请求渠道数据
    public static void requestData() {
        // Posts a JSON body holding the device IP from getPhoneIp and a fixed pass field. execute
        // blocks the calling thread until a response arrives, the response is ignored, and any
        // exception is printed and swallowed.
        HttpClient httpClient=new DefaultHttpClient();
        HttpPost httpPost=new HttpPost("http://api.example:8888/rw/service/accesswan.html?requestapp=");
        JSONObject requestJson=new JSONObject();
        try{
            requestJson.put("ip", Yodo1SDKHelper.getPhoneIp());
            requestJson.put("pass", "1");
            StringEntity stringEntity =new StringEntity(requestJson.toString(),"UTF-8");
            stringEntity.setContentType("text/json");
            stringEntity.setContentEncoding(new BasicHeader("Content-Type", "application/json"));
            httpPost.setEntity(stringEntity);
            httpClient.execute(httpPost);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //是否硬计费
    public static boolean isHardBilling() {
        // Returns a constant false, so isShowActivation below also always returns false.
        return false;

    }

    //是否显示激活按钮
    public static boolean isShowActivation() {
        if(isHardBilling())
            return true;
        else
            return false;
    }

    //检测友盟聚合功能是否被使用;
    public static boolean checkUmengPolymerization(String umengParam) {
        // Treats the remote config value for the key as a comma-separated list of channel codes
        // and returns true only when the current channel equals one entry exactly. Example: the
        // value "CMCC,TXWX" with channel TXWX gives true, and with channel none gives false. No
        // network, or a null or empty value, gives false. Entries are not trimmed, so "CMCC, TXWX"
        // would not match TXWX.
        boolean polymerizationUse = false;

        if(isNetworkConnected()) {
            String currentChannel = getChannelName();
            String ret = Yodo1Analytics.getYodo1OnlineConfigParams(umengParam);
            if(ret != null && !ret.equals("")) {
                String[] content = ret.split(",");
                for(String channel:content) {
                    if(currentChannel.equals(channel)) {
                        polymerizationUse = true;
                        break;
                    }
                }

            }
        }
        return polymerizationUse;
    }

    //获取关卡结算值
    public static int getStageCountParam() {
        // Defaults to 1 and is replaced only when the device is online and the config value is
        // non-empty. A value that is not an integer makes Integer.valueOf throw
        // NumberFormatException out of this method.
        int defaultMission = 1;
        if(isNetworkConnected()) {
            String ret = Yodo1Analytics.getYodo1OnlineConfigParams(UMENG_STAGE_RESULT_COUNT);
            if (ret != null && !ret.equals(""))
                defaultMission = Integer.valueOf(ret);
        }
        return defaultMission;
    }

    //设置视频广告奖励
    public static void addVideoAdReward() {
        // Passes the configured count to native addReward only when it is positive. For example,
        // "3" calls addReward(3), while "0" or "-1" grants nothing. A value that is not an integer
        // throws NumberFormatException.
        if(isNetworkConnected()) {
            String ret = Yodo1Analytics.getYodo1OnlineConfigParams(UMENG_VIDEOAD_REWARD);
            Log.d(TAG, "=====getVideoAdAwardType=====ret======" + ret);
            if (ret != null && !ret.equals("")) {
                int num = Integer.valueOf(ret);
                if (num > 0)
                    addReward(num);
            }
        }
    }

    //是否支持显示激活码兑换
    public static boolean isSupportActivateCode() {
        boolean isShow = false;

        // Carrier channels and the TXWX channel always get false without a config lookup. Every
        // other channel depends on whether it appears in the ActivateCode list.
        if(!isCarriesChannel() && !isWeChatVersion())
            isShow =  checkUmengPolymerization(UMENG_ACTIVITYCODE_PARAM);

        return isShow;
    }

    //获取当前渠道名字
    public static String getChannelName() {
        // Maps an empty channel code to "none", so callers always compare against a non-empty
        // name.
        String channel = Yodo1GameUtils.getChannelCodePublish();

        if(channel.equals("")) {
            channel = "none";
        }
        return channel;
    }

    //是否是运营商渠道
    public static boolean isCarriesChannel() {
        boolean carriesChannel = false;
        String channelName = getChannelName();

        // Uses the same three codes that isMainChannel and IsPropsPush test.
        if(channelName.equals("CMCC") || channelName.equals("CU") || channelName.equals("CT"))
            carriesChannel = true;

        return carriesChannel;
    }

    //退出游戏时是否应该使用sdk的退出界面
    public static boolean isExitBySDK() {
        return true;
    }

    //音乐是否可用
    public static boolean isMusicAvailable() {
        return false;
    }

    //是否显示游戏推荐按钮
    public static boolean isShowMoreGamesButton() {
        String channel = getChannelName();
        // Only two of the three carrier codes, CMCC and CT, show the button; CU does not.
        return (channel.equals("CMCC") || channel.equals("CT"));
    }

    //是否显示视频广告按钮
    public static boolean isShowVideoBtn() {
        // Each of these four flags looks up its own config key through checkUmengPolymerization,
        // so all four read false while offline.
        return checkUmengPolymerization(UMENG_VIDEOAD_BUTTON);
    }

    //是否启用第一个礼包
    public static boolean isEnableGift1() {
        return checkUmengPolymerization(UMENG_GIFT1_ENABLE);
    }

    //是否启用第二个礼包
    public static boolean isEnableGift2() {
        return checkUmengPolymerization(UMENG_GIFT2_ENABLE);
    }

    //是否启用第三个礼包
    public static boolean isEnableGift3() {
        return checkUmengPolymerization(UMENG_GIFT3_ENABLE);
    }

    //显示游戏推荐
    public static void showMoreGames() {
        Activity currentActivity = Yodo1GameSDK.mainActivity;
        Yodo1Game.moreGame(currentActivity);
    }
    //打开网页接口
    public static void OpenUri(String uriText){
        // Opens the URI with whichever app handles ACTION_VIEW. startActivity throws
        // ActivityNotFoundException when no app can handle it.
        Uri uri = Uri.parse(uriText);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        Yodo1GameSDK.mainActivity.startActivity(it);
    }

    //判断渠道是否已经登录
    public static boolean userIsLogin() {
        return Yodo1UserCenter.isLogin();
    }

    //使用渠道登录
    public static void loginChannel(int platform) {
        Yodo1Login.login();
    }

    //获取用户id
    public static String getLoginUserId() {
        return Yodo1UserCenter.getUser().getPlayerId();
    }

    //是否是微信版本
    public static boolean isWeChatVersion() {
        boolean flag = false;
        if(getChannelName().equals("TXWX")) {
            flag = true;
        }
        return flag;
    }

    //判断道具信息是否向服务器发送请求
    public static boolean IsPropsPush() {
        // Returns true for every channel except the three carrier codes, which is always the
        // opposite of isMainChannel.
        boolean flag = true;
        String channel = getChannelName();
        if(channel.equals("CMCC") || channel.equals("CU") || channel.equals("CT")) {
            flag = false;
        }
        Log.d(TAG, "===IsPropsPush===="+flag);
        return flag;
    }

    //登出
    public static void logout() {
        // Logout is forwarded only when initSDK enabled the SDK.
        if (isUse)
            Yodo1Login.Logout();
    }

    //友盟统计接口
    public static void eventAnalytics(String eventName,String eventData) {
        // The event is logged even when the SDK is disabled; only the forward to analytics is
        // gated.
        Log.d(TAG, "===eventName====" + eventName + "======eventData====="+eventData);
        if(isUse)
            Yodo1Analytics.eventAnalytics(eventName,eventData);
    }

    //是否为主要渠道(包含移动联通电信)
    public static boolean isMainChannel() {
        boolean mainC = false;
        String channel = getChannelName();
        if(channel.equals("CMCC") || channel.equals("CU") || channel.equals("CT")) {
            mainC = true;
        }
        return mainC;
    }

    //判断商品是否礼包类型
    public static boolean isGift(String productId) {
        boolean isGift = false;
        // Matches exactly these three product IDs; any other ID, including one with different
        // case, is not treated as a gift.
        if(productId.equals("com.zaldelix.ctr2.gift1") || productId.equals("com.zaldelix.ctr2.gift2") || productId.equals("com.zaldelix.ctr2.gift3")) {
            isGift = true;
        }
        return isGift;
    }

    //判断支付渠道(运营商及UC/豌豆荚/优酷土豆渠道直接支付,其他渠道打开计费选择界面)
    public static void checkPay(final String productId) {
        // Carrier channels and the three named store channels pay directly with the channel pay
        // type, and every other channel gets the selection dialog. For the ZCSX channel,
        // requestData runs first and blocks until its post finishes.
        if(!isMainChannel() && !getChannelName().equals("UC")
                && !getChannelName().equals("WANDOUJIA") && !getChannelName().equals("YOUKUTUDOU")) {
            if(getChannelName().equals("ZCSX")) {
                requestData();
            }
            List<PayType> payList = Yodo1Purchase.getPayTypeList(Yodo1GameSDK.mainActivity);
            // Gift products may not use the carriers pay type, so that type is removed from the
            // list before the names are built.
            if(isGift(productId)) {
                for(int i=0;i<payList.size();i++) {
                    PayType payTp = payList.get(i);
                    if(payTp == PayType.carriers) {
                        payList.remove(payTp);
                    }
                }
            }

            // The names follow the list order, and showSelectPayDialog turns a chosen name back
            // into a PayType by matching its text.
            String[] payTypeNames = new String[payList.size()];
            for(int i=0;i<payList.size();i++) {
                payTypeNames[i] = payList.get(i).getName();
            }
            payList.clear();

            showSelectPayDialog(productId,payTypeNames);
        } else {
            pay(productId,PayType.channel);
        }
    }

    //显示计费选择界面
    public static void showSelectPayDialog(final String productId, final String[] types) {
        final Activity currentActivity = Yodo1GameSDK.mainActivity;
        // Builds the dialog on the UI thread, so callers on any thread can use this method.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                builder.setTitle("选择一种支付方式");
                builder.setItems(types, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int position) {

                        // A chosen label must equal one of the four strings below exactly. A label
                        // that matches none leaves payType null when it reaches pay, and pay reads
                        // its name.
                        String currentPayType = types[position];
                        PayType payType = null;
                        if(currentPayType.equals("短信支付"))
                            payType = PayType.carriers;
                        if(currentPayType.equals("微信支付"))
                            payType = PayType.wechat;

                        if(currentPayType.equals("支付宝"))
                            payType = PayType.alipay;
                        if(currentPayType.equals("渠道支付"))
                            payType = PayType.channel;

                        pay(productId,payType);

                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }


    //计费接口
    public static void pay(String productId, PayType payType) {
        Log.d(TAG, "productId:" + productId + "payType:" + payType.getName());
        // The third argument is always an empty string.
        Yodo1Pay.pay(productId, payType, "");
    }

    public static void exitGameBySDK() {
        // Runs the SDK exit flow on the UI thread only when the SDK is enabled. The main activity
        // is finished only when the callback returns the Success code; any other result leaves the
        // game running.
        if(isUse) {
            Log.d(TAG, "=======showExitDialog====currentActivity=="+Yodo1GameSDK.mainActivity.getClass().getSimpleName());
            Yodo1GameSDK.mainActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Yodo1Game.exit(Yodo1GameSDK.mainActivity, new ChannelSDKCallback() {

                        @Override
                        public void onResult(int i, int errorCode, String params) {

                            String result = "sdk通知结果 : " + i + ", params = " + params + "errorCode: = " + errorCode;
                            Log.d(TAG, "======onResult=====" + result);
                            if (i == Yodo1ResultCallback.ResultCode.Success.value()) {
                                Yodo1GameSDK.mainActivity.finish();
                            }
                        }
                    });
                }
            });
        }
    }

    //显示激活码兑换界面
    public static void showActivateCodeDialog() {
        // The dialog appears only when isSupportActivateCode allows it, which also requires a
        // network connection.
        if(isSupportActivateCode()) {
            final Activity currentActivity = Yodo1GameSDK.mainActivity;
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    final EditText input = new EditText(currentActivity);
                    AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                    builder.setTitle("请输入兑换码");
                    builder.setView(input);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String activationCode = input.getText().toString();
                            Log.d(TAG, "======activationCode======" + activationCode);
                            // The positive button closes the dialog even for empty input, but an
                            // empty code is never sent for verification.
                            if (!activationCode.equals("")) {
                                Yodo1Verify.verifyActivationcode(activationCode, new Yodo1VerifyCodeCallback() {
                                    @Override
                                    public void onResult(Yodo1ResultCallback.ResultCode resultCode, int errorCode, String errorMsg, JSONObject reward, String rewardDes) {
                                        Log.d(TAG, "resultCode:" + resultCode.toString());
                                        Log.d(TAG, "errorCode:" + errorCode);
                                        Log.d(TAG, "errorMsg:" + errorMsg);
                                        Log.d(TAG, "reward:" + reward);
                                        Log.d(TAG, "rewardDes:" + rewardDes);
                                        // Success shows state 1 and Failed shows state 0. Any
                                        // other result code shows no dialog.
                                        if (resultCode == Yodo1ResultCallback.ResultCode.Success) {
                                            showActivateCodeResult(1, "激活码验证成功!");
                                        } else if (resultCode == Yodo1ResultCallback.ResultCode.Failed) {
                                            showActivateCodeResult(0, "激活码验证失败!");
                                        }
                                    }
                                });
                            }
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
        }
    }

    /**
     * Unlike the other dialogs in this class, it does not post to the UI thread, so the caller
     * must already be on it.
     */
    public static void showActivateCodeResult(final int state,String msg)
    {
        Log.d(TAG, "showActivateCodeResult====state:" + state);
        Log.d(TAG, "showActivateCodeResult====msg:" + msg);

        final Activity activity = Yodo1GameSDK.mainActivity;
        // 创建构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(msg);
        // The dialog cannot be cancelled, so the user has to press the confirm button, and that is
        // where the state is handled.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss(); // 关闭alertDialog
                // Only state 1 does further work; states 0, 2 and 3 just close the dialog.
                switch(state)
                {
                    case 0:
                        break;
                    case 1:
                        a.ac();
                        break;
                    case 2:
                        break;
                    case 3:
                        return;
                }
            }
        });
        builder.show();
    }

    /**
     * Set only by initSDK and false until then; it gates the lifecycle forwards, logout, analytics
     * and exit.
     */
    private static boolean isUse;
    //显示广告
    public static void showAds() {
        // Interstitials are skipped on carrier channels. The call is posted to the UI thread and
        // is not gated by isUse.
        if(!isCarriesChannel()) {
            Yodo1GameSDK.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Yodo1Ad.showInterstitial();
                }
            });
        }
    }

    public static void showNativeAd(float py) {

    }

    public static void removeNativeAd() {

    }

    //显示视频广告
    public static void showVideo() {
        // Follows the same channel rule and threading as showAds, but shows a video ad.
        if(!isCarriesChannel()) {
            Yodo1GameSDK.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Yodo1Ad.showVideo();
                }
            });
        }
    }

    //由原生层发放奖励
    public static native void addReward(int rewardNum);


    public static void loadData() {
        // Serialises every entry in the CTR2 preferences into a JSON-style array, turning each
        // value to text and inserting it without escaping. Example: entries a=1 and b=true give
        // [{"key":"a","value":"1"},{"key":"b","value":"true"}] in the map's iteration order, and
        // no entries give "[]".
        SharedPreferences prefs = Yodo1GameSDK.mainActivity.getApplication().getSharedPreferences("CTR2", Context.MODE_PRIVATE);
        Map<String,?> keys = prefs.getAll();
        StringBuilder sb = new StringBuilder("[");
        for(Map.Entry<String,?> entry : keys.entrySet()){
            // The builder grows past its opening "[" once the first object is written, so commas
            // go only between objects.
            if (sb.length() > 1) sb.append(",");
            sb.append("{\"key\":\"");
            sb.append(entry.getKey());
            sb.append("\",\"value\":\"");
            sb.append(entry.getValue());
            sb.append("\"}");
        }
        sb.append("]");

        Log.d(TAG,"json: " + sb.toString());
        encrypt(sb.toString());
    }

    public static void encrypt(String src) {
        // XORs each byte of the default-charset encoding with 0x24 and only logs the result.
        // Applying the same XOR again restores the original bytes.
        byte[] data = src.getBytes();

        for(int i = 0; i < data.length; i ++) {
            data[i] ^= 0x24;
        }

        String encry = new String(data, 0, data.length);

        Log.d(TAG,"encry string: " + encry);
    }

    //设置等级
    public static void setUmengLevelInfo(int user , int pack, int level) {
        // Only logs the three values; nothing is sent anywhere.
        Log.d(TAG,"setUmengLevelInfo state: " + user + "pack:" + pack + "level:" + level);
    }

    //友盟统计购买信息
    public static void setUmengPurchaseInfo(String str) {
        Log.d(TAG,"setUmengPurchaseInfo info:" + str);
    }

    //获取东八区当前年份
    public static int getLocalTimeOfYear() {
       // Reads the clock in the fixed Asia/Shanghai zone and returns the full year. The month
       // getter below returns a zero-based month, so January is 0, and the day getter returns the
       // day of the month from 1 to 31. Each getter reads the clock separately, so calls made
       // around midnight can mix two dates.
       Time t=new Time("Asia/Shanghai");
       t.setToNow();
       return t.year;
    }

    //获取东八区当前月份
    public static int getLocalTimeOfMonth() {
        Time t=new Time("Asia/Shanghai");
        t.setToNow();
        return t.month;
    }

    //获取东八区当前日期
    public static int getLocalTimeOfDay() {
        Time t=new Time("Asia/Shanghai");
        t.setToNow();
        return t.monthDay;
    }



}
