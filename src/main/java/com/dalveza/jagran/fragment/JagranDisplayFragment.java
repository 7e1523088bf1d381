/*
 * Shows one entry from the shared DataAdapter, chosen by the static Constants.id, as a title, a
 * description and a page number, and lets the user move between entries by swiping sideways. init
 * reads the language preference, picks the matching database columns and typeface, records the
 * choice in Constants.langid, refreshes the options menu icon and attaches the swipe detector.
 * onNextslock and onPreviousslock change Constants.id and call init again on the same view, so
 * every page change reloads from the database. Menu items pass this fragment and its view to
 * Utility for font size, colour, reset and language changes, or start other activities through
 * intents.
 */
package com.dalveza.jagran.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalveza.obriza.data.DataAdapter;
import com.dalveza.obriza.data.Sha;
import com.dalveza.jagran.helper.Constants;
import com.dalveza.jagran.helper.Utility;

import org.obriza.ekadashijagaran.AboutActivity;
import org.obriza.ekadashijagaran.MailActivity;
import org.obriza.ekadashijagaran.R;
import org.obriza.ekadashijagaran.SplashActivity;

public class JagranDisplayFragment extends Fragment {
    private View view;
    private TextView tvDescription, tvTitle, pageno;
    private ScrollView mainLayout;
    private Typeface fontGujarati;
    private Context mContext;
    private SharedPreferences preferences;
    private Menu menu;
    private LinearLayout OuterLayout;
    /**
     * Starts as an empty Sha and is replaced by the database result in init; it keeps its previous
     * value if the stored language matches neither handled value.
     */
    private Sha niyam = new Sha();
    /**
     * Holds this fragment so that the Utility dialogs and the language change can be handed the
     * fragment itself.
     */
    private JagranDisplayFragment fragment = null;
    /**
     * Read from SplashActivity's static field when the fragment object is built, so SplashActivity
     * must have set it before this fragment is created.
     */
    private DataAdapter dba = SplashActivity.dba;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the action bar and turns on the options menu, which calls onCreateOptionsMenu and
        // so fills the menu field that init later uses.
        getActivity().getActionBar().show();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            // If inflation or init throws, the error is only printed and the method still returns
            // the view field, which is null if inflation failed.
            view = inflater.inflate(R.layout.screen_display_layout, container, false);
            setHasOptionsMenu(true);
            init(view);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Called once from onCreateView and again after each page change; each call looks up the same
     * child views and reloads everything for the current Constants.id.
     */
    public void init(View view) {
        mContext = getActivity();
        try {

            fragment = this;
            tvDescription = view.findViewById(R.id.tvDisplayDetails);
            tvTitle = view.findViewById(R.id.play_title);
            mainLayout = view.findViewById(R.id.main_layout);
            pageno = view.findViewById(R.id.page_number);
            OuterLayout = view.findViewById(R.id.vertical_outer_layout_id);
            preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // An unset preference counts as Gujarati, so a fresh install loads the Gujarati
            // columns and the Gujarati font.
            if (preferences.getString(Constants.PREF_LANGUAGE, Constants.PREF_LANGUAGE_GUJ).equals(Constants.PREF_LANGUAGE_GUJ)) {
                // get_Details receives the current entry id with the names of the detail and title
                // columns to read, which is how one table serves both languages.
                niyam = dba.get_Details(Constants.id, "detail_guj", "title_guj");
                fontGujarati = Typeface.createFromAsset(mContext.getAssets(), "BGOT.TTF");
                tvDescription.setTypeface(fontGujarati);
                tvTitle.setTypeface(fontGujarati);
                pageno.setTypeface(fontGujarati);
                // 1 marks Gujarati and 2 marks English; the menu icon code and the language toggle
                // in onOptionsItemSelected both read this value.
                Constants.langid = 1;

            } else if (preferences.getString(Constants.PREF_LANGUAGE, Constants.PREF_LANGUAGE_GUJ).equals(Constants.PREF_LANGUAGE_ENG)) {
                niyam = dba.get_Details(Constants.id, "detail_eng", "title_eng");
                Typeface fonteng = Typeface.createFromAsset(mContext.getAssets(), "ARIAL.ttf");
                tvDescription.setTypeface(fonteng);
                tvTitle.setTypeface(fonteng);
                pageno.setTypeface(fonteng);
                Constants.langid = 2;
            }
            // The menu is not yet created on the first call; the failure is ignored
            try {
                // Clearing comes first because onCreateOptionsMenu inflates the menu resource
                // again, and without the clear every page change would add a second set of items.
                menu.clear();
                // A null inflater is acceptable here because onCreateOptionsMenu ignores its
                // inflater parameter and uses the activity's inflater.
                onCreateOptionsMenu(menu, null);
                if (Constants.langid == 1) {
                    menu.getItem(0).setIcon(getActivity().getResources().getDrawable(R.drawable.lang));
                } else if (Constants.langid == 2) {
                    menu.getItem(0).setIcon(getActivity().getResources().getDrawable(R.drawable.lang_eng));
                }
            } catch (Exception e) {

            }

            // Utility writes the loaded entry into the title, description and page number views.
            Utility.DisplayTitleDescription(mContext, niyam, tvTitle, tvDescription, pageno);
            // A new detector and new touch listeners are made on every init call, and each one
            // replaces the listeners set by the call before.
            final GestureDetector gesture = new GestureDetector(getActivity(),
                    new GestureDetector.SimpleOnGestureListener() {

                        @Override
                        public boolean onFling(MotionEvent e1, MotionEvent e2,
                                               float velocityX, float velocityY) {
                            try {
                                // A fling counts as a swipe only if it moves more than 200 pixels
                                // sideways and is faster than 200 in x. For example, a fling
                                // starting at x=600 and ending at x=350 with velocityX=-900 gives
                                // 250 > 200 and 900 > 200, so it moves to the next entry.
                                if (e1.getX() - e2.getX() > 200
                                        && Math.abs(velocityX) > 200) {
                                    onNextslock();
                                } else if (e2.getX() - e1.getX() > 200
                                        && Math.abs(velocityX) > 200) {
                                    onPreviousslock();
                                }
                            } catch (Exception e) {
                                // Errors from a page change are shown to the user as a long toast
                                // instead of being thrown.
                                Toast.makeText(mContext, e + "", Toast.LENGTH_LONG).show();
                            }
                            // SimpleOnGestureListener returns false from onFling, so the swipe is
                            // acted on without marking the event as consumed.
                            return super.onFling(e1, e2, velocityX, velocityY);
                        }
                    });
            try {
                view.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return gesture.onTouchEvent(event);
                    }

                });

