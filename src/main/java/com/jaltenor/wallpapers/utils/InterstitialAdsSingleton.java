/*
 * Keeps one process-wide interstitial ad that is created by init and loaded straight away in the
 * constructor. Callers fetch it through getInstance and getFbAd. A listener reloads the ad each
 * time it is dismissed, so the same InterstitialAd object is reused for later displays.
 * getInstance returns null until init has run.
 */
package com.jaltenor.wallpapers.utils;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jaltenor.wallpapers.R;

public class InterstitialAdsSingleton {

    static InterstitialAdsSingleton interstitialAdSingle;
    Context context;
    InterstitialAd interstitialAd = null;

    public InterstitialAdsSingleton(Context context) {
        this.context = context;
        setUpFacebookAd();
    }

    public static InterstitialAdsSingleton getInstance() {
        return interstitialAdSingle;
    }

    public static void init(Context context) {
        // Repeated init calls keep the first instance, so the ad is set up and loaded only once.
        if (interstitialAdSingle == null) {
            // Stores the application context, which lives as long as the process, rather than
            // whatever context the caller passed in.
            interstitialAdSingle = new InterstitialAdsSingleton(context.getApplicationContext());
        }
    }

    public void setUpFacebookAd() {
        interstitialAd = new InterstitialAd(context, context.getString(R.string.fb_interstitial_id));
        InterstitialAdListener fbListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Requests a new ad into the same object after each dismissal, so a later getFbAd
                // caller can show it again.
                interstitialAd.loadAd();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // The listener is attached only through this first load config.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(fbListener)
                        .build());
    }

    public InterstitialAd getFbAd() {
        return interstitialAd;
    }


}
