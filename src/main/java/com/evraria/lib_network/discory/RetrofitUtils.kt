/*
 * Gives Retrofit builders that share one lazily made OkHttpClient. They convert JSON bodies
 * through Gson and let services return RxJava 2 types; callers add anything else and call build.
 */
package com.evraria.lib_network.discory

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {

    private val client by lazy { OkHttpClient.Builder().build() }

    fun getRetrofitBuilder(baseUrl: String): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
}
