/*
 * Shows the information screen with a banner ad and one image button that opens a Play Store app
 * page in whichever app handles the https link.
 */
package jp.callevex.com_id_ja_en;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.socdm.d.adgeneration.ADG;

public class Information extends Activity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information);

        // 広告表示
        LinearLayout ad_container = (LinearLayout)findViewById(R.id.ad_container);
        adg = new ADG(this);
        adg.setLocationId("YOUR_BANNER_LOCATION_ID");
        adg.setAdFrameSize(ADG.AdFrameSize.SP);
        ad_container.addView(adg);

        // リンク先
        View imgbtn1 = findViewById(R.id.imagebutton1);
        imgbtn1.setOnClickListener(this);       

    }

    public void onClick(View v){
        switch(v.getId()){
        case R.id.imagebutton1:
            // ACTION_VIEW on the store URL lets the system choose a browser or store app to open
            // it; only imagebutton1 is wired to this listener.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=jp.example.id_ja_en_dic");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
            break;
        }
    }

    // メンバ変数
    private ADG adg;
}
