/*
 * Shows a web page whose address and optional title arrive as intent extras. JavaScript and pinch
 * zoom are on, and the on-screen zoom buttons are hidden. The back icon finishes the activity, and
 * the WebView is destroyed in onDestroy.
 */
package com.caltelio.protocol

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import com.caltelio.R

class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        val title = intent.getStringExtra("title")
        // If the title is empty, the layout's own title text stays.
        if (!TextUtils.isEmpty(title)) {
            findViewById<TextView>(R.id.tv_title).text = title
        }
        val url = intent.getStringExtra("url")
        findViewById<WebView>(R.id.webview).apply {
            loadUrl(url)
            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // When the page has history, Back finishes the activity and is consumed; other keys, and
        // Back with no history, go to the default handling.
        if (findViewById<WebView>(R.id.webview).canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<WebView>(R.id.webview).destroy()
    }

}
