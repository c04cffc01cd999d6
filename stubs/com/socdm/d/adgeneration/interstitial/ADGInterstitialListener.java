// Stand-in for the ad SDK's interstitial listener, which no registry serves.
package com.socdm.d.adgeneration.interstitial;

public interface ADGInterstitialListener {
    void onReceiveAd();

    void onFailedToReceiveAd();

    void onCloseInterstitial();
}
