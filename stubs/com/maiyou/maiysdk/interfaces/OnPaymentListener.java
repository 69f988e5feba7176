package com.maiyou.maiysdk.interfaces;

/** Stand-in: the Maiyou SDK's payment listener. */
public interface OnPaymentListener {
    void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo);

    void paymentError(PaymentErrorMsg paymentErrorMsg);
}
