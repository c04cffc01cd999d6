/*
 * Shows one dictionary entry with its English, Japanese (kanji, romaji, furigana) and
 * other-language forms, and lets the user step to the entries on either side. onCreate picks the
 * entry from the genre and in-genre position that Search and Search_low stored in default
 * SharedPreferences. It also saves the row's column 1 value as Number_Code and the total row count
 * of tb as recodeMax. Each << or >> tap in onClick reads those two values back, moves Number_Code
 * by one with wraparound, and reloads every field, including the title from tb2. Long-pressing a
 * field copies its text to the clipboard.
 */
package jp.callevex.com_id_ja_en;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.view.ContextMenu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.socdm.d.adgeneration.ADG;

public class Detail extends Activity implements View.OnClickListener {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);

        // 広告表示
        LinearLayout ad_container = (LinearLayout)findViewById(R.id.ad_container);
        adg = new ADG(this);
        adg.setLocationId("YOUR_BANNER_LOCATION_ID");    
        adg.setAdFrameSize(ADG.AdFrameSize.SP);
        ad_container.addView(adg);

        // << の設定
        View imgbtn1 = findViewById(R.id.imagebutton1);
        imgbtn1.setOnClickListener(this); 
        // >> の設定
        View imgbtn2 = findViewById(R.id.imagebutton2);
        imgbtn2.setOnClickListener(this);

        // IDなど読み込み
        SharedPreferences sp =
            PreferenceManager.getDefaultSharedPreferences(Detail.this);

        // 表示用の番号（1始まり）
        Long Sum_Genre_id = sp.getLong("Genre_id_low",0)+1;
        // 項目を設定（タイトル）
        TextView textview1 = (TextView)findViewById(R.id.textview1);
        // The title is the stored genre name plus the 1-based position, so Genre_id_low 0 shows as
        // "<name>-1"; "-" stands in for the name when none has been stored.
        textview1.setText(sp.getString("Genre_name", "-")+"-"+Sum_Genre_id);

        DatabaseHelper dbHelper = new DatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Genre_id is the row tapped in Search and Genre_id_low the row tapped in Search_low, both
        // 0-based list positions, so this selects the tb row whose genre and genreid equal those
        // positions; both default to 0 when unset.
        Cursor c = db.rawQuery("select * from tb where genre = '"+sp.getLong("Genre_id",0)+"' AND genreid = '"+sp.getLong("Genre_id_low",0)+"' ;",null); // データ抽出
        // recode数取得
        Long recodeCount = DatabaseUtils.queryNumEntries(db, "tb");
        // recodeMax counts every row in tb, across all genres and not just this one; onClick uses
        // it as the wrap bound when stepping.
        sp.edit().putLong("recodeMax",recodeCount).commit();

        if(db != null) {
            try {
                c.moveToFirst();
                // Column 1 is the entry's global number; it is saved first because onClick adds or
                // subtracts one from it and looks the result up in the no column.
                Integer Number = c.getInt(1);
                sp.edit().putInt("Number_Code",Number).commit();
                // Columns 4 to 8 hold, in order, the English text, kanji, romaji, furigana and
                // other-language forms, the same indexes onClick reads.
                String wordeng = c.getString(4);
                String wordjpn = c.getString(5);
                String wordjpny = c.getString(6);
                String wordjpnh = c.getString(7);
                String wordother = c.getString(8);

                // 意味（英語）を表示
                TextView textview3 = (TextView)findViewById(R.id.textview3);
                textview3.setText(wordeng);
                // 意味（日本語：漢字）を表示
                TextView textview5 = (TextView)findViewById(R.id.textview5);
                textview5.setText(wordjpn);
                // 意味（日本語：ローマ字）を表示
                TextView textview6 = (TextView)findViewById(R.id.textview6);
                textview6.setText(wordjpny);
                // 意味（日本語：フリガナ）を表示
                TextView textview7 = (TextView)findViewById(R.id.textview7);
                textview7.setText(wordjpnh);
                // 意味（その他の言語）を表示
                TextView textview9 = (TextView)findViewById(R.id.textview9);
                textview9.setText(wordother);

                // The cursor and database are closed once the values are in the views; onClick
                // opens a fresh connection on every tap.
                c.close();
                db.close();

                //コンテキストを登録する
                registerForContextMenu(textview3);  // 意味（英語）
                // Together with textview3 above, each of these views gets a long-press context
                // menu, which onCreateContextMenu turns into a clipboard copy; registration
                // happens only after the fields load without error.
                registerForContextMenu(textview5);  // 意味（日本語：漢字）
                registerForContextMenu(textview6);  // 意味（日本語：ローマ字）
                registerForContextMenu(textview7);  // 意味（日本語：フリガナ）
                registerForContextMenu(textview9);  // その他言語
            } catch (SQLException e) {
                // Only SQLException is caught; fields already set keep their text and the user is
                // asked to retry.
                Toast.makeText(this, "Please try again...", Toast.LENGTH_LONG).show();
            }
        }
    }

    //コンテキストメニューを作成します
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo
            menuInfo){
        //ボタンクリックされたIDによって、処理を振り分けます
        if (v.getId() == R.id.textview3){
            // No menu items are added: opening the menu on a registered view copies that view's
            // current text straight to the clipboard, with the view chosen by its id.
            TextView textview3 = (TextView)findViewById(R.id.textview3);
            ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            cm.setText(textview3.getText().toString());
        } else if (v.getId() == R.id.textview5){
            TextView textview5 = (TextView)findViewById(R.id.textview5);
            ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            cm.setText(textview5.getText().toString());
        } else if (v.getId() == R.id.textview6){
            TextView textview6 = (TextView)findViewById(R.id.textview6);
            ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            cm.setText(textview6.getText().toString());
        } else if (v.getId() == R.id.textview7){
            TextView textview7 = (TextView)findViewById(R.id.textview7);
            ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            cm.setText(textview7.getText().toString());
        } else if (v.getId() == R.id.textview9){
            TextView textview9 = (TextView)findViewById(R.id.textview9);
            ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            cm.setText(textview9.getText().toString());
        }
        // クリップボードにコピーしたので、Toastで表示
        // メッセージ表示
        ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // The toast reads the clipboard back rather than the view, so it shows whatever text the
        // clipboard now holds, below a blank line.
        Toast.makeText(this,
                "Copy to Clipboard"+"\n\n"+cm.getText(),
                Toast.LENGTH_SHORT).show();
    }

    // OnClickリスナー
    public void onClick(View v) {

        // IDなど読み込み
        SharedPreferences sp =
            PreferenceManager.getDefaultSharedPreferences(Detail.this);

        // Number_Code is the number of the entry on screen, written by onCreate or by the previous
        // tap; 0 if never stored.
        Integer Cnt = sp.getInt("Number_Code", 0);

        // Any other view id leaves Cnt unchanged, so the current entry is simply reloaded.
        switch (v.getId()){
        case R.id.imagebutton1: // << ボタン
            Cnt -= 1;
            break;
        case R.id.imagebutton2: // >> ボタン
            Cnt += 1;
            break;
        }

        // 先頭・末尾を超えたら反対側へ回り込む
        if (Cnt < 0){
            // Wraparound against recodeMax: with 100 rows, << from 0 gives -1 and becomes 99, and
            // >> from 99 gives 100 and becomes 0, so Cnt stays within 0..recodeMax-1.
            Cnt = (int) sp.getLong("recodeMax",0) - 1;
        } else if (Cnt == sp.getLong("recodeMax",0)){
            Cnt = 0;
        }

        DatabaseHelper dbHelper = new DatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The lookup is by the global no column rather than by genre, so stepping can cross into
        // the next or previous genre.
        Cursor c = db.rawQuery("select * from tb where no = '"+Cnt+"' ;",null); // データ抽出


        if(db != null) {
            try {
                c.moveToFirst();
                Integer Number = c.getInt(1);
                sp.edit().putInt("Number_Code",Number).commit();
                // Column 2 is the entry's genre; it selects the tb2 row whose name becomes the new
                // title, because the genre may have changed with the step.
                Integer Genre = c.getInt(2);

                Cursor cc = db.rawQuery("select * from tb2 where genre = '"+Genre+"' ;",null);
                cc.moveToFirst();
                // LanguageId is 2, 3 or 4, as set by the language dialog in MainActivity, and is
                // used directly as the tb2 column index for the English, Japanese or Indonesian
                // genre name, as in Search; it defaults to 2.
                String wordgenre = cc.getString(sp.getInt("LanguageId", 2));

                Integer Genre_id_low = c.getInt(3);
                String wordeng = c.getString(4);
                String wordjpn = c.getString(5);
                String wordjpny = c.getString(6);
                String wordjpnh = c.getString(7);
                String wordother = c.getString(8);
                // Column 3 is the position within the genre; adding one gives the 1-based number
                // in the title, so 4 shows as "<genre>-5".
                Integer Sum_Genre_id = Genre_id_low+1;

                // 項目を設定（タイトル）
                TextView textview1 = (TextView)findViewById(R.id.textview1);
                textview1.setText(wordgenre+"-"+Sum_Genre_id);
                // 項目を設定（英語）
                TextView textview3 = (TextView)findViewById(R.id.textview3);
                textview3.setText(wordeng);
                // 項目を設定（日本語：漢字）
                TextView textview5 = (TextView)findViewById(R.id.textview5);
                textview5.setText(wordjpn);
                // 項目を設定（日本語：ローマ字）
                TextView textview6 = (TextView)findViewById(R.id.textview6);
                textview6.setText(wordjpny);
                // 項目を設定（日本語：フリガナ）
                TextView textview7 = (TextView)findViewById(R.id.textview7);
                textview7.setText(wordjpnh);
                // 項目を設定（その他の言語）
                TextView textview9 = (TextView)findViewById(R.id.textview9);
                textview9.setText(wordother);

                // Both cursors and the database are closed on success; the context menus
                // registered in onCreate still apply because the same views are reused.
                c.close();
                cc.close();
                db.close();
            } catch (SQLException e) {
                Toast.makeText(this, "Please try again...", Toast.LENGTH_LONG).show();
            }
        }
    }

    // メンバ変数
    private ADG adg;

}
