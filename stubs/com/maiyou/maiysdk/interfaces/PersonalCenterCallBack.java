package com.maiyou.maiysdk.interfaces;

/** Stand-in: the Maiyou SDK's callback of the personal centre's log-out. */
public interface PersonalCenterCallBack {
    void getCallBack();
}
