package com.maiyou.maiysdk.interfaces;

/** Stand-in: the Maiyou SDK's signed-in account. */
public class LogincallBack {
    public String altUsername;
    public long logintime;
    public String sign;
}
