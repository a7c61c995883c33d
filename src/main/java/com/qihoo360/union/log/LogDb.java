/*
 * Keeps per-app event counters (show, click, download, effectDown, install) in the "log" table,
 * mapping rows to LogRecord objects through fromCursor and toContentValues. Every public method is
 * static and synchronized on the class and gets the database from DatabaseHelper. saveEvent
 * overwrites a counter and sets uploadStatus to 1, incrementEvent adds one, and setEventCount and
 * resetCounts rewrite counts by package name while setting uploadStatus to 0. listPending and
 * deleteFinished use those counters and flags to select rows to report or remove.
 */
package com.qihoo360.union.log;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.LinkedList;
import java.util.List;

public class LogDb implements BaseColumns{
	
	private static String dbName="LogDB";
	
	/**
	 * Zero baseline: its string form is the "0" bound in listPending and deleteFinished, and it is
	 * added to each count written, which changes nothing while it stays 0.
	 */
	private static Integer initialValue=0;
	
	/**
	 * Every column except _id is mapped, so an update leaves the row id as it is and rowId on the
	 * record is never written back.
	 */
	private static ContentValues toContentValues(LogRecord record){
		ContentValues contentValues = new ContentValues();
		contentValues.put("appId",record.getAppId());
		contentValues.put("packageId",record.getPackageId());
		contentValues.put("packageName", record.getPackageName());
		contentValues.put("show",record.getShowCount());
		contentValues.put("click",record.getClickCount());
		contentValues.put("download",record.getDownloadCount());
		contentValues.put("effectDown",record.getEffectDownCount());
		contentValues.put("install",record.getInstallCount());
		contentValues.put("uploadStatus",record.getUploadStatus());
		return contentValues;
	}
	
	/**
	 * Reads all rows with this appId and keeps the last one, returning null when none match;
	 * findByPackageName does the same by packageName.
	 */
	public static synchronized LogRecord findByAppId(Context context, int appId){
		SQLiteDatabase db =  DatabaseHelper.getDatabase(context);
	    Cursor c = db.query("log", null, "appId=?",new String[]{String.valueOf(appId)}, null, null, null);
	    LogRecord result = null;
	    if(c!=null){
	    	while(c.moveToNext()){
	    		result=fromCursor(c);
	    	}
	    	c.close();
	    }
	    return result;
	}
	public static synchronized LogRecord findByPackageName(Context context, String packageName){
		SQLiteDatabase db =  DatabaseHelper.getDatabase(context);
	    Cursor c = db.query("log", null, "packageName=?",new String[]{packageName}, null, null, null);
	    LogRecord result = null;
	    if(c!=null){
	    	while(c.moveToNext()){
	    		result=fromCursor(c);
	    	}
	    	c.close();
	    }
	    return result;
	}
	
	/**
	 * Columns are looked up by name, so their order in the table does not matter.
	 */
	private static LogRecord fromCursor(Cursor c){
		LogRecord logRecord = new LogRecord();
		logRecord.setRowId(c.getInt(c.getColumnIndex("_id")));
		logRecord.setAppId(c.getInt(c.getColumnIndex("appId")));
		logRecord.setPackageId(c.getInt(c.getColumnIndex("packageId")));
		logRecord.setPackageName(c.getString(c.getColumnIndex("packageName")));
		logRecord.setShowCount(c.getInt(c.getColumnIndex("show")));
		logRecord.setClickCount(c.getInt(c.getColumnIndex("click")));
		logRecord.setDownloadCount(c.getInt(c.getColumnIndex("download")));
		logRecord.setEffectDownCount(c.getInt(c.getColumnIndex("effectDown")));
		logRecord.setInstallCount(c.getInt(c.getColumnIndex("install")));
		logRecord.setUploadStatus(c.getInt(c.getColumnIndex("uploadStatus")));
		return logRecord;
	}
	
