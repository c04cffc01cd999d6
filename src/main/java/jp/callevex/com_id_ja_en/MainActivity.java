/*
 * Runs the home screen: a banner ad, an interstitial that is preloaded and shown on exit, a launch
 * counter that asks for a review every third start, and buttons that open Search, the language
 * dialog or Information. Several values pass through default SharedPreferences. START and END
 * drive the review prompt, Interstitial_Loaded is set by the ad listener and read by the exit
 * dialog, and LanguageId is read by Search, Search_low and Detail as a column index. Back opens an
 * exit confirmation; Yes either shows the interstitial, whose closing then finishes the activity,
 * or finishes at once.
 */
package jp.callevex.com_id_ja_en;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.interstitial.ADGInterstitial;
import com.socdm.d.adgeneration.interstitial.ADGInterstitialListener;

public class MainActivity extends Activity implements View.OnClickListener {

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // 広告表示
        LinearLayout ad_container = (LinearLayout)findViewById(R.id.ad_container);
        adg = new ADG(this);
        adg.setLocationId("YOUR_BANNER_LOCATION_ID");    
        adg.setAdFrameSize(ADG.AdFrameSize.SP);
        ad_container.addView(adg);

        // The interstitial starts loading here so it can be ready when the user confirms exit;
        // onReceiveAd reports readiness through the Interstitial_Loaded flag.
        if(adgInterstitial == null){
            adgInterstitial = new ADGInterstitial(this);
            adgInterstitial.setLocationId( "YOUR_INTERSTITIAL_LOCATION_ID" );
            adgInterstitial.setBackgroundType(4);
            adgInterstitial.setCloseButtonType(4);
            adgInterstitial.preload();           
        }

        //リスナーの設定
        adgInterstitial.setAdListener(new ADGInterstitialListener(){
            //インタースティシャルが閉じた時の処理
            public void onCloseInterstitial() {
                // アプリ終了
                finish();
            }
            //インタースティシャルの在庫がないときの処理
            public void onFailedToReceiveAd() {                
                // 広告の在庫がなかった
            }
            //インタースティシャルの在庫があるときの処理
            public void onReceiveAd() {
                // 広告が読み込まれた
                SharedPreferences sp =
                    PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                // A flag of 1 tells the exit dialog an ad is ready to show; the dialog resets it
                // to 0 on either branch.
                sp.edit().putInt("Interstitial_Loaded",1).commit();
            }
        });

        // アプリ起動回数カウント
        SharedPreferences sp =
            PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        int startCount = sp.getInt("START",0);
        // commit writes synchronously, so the value read back just below is already the
        // incremented count.
        sp.edit().putInt("START",startCount+1).commit();

        startCount = sp.getInt("START",0);
        int endFlag = sp.getInt("END",0);

