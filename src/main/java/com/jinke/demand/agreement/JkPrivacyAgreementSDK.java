/*
 * Gates start-up on consent: registerInit hooks the application's activity callbacks and puts an
 * agree/disagree dialog over each resumed Activity until the user agrees. Agreeing unhooks the
 * callbacks and notifies the listener set by registerApplicationListener. Disagreeing finishes the
 * Activity under the dialog and keeps the callbacks, so the next resumed Activity asks again.
 * Nothing here stores the answer.
 */
package com.jinke.demand.agreement;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.jinke.demand.agreement.util.PrivacyAgreementBuild;

public class JkPrivacyAgreementSDK {

    /**
     * Only one listener is held at a time; a later registration replaces the earlier one.
     */
    private static JkPrivacyAgreement.ApplicationListener sListener;
    private static boolean sDebug;

    //在首个显示的Activity上弹出隐私协议，同意后不再弹出
    public static void registerInit(final Application application, PrivacyAgreementBuild build) {
        sDebug = build.isDebug();
        log("registerInit");
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Shared by all activities, it holds the latest dialog so that a second one is not
            // stacked while it shows.
            private AlertDialog dialog;

            @Override
            public void onActivityResumed(final Activity activity) {
                // While one dialog is up, further resumes, from this Activity or another, show
                // nothing new.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                log("show over " + activity);
                // Captured because inside the click listener this would mean the listener, not
                // these callbacks.
                final Application.ActivityLifecycleCallbacks callbacks = this;
                // Not cancelable, so Back and outside taps can't close it; only the two buttons
                // can.
                dialog = new AlertDialog.Builder(activity)
                        .setTitle("用户协议与隐私政策")
                        .setMessage("同意《用户协议》和《隐私政策》后才能开始游戏")
                        .setCancelable(false)
                        .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                log("agree");
                                application.unregisterActivityLifecycleCallbacks(callbacks);
                                // If no listener is registered yet, the acceptance is lost, since
                                // the callbacks are already gone.
                                if (sListener != null) {
                                    sListener.agreementAccept();
                                }
                            }
                        })
                        .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                log("disagree");
                                activity.finish();
                            }
                        })
                        .show();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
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

    public static void registerApplicationListener(JkPrivacyAgreement.ApplicationListener listener) {
        sListener = listener;
    }

    private static void log(String msg) {
        if (sDebug) {
            Log.d("JkPrivacyAgreement", msg);
        }
    }
}