	public static synchronized List listPending(Context context){
		List result=new LinkedList();
		SQLiteDatabase db =  DatabaseHelper.getDatabase(context);
		// Selects rows where effectDown or download differs from "0"; for example download 2 with
		// effectDown 0 matches.
		Cursor c = db.query("log", null, "effectDown<>? or download<>?", new String[]{initialValue.toString(),initialValue.toString()}, null, null, null);
		if (c!=null){
			while(c.moveToNext()){
				LogRecord logRecord = fromCursor(c);
				// Of those, only records with nonzero uploadStatus are returned; saveEvent sets it
				// to 1, setEventCount and resetCounts set it to 0.
				if(logRecord.getUploadStatus()!=0){
					result.add(logRecord);
			    }
			}
			c.close();
		}
		return result;
	}
	/**
	 * eventName picks the counter; an unknown name changes no counter but still sets uploadStatus
	 * 1 or inserts a row. eventName must not be null, because equals is called on it.
	 */
	public static synchronized void saveEvent(Context context, int appId,int attachValueInt,int packageId,String packageName,String eventName){
		
		String[] strApp=new String[]{String.valueOf(appId)};
		SQLiteDatabase db = DatabaseHelper.getDatabase(context);
		Cursor c = db.query("log", null, "appId=?",strApp, null, null, null);
		if(c!=null){
			// Existing rows for this appId are updated; with no row, a new one is inserted.
			if(c.getCount()>0){
				while(c.moveToNext()){
					LogRecord result = fromCursor(c);
					if(result.getPackageName()==null){
						result.setPackageName(packageName);
					}
					// A stored packageId of -1 counts as unset and is replaced only by a real id,
					// never by another -1.
					if(packageId !=-1 &&  result.getPackageId()==-1){
						result.setPackageId(packageId);
					}
					
					
					if(eventName.equals("show") ){
						// The counter is replaced, not added to: attachValueInt 5 sets showCount
						// to 5 whatever it was, while 0 or a negative value keeps the stored
						// count.
						result.setShowCount(attachValueInt>=1?initialValue+attachValueInt:result.getShowCount());
					}else if(eventName.equals("click") ){
						result.setClickCount(attachValueInt>=1?initialValue+attachValueInt: result.getClickCount());
					}else if(eventName.equals("download") ){
						result.setDownloadCount(attachValueInt>=1?initialValue+attachValueInt: result.getDownloadCount());
					}else if(eventName.equals("effectDown") ){
						result.setEffectDownCount(attachValueInt>=1?initialValue+attachValueInt: result.getEffectDownCount());
					}else if(eventName.equals("install")){
						result.setInstallCount(attachValueInt>=1?initialValue+attachValueInt: result.getInstallCount());
					}
					result.setUploadStatus(1);
					// The update matches on appId, so every row with that appId receives this
					// record's values; with duplicates the last row read wins.
					db.update("log", toContentValues(result),"appId=?", strApp);
				}
			}else{
				LogRecord result = new LogRecord();
				if(eventName.equals("show") ){
					// Unlike the update branch, a new row takes attachValueInt as is, even 0 or
					// negative.
					result.setShowCount(initialValue+attachValueInt);
				}else if(eventName.equals("click") ){
					result.setClickCount(initialValue+attachValueInt);
				}else if(eventName.equals("download") ){
					result.setDownloadCount(initialValue+attachValueInt);
				}else if(eventName.equals("effectDown") ){
					result.setEffectDownCount(initialValue+attachValueInt);
				}else if(eventName.equals("install")){
					result.setInstallCount(initialValue+attachValueInt);
				}
				if(result.getPackageName()==null){
					result.setPackageName(packageName);
				}
				// A fresh LogRecord has packageId -1, so this only checks that the caller passed a
				// real id.
				if(packageId !=-1 &&  result.getPackageId()==-1){
					result.setPackageId(packageId);
				}
				result.setAppId(appId);
				result.setUploadStatus(1);
				db.insert("log", null, toContentValues(result));
			}
			c.close();
		}
	}
	
