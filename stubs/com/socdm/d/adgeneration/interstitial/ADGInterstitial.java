// Stand-in for the ad SDK's interstitial, which no registry serves.
// It loads nothing, so it never receives an ad on its own; show() reports the interstitial closed.
package com.socdm.d.adgeneration.interstitial;

import android.content.Context;

public class ADGInterstitial {
    public ADGInterstitial(Context context) {
    }

    public void setLocationId(String locationId) {
    }

    public void setBackgroundType(int backgroundType) {
    }

    public void setCloseButtonType(int closeButtonType) {
    }

    public void setAdListener(ADGInterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
    }

    /**
     * Closes at once; the SDK shows the ad first.
     */
    public void show() {
        if (listener != null) {
            listener.onCloseInterstitial();
        }
    }

    public void dismiss() {
    }

    private ADGInterstitialListener listener;
}
