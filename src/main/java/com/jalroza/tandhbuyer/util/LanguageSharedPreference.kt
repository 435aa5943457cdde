package com.jalroza.tandhbuyer.util

import android.content.Context

/**
 * The language flags "english", "unicode" and "zawgyi", kept with the app's other settings.
 */
class LanguageSharedPreference(context: Context) {
    private val preferences =
        context.getSharedPreferences(AppSharedPreference.PREFERENCE_NAME, Context.MODE_PRIVATE)

    fun getValueBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }
}
