/*
 * Robolectric tests of the channel purchase object from BillStartUp, run against MaiySDKManager,
 * whose public fields record what it was handed. Each test agrees to the privacy dialog and wires
 * listeners. It then drives the channel by calls and EventBus events and checks the recorded
 * fields, the listener output and the events sent back.
 */
package com.braletor.bill;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.braletor.engine_common.event.EventBus;
import com.braletor.lib_billing.common.BillStartUp;
import com.braletor.lib_billing.common.CommonPurchase;
import com.braletor.lib_billing.common.config.PlatformConfig;
import com.braletor.main.ApplicationTest;
import com.maiyou.maiysdk.Manager.MaiySDKManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MaiyouPurchaseManagerTest implements CommonPurchase.PlatformListener {

    /**
     * Only the event_id contains 113, so replacing it with 112 changes nothing else.
     */
    private static final String ROLE = "{\"event_id\":113,\"role_id\":\"r1\",\"role_name\":\"Hero\","
            + "\"role_level\":\"7\",\"server_id\":\"s2\",\"server_name\":\"East\"}";
    private final List<String> heard = new ArrayList<>();
    /**
     * Keeps the latest payload per event type; an earlier payload of the same type is overwritten.
     */
    private final Map<Integer, Object> events = new HashMap<>();
    private CommonPurchase purchase;
    private MaiySDKManager sdk;

    @Before
    public void startGame() {
        Activity activity = ApplicationTest.openAndAnswer(true);
        EventBus.getInstance().register(events::put);
        purchase = BillStartUp.getPurchase();
        purchase.setPlatformListener(this);
        purchase.setPayListener(heard::add);
        purchase.initSdk(activity);
        sdk = MaiySDKManager.getInstance(activity);
    }

    @Override
    public void onLoginError(String msg) {
        heard.add("loginError " + msg);
    }

    @Override
    public void onLogoutSuccess() {
        heard.add("logout");
    }

    private void send(int type, Object data) {
        EventBus.getInstance().fireEvent(type, data);
        // Drains the main looper so that work posted with postEvent lands before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void personalCentreLogout() {
        // Fires the callback the channel gave to logout(), so setup must already have handed one
        // over.
        sdk.clickLogout();
        assertEquals("[logout]", heard.toString());
    }

    @Test
    public void login() throws Exception {
        // No account is typed yet, so the error arrives as its code and then its message: -1 no
        // account entered.
        purchase.login();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loginError -1 no account entered]", heard.toString());

        sdk.typeAccount("player1");
        purchase.login();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject message = new JSONObject(((Map<?, ?>) events.get(1100)).get("third_login_message").toString());
        assertEquals(11, message.getInt("account_type"));
        JSONObject extra = new JSONObject(message.getString("extra_str"));
        assertEquals("player1", extra.getString("username"));
        // The expected sign is the MD5 of the username, app key and login time in seconds, as 32
        // upper-case hex digits; %032X keeps the leading zeros of the digest.
        String origin = "username=player1&appkey=" + PlatformConfig.getInstance().get("maiyou_app_key")
                + "&logintime=" + extra.getLong("logintime");
        byte[] md5 = MessageDigest.getInstance("MD5").digest(origin.getBytes("UTF-8"));
        assertEquals(String.format("%032X", new BigInteger(1, md5)), extra.getString("sign"));
    }

    @Test
    public void roleReportOnlyForEvent113() {
        send(1012, ROLE.replace("113", "112"));
        assertNull(sdk.role);
        send(1012, ROLE);
        assertArrayEquals(new String[]{"r1", "Hero", "7", "s2", "East"}, sdk.role);
    }

    @Test
    public void payment() {
        send(1012, ROLE);
        String order = "{\"real_currency_amount\":1234,\"goods_name\":\"Gems\",\"order_id\":\"o1\","
                + "\"iap_id\":\"i1\",\"cp_order_id\":\"c1\"}";
        send(1106, order);
        // 1234 becomes 12.34. The goods name fills both the name and the description, and
        // order_id, not cp_order_id, is the order passed.
        assertArrayEquals(new String[]{"r1", "12.34", "s2", "Gems", "Gems", "o1"}, sdk.payment);
        // The channel's code -1 wraps the SDK's own code and text, -2 not paid, into msg.
        assertEquals("[{\"iap_id\":\"i1\",\"order_id\":\"o1\",\"code\":-1,\"msg\":\"-2 not paid\",\"cp_order_id\":\"c1\"}]",
                heard.toString());

        sdk.setPaid(true);
        send(1106, order);
        assertEquals("o1", ((Map<?, ?>) events.get(1104)).get("jk_order_id"));
        // After a paid order, event 1104 carries the order id and no further failure is heard.
        assertEquals(1, heard.size());
    }

    @Test
    public void floatball() {
        // -1 shows the floating ball, -4 hides it and -6 recycles the SDK.
        send(-1, null);
        assertTrue(sdk.floatballShown);
        send(-4, null);
        assertFalse(sdk.floatballShown);
        send(-6, null);
        assertTrue(sdk.recycled);
    }
}
