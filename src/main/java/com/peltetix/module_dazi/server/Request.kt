/*
 * Sends one asynchronous GET per getWord call to a base URL read from the app's DICT_SERVER_URL
 * metadata, adding a word path segment and text and type query parameters. The OkHttpClient is
 * created lazily on first use and then shared by all calls. onLoad fires synchronously on the
 * caller's thread before the request is built.
 */
package com.peltetix.module_dazi.server

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.evraria.lib_base.listener.BaseCallBackListener
import com.peltetix.module_dazi.entity.MainChineseWordEntity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException

/**
 * 汉字字典接口：type 0 按汉字，1 按拼音，2 按部首查询；回调在主线程。
 */
object Request {

    private val client by lazy { OkHttpClient() }
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getWord(text: String, type: String, callback: BaseCallBackListener<MainChineseWordEntity>) {
        callback.onLoad()
        val url = HttpUrl.get(MetaDataUtils.getMetaDataInApp("DICT_SERVER_URL")).newBuilder()
            .addPathSegment("word")
            .addQueryParameter("text", text)
            .addQueryParameter("type", type)
            .build()
        client.newCall(okhttp3.Request.Builder().url(url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.onError(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The status code is not checked: any body that Gson parses goes to onSuccess. An
                // absent, empty or unparsable body becomes null, so a 200 reply with invalid JSON,
                // for example, ends in onError("HTTP 200").
                val data = response.body()?.string()?.let {
                    runCatching { GsonUtils.fromJson(it, MainChineseWordEntity::class.java) }.getOrNull()
                }
                mainHandler.post {
                    if (data == null) callback.onError("HTTP ${response.code()}") else callback.onSuccess(data)
                }
            }
        })
    }
}
