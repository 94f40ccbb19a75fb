// Stand-in for the Weibo SDK's sign-in listener: the answer of SsoHandler.authorize.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public interface WeiboAuthListener {
    /** Signed in: the bundle holds uid, access_token, expires_in and userName. */
    void onComplete(Bundle values);

    void onCancel();
}
