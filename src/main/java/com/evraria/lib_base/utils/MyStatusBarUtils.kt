package com.evraria.lib_base.utils

import android.app.Activity
import android.graphics.Color
import com.blankj.utilcode.util.BarUtils

object MyStatusBarUtils {
    /** White status bar with dark icons; alpha is the bar's opacity (0: the page shows through). */
    fun setStatusBarWhite(activity: Activity, alpha: Int) {
        activity.window.statusBarColor = Color.argb(alpha, 255, 255, 255)
        BarUtils.setStatusBarLightMode(activity, true)
    }
}
