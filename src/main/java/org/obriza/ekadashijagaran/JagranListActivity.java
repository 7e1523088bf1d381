/*
 * Hosts the main list screen: a single frame_container that starts with an IndexListFragment, plus
 * an options menu. The menu opens the store pages, a share chooser, the feedback form and the
 * about page. Both init and the up button reset the frame the same way: they clear the fragment
 * back stack and replace the content with a fresh index list. Back navigation depends on the
 * static Constants.APPEND flag and on the static fragment field, which other classes can also see.
 * When APPEND is false, back closes the activity.
 */
package org.obriza.ekadashijagaran;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.dalveza.jagran.fragment.IndexListFragment;
import com.dalveza.jagran.helper.Constants;

public class JagranListActivity extends FragmentActivity implements
		View.OnClickListener {
	protected static final View view = null;
	/**
	 * These are fixed integer ids, 0 for All and then 1 through 13, with one id per section name.
	 */
	public static final int All = 0;
	public static final int Introduction = 1;
	public static final int General_Dharams = 2;
	public static final int Dharmas_For_Acharyas = 3;
	public static final int Dharmas_For_wives_of_acharya = 4;
	public static final int dharmasfor_householders = 5;
	public static final int dharmasfor_ruler = 6;
	public static final int dharmasfor_merried_Women = 7;
	public static final int dharmasfor_widows = 8;
	public static final int commonfor_women = 9;
	public static final int dharmasfor_brahmincelibates = 10;
	public static final int for_saints = 11;
	public static final int Dharmasfor_brahmine_celibates = 12;
	public static final int conclusion = 13;
	public static boolean dState;
	/**
	 * This field is static, so it outlives this activity instance. init and the up button
	 * overwrite it with a new index list, and onBackPressed restores whatever it holds at that
	 * moment.
	 */
	public static Fragment fragment;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private Context mContext;
	private Menu menu;
	public int touchSelectedLanguage = 0;

	SharedPreferences.Editor editor;

	boolean doubleBackToExitPressedOnce = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// On API 14 and later, the up arrow and the full-screen flag are set before super.onCreate
		// and setContentView. On older versions the window keeps its default look.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_fragmentframe_layout);
		init();

	}

	public void init() {
		mContext = JagranListActivity.this;
		fragmentManager = getFragmentManager();
		// Each reset begins a new transaction, because a transaction that has been committed
		// cannot be reused.
		fragmentTransaction = fragmentManager.beginTransaction();

		fragment = new IndexListFragment();
		fragmentTransaction.replace(R.id.frame_container, fragment);
		// Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back stack entry.
		// The index list is then the only content, and back does not return to an older fragment.
		getFragmentManager().popBackStack(null,
				FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fragmentTransaction.commit();

		// Sets the first menu item's icon from Constants.langid: 1 gives the lang drawable, 2
		// gives lang_eng, and any other value leaves the icon as it is. Any exception is
		// swallowed, so init always returns.
		try {
			menu.clear();
			onCreateOptionsMenu(menu);
			if (Constants.langid == 1) {
				menu.getItem(0).setIcon(
						mContext.getResources().getDrawable(R.drawable.lang));
			} else if (Constants.langid == 2) {
				menu.getItem(0).setIcon(
						mContext.getResources()
								.getDrawable(R.drawable.lang_eng));
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onPostCreate(final Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		try {
			// Store, rate, feedback and about return true directly. Share and home break out and
			// fall through to the superclass result, as do unmatched ids and any exception thrown
			// here.
			switch (item.getItemId()) {

			case R.id.Moreapp:
				final Intent intent2 = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Mother+Hall"));
				startActivity(intent2);
				return true;

			case R.id.app_share:
				try {
					final Intent sharingIntent = new Intent(
							Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					// The share body is plain text. A failure while starting the chooser is logged
					// under the tag "Sahare error" and not shown to the user.
					final String shareBody = "Official App From Sample Mother Hall "
							+ " via "
							+ "https://play.google.com/store/apps/developer?id=Sample%20Mother%20Hall&hl=en";
					sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
					startActivity(Intent.createChooser(sharingIntent,
							"Share via"));
				} catch (Exception e) {
					Log.e("Sahare error", e.getMessage());
				}
				break;

			case R.id.RateUs:
				final Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=org.obriza.ekadashijagaran"));
				startActivity(i);
				return true;

			case R.id.Feedback:
				startActivity(new Intent(this, MailActivity.class));
				return true;

			// Up does the same reset as init: it creates a new index list and clears the back
			// stack.
			case android.R.id.home:
				fragmentManager = getFragmentManager();
				fragmentTransaction = fragmentManager.beginTransaction();

				fragment = new IndexListFragment();
				fragmentTransaction.replace(R.id.frame_container, fragment);
				getFragmentManager().popBackStack(null,
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
				fragmentTransaction.commit();
				break;

			case R.id.Aboutus: {
				startActivity(new Intent(mContext, AboutActivity.class));
				return true;
			}

			}

			return super.onOptionsItemSelected(item);
		} catch (final Exception e) {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {

		try {

				// When APPEND is set, back does not leave the activity. It replaces the frame with
				// the static fragment, records that replace under VachanamrutActivity, and pops
				// the entries down to and including IndexFragment. When APPEND is not set, the
				// activity finishes. Exceptions are swallowed, so a failure makes back do nothing.
				if (Constants.APPEND) {
					fragmentTransaction = getFragmentManager()
							.beginTransaction();
					fragmentTransaction.addToBackStack("VachanamrutActivity");
					fragmentTransaction
							.replace(R.id.frame_container, fragment);
					getFragmentManager().popBackStack("IndexFragment",
							FragmentManager.POP_BACK_STACK_INCLUSIVE);
					fragmentTransaction.commit();
				} else
					finish();
		} catch (final Exception e) {

		}
	}

	@Override
	public void onClick(final View v) {

	}

}
