// Stand-in for the ad service's SDK, which no registry here serves: it starts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Ignores both arguments, unlike the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
