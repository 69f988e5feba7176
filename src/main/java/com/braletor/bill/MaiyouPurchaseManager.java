/*
 * Connects the shared billing base class to MaiySDKManager. It sets up the SDK and a logout
 * callback, runs the SDK login and turns the result into a signed third-party login message on the
 * EventBus, and reacts to engine events. Role data from event 1012 is stored in roleId and
 * serverId, and a later order event 1106 needs those values when payXuanwan opens the SDK payment.
 * A successful payment is posted back as another EventBus event, while a failure goes to the
 * inherited pay listener. The login signature uses appKey, so initSdk must run before login.
 */
package com.braletor.bill;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.braletor.engine_common.event.EventBus;
import com.braletor.engine_common.utils.LogUtils;
import com.braletor.lib_billing.common.CommonPurchase;
import com.braletor.lib_billing.common.bean.Order;
import com.braletor.lib_billing.common.config.PlatformConfig;
import com.braletor.lib_billing.common.util.JsonUtils;
import com.maiyou.maiysdk.Manager.MaiySDKManager;
import com.maiyou.maiysdk.interfaces.LoginErrorMsg;
import com.maiyou.maiysdk.interfaces.LogincallBack;
import com.maiyou.maiysdk.interfaces.OnLoginListener;
import com.maiyou.maiysdk.interfaces.OnPaymentListener;
import com.maiyou.maiysdk.interfaces.OnReportedDataListener;
import com.maiyou.maiysdk.interfaces.PaymentCallbackInfo;
import com.maiyou.maiysdk.interfaces.PaymentErrorMsg;
import com.maiyou.maiysdk.interfaces.PersonalCenterCallBack;
import com.maiyou.maiysdk.interfaces.ReporteErrorMsg;
import com.maiyou.maiysdk.interfaces.ReportedDataCallback;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MaiyouPurchaseManager extends CommonPurchase {

    public MaiyouPurchaseManager() {
    }

    /**
     * Runs the base setup first, then reads the app key from PlatformConfig for later login
     * signing and initializes the SDK. It then passes a PersonalCenterCallBack to the SDK's logout
     * call; whenever the SDK invokes it, platformListener, if set, is told the logout succeeded.
     */
    @Override
    public void initSdk(Activity activity) {
        super.initSdk(activity);
        LogUtils.d(getClass().getName() + "----initSdk");
        appKey = PlatformConfig.getInstance().get("maiyou_app_key");
        MaiySDKManager.init(activity);
        MaiySDKManager.getInstance(activity).logout(new PersonalCenterCallBack() {
            @Override
            public void getCallBack() {
                LogUtils.d(getClass().getName() + "----getCallBack");
                if (platformListener != null) {
                    platformListener.onLogoutSuccess();
                }

            }
        });
    }

    @Override
    public void login() {
        super.login();
        // The login UI is shown from a Runnable posted to the main looper, so login may be called
        // from any thread and returns before the user finishes.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(getClass().getName() + "----login");
                MaiySDKManager.getInstance(mActivity).showLogin(mActivity, new OnLoginListener() {
                    @Override
                    public void loginSuccess(LogincallBack logincallBack) {
                        LogUtils.d(getClass().getName() + "----login success");
                        // For example, username=abc, appkey=k1 and logintime=99 give the string
                        // username=abc&appkey=k1&logintime=99. Its MD5 hex, upper-cased, becomes
                        // the signature.
                        String origin = "username=" + logincallBack.altUsername + "&appkey=" + appKey + "&logintime=" + logincallBack.logintime;
                        String sign = stringToMD5(origin).toUpperCase();
                        // The locally computed signature is logged next to the one the SDK
                        // returned, but only the local one is sent on.
                        LogUtils.i(getClass().getName() + " sign:" + sign + "  " + logincallBack.sign);
                        String extraStr = new JsonUtils().toJson("username",logincallBack.altUsername).toJson("logintime",logincallBack.logintime).toJson("sign",sign).toString();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The JSON string of username, login time and signature is nested
                            // under extra_str, alongside account_type 11. The whole object is
                            // posted as the third_login_message parameter of event 1100.
                            jsonObject.put("extra_str", extraStr);
                            jsonObject.put("account_type", 11);
                            Map<String, String> params = new HashMap<>();
                            params.put("third_login_message", jsonObject.toString());
                            EventBus.getInstance().postEvent(1100, params);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void loginError(LoginErrorMsg loginErrorMsg) {
                        LogUtils.d(getClass().getName() + "----login error");
                        // The SDK error is forwarded as its code and message joined by a space.
                        platformListener.onLoginError(loginErrorMsg.code + " " + loginErrorMsg.msg);
                    }
                });
            }
        });
    }

    private String appKey;

    /**
     * Hashes the bytes of the text in the platform default charset with MD5 and returns lowercase
     * hex. A failure to get the digest is only logged.
     */
    public static String stringToMD5(String plainText) {
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("md5").digest(
                    plainText.getBytes());
        } catch (Exception e) {
            Log.e("UNITYCALL", "md5 fail", e);
        }
        // BigInteger drops leading zero nibbles, so a digest beginning 0x0a prints as 31 digits;
        // the loop below pads it back to 32.
        String md5code = new BigInteger(1, secretBytes).toString(16);
        // pad with leading zeros to 32 hex digits
        while (md5code.length() < 32) {
            md5code = "0" + md5code;
        }
        return md5code;
    }

    @Override
    public void onEvent(int type, Object data) {
        // The base class sees every event first. Codes not listed in the switch do nothing more
        // here.
        super.onEvent(type, data);
        switch (type) {
            case -4:
                MaiySDKManager.getInstance(mActivity).hideFloatball();
                break;
            case -1:
                MaiySDKManager.getInstance(mActivity).showFloatball();
                break;
            case -6:
                MaiySDKManager.getInstance(mActivity).recycle();
                break;
            case 1105:
                // third-party login succeeded
                if (data instanceof String) {
                    LogUtils.d(getClass().getName() + "--THIRD_LOGIN_SUCCESS === ");
                }
                break;
            case 1012:
                // game role info
                LogUtils.d(getClass().getName() + "--game role info: " + data);
                // Expects a non-null payload whose text is the role JSON, because toString is
                // called without a check.
                saveRoleInfo(data.toString());
                break;
            case 1106:
                // order created, start the payment
                if (data instanceof String) {
                    LogUtils.d(getClass().getName() + "--THIRD_CREATE_ORDER_SUCCESS === ");
                    // The order JSON becomes an Order, which is paid with the role and server last
                    // saved by saveRoleInfo.
                    payXuanwan(JsonUtils.fromJson(data.toString(),Order.class));
                }
                break;
        }
    }
    /**
     * Opens the SDK payment with the stored roleId and serverId, the goods name as both name
     * arguments, and the order id. realCurrencyAmount is divided by 100.0, so 600 is sent as "6.0"
     * and 99 as "0.99". roleId and serverId are still null if no role event with event_id 113 came
     * first.
     */
    void payXuanwan(Order order){
        MaiySDKManager.getInstance(mActivity).showPay(mActivity, roleId, String.valueOf(order.getRealCurrencyAmount() / 100.0d),
                serverId, order.getGoodsName(), order.getGoodsName(), order.getOrderId(), new OnPaymentListener() {
                    @Override
                    public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                        LogUtils.d(getClass().getName() + "--pay_SUCCESS === ");
                        HashMap<String,String> params = new HashMap<>();
                        // On success nothing goes to mPayListener. Only the order id is posted as
                        // jk_order_id with event 1104.
                        params.put("jk_order_id",order.getOrderId());
                        EventBus.getInstance().postEvent(1104,params);
                    }

                    @Override
                    public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                        LogUtils.d(getClass().getName() + "--pay error === " + paymentErrorMsg.msg + " " + paymentErrorMsg.code);
                        if (null != mPayListener) {
                            // The failure carries code -1, the order ids, and the SDK's code and
                            // message joined by a space.
                            mPayListener.payFail(getPayMessage(order.getIapId(), order.getOrderId(), -1,
                                    paymentErrorMsg.code + " " + paymentErrorMsg.msg, order.getCpOrderId()));
                        }
                    }
                });
    }
    /**
     * Written by saveRoleInfo and read by payXuanwan.
     */
    private String roleId,serverId;
    /**
     * Only payloads whose event_id is 113 update the stored role and report it to the SDK; other
     * payloads are ignored. Missing fields fall back to defaults: an empty role id and name,
     * server id and name "1", and level "0". Malformed JSON or a missing event_id throws
     * JSONException, which is printed and leaves the previous role in place.
     */
    void saveRoleInfo(String info) {
        String serverName;
        try {
            JSONObject jsonObject = new JSONObject(info);
            int event_id = jsonObject.getInt("event_id");
            if (event_id == 113) {
                roleId = jsonObject.optString("role_id", "");
                serverId = jsonObject.optString("server_id", "1");
                serverName= jsonObject.optString("server_name", "1");
                MaiySDKManager.getInstance(mActivity).setRoleDates(roleId, jsonObject.optString("role_name", ""),
                        jsonObject.optString("role_level","0"), serverId, serverName, new OnReportedDataListener() {
                            @Override
                            public void reporteSuccess(ReportedDataCallback reportedDataCallback) {
                                LogUtils.d(getClass().getName() + "--reporteSuccess === ");
                            }

                            @Override
                            public void reporteError(ReporteErrorMsg reporteErrorMsg) {
                                LogUtils.d(getClass().getName() + "--reporteError === " + reporteErrorMsg.message);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
