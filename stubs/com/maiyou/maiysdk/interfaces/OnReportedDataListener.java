package com.maiyou.maiysdk.interfaces;

/** Stand-in: the Maiyou SDK's role-report listener. */
public interface OnReportedDataListener {
    void reporteSuccess(ReportedDataCallback reportedDataCallback);

    void reporteError(ReporteErrorMsg reporteErrorMsg);
}