        // 3回起動ごとにアラートを表示
        if (startCount % 3 == 0 && endFlag == 0) 
        {
            // Shown when the count is a multiple of 3 and END is still 0: START going from 2 to 3
            // shows it, 4 and 5 do not, and 6 shows it again. Yes sets END to 1, which stops it
            // for good; Later leaves END at 0.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Thanks for using!!");
            dialog.setMessage("Could you follow me?"+"\n\n"+"1.Tap [g+1] button"+"\n"+"2.Review ★★★★★"+"\n\n"+"Thank you");
            dialog.setPositiveButton("Yes,now", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int which) {
                    // +1支援で飛ぶリンクの設定
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=jp.example.com_id_ja_en");
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                    // 以後表示しない
                    SharedPreferences sp =
                        PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                    sp.edit().putInt("END",1).commit();
                }        
            });
            dialog.setNegativeButton("Later", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int which) {
                    // 何もしない
                }        
            });
            dialog.show();
        }

        // 検索ボタン
        View imgbtn1 = findViewById(R.id.imagebutton1);
        imgbtn1.setOnClickListener(this); 
        // 言語設定ボタン
        View imgbtn2 = findViewById(R.id.imagebutton2);
        imgbtn2.setOnClickListener(this); 
        // 情報表示ボタン
        View imgbtn3 = findViewById(R.id.imagebutton3);
        imgbtn3.setOnClickListener(this);    

    }     

    //本システムの開始時に実行される
    @Override
    public void onStart(){
        super.onStart();
        // Googleアナリティクス
        EasyTracker.getInstance(this).activityStart(this);
    }

    //本システムの終了時に実行される
    public void onStop(){ 
        // Tracking stops and any visible interstitial is dismissed each time the activity leaves
        // the screen, before the superclass call.
        EasyTracker.getInstance(this).activityStop(this);
        // インタースティシャルを消す        
        adgInterstitial.dismiss();
        super.onStop();
    } 

    // OnClickリスナー
    public void onClick(View v) {   
        switch (v.getId()){
        case R.id.imagebutton1: // 検索画面ボタン
            Intent i1 = new Intent(this,Search.class);
            startActivity(i1);
            break;
        case R.id.imagebutton2: // 言語設定表示ボタン
            // Ids 0 and 2 passed to showDialog are the two cases handled in onCreateDialog.
            showDialog(2);
            break;
        case R.id.imagebutton3: // 情報表示ボタン
            Intent i2 = new Intent(this,Information.class);
            startActivity(i2);
            break; 
        }
    }

    // ボタンを押したか判定
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // Only Back is consumed (returns true) and replaced by the exit confirmation; every other
        // key returns false, so default handling goes on.
        boolean ret_value = false;

        switch(keyCode){
        case KeyEvent.KEYCODE_BACK: // 戻るボタンの判定
            showDialog(0);
            ret_value = true;
            break;
        }
        return(ret_value);
    }

    // ダイアログ表示
    public Dialog onCreateDialog(int id) 
    {
        switch(id) 
        {
        // Dialog 0 is returned, so the activity's managed-dialog mechanism builds it once and
        // shows the same instance on later Back presses.
        case 0: // 終了確認ダイアログ
            return new AlertDialog.Builder(this)
            .setIcon(R.drawable.ic_caution) // アイコン設定
            .setTitle("Caution") //タイトル設定
            .setMessage("Close this App. Are you sure?") // メッセージ設定
            .setCancelable(false) // ダイアログくキャンセルなし
            .setPositiveButton("Yes", new DialogInterface.OnClickListener() // YESボタン設定+イベントリスナ
            {
                public void onClick(DialogInterface dialog,int id) 
                {
                    // IDなど読み込み
                    SharedPreferences sp =
                        PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                    // インタースティシャル判定
                    if(sp.getInt("Interstitial_Loaded", 0) == 1){
                        // インタースティシャル表示
                        Log.d("Interstitial","Loaded");                                                   
                        // With an ad ready, the flag is cleared and the interstitial shown; the
                        // activity then finishes from onCloseInterstitial when the ad is closed.
                        sp.edit().putInt("Interstitial_Loaded",0).commit();
                        adgInterstitial.show();  // インタースティシャル表示
                    } else { // 読み込まれていないときは普通にアプリ終了
                        Log.d("Interstitial","Not Load");
                        sp.edit().putInt("Interstitial_Loaded",0).commit();
                        // No ad has loaded, so the activity finishes immediately.
                        finish();
                    }
                }
            }
            ).setNegativeButton("No", new DialogInterface.OnClickListener() // NOボタン設定＋イベントリスナ
            {
                public void onClick(DialogInterface dialog,int id) 
                {
                    // 何もしない
                }
            }
            ).create();

        // This case shows its dialog itself and then falls through to return null, so nothing is
        // kept and a new dialog is built on every tap of the language button.
        case 2: // 言語選択ダイアログ
            final CharSequence Items[] = {"English","日本語","Indonesian"};
            AlertDialog.Builder languageDialog = new AlertDialog.Builder(this);
            languageDialog.setTitle("Please set a Language");
            languageDialog.setItems(Items, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int which){
                    SharedPreferences sp =
                        PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                    sp.edit().putString("Language",Items[which].toString()).commit();
                    // LanguageId is 2 plus the chosen index: English 2, 日本語 3, Indonesian 4. Other
                    // screens map it to table columns, so the order of Items has to stay in step
                    // with them.
                    sp.edit().putInt("LanguageId",2+which).commit();
                    Toast.makeText(MainActivity.this, "【 "+sp.getString("Language", toString())+" 】", Toast.LENGTH_SHORT).show();  
                }
            });
            // Not cancellable, so the user has to pick one of the three languages to close it.
            languageDialog.setCancelable(false);
            languageDialog.show();
            break;
        }
        return null;
    }   

    // メンバ変数
    private ADG adg;
    private ADGInterstitial adgInterstitial = null;

}
