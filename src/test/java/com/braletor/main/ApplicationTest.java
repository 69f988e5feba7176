/*
 * Robolectric tests of the app's start-up. The com.braletor.main Application is expected to fire
 * event -1000 with itself only after consent and to store the agree_privacy_agreement flag. It
 * must also keep the game screen on, start the classes listed under jk_library and, for app_id
 * 271, set first-launch flags unless open_ad is 1.
 */
package com.braletor.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.WindowManager;

import com.braletor.engine_common.event.EventBus;
import com.braletor.engine_common.utils.AssetConfig;
import com.braletor.engine_common.utils.SdkConfig;
import com.braletor.utils.SpUtils;
import com.braletor.utils.TrackSdkConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    /**
     * Payloads of event -1000, in order.
     */
    private final List<Object> started = new ArrayList<>();
    private Application app;

    @Before
    public void listen() {
        app = (Application) RuntimeEnvironment.getApplication();
        // Registered after Robolectric has already created the application, so only later start
        // events are counted.
        EventBus.getInstance().register((type, data) -> {
            if (type == -1000) {
                started.add(data);
            }
        });
    }

    /** Opens the game's activity and answers the privacy dialog over it. */
    public static Activity openAndAnswer(boolean agree) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog comes from the resume that setup() performs on the new Activity.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(agree ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Writes straight into an AssetConfig's loaded table, so no asset file is needed; a later init
     * on that config would replace the table and drop the value.
     */
    static void put(AssetConfig config, String key, String value) throws Exception {
        Field field = AssetConfig.class.getDeclaredField("properties");
        field.setAccessible(true);
        ((Properties) field.get(config)).setProperty(key, value);
    }

    @Test
    public void firstStartWaitsForConsent() {
        assertTrue(started.isEmpty());
        openAndAnswer(true);
        assertTrue(SpUtils.getBoolean(app, "agree_privacy_agreement"));
        assertEquals("[" + app + "]", started.toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Robolectric.buildActivity(Activity.class).setup();
        // After agreeing, the callbacks are gone, so a second Activity gets no new dialog.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void disagreeFinishesAndStartsNothing() {
        Activity activity = openAndAnswer(false);
        assertTrue(activity.isFinishing());
        assertTrue(started.isEmpty());
        assertFalse(SpUtils.getBoolean(app, "agree_privacy_agreement"));
    }

    @Test
    public void storedAgreementStartsWithinOnCreate() {
        SpUtils.putBoolean(app, "agree_privacy_agreement", true);
        // With the flag already stored, the start event fires inside onCreate itself, without any
        // dialog.
        app.onCreate();
        assertEquals(1, started.size());
    }

    @Test
    public void resumedActivityKeepsScreenOn() {
        openAndAnswer(true);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        int flags = game.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    /**
     * Set through init when this test class is named in jk_library, proving that the entry was
     * started with the application.
     */
    static android.app.Application libraryApp;

    static void init(android.app.Application application) {
        libraryApp = application;
    }

    @Test
    public void listedLibrariesStartAndBadEntriesArePassedOver() throws Exception {
        // A blank entry and a missing class come first; the test expects both to be skipped and
        // the valid last entry still to be started.
        put(TrackSdkConfig.getInstance(), "jk_library", " ,no.such.Library, " + ApplicationTest.class.getName());
        openAndAnswer(true);
        assertSame(app, libraryApp);
    }

    @Test
    public void app271FirstLaunchTurnsSplashOff() throws Exception {
        put(TrackSdkConfig.getInstance(), "app_id", "271");
        openAndAnswer(true);
        assertTrue(SpUtils.getBoolean(app, "is_first_launcher_app"));
        // contains shows that isOpenSplash was written as false, not just absent and read as the
        // default.
        assertTrue(app.getSharedPreferences(app.getPackageName(), 0).contains("isOpenSplash"));
        assertFalse(SpUtils.getBoolean(app, "isOpenSplash"));
    }

    @Test
    public void openAdSkipsAdInit() throws Exception {
        put(TrackSdkConfig.getInstance(), "app_id", "271");
        Field config = SdkConfig.class.getDeclaredField("config");
        config.setAccessible(true);
        put((AssetConfig) config.get(SdkConfig.getInstance()), "open_ad", "1");
        openAndAnswer(true);
        assertFalse(SpUtils.getBoolean(app, "is_first_launcher_app"));
        // No AdStarUp log means the ad module's start-up call was never made.
        assertTrue(ShadowLog.getLogsForTag("AdStarUp").isEmpty());
    }
}
