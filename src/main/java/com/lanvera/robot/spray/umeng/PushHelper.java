/*
 * Sets up Umeng push and analytics in two stages. preInit configures the ACCS client with the
 * chosen app key and message secret, pre-initialises UMConfigure, and goes straight on to init
 * only in a non-main process. So the main process must call init itself afterwards. init does the
 * full UMConfigure setup, registers with PushAgent so the device token lands in
 * NaviApplication.DEVICE_TOKEN, and registers the vendor push channels only in the main process.
 * Each method chooses its credentials by comparing the literal "xiaodu" with a channel name, so
 * the first branch is the one taken.
 */
package com.lanvera.robot.spray.umeng;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.accs.utl.ALog;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {
    private static final String TAG = "PushHelper";

    public static void preInit(Context context) {
        // Tells PushAgent which package its resources belong to; init sets the same value again on
        // the same agent.
        PushAgent.getInstance(context).setResourcePackageName("com.lanvera.robot.spray");
        // Both arguments are the same literal, so this branch always runs and the branches after
        // it are never reached.
        if (TextUtils.equals("xiaodu", "xiaodu")) {
            try {
                // Builds the ACCS config with key "umeng:" + APP_KEY and secret MESSAGE_SECRET
                // under the default tag. TaobaoRegister is then pointed at that same tag.
                AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
                builder.setAppKey("umeng:" + PushConstants.APP_KEY);
                builder.setAppSecret(PushConstants.MESSAGE_SECRET);
                builder.setTag(AccsClientConfig.DEFAULT_CONFIGTAG);
                ACCSClient.init(context, builder.build());
                TaobaoRegister.setAccsConfigTag(context, AccsClientConfig.DEFAULT_CONFIGTAG);
            } catch (Exception e) {
                // An ACCS setup failure is only printed, and UMConfigure.preInit below still runs.
                e.printStackTrace();
            }
            UMConfigure.preInit(context, PushConstants.APP_KEY, PushConstants.CHANNEL);
            // A non-main process completes the full init here, while the main process returns and
            // needs a separate init call.
            if (!isMainProcess(context)) {
                //非主进程
                init(context);
            }

        }else if (TextUtils.equals("xiaodu", "popofish")){
            // Same steps as the first branch, using the fish key, secret and channel.
            try {
                AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
                builder.setAppKey("umeng:" + PushConstants.APP_KEY_FISH);
                builder.setAppSecret(PushConstants.MESSAGE_SECRET_FISH);
                builder.setTag(AccsClientConfig.DEFAULT_CONFIGTAG);
                ACCSClient.init(context, builder.build());
                TaobaoRegister.setAccsConfigTag(context, AccsClientConfig.DEFAULT_CONFIGTAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            UMConfigure.preInit(context, PushConstants.APP_KEY_FISH, PushConstants.CHANNEL_FISH);
            if (!isMainProcess(context)) {
                //非主进程
                init(context);
            }
        }else if(TextUtils.equals("xiaodu", "penguin")) {
            try {
                AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
                builder.setAppKey("umeng:" + PushConstants.APP_KEY_PG);
                builder.setAppSecret(PushConstants.MESSAGE_SECRET_PG);
                builder.setTag(AccsClientConfig.DEFAULT_CONFIGTAG);
                ACCSClient.init(context, builder.build());
                TaobaoRegister.setAccsConfigTag(context, AccsClientConfig.DEFAULT_CONFIGTAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            UMConfigure.preInit(context, PushConstants.APP_KEY_PG, PushConstants.CHANNEL_PG);
            if (!isMainProcess(context)) {
                //非主进程
                init(context);
            }

        }else if (TextUtils.equals("xiaodu", "uvdr")){
            try {
                AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
                builder.setAppKey("umeng:" + PushConstants.APP_KEY_UV);
                builder.setAppSecret(PushConstants.MESSAGE_SECRET_UV);
                builder.setTag(AccsClientConfig.DEFAULT_CONFIGTAG);
                ACCSClient.init(context, builder.build());
                TaobaoRegister.setAccsConfigTag(context, AccsClientConfig.DEFAULT_CONFIGTAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            UMConfigure.preInit(context, PushConstants.APP_KEY_UV, PushConstants.CHANNEL_UV);
            if (!isMainProcess(context)) {
                //非主进程
                init(context);
            }

        } else{
            // The fallback uses the XC key, secret and channel, in the same order of steps.
            try {
                AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
                builder.setAppKey("umeng:" + PushConstants.APP_KEY_XC);
                builder.setAppSecret(PushConstants.MESSAGE_SECRET_XC);
                builder.setTag(AccsClientConfig.DEFAULT_CONFIGTAG);
                ACCSClient.init(context, builder.build());
                TaobaoRegister.setAccsConfigTag(context, AccsClientConfig.DEFAULT_CONFIGTAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            UMConfigure.preInit(context, PushConstants.APP_KEY_XC, PushConstants.CHANNEL_XC);
            if (!isMainProcess(context)) {
                //非主进程
                init(context);
            }

        }
    }

    /**
     * Full initialisation of analytics and push. In the main process it must be called after
     * preInit, because preInit does not call it there.
     */
    public static void init(Context context) {
        // Same literal comparison as in preInit, so UMConfigure gets APP_KEY, CHANNEL and
        // MESSAGE_SECRET with the phone device type.
        if (TextUtils.equals("xiaodu", "xiaodu")){
            UMConfigure.init(context, PushConstants.APP_KEY, PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);
        }else if (TextUtils.equals("xiaodu", "popofish")){
            UMConfigure.init(context, PushConstants.APP_KEY_FISH, PushConstants.CHANNEL_FISH, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET_FISH);
        }else if(TextUtils.equals("xiaodu", "penguin")) {
            UMConfigure.init(context, PushConstants.APP_KEY_PG, PushConstants.CHANNEL_PG, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET_PG);
        }else if (TextUtils.equals("xiaodu", "uvdr")){
            UMConfigure.init(context, PushConstants.APP_KEY_UV, PushConstants.CHANNEL_UV, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET_UV);
        } else{
            UMConfigure.init(context, PushConstants.APP_KEY_XC, PushConstants.CHANNEL_XC, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET_XC);
        }
        // Page views are collected automatically by the analytics SDK rather than reported by
        // hand.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName("com.lanvera.robot.spray");
        // Registration reports back through this callback. DEVICE_TOKEN changes only when
        // onSuccess runs, so it keeps its earlier value until then and also after a failure.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logger.e("deviceToken --> " + deviceToken);
                // Stores the token in a static field on NaviApplication, and each successful
                // registration overwrites it.
                NaviApplication.DEVICE_TOKEN = deviceToken;
            }

            @Override
            public void onFailure(String code, String description) {
                // A failure is only logged with its code and description; nothing here retries.
                Log.e(TAG, "u-push register failure：--> code:" + code + ",desc:" + description);
            }
        });

        // Vendor channels are registered only in the main process, so a non-main process reached
        // through preInit has Umeng push without them.
        if (isMainProcess(context)) {
            registerDeviceChannel(context);
        }
    }

    /**
     * Registers the Xiaomi, Huawei, Meizu, OPPO and vivo channels in that order. Huawei takes the
     * Application from the context, vivo takes only the context, and the others take an ID or key
     * pair from PushConstants.
     */
    private static void registerDeviceChannel(Context context) {
        // Enables ACCS logging before any vendor registration runs.
        ALog.isPrintLog = true;

        // No branch here matches "penguin", so that channel name would fall through to the XC
        // vendor values in the final else.
        if (TextUtils.equals("xiaodu", "xiaodu")){
            //小米通道
            MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY);
            //华为通道初始化
            HuaWeiRegister.register((Application) context.getApplicationContext());
            // 魅族通道注册
            MeizuRegister.register(context, PushConstants.MEI_ZU_ID, PushConstants.MEI_ZU_KEY);
            // OPPO通道注册
            OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);
            //vivo通道注册
            VivoRegister.register(context);
        }else  if (TextUtils.equals("xiaodu", "popofish")){
            //小米通道
            MiPushRegistar.register(context, PushConstants.MI_ID_FISH, PushConstants.MI_KEY_FISH);
            //华为通道初始化
            HuaWeiRegister.register((Application) context.getApplicationContext());
            // 魅族通道注册
            MeizuRegister.register(context, PushConstants.MEI_ZU_ID_FISH, PushConstants.MEI_ZU_KEY_FISH);
            // OPPO通道注册
            OppoRegister.register(context, PushConstants.OPPO_KEY_FISH, PushConstants.OPPO_SECRET_FISH);
            //vivo通道注册
            VivoRegister.register(context);
        }else if(TextUtils.equals("xiaodu", "uvdr")){
            //小米通道
            MiPushRegistar.register(context, PushConstants.MI_ID_FISH, PushConstants.MI_KEY_FISH);
            //华为通道初始化
            HuaWeiRegister.register((Application) context.getApplicationContext());
            // 魅族通道注册
            MeizuRegister.register(context, PushConstants.MEI_ZU_ID_FISH, PushConstants.MEI_ZU_KEY_FISH);
            // OPPO通道注册
            OppoRegister.register(context, PushConstants.OPPO_KEY_FISH, PushConstants.OPPO_SECRET_FISH);
            //vivo通道注册
            VivoRegister.register(context);
        }else {
            //小米通道
            MiPushRegistar.register(context, PushConstants.MI_ID_XC, PushConstants.MI_KEY_XC);
            //华为通道初始化
            HuaWeiRegister.register((Application) context.getApplicationContext());
            // 魅族通道注册
            MeizuRegister.register(context, PushConstants.MEI_ZU_ID_XC, PushConstants.MEI_ZU_KEY_XC);
            // OPPO通道注册
            OppoRegister.register(context, PushConstants.OPPO_KEY_XC, PushConstants.OPPO_SECRET_XC);
            //vivo通道注册
            VivoRegister.register(context);
        }
    }

    /**
     * Delegates to UMUtils.isMainProgress. preInit uses the result to decide whether to call init,
     * and init uses it to decide whether to register the vendor channels.
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

}
