package com.maiyou.maiysdk.interfaces;

/** Stand-in: the Maiyou SDK's completed payment. */
public class PaymentCallbackInfo {
}
