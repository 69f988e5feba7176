/*
 * Installs MultiDex and gives WebView its own data directory in non-main processes. It then loads
 * the config singletons and starts most SDKs through init, either at once or only after the
 * privacy agreement is accepted. init is the shared startup path: it sets up user center, billing,
 * tracking, push, the LitePal database and ads, fires event -1000 with this Application, and loads
 * extra libraries named in config by reflection. Last, it registers activity callbacks that can
 * keep the screen on and that forward resume and pause to mToutiaoImpl, mGdtImpl and KuaishouImpl.
 * Those static fields are assigned inside init before the callbacks that read them are registered.
 */
package com.braletor.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.jinke.demand.agreement.JkPrivacyAgreement;
import com.jinke.demand.agreement.JkPrivacyAgreementSDK;
import com.jinke.demand.agreement.util.PrivacyAgreementBuild;
import com.jinke.demand.agreement.util.SharedPreferencesUtils;
import com.braletor.engine_common.SdkImpl.AiqiyiImpl;
import com.braletor.engine_common.SdkImpl.BaiduImpl;
import com.braletor.engine_common.SdkImpl.GdtImpl;
import com.braletor.engine_common.SdkImpl.HioImpl;
import com.braletor.engine_common.SdkImpl.HuaweianaImpl;
import com.braletor.engine_common.SdkImpl.KuaishouImpl;
import com.braletor.engine_common.SdkImpl.O7SdkImpl;
import com.braletor.engine_common.SdkImpl.ToutiaoImpl;
import com.braletor.engine_common.SdkImpl.TrackingIoImpl;
import com.braletor.engine_common.SdkImpl.UserCenterImpl;
import com.braletor.engine_common.event.EventBus;
import com.braletor.engine_common.utils.LogConfig;
import com.braletor.engine_common.utils.LogUtils;
import com.braletor.engine_common.utils.SdkConfig;
import com.braletor.lib_billing.common.BillStartUp;
import com.braletor.utils.AdSdkConfig;
import com.braletor.utils.SpUtils;
import com.braletor.utils.TrackSdkConfig;

import java.lang.reflect.Method;

import org.litepal.LitePal;

public class Application extends android.app.Application {

