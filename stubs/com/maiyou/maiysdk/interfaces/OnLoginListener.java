package com.maiyou.maiysdk.interfaces;

/** Stand-in: the Maiyou SDK's sign-in listener. */
public interface OnLoginListener {
    void loginSuccess(LogincallBack logincallBack);

    void loginError(LoginErrorMsg loginErrorMsg);
}
