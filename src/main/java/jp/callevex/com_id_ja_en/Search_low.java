/*
 * Lists the words of the genre saved as Genre_id, in the language picked by LanguageId, under a
 * header showing Genre_name. Tapping a word saves its list position as Genre_id_low and opens
 * Detail, which looks up the tb row with that genre and genreid.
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

public class Search_low extends Activity {
	private ADG adg;
	StringBuilder sb = new StringBuilder();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_low);

		ListView listView = (ListView) findViewById(R.id.listview1);
		//ここからデータベース接続************************************************
		DatabaseHelper dbHelper = new DatabaseHelper(this);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// IDなど読み込み
		SharedPreferences sp =
		       PreferenceManager.getDefaultSharedPreferences(Search_low.this);

		// Genre_id defaults to 0 when Search has not stored one, which selects the words of the
		// first genre.
		Cursor c = db.rawQuery("select * from tb where genre = '"+sp.getLong("Genre_id",0)+"';",null); // データ抽出
		if(db != null) {
			try {
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.hm_customize_item_1);
				int result = c.getCount();
				c.moveToFirst();
                for(int i = 0; i<result; i++) {
				    // Same language switch as Search but on tb columns: LanguageId 4 reads column
				    // 8, 3 reads column 5, and any other value reads the English text in column 4.
				    if (sp.getInt("LanguageId", 2) == 4){
                        String wordother = c.getString(8);
                        adapter.add(wordother);
                    } else if (sp.getInt("LanguageId", 2) == 3){
                        String wordjpn = c.getString(5);
                        adapter.add(wordjpn);
                    }else {
                        String wordeng = c.getString(4);
                        adapter.add(wordeng);
                    }
					c.moveToNext();
				}

				c.close();

				TextView textview1 = (TextView)findViewById(R.id.textview1);
				// The header falls back to "-" when no genre name has been stored.
				textview1.setText(sp.getString("Genre_name", "-"));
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

                SharedPreferences sp =
                    PreferenceManager.getDefaultSharedPreferences(Search_low.this);
                // With an ArrayAdapter the id equals the tapped position, so Detail receives a
                // 0-based index within this genre; tapping the third word stores 2, and Detail
                // titles it "<genre>-3".
                sp.edit().putLong("Genre_id_low",id).commit();
				Intent intent = new Intent();
				intent.setClassName("jp.callevex.com_id_ja_en", "jp.callevex.com_id_ja_en.Detail");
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