	/**
	 * Adds one to the chosen counter and leaves uploadStatus as stored; a missing row is inserted
	 * with that counter at 1 and the LogRecord default uploadStatus of 1.
	 */
	public static synchronized void incrementEvent(Context context,int packageId,int appId,String packageName,String eventName){
		SQLiteDatabase db =  DatabaseHelper.getDatabase(context);
		String[] strApp=new String[]{String.valueOf(appId)};
		Cursor c = db.query("log", null, "appId=?",strApp, null, null, null);
		if(c!=null){
			if(c.getCount()>0){
				while(c.moveToNext()){
					LogRecord logRecord = fromCursor(c);
					if(eventName.equals("show") ){
						// For example, a stored showCount of 4 becomes 4 + 0 + 1 = 5.
						logRecord.setShowCount(logRecord.getShowCount()+initialValue+ 1);
					}else if(eventName.equals("click") ){
						logRecord.setClickCount(logRecord.getClickCount()+initialValue+ 1);
					}else if(eventName.equals("download") ){
						logRecord.setDownloadCount(logRecord.getDownloadCount()+initialValue+ 1);
					}else if(eventName.equals("effectDown") ){
						logRecord.setEffectDownCount(logRecord.getEffectDownCount()+initialValue+ 1);
					}else if(eventName.equals("install")){
						logRecord.setInstallCount(logRecord.getInstallCount()+initialValue+ 1);
					}
					db.update("log", toContentValues(logRecord),"appId=?", strApp);
				}
			}else{
				LogRecord logRecord = new LogRecord();
				logRecord.setAppId(appId);
				// packageId and packageName are stored as passed, even -1 or null, unlike in
				// saveEvent.
				logRecord.setPackageId(packageId);
				logRecord.setPackageName(packageName);
				if(eventName.equals("show") ){
					logRecord.setShowCount(1);
				}else if(eventName.equals("click") ){
					logRecord.setClickCount(1);
				}else if(eventName.equals("download") ){
					logRecord.setDownloadCount(1);
				}else if(eventName.equals("effectDown") ){
					logRecord.setEffectDownCount(1);
				}else if(eventName.equals("install")){
					logRecord.setInstallCount(1);
				}
				db.insert("log", null, toContentValues(logRecord));
			}
			c.close();
		}
	}
	
	/**
	 * Rewrites a counter on every row with this packageName and sets uploadStatus to 0; nothing is
	 * inserted when no row matches.
	 */
	public static synchronized void setEventCount(Context context,String packageName,int count,String eventName){
		SQLiteDatabase db =  DatabaseHelper.getDatabase(context);
		String[] strPackage=new String[]{packageName};
		Cursor c = db.query("log", null, "packageName=?",strPackage, null, null, null);
		if(c!=null){
			while(c.moveToNext()){
				LogRecord logRecord = fromCursor(c);
				if(eventName.equals("show") ){
					// count 0 clears the counter, count above 1 sets it (3 gives 3), and count 1
					// or below zero adds one (stored 4 gives 5).
					logRecord.setShowCount(count==0?initialValue+0: count>1?initialValue+count:logRecord.getShowCount()+ 1);
				}else if(eventName.equals("click") ){
					logRecord.setClickCount(count==0?initialValue+0: count>1?initialValue+count:logRecord.getClickCount()+ 1);
				}else if(eventName.equals("download") ){
					logRecord.setDownloadCount(count==0?initialValue+0: count>1?initialValue+count:logRecord.getDownloadCount()+ 1);
				}else if(eventName.equals("effectDown") ){
					logRecord.setEffectDownCount(count==0?initialValue+0: count>1?initialValue+count:logRecord.getEffectDownCount()+ 1);
				}else if(eventName.equals("install")){
					logRecord.setInstallCount(count==0?initialValue+0: count>1?initialValue+count:logRecord.getInstallCount()+ 1);
				}
				logRecord.setUploadStatus(0);
				db.update("log", toContentValues(logRecord),"packageName=?", strPackage);
			}
			c.close();
		}
	}
	public static synchronized void deleteFinished(Context context){
		SQLiteDatabase db =  DatabaseHelper.getDatabase(context);
		// Rows whose effectDown and install are both "0" are removed, whatever their other
		// counters hold.
		db.delete("log", "effectDown=? and install=?", new String[]{initialValue.toString(),initialValue.toString()});
	}
	/**
	 * Clears show, click and download for the package and sets uploadStatus to 0, keeping
	 * effectDown and install unchanged.
	 */
	public static synchronized void resetCounts(Context context,String packageName){
		SQLiteDatabase db =  DatabaseHelper.getDatabase(context);
		String[] strPackage=new String[]{packageName};
		Cursor c = db.query("log", null,"packageName=?",strPackage, null, null, null);
		if (c!=null){
			while(c.moveToNext()){
				LogRecord logRecord = fromCursor(c);
				logRecord.setShowCount(initialValue+0);
				logRecord.setClickCount(initialValue+0);
				logRecord.setDownloadCount(initialValue+0);
				logRecord.setUploadStatus(0);
				db.update("log", toContentValues(logRecord),"packageName=?", strPackage);
			}
			c.close();
		}
	}

}
