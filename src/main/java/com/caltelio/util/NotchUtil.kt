package com.caltelio.util

import android.app.Activity
import android.os.Build

object NotchUtil {
    // Android reports a display cutout from API 28 (through the window insets) and API 29 (on the display).
    fun hasNotchScreen(activity: Activity): Boolean = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> activity.windowManager.defaultDisplay.cutout != null
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> activity.window.decorView.rootWindowInsets?.displayCutout != null
        else -> false
    }
}
