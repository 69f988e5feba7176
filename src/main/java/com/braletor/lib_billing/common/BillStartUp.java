/*
 * At application start, loads the platform config, creates the channel purchase object and
 * subscribes it to the EventBus. getPurchase returns null before that, and each further call adds
 * one more subscriber.
 */
package com.braletor.lib_billing.common;

import android.app.Application;

import com.braletor.bill.MaiyouPurchaseManager;
import com.braletor.engine_common.event.EventBus;
import com.braletor.lib_billing.common.config.PlatformConfig;

public class BillStartUp {

    private static CommonPurchase sPurchase;

    public static void initApplication(Application application) {
        PlatformConfig.getInstance().init(application);
        sPurchase = new MaiyouPurchaseManager();
        EventBus.getInstance().register(sPurchase);
    }

    //游戏从这里取渠道支付，设置监听后调用initSdk和login
    public static CommonPurchase getPurchase() {
        return sPurchase;
    }
}
