/*
 * Static wrappers over SharedPreferences for strings, booleans and longs. Most methods take the
 * preference file name as a parameter and reach storage through HomeApp's application context.
 * getBoolean and putBoolean instead use the caller's Context and the shared static file name.
 * Every write uses commit, so it runs synchronously on the calling thread.
 */
package com.ralsatro.searchs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsatro.searchs.app.HomeApp;

public class PreferencesUtils {
	/**
	 * Used only by getBoolean and putBoolean. It is not final, so reassigning it changes which
	 * file those two methods touch.
	 */
	public static String PREFERENCE_NAME = "Cniao_Pref_Common";
	
	/**
	 * The PREFERENCE_NAME parameter shadows the static field, so callers choose the file.
	 */
	public static void setStringPreferences(String PREFERENCE_NAME,
			String key, String value) {
		// This relies on HomeApp.getINSTANCE() being set before any call.
		SharedPreferences settings = HomeApp.getINSTANCE()
				.getApplicationContext()
				.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		// commit blocks until written; its success flag is discarded here.
		editor.commit();
	}

	public static String getStringPreferences(String PREFERENCE_NAME,
			String key, String defValue) {
		return HomeApp
				.getINSTANCE()
				.getApplicationContext()
				.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
				.getString(key, defValue);
	}

	public static void setBooleanPreferences(String PREFERENCE_NAME,
			String key, boolean value) {
		SharedPreferences settings = HomeApp.getINSTANCE()
				.getApplicationContext()
				.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getBooleanPreferences(String PREFERENCE_NAME,
			String key, boolean defValue) {
		return HomeApp
				.getINSTANCE()
				.getApplicationContext()
				.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
				.getBoolean(key, defValue);
	}

	public static boolean getBoolean(Context context, final String key,
			final boolean defaultValue) {
		return context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE).getBoolean(key, defaultValue);
	}

	public static boolean putBoolean(Context context, final String key,
			final boolean value) {
		final SharedPreferences.Editor editor = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		// Returns commit's result, true when the write reached storage.
		return editor.commit();
	}

	/**
	 * 存储长整型数据
	 */
	public static void setLongPreferences(String PREFERENCE_NAME,
										  String key, long value) {
		SharedPreferences settings = HomeApp.getINSTANCE()
				.getApplicationContext()
				.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		editor.commit();
	}
	/**
	 * defValue is a boxed Long unboxed for getLong, so a null default throws NullPointerException.
	 */
	public static long getLongPreferences(String PREFERENCE_NAME,
			String key, Long defValue) {
		return HomeApp
				.getINSTANCE()
				.getApplicationContext()
				.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
				.getLong(key, defValue);
	}
}
