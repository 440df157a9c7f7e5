/*
 * Modal dialog shown before first use. Two ranges of its text become coloured links that open
 * WebViewActivity with a title and a page address. Confirm runs the caller's callback, and cancel
 * finishes the host activity.
 */
package com.caltelio.protocol

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.caltelio.R

class AppProtocolDialog(
    context: Context,val callback: () -> Unit) : Dialog(context,R.style.dialog) {
    private val host_url = "https://app.example"

    init {
        setContentView(R.layout.dialog_app_protocol)
        // The context is cast to Activity here, so declining also closes the screen that opened
        // the dialog.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            (context as Activity).finish()
            cancel()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The callback runs before the dialog is cancelled, so it can start another activity
            // while the dialog is still showing.
            callback.invoke()
            cancel()
        }
        //《用户协议》和《隐私政策》点击
        val tv_content = findViewById<TextView>(R.id.tv_content)
        // Offsets are half-open character ranges into the layout's text, so characters 14 to 19
        // and 21 to 26 become links. The text must be at least 27 characters long or setSpan
        // throws.
        tv_content.text = tv_content.text.let { text ->
            val ssb = SpannableString(text)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = "$host_url/view/protocol/register.xhtml"
                    startWebView(url,"用户协议")
                }
            }, 14, 20, 0)
            //通过ForegroundColorSpan设置前景色
            ssb.setSpan(ForegroundColorSpan(Color.parseColor("#6DAD3D")),14,20,0)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = "$host_url/view/protocol/privacy.xhtml"
                    startWebView(url,"隐私政策")
                }
            }, 21, 27, 0)
            //通过ForegroundColorSpan设置前景色
            ssb.setSpan(ForegroundColorSpan(Color.parseColor("#6DAD3D")),21,27,0)
            ssb
        }
        //要设置movementMethod 才能生效
        tv_content.movementMethod = LinkMovementMethod.getInstance()
        setCanceledOnTouchOutside(false)
    }

    /**
     * The extras "title" and "url" are the keys WebViewActivity reads.
     */
    private fun startWebView(url: String,title: String){
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }
}
