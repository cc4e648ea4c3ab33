package com.evraria.lib_base.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.MetaDataUtils
import com.evraria.lib_base.listener.BaseCallBackListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Reads the cloud switch config of this app from the config server (manifest meta-data
 * CONFIG_SERVER_URL). The listener hears on the main thread: onLoad, then onSuccess with the
 * config JSON, or onError.
 */
object SwitchKeyUtils {
    private val client by lazy { OkHttpClient() }

    fun getAppKeys(context: Context, listener: BaseCallBackListener<String>) {
        listener.onLoad()
        val main = Handler(Looper.getMainLooper())
        val request = Request.Builder()
            .url(MetaDataUtils.getMetaDataInApp("CONFIG_SERVER_URL") + "app/switch?packageName=" + context.packageName)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onError(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { if (it.isSuccessful) it.body()?.string() else null }
                main.post {
                    if (body != null) listener.onSuccess(body) else listener.onError("HTTP ${response.code()}")
                }
            }
        })
    }
}
