/*
 * A walk-through that asserts nothing: it turns logging on, prints every EventBus event and agrees
 * to the privacy dialog. It then signs in as player1, sends a role report, an order of 648 and
 * events -1 and -4, and prints what comes back.
 */
package com.braletor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.braletor.engine_common.event.EventBus;
import com.braletor.engine_common.utils.LogConfig;
import com.braletor.lib_billing.common.BillStartUp;
import com.braletor.lib_billing.common.CommonPurchase;
import com.maiyou.maiysdk.Manager.MaiySDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: Robolectric stands for Android and starts the app from its manifest; this plays the game. */
@RunWith(RobolectricTestRunner.class)
public class GameExample implements CommonPurchase.PlatformListener {

    @Override
    public void onLoginError(String msg) {
        System.out.println("onLoginError: " + msg);
    }

    @Override
    public void onLogoutSuccess() {
        System.out.println("onLogoutSuccess");
    }

    private static void send(int type, String data) {
        EventBus.getInstance().fireEvent(type, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void play() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Set before LogConfig.init reads it, so LogUtils output appears in this run.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        LogConfig.init(app);
        // Registered before the Activity opens, so events raised at start-up are printed too.
        EventBus.getInstance().register((type, data) -> System.out.println("event " + type + ": " + data));

        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage() + " -> 同意");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CommonPurchase purchase = BillStartUp.getPurchase();
        purchase.setPlatformListener(this);
        purchase.setPayListener(message -> System.out.println("payFail: " + message));
        purchase.initSdk(game);
        // Without a typed account, the sign-in would fail through onLoginError.
        MaiySDKManager.getInstance(game).typeAccount("player1");
        purchase.login();
        shadowOf(Looper.getMainLooper()).idle();
        // The role goes first because the payment takes its role and server ids from it.
        send(1012, "{\"event_id\":113,\"role_id\":\"10086\",\"role_name\":\"Hero\",\"role_level\":\"12\","
                + "\"server_id\":\"3\",\"server_name\":\"East\"}");
        // With nothing marking it paid, this order fails and the message reaches the pay listener.
        send(1106, "{\"real_currency_amount\":648,\"goods_name\":\"60 Gems\",\"order_id\":\"JK1001\","
                + "\"iap_id\":\"gems_60\",\"cp_order_id\":\"CP1001\"}");
        send(-1, null);
        send(-4, null);
    }
}
