/*
 * Serves a SQLite database named jagran_db that ships prebuilt in the app's assets and is copied
 * to the app's database path, then answers read queries on its jagran_tbl table. createDB opens
 * and closes the database through SQLiteOpenHelper, overwrites the file with the asset copy, then
 * reopens it and prints the table names. get_AllList returns a cursor of id plus one chosen column
 * for every row, and get_Details loads one row by id into a Sha. onCreate builds no schema, since
 * the tables come from the copied file.
 */
package com.dalveza.obriza.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataAdapter extends SQLiteOpenHelper 
{
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, which drops var_guj and
	 * var_eng.
	 */
	private static int db_version = 1;
    private static String db_name = "jagran_db";
	private  SQLiteDatabase db;
	private final Context con;
	private String db_path;
	
	
	public DataAdapter(Context context) 
	{

		super(context, db_name, null, db_version);
		db_path = context.getDatabasePath(db_name).getAbsolutePath();
		System.out.println("DBPATH==== ===>  "+db_path);
		
		this.con = context;
	    

	}

	public void createDB() throws IOException {
		// Opening once makes the helper create the database file and its folder, so copyDB has a
		// place to write; closing drops the helper's handle before the file is replaced.
		getReadableDatabase();
		close();
		// Runs on every call, so any data written to the previous file is replaced.
		copyDB();
		
		SQLiteDatabase db2 = getReadableDatabase();
		String query = "SELECT name FROM sqlite_master WHERE type='table'";
		Cursor cursor = db2.rawQuery(query, null);
		if (cursor.moveToFirst()){
		    while(!cursor.isAfterLast()){
		    	System.out.println("Table Name=> "+cursor.getString(0) );
		        cursor.moveToNext();
		    }
		}
		cursor.close();
		db2.close();

	}

	private boolean checkDB() {
		SQLiteDatabase checkdb = null;


		try {
			checkdb = SQLiteDatabase.openDatabase(db_path, null,SQLiteDatabase.OPEN_READWRITE);

		} catch (SQLiteException e) {
		}
		if (checkdb != null) {
			checkdb.close();
		}

		return true;
	}

	// Overwrites the app database with the copy bundled in assets.
	private void copyDB() throws IOException {

		InputStream assestDB = null;
		OutputStream appDB = null;
		assestDB = con.getAssets().open(db_name);
		try {
			appDB = new FileOutputStream(db_path);
			byte[] buffer = new byte[1024];
			int length;
			// Copies up to 1024 bytes per pass; read returns -1 at the end of the stream, which
			// ends the loop.
			while ((length = assestDB.read(buffer)) > 0) {
				appDB.write(buffer, 0, length);
			}
			Log.d("Database", "copy databse");
			appDB.flush();
		} finally {
			// Closed on a failed copy too, such as a full disk.
			if (appDB != null) {
				appDB.close();
			}
			assestDB.close();
		}

	}

	public void onCreate(SQLiteDatabase paramSQLiteDatabase) {

	}

	public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int oldVersion,int newVersion) {
		paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS var_guj");
		paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS var_eng");
		onCreate(paramSQLiteDatabase);
		Log.d("DB Upgrade", "Yes Upgrade");
	}

	public Cursor get_AllList(String fieldName){
		db = getReadableDatabase();
		
		Cursor cursor = null;
		try {
			System.out.println("DBPATH==== ===>  "+db_path);
			// fieldName is joined into the SQL as a column name, so it must be a jagran_tbl
			// column; IndexListFragment passes title_guj or title_eng.
			cursor = db.rawQuery("\tSELECT id,"+fieldName+" from jagran_tbl", null);
			System.out.println("ERRRRRRR+========AAAA========="+cursor);
			if ((cursor != null)) {
				cursor.moveToFirst();
				return cursor;
			}

		} catch (Exception e) {
			// Reached when rawQuery throws; cursor is then still null, so the method ends by
			// returning null.
			db.close();
			Log.d("Error-", "" + e);
			Toast.makeText(con, "Compail"+e, Toast.LENGTH_LONG).show();
		
		}
		if (cursor != null) {
			cursor.close();
		}
		db.close();
		return cursor;

	}

	  public Sha get_Details(int positionid, String descriptionField, String titleField){
		  db = getReadableDatabase();
           
          Sha details = new Sha();
          Cursor cursor=null;
          // Empty because the id is written into the SQL text itself.
          String[] selectionArgs={};
          
              // titleField and descriptionField are column names and positionid matches Id. When
              // no row matches, the returned Sha is left unfilled.
              cursor = db.rawQuery("select Id,"+titleField+","+descriptionField+" from jagran_tbl where Id="+positionid, selectionArgs);    
              // The cursor starts before the first row, so moveToNext lands on the first match,
              // and only that row is read.
              if(cursor.getCount() !=0 && cursor.moveToNext())
              {
            	  details.setDescription(cursor.getString(cursor.getColumnIndex(descriptionField)));
            	  details.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")).trim()));
            	  details.settitle(cursor.getString(cursor.getColumnIndex(titleField)));
              }
              
              cursor.close();
              return details;
		  
	  }

}
