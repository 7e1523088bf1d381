/*
 * Lists the titles stored in the database in the language chosen in preferences, and opens a
 * detail fragment when a row is tapped. onCreateView inflates the layout and calls init. init
 * reads lang_pref, loads rows through langChange and getList, sets Constants.langid and wires the
 * click listener. getList also fills Constants.ids, keyed from 1, with each row's database id. The
 * click handler reads that map to set Constants.id, then replaces the frame container with
 * JagranDisplayFragment. Constants.APPEND is set on the first tap, which blocks further taps; init
 * and getList both clear it.
 */
package com.dalveza.jagran.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalveza.obriza.data.DataAdapter;
import com.dalveza.obriza.data.Sha;
import com.dalveza.jagran.adapter.MySimpleAdapter;
import com.dalveza.jagran.helper.Constants;
import com.dalveza.jagran.helper.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import org.obriza.ekadashijagaran.R;
import org.obriza.ekadashijagaran.SplashActivity;

public class IndexListFragment extends Fragment {

	private ListView list;
	private Menu menu;
	private View view;
	private Fragment subFragment=null;
	private FragmentTransaction ft = null;
	boolean doubleBackToExitPressedOnce = false;
	String id = null;
	Sha niyam;
	
	/**
	 * Read when the fragment object is built, so SplashActivity.dba must already be set; if it is
	 * null, langChange throws inside init, where the exception is caught and printed.
	 */
	private DataAdapter dba = SplashActivity.dba;
	private Dialog lang_dailog;
	ArrayList<HashMap<String, String>> val_list;

	private SharedPreferences preferences;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.listviewdisplay_main, container,false);
		list = view.findViewById(R.id.list);
		setHasOptionsMenu(true);
		this.view = view;
		
		lang_dailog = new Dialog(getActivity());
		lang_dailog.setTitle("Select Language");
		Drawable d = new ColorDrawable(0xFFFFFFFF);
		// White at alpha 200 of 255, so the dialog background is partly see-through.
		d.setAlpha(200);
		lang_dailog.getWindow().setBackgroundDrawable(d);
		
		Typeface.createFromAsset(getActivity().getAssets(),"BGOT.TTF"); 
		id = "1";
		init(this.view);
		
		return view;
	}
	
	public ArrayList<HashMap<String,String>> getList(Cursor cursor)
	{
		ArrayList<HashMap<String, String>> list = new ArrayList<>();
		// A fresh map is made after each add, so no two rows share one map.
		HashMap<String, String> map = new HashMap<>();
		int i = 1;
		// On an empty result the cursor already counts as after the last row, so an empty list is
		// returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			
			// Keys start at 1 while list positions start at 0, so the click handler adds 1 to the
			// position.
			Constants.ids.put(i, cursor.getString(0));

			map.put("id", "" + cursor.getString(0));
			map.put("title", "" + cursor.getString(1));
			list.add(map);
			map = new HashMap<>();
			i++;
			cursor.moveToNext();
		}
		// The cursor passed in is closed here, so callers must not use it afterwards.
		cursor.close();
		Constants.APPEND=false;
		return list;
	}
	
	public void init(final View view) 
	{
		
		try
		{
		
		Constants.APPEND=false;

		subFragment = this;
		 preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

		    // lang_pref missing or "lang_guj" loads title_guj with BBB.TTF and sets langid 1, and
		    // "lang_eng" loads title_eng with ARIAL.ttf and sets langid 2. Any other value loads
		    // nothing and leaves langid as it was.
		    if(preferences.getString("lang_pref", "lang_guj").equals("lang_guj"))
		    {
		    	langChange("BBB.TTF","title_guj");
		    	Constants.langid=1;
		    	
		    }
		    else if(preferences.getString("lang_pref", "lang_guj").equals("lang_eng"))
		    {
		    
		    	langChange("ARIAL.ttf","title_eng");
		    	Constants.langid=2;
		    }
		    
		    
		    // menu stays null until onCreateOptionsMenu has run, and until then clear throws and
		    // the empty catch skips this icon refresh.
		    try
		    {
				menu.clear();
				onCreateOptionsMenu(menu, null);
				if(Constants.langid==1)
				{
					menu.getItem(0).setIcon(getActivity().getResources().getDrawable(R.drawable.lang));
				}
				else if(Constants.langid==2)
				{
					menu.getItem(0).setIcon(getActivity().getResources().getDrawable(R.drawable.lang_eng));
				}
		    }catch(Exception e){}
		    
		    
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
			try{
				// Example: tapping the third row (position 2) reads key 3 from Constants.ids.
				Constants.id = Integer.parseInt(Constants.ids.get(position+1));
				if(!Constants.APPEND)
				{
				Constants.subList = true;
				
				subFragment = new JagranDisplayFragment();
				if (subFragment.isAdded()) 
				{
					ft.show(subFragment);
				} 
				else 
				{
					// Set before the transaction starts, so taps made while the detail is opening
					// are ignored.
					Constants.APPEND=true;
				    ft = getFragmentManager().beginTransaction();
					ft.addToBackStack("VachanamrutActivity");
					ft.replace(R.id.frame_container, subFragment);
					ft.commit();
					// Pops back-stack entries down to and including the one named "IndexFragment",
					// if there is one.
					getFragmentManager().popBackStack("IndexFragment",android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
					
				}
				}
				}catch(Exception e){}
			}
			

		});
		
		
		}catch(Exception e){e.printStackTrace();}
		
	

	}
	
	public void langChange(String font, String field)
	{
		Typeface font_eng = Typeface.createFromAsset(getActivity().getAssets(),font); 
		val_list = getList(dba.get_AllList(field));
		// The from and to arrays only satisfy the SimpleAdapter constructor; MySimpleAdapter reads
		// the "id" and "title" keys itself.
		MySimpleAdapter adapter = new MySimpleAdapter(getActivity(), val_list, R.layout.listviewdisplay_singal, new String[] { "Id", field }, new int[] { R.id.id, R.id.title },font_eng);
		list.setAdapter(adapter);
	}
	
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		this.menu = menu;
		// The inflater argument is not used, which is why init can pass null.
		getActivity().getMenuInflater().inflate(R.menu.shikshapatri, menu);
		if(Constants.langid==1)
		{
			menu.getItem(0).setIcon(getActivity().getResources().getDrawable(R.drawable.lang));
		}
		else if(Constants.langid==2)
		{
			menu.getItem(0).setIcon(getActivity().getResources().getDrawable(R.drawable.lang_eng));
		}
		

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		if (item.getItemId() == R.id.menu_language_selection) {

			// Swaps langid between 1 and 2, leaving any other value alone, then passes the stored
			// menu, root view and subFragment to Utility.languageChangeMethod.
			if(Constants.langid==1)
			{
				Constants.langid = 2;
			}
			
			else if(Constants.langid==2)
			{
				Constants.langid = 1;
			}
			Utility.languageChangeMethod(menu, getActivity(), view, subFragment);



		}
		return super.onOptionsItemSelected(item);
	}


}
