/*
 * Dumps the view tree of a freshly set up MainActivity to standard output, walking down from the
 * content frame.
 */
package jp.callevex.com_id_ja_en;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// アプリの起動: Robolectric（ここでのホスト）で本物のMainActivityを起動し、画面の中身を表示する
// （既定のテスト実行には含まれない: mvn -q test -Dtest=Start）
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Started: " + activity.getClass().getName());
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View v, String indent) {
        // Views without an id print just their class; others add @ and the resource entry name.
        String id = v.getId() == View.NO_ID ? "" : " @" + v.getResources().getResourceEntryName(v.getId());
        System.out.println(indent + v.getClass().getName() + id);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Each level of depth adds two spaces, so children print one step further in than
                // their parent.
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
