/*
 * Options for JkPrivacyAgreementSDK.registerInit; the only option is debug, which turns its Log.d
 * output on.
 */
package com.jinke.demand.agreement.util;

public class PrivacyAgreementBuild {

    private boolean debug;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }
}
