/*
 * Booleans and strings go to the private preferences file "mmkv". Each call looks the file up
 * through BaseApplication, so none of these may run before its onCreate.
 */
package com.evraria.lib_base.utils

import android.content.Context
import android.content.SharedPreferences
import com.evraria.lib_base.BaseApplication

/**
 * Small key-value store on the application's SharedPreferences.
 */
object MmkvUtils {
    private fun prefs(): SharedPreferences =
        BaseApplication.getApplication().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun get(key: String, default: Boolean): Boolean = prefs().getBoolean(key, default)

    fun get(key: String, default: String): String = prefs().getString(key, default) ?: default

    fun put(key: String, value: Boolean) = prefs().edit().putBoolean(key, value).apply()

    /**
     * apply updates memory at once and writes to disk in the background.
     */
    fun put(key: String, value: String) = prefs().edit().putString(key, value).apply()
}
