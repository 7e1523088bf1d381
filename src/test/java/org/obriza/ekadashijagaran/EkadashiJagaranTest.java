/*
 * Drives the app end to end under Robolectric. Each test starts SplashActivity, or a fresh index
 * through startIndex. It then taps rows, flings the entry layout and clicks menu items as a user
 * would, and checks views, stored preferences and started intents. Tests touch shared state: the
 * default preferences, the static Constants fields and SplashActivity.dba. Some tests therefore
 * set that state before acting. The helpers at the end wrap the shadow calls: idle has to run
 * after each interaction, and started takes each started intent in turn.
 */
package org.obriza.ekadashijagaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalveza.jagran.fragment.IndexListFragment;
import com.dalveza.jagran.fragment.JagranDisplayFragment;
import com.dalveza.jagran.helper.Constants;
import com.dalveza.obriza.data.Sha;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Each use of the app, started from SplashActivity and driven as a user would, then the rules
 * that those uses rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class EkadashiJagaranTest {

	/**
	 * assertView only matches a prefix, so the developer page passes with any id after it.
	 */
	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=org.obriza.ekadashijagaran";
	private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=";

	@Test
	public void startCopiesTheDatabaseAndOpensTheIndexAfterThreeSeconds() {
		// setup runs the splash through create, start and resume; the jagran_db file found at its
		// database path is then opened read-only just to count its 42 rows.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(splash.getDatabasePath("jagran_db").getPath(),
				null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(42, DatabaseUtils.queryNumEntries(db, "jagran_tbl"));
		db.close();

		// Idling 2900 ms and then 100 ms more pins the delayed start to three seconds: nothing has
		// started at 2.9 s, and the index intent is there at 3.0 s.
		ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
		assertNull(started(splash));
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		Intent next = started(splash);
		assertEquals(JagranListActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// The index activity is built from the very intent the splash started.
		JagranListActivity activity = Robolectric.buildActivity(JagranListActivity.class, next).setup().get();
		assertTrue(shown(activity) instanceof IndexListFragment);
		assertEquals(42, list(activity).getAdapter().getCount());

		// A second splash is left by back before the delay and then destroyed, and it must not
		// start the index when the three seconds run out.
		ActivityController<SplashActivity> leftByBack = Robolectric.buildActivity(SplashActivity.class).setup();
		leftByBack.get().onBackPressed();
		assertTrue(leftByBack.get().isFinishing());
		leftByBack.pause().stop().destroy();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(started(leftByBack.get()));
	}

	@Test
	public void touchSkipsTheSplashAndTheDelayedStartOpensNoSecondIndex() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// A single ACTION_DOWN on the splash view is enough to start the index at once.
		splash.findViewById(R.id.splace).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(JagranListActivity.class.getName(), started(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// started already took the touch-started intent, so null after the delay shows the timed
		// start did not fire a second time.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(started(splash));
	}

	@Test
	public void indexShowsOneRowPerEntryInTheChosenLanguageAndFont() {
		// Position 2 is the third entry, so its id reads "3." and the Gujarati title uses the
		// BBB.TTF face.
		View row = row(startIndex(), 2);
		assertEquals("3.", text(row, R.id.id));
		assertEquals("Gujarati title 3....", text(row, R.id.title));
		assertEquals("BBB.TTF", font((TextView) row.findViewById(R.id.title)));

		// A fresh startIndex is built after the stored language changes, and it shows the English
		// title in ARIAL.ttf.
		prefs().edit().putString("lang_pref", "lang_eng").commit();
		row = row(startIndex(), 2);
		assertEquals("English title 3....", text(row, R.id.title));
		assertEquals("ARIAL.ttf", font((TextView) row.findViewById(R.id.title)));
	}

	@Test
	public void tapOnRowOpensThatEntry() {
		// Opening entry 5 shows its Gujarati title, its detail and page number 5, with the detail
		// text in BGOT.TTF.
		JagranListActivity activity = openEntry(5);
		assertTrue(shown(activity) instanceof JagranDisplayFragment);
		assertEquals("Gujarati title 5", text(activity, R.id.play_title));
		assertEquals("Gujarati kirtan 5 (placeholder text)", text(activity, R.id.tvDisplayDetails));
		assertEquals("5", text(activity, R.id.page_number));
		assertEquals("BGOT.TTF", font(detail(activity)));
	}

	@Test
	public void flingPagesToTheNextAndPreviousEntry() {
		JagranListActivity activity = openEntry(41);
		// A leftward fling, with x going from 600 to 350, moves from entry 41 to 42; the rightward
		// fling moves back.
		fling(activity, 600, 350);
		assertEquals("Gujarati title 42", text(activity, R.id.play_title));
		assertEquals("42", text(activity, R.id.page_number));
		fling(activity, 350, 600);
		assertEquals("Gujarati title 41", text(activity, R.id.play_title));
	}

	@Test
	public void languageItemSwapsGujaratiAndEnglishOnIndexAndEntry() {
		JagranListActivity activity = startIndex();
		// The language item flips the stored language, rebuilds the list and changes the icon of
		// item 0 in the options menu.
		menu(activity, R.id.menu_language_selection);
		assertEquals("lang_eng", prefs().getString("lang_pref", null));
		assertEquals("English title 1....", text(row(activity, 0), R.id.title));
		assertEquals(R.drawable.lang_eng, languageIcon(activity));

		tap(activity, 2);
		assertEquals("English title 2", text(activity, R.id.play_title));
		// The entry screen uses a different menu item id for the same language swap.
		menu(activity, R.id.language_selection);
		assertEquals("lang_guj", prefs().getString("lang_pref", null));
		assertEquals("Gujarati title 2", text(activity, R.id.play_title));
		assertEquals("Gujarati kirtan 2 (placeholder text)", text(activity, R.id.tvDisplayDetails));
		assertEquals(R.drawable.lang, languageIcon(activity));
	}

	@Test
	public void fontSizeDialogStoresAndShowsTheSizeAlsoAfterPagingAndOnTheNextEntry() {
		// The font size list runs from 18 to 35, so it has 18 items. The stored "25" checks
		// position 25 - 18 = 7, and clicking item 12 stores 18 + 12 = "30".
		prefs().edit().putString("fontSizePref", "25").commit();
		JagranListActivity activity = openEntry(3);
		menu(activity, R.id.menu_fontSize);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(18, dialog.getListView().getCount());
		assertEquals(7, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(12);
		assertEquals("30", prefs().getString("fontSizePref", null));
		assertEquals(30f, detail(activity).getTextSize(), 0.01f);

		// The size is checked again after paging and after going back and opening entry 10, so it
		// must not be kept only in the current view.
		fling(activity, 600, 350);
		assertEquals(30f, detail(activity).getTextSize(), 0.01f);
		activity.onBackPressed();
		idle();
		tap(activity, 10);
		assertEquals("10", text(activity, R.id.page_number));
		assertEquals(30f, detail(activity).getTextSize(), 0.01f);
	}

	@Test
	public void fontColourDialogStoresAndShowsTheColour() {
		JagranListActivity activity = openEntry(3);
		menu(activity, R.id.menu_fontColor);
		// Item 2 of the colour list is COLORS[2], 0xff0000cc, and it is both stored and applied at
		// once.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
		assertEquals(0xff0000cc, prefs().getInt("textColorPref", 0));
		assertEquals(0xff0000cc, detail(activity).getCurrentTextColor());
	}

	@Test
	public void resetPutsSizeAndColourBackToTheDefaults() {
		// The stored values are seen on screen first, so the reset visibly changes them back to 18
		// and TEXT_DEF_COLOR.
		prefs().edit().putString("fontSizePref", "30").putInt("textColorPref", 0xff0000cc).commit();
		JagranListActivity activity = openEntry(3);
		assertEquals(30f, detail(activity).getTextSize(), 0.01f);
		menu(activity, R.id.menu_resetDefault);
		assertEquals("18", prefs().getString("fontSizePref", null));
		assertEquals(Constants.TEXT_DEF_COLOR, prefs().getInt("textColorPref", 0));
		assertEquals(18f, detail(activity).getTextSize(), 0.01f);
		assertEquals(Constants.TEXT_DEF_COLOR, detail(activity).getCurrentTextColor());
	}

	@Test
	public void aboutShowsThePageWithItsTwoAssetImages() throws Exception {
		JagranListActivity activity = startIndex();
		menu(activity, R.id.Aboutus);
		Intent intent = started(activity);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		// The about page is loaded as data with the asset folder as its base URL. Each image it
		// names must also open from the assets, and open throws if the file is absent.
		ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) about.findViewById(R.id.webView1))
				.getLastLoadDataWithBaseURL();
		assertEquals("file:///android_asset/", page.baseUrl);
		for (String image : new String[] { "image/bhujlogo.png", "image/more.png" }) {
			assertTrue(page.data.contains("file:///android_asset/" + image));
			about.getAssets().open(image).close();
		}

		// The entry screen has its own about item with a different id.
		tap(activity, 1);
		menu(activity, R.id.menu_about);
		assertEquals(AboutActivity.class.getName(), started(activity).getComponent().getClassName());
	}

	@Test
	public void feedbackSendsAFilledMailOnlyWithABody() {
		JagranListActivity activity = startIndex();
		menu(activity, R.id.Feedback);
		MailActivity mail = Robolectric.buildActivity(MailActivity.class, started(activity)).setup().get();
		assertEquals("apps@sample-hall.example", text(mail, R.id.recipient));
		assertEquals("Subject: Ekadashi Jagran", text(mail, R.id.subject));
		// A null key listener means the subject field takes no typing.
		assertNull(((EditText) mail.findViewById(R.id.subject)).getKeyListener());
		assertEquals("BGOT.TTF", font((TextView) mail.findViewById(R.id.show)));

		// With an empty body, send only shows a toast and starts nothing.
		mail.findViewById(R.id.sendEmail).performClick();
		assertEquals("Message should not be an empty", ShadowToast.getTextOfLatestToast());
		assertNull(started(mail));

		EditText body = mail.findViewById(R.id.body);
		body.setText("Jay");
		mail.findViewById(R.id.sendEmail).performClick();
		// The mail goes through a chooser. The wrapped intent carries the recipient, subject and
		// body, and the body field is cleared afterwards.
		Intent send = chosen(mail);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("message/rfc822", send.getType());
		assertEquals("apps@sample-hall.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Subject: Ekadashi Jagran", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Jay", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("", body.getText().toString());

		// After the stored language changes, mail is reopened from the entry menu and its heading
		// is then English.
		prefs().edit().putString("lang_pref", "lang_eng").commit();
		tap(activity, 1);
		menu(activity, R.id.Feedback);
		mail = Robolectric.buildActivity(MailActivity.class, started(activity)).setup().get();
		assertEquals(" :- Your feedback is important for us -:", text(mail, R.id.show));
	}

	@Test
	public void shareOffersTheShareText() {
		JagranListActivity activity = startIndex();
		menu(activity, R.id.app_share);
		Intent share = chosen(activity);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Official App From Sample Mother Hall"));
	}

	@Test
	public void rateUsAndMoreAppsOpenTheStorePagesFromBothMenus() {
		JagranListActivity activity = startIndex();
		// Rate and more-apps each start an ACTION_VIEW on a store page, from the index menu and
		// again from the entry menu.
		assertView(activity, R.id.RateUs, STORE_PAGE);
		assertView(activity, R.id.Moreapp, DEVELOPER_PAGE);
		tap(activity, 1);
		assertView(activity, R.id.menu_rateus, STORE_PAGE);
		assertView(activity, R.id.Moreapp, DEVELOPER_PAGE);
	}

	@Test
	public void backAndHomeReturnToTheIndexAndBackOnTheIndexFinishes() {
		JagranListActivity activity = openEntry(4);
		// Back on an entry returns to the index with all 42 rows; the fragment swap is seen only
		// after idle.
		activity.onBackPressed();
		idle();
		assertTrue(shown(activity) instanceof IndexListFragment);
		assertEquals(42, list(activity).getAdapter().getCount());

		tap(activity, 2);
		assertTrue(shown(activity) instanceof JagranDisplayFragment);
		// Home leads back to the index as back does, and back on the index then finishes the
		// activity.
		menu(activity, android.R.id.home);
		assertTrue(shown(activity) instanceof IndexListFragment);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	// Rows are keyed from 1, each in its own map.
	@Test
	public void getListKeysRowIdsFromOneAndKeepsEachRow() {
		MatrixCursor cursor = new MatrixCursor(new String[] { "id", "title_eng" });
		cursor.addRow(new Object[] { "7", "Seven" });
		cursor.addRow(new Object[] { "9", "Nine" });
		// APPEND is set first because getList clears it, which the last assertion checks.
		Constants.APPEND = true;
		// Each cursor row becomes its own map under the keys id and title, with the title taken
		// from title_eng. Constants.ids maps row numbers 1 and 2 to ids 7 and 9.
		ArrayList<HashMap<String, String>> rows = new IndexListFragment().getList(cursor);
		assertEquals("7", Constants.ids.get(1));
		assertEquals("9", Constants.ids.get(2));
		assertEquals("Seven", rows.get(0).get("title"));
		assertEquals("9", rows.get(1).get("id"));
		assertFalse(Constants.APPEND);
	}

	// Paging stops at 42 and at 1.
	@Test
	public void pagingStopsAtTheLastAndFirstEntry() {
		JagranListActivity activity = openEntry(42);
		// At entry 42 a forward fling only shows a toast and stays put; at entry 1 a backward
		// fling does the same.
		fling(activity, 600, 350);
		assertEquals("This is Last Kirtans!", ShadowToast.getTextOfLatestToast());
		assertEquals("42", text(activity, R.id.page_number));

		activity.onBackPressed();
		idle();
		tap(activity, 1);
		fling(activity, 350, 600);
		assertEquals("This is First Kirtans!", ShadowToast.getTextOfLatestToast());
		assertEquals("1", text(activity, R.id.page_number));
	}

	// An unknown id leaves the entry unfilled; createDB copies the asset again.
	@Test
	public void unknownIdGivesAnEmptyEntryAndCreateDbRestoresTheRows() throws Exception {
		startIndex();
		// No row has id 99, so the returned Sha keeps its defaults: a null title and id 0.
		Sha entry = SplashActivity.dba.get_Details(99, "detail_eng", "title_eng");
		assertNull(entry.gettitle());
		assertEquals(0, entry.getId());

		// After every row is deleted, createDB restores the rows, and entry 42 can be read again.
		SplashActivity.dba.getWritableDatabase().delete("jagran_tbl", null, null);
		SplashActivity.dba.createDB();
		assertEquals("English title 42", SplashActivity.dba.get_Details(42, "detail_eng", "title_eng").gettitle());
	}

	private JagranListActivity startIndex() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Idling three seconds lets the splash start the index, so its intent can build the
		// activity.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return Robolectric.buildActivity(JagranListActivity.class, started(splash)).setup().get();
	}

	private JagranListActivity openEntry(int number) {
		JagranListActivity activity = startIndex();
		tap(activity, number);
		return activity;
	}

	private static void tap(JagranListActivity activity, int number) {
		// Entries are numbered from 1, while list positions count from 0.
		shadowOf(list(activity)).performItemClick(number - 1);
		idle();
	}

	private static void fling(Activity activity, float fromX, float toX) {
		// A fling is down, move and up over 100 ms on the entry layout. Only x changes, and y
		// stays at 100.
		View view = activity.findViewById(R.id.main_layout);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, 100, 0));
		idle();
	}

	private static void menu(Activity activity, int id) {
		shadowOf(activity).clickMenuItem(id);
		idle();
	}

	private static void assertView(Activity activity, int item, String page) {
		menu(activity, item);
		Intent view = started(activity);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString().startsWith(page));
	}

	private static Intent chosen(Activity activity) {
		// Share and send wrap their intent in a chooser; this checks the wrapper and returns the
		// inner intent.
		Intent chooser = started(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	private static int languageIcon(Activity activity) {
		// The language item is item 0 of the options menu, and its icon's resource id tells which
		// language image is shown.
		return shadowOf(shadowOf(activity).getOptionsMenu().getItem(0).getIcon()).getCreatedFromResId();
	}

	private static Intent started(Activity activity) {
		// Each call takes the next started intent off the shadow's queue. A later call therefore
		// sees only later starts, and null when there are none.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Fragment shown(Activity activity) {
		return activity.getFragmentManager().findFragmentById(R.id.frame_container);
	}

	private static ListView list(Activity activity) {
		return activity.findViewById(R.id.list);
	}

	private static View row(Activity activity, int position) {
		// Builds a fresh row view through the adapter rather than reading a laid-out child.
		return list(activity).getAdapter().getView(position, null, list(activity));
	}

	private static TextView detail(Activity activity) {
		return activity.findViewById(R.id.tvDisplayDetails);
	}

	private static String text(Activity activity, int id) {
		// Searches the content view, so the lookup covers whichever fragment is shown.
		return text(activity.findViewById(android.R.id.content), id);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String font(TextView view) {
		// Returns the family name that the shadow typeface records; for these fonts the tests
		// expect the asset file name.
		return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
	}

	private static SharedPreferences prefs() {
		// These are the default preferences Utility reads and writes, so tests can set or check
		// settings directly.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static void idle() {
		// Runs the queued main-looper tasks, so taps and menu clicks finish their fragment changes
		// before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

}
