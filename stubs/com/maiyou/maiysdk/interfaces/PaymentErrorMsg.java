package com.maiyou.maiysdk.interfaces;

/** Stand-in: the Maiyou SDK's failed payment. */
public class PaymentErrorMsg {
    public int code;
    public String msg;
}