    /**
     * Set to this Application at the start of onCreate, so getAppContext returns null before that
     * point, including during attachBaseContext.
     */
    private static Context appContext;
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // MultiDex must be installed here, before onCreate loads classes from secondary dex
            // files. Failures are only printed.
            MultiDex.install(base);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //保存上下文进行初始化
        appContext=this;
        //非主进程时为WebView设置独立的数据目录
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            String processName= getProcessName();
            if (!getPackageName().equals(processName)){
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // The config singletons load before the privacy check, because that check reads the single
        // and store_name keys from TrackSdkConfig.
        LogConfig.init(getApplicationContext());
        SdkConfig.getInstance();
        SdkConfig.init(getApplicationContext());
        TrackSdkConfig.getInstance().init(getApplicationContext());
        AdSdkConfig.getInstance().init(getApplicationContext());
        PrivacyAgreementBuild privacyAgreementBuild = new PrivacyAgreementBuild();
        privacyAgreementBuild.setDebug(true);
        //未同意隐私协议（或single为3且非taptap）时注册隐私协议，同意后再初始化
        if (!SharedPreferencesUtils.getSpBoolean(this, "agree_privacy_agreement") ||
                  ("3".equals(TrackSdkConfig.getInstance().get("single"))&&!"taptap".equals(TrackSdkConfig.getInstance().get("store_name")))
                )
        {
            JkPrivacyAgreementSDK.registerInit(this,privacyAgreementBuild);
            JkPrivacyAgreementSDK.registerApplicationListener(new JkPrivacyAgreement.ApplicationListener() {
                @Override
                public void agreementAccept() {
                    //保存同意状态到sp
                    SharedPreferencesUtils.putSpBoolean(Application.this, "agree_privacy_agreement", true);
                    LogUtils.d("Application--init");
                    // The SDKs in init start from this callback rather than from onCreate, so
                    // nothing in init runs before acceptance.
                    init();
                }
            });
        }else {
            LogUtils.d("Application--agree_privacy_agreement");
            init();
        }
        // BaiduImpl is initialized on every launch, outside the privacy gate.
        BaiduImpl.getInstance().init(this);

    }
    private void init(){
        UserCenterImpl.getInstance().init(getApplicationContext());
        String id=TrackSdkConfig.getInstance().get("app_id");
        // For app ids 53, 56 and 74, O7SdkImpl also gets an application setup with a true flag and
        // the channel string shown.
        if ("53".equals(id) || "56".equals(id) || "74".equals(id)) {
            O7SdkImpl.getInstance().initApplication(this,true,"maiyou");
        }
        BillStartUp.initApplication(this);
        mToutiaoImpl=ToutiaoImpl.getInstance();
        mToutiaoImpl.init(this);
        mGdtImpl=GdtImpl.getInstance();
        mGdtImpl.init(this);
        TrackingIoImpl.getInstance().init(this);
        HioImpl.getInstance().init(this);
        KuaishouImpl.getInstance().init(this);
        AiqiyiImpl.getInstance().init(this);
        LitePal.initialize(this);
        HuaweianaImpl.getInstance().initPush(this);
        adInit();
        // Event -1000 hands this Application to EventBus listeners once the setup above has run.
        EventBus.getInstance().fireEvent(-1000,this);
        // Read once and captured by the callbacks, so a later change to screen_always_on takes
        // effect only after a process restart.
        final boolean screenAlwaysOn="1".equals(TrackSdkConfig.getInstance().get("screen_always_on"));
        LogUtils.i("screenAlwaysOn: "+screenAlwaysOn);
        calllibrary();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // When enabled, each resumed activity's window gets FLAG_KEEP_SCREEN_ON. An
                // activity without a window returns early and also skips the SDK resume calls
                // below.
                if (screenAlwaysOn){
                    Window window=activity.getWindow();
                    if (window==null){
                        LogUtils.i("activity no window "+activity);
                        return;
                    }
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                mToutiaoImpl.onResume(activity);
                mGdtImpl.startApp(activity);
                KuaishouImpl.getInstance().onResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                mToutiaoImpl.onPause(activity);
                KuaishouImpl.getInstance().onPause(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private Class<?> sJKSDKPluginClass;
    private Object sJKSDKPluginObject;
    private static final String COM_BRALETOR_CALL_JKSDKPLUGIN = "com.braletor.call.JKSDKPlugin";
    /**
     * Loads com.braletor.call.JKSDKPlugin and creates one instance the first time, caching both,
     * then invokes the named declared method with the given parameter types and arguments. Any
     * failure is printed and yields null. It is synchronized so concurrent callers see one cached
     * instance. The JKApplication lookup only logs whether that class exists.
     */
    private synchronized Object reflect(String methodName, Class[] param, Object... args) {
        LogUtils.i("App--reflect--" + methodName);
        //JKApplication
        Class<?> jkBaseAppClass = null;
        try {
            jkBaseAppClass = Class.forName("com.braletor.call.JKApplication");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jkBaseAppClass != null){
            LogUtils.i("found JKApplication");
        }
        try {
            if (sJKSDKPluginClass == null) {
                sJKSDKPluginClass = Class.forName(COM_BRALETOR_CALL_JKSDKPLUGIN);
            }
            if (sJKSDKPluginObject == null) {
                sJKSDKPluginObject = sJKSDKPluginClass.newInstance();
            }
            Method method = sJKSDKPluginClass.getDeclaredMethod(methodName, param);
            method.setAccessible(true);
            return method.invoke(sJKSDKPluginObject, args);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i(methodName + " error : ");
            return null;
        }
    }
    /**
     * jk_library holds comma-separated class names. Each trimmed, non-empty name must declare a
     * static init(Application), which is invoked with this. For "a.B, c.D" both a.B.init and
     * c.D.init run. A missing class or method is only logged, and the next name is still tried.
     */
    private void calllibrary(){
        String libnames =TrackSdkConfig.getInstance().get("jk_library");
        if (libnames==null){
            return;
        }
        String[] list=libnames.split(",");
        for (String name:list){
            if (name!=null){
                name=name.trim();
                if (!TextUtils.isEmpty(name)){
                    try {
                        Class<?> classApplication=Class.forName(name);
                        Method init=classApplication.getDeclaredMethod("init", android.app.Application.class);
                        init.setAccessible(true);
                        init.invoke(null,this);
                    }catch (Exception e){
                        Log.e("UNITYCALL", "LIB ERROR");
                    }
                }
            }
        }
    }
    private void adInit(){
        // Returns without doing anything when open_ad is "1".
        if ("1".equals(SdkConfig.getInstance().getKey("open_ad"))){
            return;
        }
        try {
            // AdStarUp is reached by reflection, so this class has no compile-time dependency on
            // it. If the class is absent, the error is printed and the launch-flag step below
            // still runs.
            Class<?>classAdStarUp= Class.forName("com.braletor.ads.AdStarUp");
            Method initApplicatcion=classAdStarUp.getMethod("initApplicatcion",android.app.Application.class);
            initApplicatcion.invoke(null,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only while is_first_launcher_app is unset and app_id is "271", the splash is turned off
        // and the flag is set, so this happens at most once.
        if (!SpUtils.getBoolean(this,"is_first_launcher_app")){
            if ("271".equals(TrackSdkConfig.getInstance().get("app_id"))){
                SpUtils.putBoolean(this,"isOpenSplash",false);
                SpUtils.putBoolean(this,"is_first_launcher_app",true);
            }
        }
    }
    /**
     * For app ids 56 and 74, marks the privacy policy accepted, retrying once if the first call
     * returns false. It then calls setPrivacyChecked on the reflected SDK class on the main
     * thread, with this Application as both arguments, and logs the result.
     */
    private void initLeBian(){
        if ("56".equals(TrackSdkConfig.getInstance().get("app_id"))||
                "74".equals(TrackSdkConfig.getInstance().get("app_id"))
        ){
            if (!setPrivacyPolicyAccepted()){
                setPrivacyPolicyAccepted();
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Class<?>lebClass= Class.forName("com.excelliance.lbsdk.LebianSdk");
                        Method setPrivacyChecked=lebClass.getDeclaredMethod("setPrivacyChecked",android.app.Application.class,Context.class);
                        setPrivacyChecked.setAccessible(true);
                        Object yes=setPrivacyChecked.invoke(null,Application.this,Application.this);
                        Log.d("UNITYCALL", "initLeBian--"+yes);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("UNITYCALL", "initLeBian: "+e );
                    }
                }
            });

        }
    }
    /**
     * Calls the static onPrivacyPolicyAccepted of the reflected helper class and returns its
     * boolean. It also returns false when the class or method is absent or the call throws.
     */
    private boolean setPrivacyPolicyAccepted(){
        try {
            Class<?> privacyPolicyHelperClass=Class.forName("com.excelliance.kxqp.nat.PrivacyPolicyHelper");
            Method onPrivacyPolicyAccepted=privacyPolicyHelperClass.getDeclaredMethod("onPrivacyPolicyAccepted");
            return (boolean) onPrivacyPolicyAccepted.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Assigned in init and used by the lifecycle callbacks; being public static, other classes can
     * reach the same instances.
     */
    public static ToutiaoImpl mToutiaoImpl;
    public static GdtImpl mGdtImpl;
    private String[] permissionsExternal = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] permissionsExternalPhone = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
}
