/*
 * SQLite helper for one table that stores package names with an integer locked flag, where callers
 * write 1 or 0. isAppLocked checks a package, updateLockState changes its existing rows, and
 * insertApp adds a row. Both writes open the writable database and close it afterwards. The schema
 * is created at version 1 and onUpgrade is empty, so a schema change needs a higher version and
 * upgrade code.
 */
package com.norlatix.birthday.gif;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LockedAppsDbHelper extends SQLiteOpenHelper{

	private static String databaseName="wa_smiley.db";
	private static String tableName="apps_locked";
	private static int databaseVersion=1;

	private static String idColumn="_id";
	private static String packageColumn="package";
	private static String lockedColumn="islocked";

	/**
	 * The package column has no UNIQUE constraint, so several rows can share one package name.
	 */
	private static String createTableSql="CREATE TABLE "+tableName+" ("+idColumn+" integer primary key,"
			+packageColumn+" text,"
			+lockedColumn+" integer)";

	public LockedAppsDbHelper(Context context)
	{
		super(context, databaseName, null, databaseVersion);
	}	

	public void setWriteAheadLoggingEnabled(boolean enabled) {
		super.setWriteAheadLoggingEnabled(enabled);
	}
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createTableSql);
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onDowngrade(db, oldVersion, newVersion);
	}

	/**
	 * Returns true when a row for the package has islocked set to 1. A null name is bound as the
	 * text "null".
	 */
	public boolean isAppLocked(String packageName)
	{
		SQLiteDatabase db=getReadableDatabase(); 
		Cursor cursor=db.rawQuery("select * from "+tableName+" where "+packageColumn+"=? and "+lockedColumn+"=1", new String[]{String.valueOf(packageName)});

		// Only the row count matters: a single row for the package with flag 1 is enough, even if
		// other rows for that package hold 0.
		if(cursor.getCount()>0)
		{
			cursor.close();
			return true;
		}
		cursor.close();
		return false;
	} 

	public void onConfigure(SQLiteDatabase db) {
		super.onConfigure(db);
	}

	public void insertApp(String packageName , int isLocked)
	{
		ContentValues cv=new ContentValues();
		cv.put(packageColumn, packageName);
		cv.put(lockedColumn, isLocked);
		SQLiteDatabase db=getWritableDatabase();
		// SQLiteDatabase.insert reports failure by returning -1 instead of throwing.
		db.insert(tableName, null, cv);
		// This closes the helper's shared connection; the next getWritableDatabase or
		// getReadableDatabase call reopens it.
		db.close();
	}
	
	public void updateLockState(String packageName , int isLocked)
	{
		SQLiteDatabase db=getWritableDatabase();
		// isLocked is written into the SQL text as a number and the package name is bound. For
		// example, ("x", 0) runs "update apps_locked set islocked=0 where package=?" with "x",
		// which changes every row for that package.
		db.execSQL("update "+tableName+" set "+lockedColumn+"="+isLocked+" where "+packageColumn+"=?", new Object[]{String.valueOf(packageName)});
		db.close();
	}
	
}
