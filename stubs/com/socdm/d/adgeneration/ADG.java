// Stand-in for the ad SDK's banner (com.socdm.d.adgeneration.ADG), which no registry serves.
// An empty View: it loads and shows no ad and so takes no room, so that the app's layouts can hold it.
package com.socdm.d.adgeneration;

import android.content.Context;
import android.view.View;

public class ADG extends View {
    public enum AdFrameSize { SP }

    public ADG(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setLocationId(String locationId) {
    }

    public void setAdFrameSize(AdFrameSize adFrameSize) {
    }
}
