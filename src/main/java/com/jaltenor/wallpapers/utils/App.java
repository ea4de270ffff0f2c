/*
 * Application subclass that initializes the Audience Network SDK and then the shared interstitial
 * ad holder at process start.
 */
package com.jaltenor.wallpapers.utils;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        InterstitialAdsSingleton.init(this);
    }
}
