/*
 * Reads and writes single values in the private APP_INFO shared preferences file. Each method
 * returns its default when context or key is null. Otherwise it fills the static sp field on first
 * use and reuses that instance on later calls, whatever context they pass. Writes use commit,
 * which finishes the write before returning and reports success. Missing keys read as false, null
 * or -1.
 */
package cn.garvanor.express.courier.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *
 * 此类主要用于简单数据的本地轻量级存储。
 */

public class PrefsUtil {
	
	/**
	 * Cached after the first call that has a non-null context and key. It is never reset, so every
	 * later call uses the file opened then.
	 */
	private static SharedPreferences sp = null;
	
	/**
	 * 获取boolean类型的值
	 * 
	 * @param context
	 * @param key
	 * @return 存储的值，不存在返回false
	 */
	public static boolean getBoolean(Context context,String key) {
		boolean resultValue = false;  
        if(context!=null){  
            if(key!=null){  
                if(sp==null)
                	sp = context.getSharedPreferences("APP_INFO", Context.MODE_PRIVATE);
                // A missing key reads as false, the same value as a stored false.
                resultValue = sp.getBoolean(key,false);
            }  
        }  
        return resultValue;  
	}
	
	/**
	 * int 类型的存储
	 * @param context
	 * @param key
	 * @param value
	 * @return 是否保存成功
	 */
	public static boolean putInt(Context context,String key,int value) {
		boolean resultValue = false;
		if(context!=null){  
            if(key!=null){  
            	if(sp==null)
                	sp = context.getSharedPreferences("APP_INFO", Context.MODE_PRIVATE);
                SharedPreferences.Editor st = sp.edit();
                st.putInt(key, value);  
                // commit writes before it returns, so the boolean result shows whether the value
                // was actually saved.
                resultValue = st.commit();  
            }  
        }  
        return resultValue;
	}
	
	/**
	 * 存储String
	 * 
	 * @param context
	 * @return 是否保存成功，未保存返回false
	 */
	public static boolean putString(Context context,String key, String value) {
		boolean resultValue = false;
		if (context != null) {
			// A null value removes the key, which is how a stored token is cleared.
			if (key != null) {
				if(sp==null)
					sp = context.getSharedPreferences("APP_INFO", Context.MODE_PRIVATE);
				SharedPreferences.Editor st = sp.edit();
				st.putString(key, value);
				resultValue = st.commit();
			}
		}

		return resultValue;
	}
	
	/**
	 * boolean类型的存储
	 * 
	 * @param context
	 * @param key
	 * @param value
	 * @return 是否保存成功，未保存返回false
	 */
	public static boolean putBoolean(Context context,String key, boolean value) {
		boolean resultValue = false;  
        if(context!=null){  
            if(key!=null){  
            	if(sp==null)
                	sp = context.getSharedPreferences("APP_INFO", Context.MODE_PRIVATE);
                SharedPreferences.Editor st = sp.edit();
                st.putBoolean(key, value);  
                resultValue = st.commit();  
            }  
        }  
        return resultValue;
	}
	
	/**
	 * 读取String
	 * 
	 * @param key
	 * @return String,不存在返回null
	 */
	public static String getString(Context context, String key) {
		String value = null;
		if (context != null) {
			if (key != null) {
				if (sp == null)
					sp = context.getSharedPreferences("APP_INFO",Context.MODE_PRIVATE);
				// A missing key, or one removed by putString with a null value, reads as null.
				value = sp.getString(key, null);
			}
		}
		return value;
	}
	
	/**
	 * 读取int数值
	 * 
	 * @param key
	 * @return int,不存在返回-1
	 */
	public static int getInt(Context context, String key) {
		int value = -1;

		if (context != null) {
			if (key != null) {
				if (sp == null)
					sp = context.getSharedPreferences("APP_INFO",Context.MODE_PRIVATE);
				// -1 is the missing-key default, so a stored -1 looks the same as no value.
				// AppPreferencesImpl relies on this to map unset counts to 0.
				value = sp.getInt(key, -1);
			}
		}

		return value;
	}
}
