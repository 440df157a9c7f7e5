/*
 * Stores boolean flags in the private preferences file named caltelio; a key never saved reads as
 * false, and saves are applied asynchronously.
 */
package com.caltelio.util

import android.content.Context

object SPUtil {
    private const val FILE_NAME = "caltelio"

    fun getBoolean(context: Context, key: String): Boolean =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, false)

    fun saveData(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }
}
