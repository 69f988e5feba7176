/*
 * Holds the consent callback type that JkPrivacyAgreementSDK invokes.
 */
package com.jinke.demand.agreement;

public class JkPrivacyAgreement {

    //用户同意隐私协议后回调
    public interface ApplicationListener {
        void agreementAccept();
    }
}
