/*
 * Lists the genre names from tb2 in the language chosen by LanguageId and passes the tapped genre
 * on to Search_low. The tapped row's position and label are stored in SharedPreferences as
 * Genre_id and Genre_name. Search_low uses them to filter tb and for its header, and Detail uses
 * them for its title. The header prompt follows the same language choice.
 */
package jp.callevex.com_id_ja_en;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.socdm.d.adgeneration.ADG;

public class Search extends Activity {
	private ADG adg;
    StringBuilder sb = new StringBuilder();

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);

        SharedPreferences sp =
            PreferenceManager.getDefaultSharedPreferences(Search.this);

        TextView textview1 = (TextView)findViewById(R.id.textview1);

        ListView listView = (ListView) findViewById(R.id.listview1);
        //ここからデータベース接続************************************************
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Every row of tb2 is read, and the cursor order becomes the list order whose positions
        // are later stored as Genre_id.
        Cursor cc = db.rawQuery("select * from tb2;",null); // データ抽出

        if(db != null) {
            try {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.hm_customize_item_1);
                int result = cc.getCount();
                cc.moveToFirst();
                // Each pass reads the column of the current row that LanguageId selects: 4 gives
                // the Indonesian name at column 4, 3 the Japanese name at column 3, and any other
                // value the English name at column 2; the header is set on every pass to the same
                // prompt.
                for(int i = 0; i<result; i++) {
                    if (sp.getInt("LanguageId", 2) == 4){
                        textview1.setText("Silakan pilih kategori");
                        String cat_wordother = cc.getString(4);
                        adapter.add(cat_wordother);
                    } else if (sp.getInt("LanguageId", 2) == 3){
                        textview1.setText("カテゴリをお選びください");
                        String cat_wordjpn = cc.getString(3);
                        adapter.add(cat_wordjpn);
                    }else{
                        // 念のため言語を書き込んでおく
                        sp.edit().putInt("LanguageId",2).commit();
                        // Any LanguageId other than 3 or 4, including the default, has just been
                        // rewritten as 2, so later screens also treat it as English.
                        textview1.setText("Please choose a category");
                        String cat_wordeng = cc.getString(2);
                        adapter.add(cat_wordeng);
                    }
                    // Advancing after each add keeps the adapter in the same order as the cursor.
                    cc.moveToNext();
                }
                cc.close();
                db.close();
                listView.setAdapter(adapter);
            } catch (SQLException e) {
                Toast.makeText(this, "Please try again...", Toast.LENGTH_LONG).show();
            }
        }
        // OnItemCliskListenerを登録して処理を行う
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // アイテムが押されたた時に呼び出される
            public void onItemClick(AdapterView<?> parent, View view, 
                    int position, long id) {
                ListView listView = (ListView)parent;
                // An ArrayAdapter's item id is its position, so Genre_id is the 0-based position
                // in this list, which Search_low compares with tb's genre column.
                String item = (String) listView.getItemAtPosition(position);

                // Preferencesに入れる
                SharedPreferences sp =
                    PreferenceManager.getDefaultSharedPreferences(Search.this);
                sp.edit().putLong("Genre_id",id).commit();
                sp.edit().putString("Genre_name", item).commit();

                Intent intent = new Intent();
                // Search_low is started by explicit package and class name; both preferences are
                // committed first, so its onCreate reads the newly chosen genre.
                intent.setClassName("jp.callevex.com_id_ja_en", "jp.callevex.com_id_ja_en.Search_low");
                startActivity(intent);
            }
        });

        // 広告表示
        LinearLayout ad_container = (LinearLayout)findViewById(R.id.ad_container);
        adg = new ADG(this);
        adg.setLocationId("YOUR_BANNER_LOCATION_ID");    
        adg.setAdFrameSize(ADG.AdFrameSize.SP);
        ad_container.addView(adg);
    }
}
