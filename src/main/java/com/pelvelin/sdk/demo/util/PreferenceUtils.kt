/*
 * Persists string key entries and five LED flags in two private SharedPreferences files,
 * security_key_info and led_state. Each companion function reopens its file by name, so callers
 * need only a Context and no instance.
 */
package com.pelvelin.sdk.demo.util

import android.content.Context

class PreferenceUtils {

    companion object {
        fun putKeyInfo(mContext: Context, key: String, value: String) {
            // Mode 0 is Context.MODE_PRIVATE. Android caches SharedPreferences per name, so
            // reopening the file on every call returns the same instance.
            val preferences =
                mContext.getSharedPreferences("security_key_info", 0)
            // apply() updates memory at once and writes to disk asynchronously, so a following
            // getKeyInfo sees the value even before the write finishes.
            preferences.edit().putString(key, value).apply()
        }

        fun getKeyInfo(mContext: Context, key: String): String? {
            val preferences =
                mContext.getSharedPreferences("security_key_info", 0)
            // A missing key yields the string "0", not null, so an absent entry and a stored "0"
            // read the same.
            return preferences.getString(key, "0")
        }

        fun removeKeyInfo(mContext: Context, key: String) {
            val preferences =
                mContext.getSharedPreferences("security_key_info", 0)
            // After removal, the next getKeyInfo returns the "0" default.
            preferences.edit().remove(key).apply()
        }

        fun putLedVisible(mContext: Context, visible: Boolean) {
            val preferences =
                mContext.getSharedPreferences("led_state", 0)
            preferences.edit().putBoolean("led_visible", visible).apply()
        }

        /**
         * Each colour setter takes a parameter named visible but stores it under its own colour
         * key, separate from led_visible.
         */
        fun putLedBlue(mContext: Context, visible: Boolean) {
            val preferences =
                mContext.getSharedPreferences("led_state", 0)
            preferences.edit().putBoolean("led_blue", visible).apply()
        }


        fun putLedYellow(mContext: Context, visible: Boolean) {
            val preferences =
                mContext.getSharedPreferences("led_state", 0)
            preferences.edit().putBoolean("led_yellow", visible).apply()
        }

        fun putLedGreen(mContext: Context, visible: Boolean) {
            val preferences =
                mContext.getSharedPreferences("led_state", 0)
            preferences.edit().putBoolean("led_green", visible).apply()
        }

        fun putLedRed(mContext: Context, visible: Boolean) {
            val preferences =
                mContext.getSharedPreferences("led_state", 0)
            preferences.edit().putBoolean("led_red", visible).apply()
        }

        fun getLedVisible(mContext: Context): Boolean {
            val preferences =
                mContext.getSharedPreferences("led_state", 0)
            // Every LED getter returns false for a flag that was never written, so a fresh install
            // reads every LED as off and hidden.
            return preferences.getBoolean("led_visible", false)
        }

        fun getLedBlue(mContext: Context): Boolean {
            val preferences =
                mContext.getSharedPreferences("led_state", 0)
            return preferences.getBoolean("led_blue", false)
        }

        fun getLedYellow(mContext: Context): Boolean {
            val preferences =
                mContext.getSharedPreferences("led_state", 0)
            return preferences.getBoolean("led_yellow", false)
        }

        fun getLedGreen(mContext: Context): Boolean {
            val preferences =
                mContext.getSharedPreferences("led_state", 0)
            return preferences.getBoolean("led_green", false)
        }

        fun getLedRed(mContext: Context): Boolean {
            val preferences =
                mContext.getSharedPreferences("led_state", 0)
            return preferences.getBoolean("led_red", false)
        }
    }
}