                // The scroll view gets the same detector because the root's listener only sees
                // touches that the child views do not handle.
                mainLayout.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return gesture.onTouchEvent(event);
                    }

                });
            } catch (Exception e) {
                Toast.makeText(getActivity(), "error" + e, Toast.LENGTH_LONG)
                        .show();
            }

        } catch (Exception e) {
            Log.d("Error", e.toString());
            e.printStackTrace();
        }
    }

    public void onNextslock() {
        try {
            // Entries run from 1 to 42 here. From id 41 the next swipe moves to 42 and reloads,
            // and at 42 the swipe only shows the toast.
            if (Constants.id != 42) {
                Constants.id++;
                init(view);
                // Reset to the top so a newly loaded entry is shown from its beginning and not at
                // the previous entry's scroll position.
                mainLayout.scrollTo(0, 0);
            } else
                Toast.makeText(mContext, "This is Last Kirtans!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            System.out.println(e);
        }

    }

    public void onPreviousslock() {

        try {
            // The lower bound mirrors onNextslock: at id 1 the swipe only shows the toast, and
            // otherwise the previous entry is loaded.
            if (Constants.id != 1) {
                Constants.id--;
                init(view);
                mainLayout.scrollTo(0, 0);
            } else
                Toast.makeText(mContext, "This is First Kirtans!",
                        Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Keeps the menu so that init and Utility.languageChangeMethod can change it later.
        this.menu = menu;
        getActivity().getMenuInflater().inflate(R.menu.display_screen_menu, menu);
        // The first menu item's icon shows the current language, and it is chosen from langid
        // because the same menu is rebuilt on every page change.
        if (Constants.langid == 1) {

            menu.getItem(0).setIcon(getActivity().getResources().getDrawable(R.drawable.lang));
        } else if (Constants.langid == 2) {
            menu.getItem(0).setIcon(getActivity().getResources().getDrawable(R.drawable.lang_eng));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The font size and feedback cases return true at once; every other case falls through
            // to the base method, which returns false.
            switch (item.getItemId()) {
                case R.id.menu_fontSize:
                    Utility.fontSizeDialog(mContext, view, fragment);
                    return true;
                case R.id.menu_fontColor:
                    Utility.colorPickerDialog(mContext, view, fragment);
                    break;
                case R.id.menu_resetDefault:
                    Utility.setDefaultSetting(mContext, view, fragment);
                    break;
                case R.id.menu_rateus:
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=org.obriza.ekadashijagaran"));
                    startActivity(i);
                    break;
                case R.id.language_selection:
                    // langid is switched before Utility.languageChangeMethod runs, so that call
                    // sees the new language.
                    if (Constants.langid == 1) {
                        Constants.langid = 2;

                    } else if (Constants.langid == 2) {
                        Constants.langid = 1;

                    }
                    Utility.languageChangeMethod(menu, mContext, view, fragment);

                    break;
                case R.id.menu_about:
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                    break;
                case R.id.Feedback:
                    startActivity(new Intent(getActivity(), MailActivity.class));
                    return true;
                case R.id.Moreapp:
                    Intent intentmore = new Intent(Intent.ACTION_VIEW);
                    intentmore.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    startActivity(intentmore);
                    break;

            }
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            // Any exception from a menu action falls back to the default handling instead of
            // crashing.
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

}
