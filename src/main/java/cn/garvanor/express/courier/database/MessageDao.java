/*
 * Saves, updates and lists Message2 records in the message table of address.db. Each public method
 * opens the database, runs one statement and closes it again, so the helper and db fields hold a
 * live connection only during a call. insertMessage returns the new row id, markMessageAsRead
 * writes status "1" for one id, and queryMessages returns every row with the highest id first.
 */
package cn.garvanor.express.courier.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import cn.garvanor.express.courier.model2.Message2;

import java.util.ArrayList;

public class MessageDao {
	private DatabaseHelper helper;
	private SQLiteDatabase db;
	private Context context;

	public MessageDao(Context context) {
		this.context = context;
	}

	/**
	 * 打开数据库
	 */
	private void openDatabase() {
		// A new helper is built on every open. Version 1 is fixed here, so
		// DatabaseHelper.onUpgrade runs only if this number is raised.
		helper = new DatabaseHelper(context, "address.db", null, 1);
		try {
			db = helper.getWritableDatabase();
		} catch (SQLiteException ex) {
			// If opening for writing throws SQLiteException, the method falls back to a read-only
			// handle instead of failing.
			db = helper.getReadableDatabase();
		}
	}

	/**
	 * 关闭数据库
	 */
	private void closeDatabase() {
		if (db != null) {
			db.close();
			// Clearing the field means a second closeDatabase call does nothing.
			db = null;
		}
	}

	/**
	 * 添加消息
	 * 
	 * @param message2
	 * @return 主键
	 */
	public long insertMessage(Message2 message2) {
		// A null message returns -1, the same value SQLiteDatabase.insert gives on failure, so
		// callers need to check for only one value.
		if (message2 == null)
			return -1;
		openDatabase();
		ContentValues cvMessageInsert = new ContentValues();
		cvMessageInsert.put("message", message2.getContent());
		cvMessageInsert.put("message_title", message2.getTitle());
		cvMessageInsert.put("message_status", message2.getStatus());
		cvMessageInsert.put("message_date", message2.getDate());
		long pk = db.insert("message", null, cvMessageInsert);
		closeDatabase();
		return pk;
	}

	/**
	 * 设置消息已读
	 * 
	 * @param id
	 *            消息在数据库中的主键
	 * @return 影响行数
	 */
	public long markMessageAsRead(String id) {
		openDatabase();
		ContentValues cvUpdate = new ContentValues();
		cvUpdate.put("message_status", "1");
		// The id is the text form of _id, as queryMessages puts it in Message2. The result is 0
		// when no row has that id.
		long lineNum = db.update("message", cvUpdate, "_id=?",
				new String[] { id });
		closeDatabase();
		return lineNum;
	}

	public ArrayList queryMessages() {
		openDatabase();
		ArrayList messages = null;
		String[] columns = { "_id", "message", "message_title", "message_status", "message_date" };
		Cursor cursor = db.query("message", columns, null, null, null, null, "_id DESC");//根据主键降序排序
		int countNum = cursor.getCount();
		// On an empty table, messages stays null, so callers get null and not an empty list.
		if (countNum != 0) {
			if (cursor.moveToFirst()) {
				messages = new ArrayList<Message2>();
				for (int i = 0; i < countNum; i++) {
					Message2 message2 = new Message2();
					// _id is an integer column read as a string, so row 5 becomes "5", the form
					// markMessageAsRead expects.
					message2.setId(cursor.getString(cursor.getColumnIndex("_id")));
					message2.setContent(cursor.getString(cursor.getColumnIndex("message")));
					message2.setTitle(cursor.getString(cursor.getColumnIndex("message_title")));
					message2.setStatus(cursor.getString(cursor.getColumnIndex("message_status")));
					message2.setDate(cursor.getString(cursor.getColumnIndex("message_date")));
					messages.add(message2);
					// The loop runs countNum times and does not check the result of moveToNext.
					cursor.moveToNext();
				}
			}
		}
		cursor.close();
		closeDatabase();
		return messages;
	}
}
