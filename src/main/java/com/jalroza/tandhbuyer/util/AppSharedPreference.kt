/*
 * Wraps one private SharedPreferences file named PREFERENCE_NAME with boolean and string getters
 * and setters. The setters use apply(), so a value is readable at once and saved to disk in the
 * background.
 */
package com.jalroza.tandhbuyer.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings: the login flags, the signed-in user's token, the language flags and the
 * server address.
 */
class AppSharedPreference(context: Context) {
    /**
     * LanguageSharedPreference opens this same file by the same name, so both classes see one
     * store.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    fun getValueBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun saveBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getValueString(key: String, defaultValue: String): String {
        // The elvis operator keeps the result non-null even though the platform call is typed
        // nullable.
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    fun saveString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        const val PREFERENCE_NAME = "tandh_buyer"
        const val KEY_TOKEN = "token"
        const val KEY_SERVER_URL = "server_url"
    }
}
