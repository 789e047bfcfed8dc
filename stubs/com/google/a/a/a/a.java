// Stand-in for the Play Games sign-in helper (class a): resolves sign-in failures. No sign-in
// service is here, so nothing can be resolved and no error is shown.
package com.google.a.a.a;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class a {
    public static boolean a(Activity activity, GoogleApiClient client, ConnectionResult result, int requestCode, int errorStringRes) {
        return false;
    }

    public static void a(Activity activity, int requestCode, int resultCode, int errorStringRes) {
    }
}
