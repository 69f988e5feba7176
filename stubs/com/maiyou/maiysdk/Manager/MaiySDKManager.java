package com.maiyou.maiysdk.Manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.maiyou.maiysdk.interfaces.LoginErrorMsg;
import com.maiyou.maiysdk.interfaces.LogincallBack;
import com.maiyou.maiysdk.interfaces.OnLoginListener;
import com.maiyou.maiysdk.interfaces.OnPaymentListener;
import com.maiyou.maiysdk.interfaces.OnReportedDataListener;
import com.maiyou.maiysdk.interfaces.PaymentCallbackInfo;
import com.maiyou.maiysdk.interfaces.PaymentErrorMsg;
import com.maiyou.maiysdk.interfaces.PersonalCenterCallBack;
import com.maiyou.maiysdk.interfaces.ReportedDataCallback;

import java.util.Arrays;

/**
 * Stand-in for the Maiyou channel SDK (sign-in, payment, role report, floating ball, personal centre), not
 * rebuilt: it keeps and logs what it is handed. Payments answer unpaid unless a test's own call sets paid.
 */
public class MaiySDKManager {

    private static final String TAG = "MaiySDK";
    private static MaiySDKManager sInstance;

    private String account;
    private boolean paid;
    private PersonalCenterCallBack logoutCallBack;
    public String[] payment;
    public String[] role;
    public boolean floatballShown;
    public boolean recycled;

    public static void init(Activity activity) {
        Log.i(TAG, "init " + activity);
        sInstance = new MaiySDKManager();
    }

    public static MaiySDKManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MaiySDKManager();
        }
        return sInstance;
    }

    //the user types a name into the sign-in dialog
    public void typeAccount(String name) {
        account = name;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    //the user clicks log-out in the personal centre
    public void clickLogout() {
        logoutCallBack.getCallBack();
    }

    public void logout(PersonalCenterCallBack callBack) {
        Log.i(TAG, "logout");
        logoutCallBack = callBack;
    }

    public void showLogin(Activity activity, OnLoginListener listener) {
        Log.i(TAG, "showLogin account=" + account);
        if (account == null) {
            LoginErrorMsg error = new LoginErrorMsg();
            error.code = -1;
            error.msg = "no account entered";
            listener.loginError(error);
            return;
        }
        LogincallBack callBack = new LogincallBack();
        callBack.altUsername = account;
        callBack.logintime = System.currentTimeMillis() / 1000;
        listener.loginSuccess(callBack);
    }

    public void showPay(Activity activity, String roleId, String money, String serverId, String productName,
                        String productDesc, String orderId, OnPaymentListener listener) {
        payment = new String[]{roleId, money, serverId, productName, productDesc, orderId};
        Log.i(TAG, "showPay " + Arrays.toString(payment) + (paid ? " paid" : " unpaid"));
        if (paid) {
            listener.paymentSuccess(new PaymentCallbackInfo());
            return;
        }
        PaymentErrorMsg error = new PaymentErrorMsg();
        error.code = -2;
        error.msg = "not paid";
        listener.paymentError(error);
    }

    public void setRoleDates(String roleId, String roleName, String roleLevel, String serverId, String serverName,
                             OnReportedDataListener listener) {
        role = new String[]{roleId, roleName, roleLevel, serverId, serverName};
        Log.i(TAG, "setRoleDates " + Arrays.toString(role));
        listener.reporteSuccess(new ReportedDataCallback());
    }

    public void showFloatball() {
        Log.i(TAG, "showFloatball");
        floatballShown = true;
    }

    public void hideFloatball() {
        Log.i(TAG, "hideFloatball");
        floatballShown = false;
    }

    public void recycle() {
        Log.i(TAG, "recycle");
        floatballShown = false;
        recycled = true;
    }
}
