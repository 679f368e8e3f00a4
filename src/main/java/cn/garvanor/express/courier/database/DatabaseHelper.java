/*
 * Creates the one message table that MessageDao uses. On a version change it drops and rebuilds
 * the table, so every stored message is lost on upgrade.
 */
package cn.garvanor.express.courier.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.garvanor.express.courier.util.Logger;

public class DatabaseHelper extends SQLiteOpenHelper {
	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every data column is not null. SQLiteDatabase.insert returns -1 instead of a row id if
		// content, title, date or status is null.
		String sqlMessage = "CREATE TABLE message (_id integer primary key autoincrement, message text not null, message_title text not null, message_date text not null, message_status text not null);";
		db.execSQL(sqlMessage);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//删除原有表并创建新表
		Logger.logInfo("SQLiteDatabase oldVersion: " + oldVersion);
		Logger.logInfo("SQLiteDatabase newVersion: " + newVersion);
		// The drop must come first, because the CREATE TABLE in onCreate has no IF NOT EXISTS and
		// would fail on an existing table.
		db.execSQL("DROP TABLE IF EXISTS message");
		onCreate(db);
	}
}
