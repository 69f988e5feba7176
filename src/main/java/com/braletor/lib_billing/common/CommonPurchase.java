/*
 * Base for a sign-in and payment channel: the game sets its listeners, passes its Activity through
 * initSdk and calls login, while game events reach onEvent from the EventBus. Here login and
 * onEvent do nothing.
 */
package com.braletor.lib_billing.common;

import android.app.Activity;

import com.braletor.engine_common.event.EventBus;
import com.braletor.lib_billing.common.util.JsonUtils;

//渠道支付的基类，由各渠道实现登录与事件处理
public class CommonPurchase implements EventBus.EventListener {

    public interface PlatformListener {
        void onLoginError(String msg);

        void onLogoutSuccess();
    }

    public interface PayListener {
        void payFail(String message);
    }

    protected Activity mActivity;
    protected PlatformListener platformListener;
    protected PayListener mPayListener;

    public void setPlatformListener(PlatformListener platformListener) {
        this.platformListener = platformListener;
    }

    public void setPayListener(PayListener payListener) {
        mPayListener = payListener;
    }

    public void initSdk(Activity activity) {
        mActivity = activity;
    }

    public void login() {
    }

    @Override
    public void onEvent(int type, Object data) {
    }

    /**
     * Keys come out in insertion order, with code as a bare number, e.g.
     * {"iap_id":"i1",...,"code":-1,...}; a null argument leaves its key out.
     */
    protected String getPayMessage(String iapId, String orderId, int code, String msg, String cpOrderId) {
        return new JsonUtils().toJson("iap_id", iapId).toJson("order_id", orderId).toJson("code", code)
                .toJson("msg", msg).toJson("cp_order_id", cpOrderId).toString();
    }
}
