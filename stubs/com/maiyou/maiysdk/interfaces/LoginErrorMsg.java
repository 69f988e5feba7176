package com.maiyou.maiysdk.interfaces;

/** Stand-in: the Maiyou SDK's failed sign-in. */
public class LoginErrorMsg {
    public int code;
    public String msg;
}
