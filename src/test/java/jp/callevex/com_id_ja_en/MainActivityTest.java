/*
 * Checks the start screen under Robolectric: the banner and buttons, the language dialog and how
 * its choice reaches the search screen, the thanks dialog on the third start, the link to the
 * information screen, and the back-key confirmation with its two ways of finishing. Each test
 * builds a fresh MainActivity through start(). Preferences written by one start stay visible to
 * the next start within the same test, and the start count and the interstitial flag rely on that.
 */
package jp.callevex.com_id_ja_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.socdm.d.adgeneration.ADG;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    // ダイアログのボタンはメインスレッドに送られてから動く
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling drains the queued message so the handler's effects, such as finishing, started
        // intents or written preferences, are in place before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs(MainActivity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void startShowsBannerAndButtonsAndOpensSearch() {
        MainActivity activity = start().get();
        ViewGroup ad = activity.findViewById(R.id.ad_container);
        // The banner view is expected to be the first child of the ad container.
        assertTrue(ad.getChildAt(0) instanceof ADG);
        assertTrue(activity.findViewById(R.id.imagebutton2).isShown());
        assertTrue(activity.findViewById(R.id.imagebutton3).getHeight() > 0); // 広告の下に場所がある
        activity.findViewById(R.id.imagebutton1).performClick();
        assertEquals(Search.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageChoiceIsSavedAndSearchFollowsIt() {
        String[] headings = {"Please choose a category", "カテゴリをお選びください", "Silakan pilih kategori"};
        String[] firstCategories = {"Greetings", "挨拶", "Salam"};
        String[] languages = {"English", "日本語", "Indonesian"};
        MainActivity activity = start().get();
        for (int which = 0; which < 3; which++) {
            // The dialog is reopened each round, so every choice overwrites the one before.
            activity.findViewById(R.id.imagebutton2).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Please set a Language", shadowOf(dialog).getTitle());
            shadowOf(dialog).clickOnItem(which);
            assertEquals(languages[which], prefs(activity).getString("Language", null));
            // Item index maps to id 2 + which: English 2, Japanese 3, Indonesian 4, the same ids
            // the dictionary tests write.
            assertEquals(2 + which, prefs(activity).getInt("LanguageId", 0));
            assertEquals("【 " + languages[which] + " 】", ShadowToast.getTextOfLatestToast());

            // A new Search is built after each choice to show that the saved language takes effect
            // on the next screen opened.
            Search search = Robolectric.buildActivity(Search.class).setup().get();
            assertEquals(headings[which], ((TextView) search.findViewById(R.id.textview1)).getText().toString());
            assertEquals(firstCategories[which],
                    ((ListView) search.findViewById(R.id.listview1)).getItemAtPosition(0));
        }
    }

    @Test
    public void thanksDialogOnEveryThirdStartUntilYesNow() {
        for (int count = 1; count <= 6; count++) {
            // Comparing the latest dialog before and after a start tells whether that start opened
            // one; the same object means none.
            Dialog before = ShadowDialog.getLatestDialog();
            MainActivity activity = start().get();
            Dialog after = ShadowDialog.getLatestDialog();
            // Starts 1 and 2 show nothing; after Yes at start 3 sets END to 1, start 6 shows
            // nothing either, though it is the next third start.
            if (count != 3) {
                assertSame("start " + count, before, after);
                continue;
            }
            assertNotSame(before, after);
            assertEquals("Thanks for using!!", shadowOf((AlertDialog) after).getTitle());
            click((AlertDialog) after, AlertDialog.BUTTON_POSITIVE);
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(1, prefs(activity).getInt("END", 0));
        }
    }

    @Test
    public void informationButtonOpensStorePage() {
        MainActivity activity = start().get();
        activity.findViewById(R.id.imagebutton3).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        Information information = Robolectric.buildActivity(Information.class, next).setup().get();
        information.findViewById(R.id.imagebutton1).performClick();
        Intent store = shadowOf(information).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the scheme, host and path are fixed; the package id after id= is left open.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    private static AlertDialog pressBack(MainActivity activity) {
        // Only key-down is sent; the test expects that alone to open the confirmation.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Close this App. Are you sure?", shadowOf(dialog).getMessage());
        return dialog;
    }

    @Test
    public void backAsksAndNoStays() {
        MainActivity activity = start().get();
        click(pressBack(activity), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backYesEndsDirectlyWithoutInterstitial() {
        ActivityController<MainActivity> controller = start();
        click(pressBack(controller.get()), AlertDialog.BUTTON_POSITIVE);
        assertTrue(controller.get().isFinishing());
        // With the Interstitial_Loaded preference unset, the first log under the Interstitial tag
        // reads "Not Load" and the app finishes without showing an ad.
        assertEquals("Not Load", ShadowLog.getLogsForTag("Interstitial").get(0).msg);
        // The controller is taken through the rest of the lifecycle so teardown code runs after
        // finishing.
        controller.pause().stop().destroy();
    }

    @Test
    public void backYesEndsThroughLoadedInterstitial() {
        ActivityController<MainActivity> controller = start();
        // Set before the back press to mark an interstitial as ready; the test expects it reset to
        // 0 once used.
        prefs(controller.get()).edit().putInt("Interstitial_Loaded", 1).commit();
        click(pressBack(controller.get()), AlertDialog.BUTTON_POSITIVE);
        assertTrue(controller.get().isFinishing());
        assertEquals("Loaded", ShadowLog.getLogsForTag("Interstitial").get(0).msg);
        assertEquals(0, prefs(controller.get()).getInt("Interstitial_Loaded", 1));
        controller.pause().stop().destroy();
    }
}
