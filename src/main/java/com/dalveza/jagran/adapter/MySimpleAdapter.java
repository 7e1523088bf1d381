/*
 * Shows each map of the list as one row by inflating the listviewdisplay_singal layout and writing
 * the map's "title" and "id" values into the title and id views, in the typeface given at
 * construction. getView never calls the SimpleAdapter version, so the from and to arrays play no
 * part in what is drawn.
 */
package com.dalveza.jagran.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.obriza.ekadashijagaran.R;

public class MySimpleAdapter extends SimpleAdapter {
	
	private ArrayList<HashMap<String,String>> results;
	Typeface font;
	private Context context;
	public MySimpleAdapter(Context context,ArrayList<HashMap<String,String>> results,int resource,String[] from,int[] to,Typeface font) {
		super(context, results, resource, from, to);
	    this.results=results;
	    this.context=context;
	    this.font = font;
		}
	 
	@Override
	public View getView(int position,View convertView,ViewGroup parent) {
	    View v = convertView;
	    if (v == null) {
	        v = LayoutInflater.from(context).inflate(R.layout.listviewdisplay_singal, null);
		    }
	 
	     TextView listGroup=v.findViewById(R.id.title);
	     // A missing key yields null, so the row reads "null...."; a title "Abc" reads "Abc....".
	     listGroup.setText(results.get(position).get("title")+"....");
	     listGroup.setTypeface(font);
	     
	     TextView listGroup_id=v.findViewById(R.id.id);
	     listGroup_id.setText(results.get(position).get("id")+".");
	     listGroup_id.setTypeface(font);
	 
	     return v;
		}
	}
