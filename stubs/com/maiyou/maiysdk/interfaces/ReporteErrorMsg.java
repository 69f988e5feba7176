package com.maiyou.maiysdk.interfaces;

/** Stand-in: the Maiyou SDK's failed role report. */
public class ReporteErrorMsg {
    public String message;
}
