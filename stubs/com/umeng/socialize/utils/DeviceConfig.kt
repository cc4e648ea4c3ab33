// Stand-in for the analytics SDK's device helper: gives the device's ANDROID_ID.
package com.umeng.socialize.utils

import android.content.Context
import android.provider.Settings

object DeviceConfig {
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
