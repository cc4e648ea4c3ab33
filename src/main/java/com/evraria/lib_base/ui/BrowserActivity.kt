/*
 * Opens a full-screen WebView with JavaScript on and loads the address that start passes in.
 */
package com.evraria.lib_base.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** A page showing one web address (extra "url") in a WebView. */
class BrowserActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // leaving for another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // Without the extra, an empty page loads instead of failing.
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: "about:blank")
    }

    companion object {
        private const val KEY_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, BrowserActivity::class.java).putExtra(KEY_URL, url))
        }
    }
}
