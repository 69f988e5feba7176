package com.maiyou.maiysdk.interfaces;

/** Stand-in: the Maiyou SDK's accepted role report. */
public class ReportedDataCallback {
}
