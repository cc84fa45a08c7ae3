/* Plain stand-in for the ads service start: an ad service is not rebuilt; starting it does nothing. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
