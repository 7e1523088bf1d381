package com.dalveza.jagran.helper;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.dalveza.jagran.fragment.IndexListFragment;
import com.dalveza.jagran.fragment.JagranDisplayFragment;
import com.dalveza.obriza.data.Sha;

/**
 * Screen helpers shared by the index and entry fragments. Settings live in the default shared
 * preferences under the keys in Constants.
 */
public class Utility {

	/** Names and ARGB values of the text colours that the colour dialog offers. */
	private static final String[] COLOR_NAMES = { "Black", "Maroon", "Blue", "Green", "Brown" };
	private static final int[] COLORS = { Constants.TEXT_DEF_COLOR, 0xff800000, 0xff0000cc,
			0xff006400, 0xff8b4513 };

	/**
	 * Shows the entry's title, text and id as page number, with the stored text size and colour.
	 */
	public static void DisplayTitleDescription(Context context, Sha niyam, TextView title,
			TextView description, TextView pageno) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		title.setText(niyam.gettitle());
		description.setText(niyam.getDescription());
		pageno.setText(String.valueOf(niyam.getId()));
		description.setTextSize(Float.parseFloat(preferences.getString(Constants.PREF_TEXTSIZE,
				Constants.TEXTSIZE_MIN)));
		description.setTextColor(preferences.getInt(Constants.PREF_TEXTCOLOR,
				Constants.TEXT_DEF_COLOR));
	}

	/**
	 * Stores the language that the caller has already put in Constants.langid, then reloads the
	 * fragment, which also swaps its menu icon.
	 */
	public static void languageChangeMethod(Menu menu, Context context, View view,
			Fragment fragment) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
				.edit();
		if (Constants.langid == 1) {
			editor.putString(Constants.PREF_LANGUAGE, Constants.PREF_LANGUAGE_GUJ);
		} else if (Constants.langid == 2) {
			editor.putString(Constants.PREF_LANGUAGE, Constants.PREF_LANGUAGE_ENG);
		}
		editor.commit();
		reload(view, fragment);
	}

	/** Picks a text size from TEXTSIZE_MIN to TEXTSIZE_MAX, starting at the stored one. */
	public static void fontSizeDialog(Context context, final View view,
			final Fragment fragment) {
		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		int min = Integer.parseInt(Constants.TEXTSIZE_MIN);
		final String[] sizes = new String[Integer.parseInt(Constants.TEXTSIZE_MAX) - min + 1];
		for (int i = 0; i < sizes.length; i++) {
			sizes[i] = String.valueOf(min + i);
		}
		int current = Integer.parseInt(preferences.getString(Constants.PREF_TEXTSIZE,
				Constants.TEXTSIZE_MIN)) - min;
		new AlertDialog.Builder(context).setTitle("Font size")
				.setSingleChoiceItems(sizes, current, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						preferences.edit().putString(Constants.PREF_TEXTSIZE, sizes[which]).commit();
						dialog.dismiss();
						reload(view, fragment);
					}
				}).show();
	}

	/** Picks one of COLORS for the entry text. */
	public static void colorPickerDialog(final Context context, final View view,
			final Fragment fragment) {
		new AlertDialog.Builder(context).setTitle("Font colour")
				.setItems(COLOR_NAMES, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						PreferenceManager.getDefaultSharedPreferences(context).edit()
								.putInt(Constants.PREF_TEXTCOLOR, COLORS[which]).commit();
						reload(view, fragment);
					}
				}).show();
	}

	/** Puts text size and colour back to TEXTSIZE_MIN and TEXT_DEF_COLOR. */
	public static void setDefaultSetting(Context context, View view, Fragment fragment) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(Constants.PREF_TEXTSIZE, Constants.TEXTSIZE_MIN)
				.putInt(Constants.PREF_TEXTCOLOR, Constants.TEXT_DEF_COLOR).commit();
		reload(view, fragment);
	}

	private static void reload(View view, Fragment fragment) {
		if (fragment instanceof IndexListFragment) {
			((IndexListFragment) fragment).init(view);
		} else if (fragment instanceof JagranDisplayFragment) {
			((JagranDisplayFragment) fragment).init(view);
		}
	}

}
