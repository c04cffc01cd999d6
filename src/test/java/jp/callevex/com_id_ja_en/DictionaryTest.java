/*
 * Drives the dictionary screens end to end under Robolectric: the category list, the word list of
 * one category and the entry detail, reading shared preferences to check what each screen saved
 * for the next one. The helpers chain screens by tapping a list row, taking the intent the tap
 * started and building the next activity from it, so detail(genre, word) reaches an entry in two
 * taps. The language comes from the LanguageId preference, written before the first screen is
 * built; with none written the screens show English.
 */
package jp.callevex.com_id_ja_en;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Joins the list's items with commas and no trailing one, e.g. three rows give
     * "Greetings,Food,Numbers".
     */
    private static String items(Activity activity) {
        ListView list = activity.findViewById(R.id.listview1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            sb.append(list.getItemAtPosition(i)).append(i + 1 < list.getCount() ? "," : "");
        }
        return sb.toString();
    }

    // 一覧の position 番目を押し、開かれた次の画面を起動する
    private static Activity tap(Activity activity, int position, Class<? extends Activity> next) {
        ListView list = activity.findViewById(R.id.listview1);
        // Clicks with no row view, passing the row's own id so the listener gets the same position
        // and id a real tap would.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // The next screen is built with the very intent the tap started, so it sees whatever the
        // previous screen put into it.
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    private static SharedPreferences prefs() {
        // Reads the application's default preferences, the store the screens are checked against,
        // without needing an activity.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static Activity detail(int genre, int word) {
        Activity search = Robolectric.buildActivity(Search.class).setup().get();
        return tap(tap(search, genre, Search_low.class), word, Detail.class);
    }

    @Test
    public void searchListsCategoriesAndOpensWordsOfTheTappedOne() {
        Activity search = Robolectric.buildActivity(Search.class).setup().get();
        assertEquals("Please choose a category", text(search, R.id.textview1));
        assertEquals("Greetings,Food,Numbers", items(search));
        tap(search, 1, Search_low.class);
        assertEquals(1, prefs().getLong("Genre_id", -1));
        assertEquals("Food", prefs().getString("Genre_name", null));
    }

    @Test
    public void searchLowListsOnlyTheCategorysWordsInTheChosenLanguage() {
        prefs().edit().putInt("LanguageId", 3).commit();
        Activity search = Robolectric.buildActivity(Search.class).setup().get();
        Activity searchLow = tap(search, 1, Search_low.class);
        assertEquals("食べ物", text(searchLow, R.id.textview1));
        assertEquals("水,ご飯,魚", items(searchLow));
        tap(searchLow, 1, Detail.class);
        assertEquals(1, prefs().getLong("Genre_id_low", -1));
    }

    @Test
    public void detailShowsTheEntryInEveryLanguage() {
        Activity detail = detail(1, 1);
        // The heading is the category name and the entry's 1-based number: word 1 of Food shows
        // "Food-2".
        assertEquals("Food-2", text(detail, R.id.textview1));
        assertEquals("Rice", text(detail, R.id.textview3));
        assertEquals("ご飯", text(detail, R.id.textview5));
        assertEquals("gohan", text(detail, R.id.textview6));
        assertEquals("ごはん", text(detail, R.id.textview7));
        assertEquals("Nasi", text(detail, R.id.textview9));
    }

    @Test
    public void steppingCrossesCategoriesAndWrapsBothWays() {
        prefs().edit().putInt("LanguageId", 4).commit();
        Activity detail = detail(0, 0);
        detail.findViewById(R.id.imagebutton1).performClick(); // << 先頭から末尾へ
        assertEquals("Angka-3", text(detail, R.id.textview1));
        assertEquals("Three", text(detail, R.id.textview3));
        detail.findViewById(R.id.imagebutton2).performClick(); // >> 末尾から先頭へ
        assertEquals("Salam-1", text(detail, R.id.textview1));
        // From Salam-1, three forward steps pass Salam-2 and Salam-3 and land on Makanan-1, so the
        // greeting category holds three entries.
        for (int i = 0; i < 3; i++) {
            detail.findViewById(R.id.imagebutton2).performClick();
        }
        assertEquals("Makanan-1", text(detail, R.id.textview1));
        assertEquals("Air", text(detail, R.id.textview9));
    }

    @Test
    public void longPressCopiesTheMeaning() {
        Activity detail = detail(2, 0);
        detail.findViewById(R.id.textview6).performLongClick();
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Activity.CLIPBOARD_SERVICE);
        // textview6 holds the romanized reading, which is what the long press copies.
        assertEquals("ichi", cm.getText().toString());
        assertEquals("Copy to Clipboard\n\nichi", ShadowToast.getTextOfLatestToast());
    }
}
