/*
 * Shows a full-screen launch screen, adapting the window to display cutouts, then opens
 * MainActivity and finishes itself. While a stored boolean flag is unset, it shows the protocol
 * dialog and continues only when the user confirms, saving the flag. Otherwise it continues after
 * a one-second delay posted on a Handler that onDestroy clears.
 */
package com.caltelio

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.caltelio.protocol.AppProtocolDialog
import com.caltelio.util.NotchUtil
import com.caltelio.util.SPUtil

class SplashActivity : AppCompatActivity() {
    private var handler: Handler? = null

    companion object {
        const val SP_PROTOCOL = "showProtocol"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        //隐藏虚拟按键
        setNavigationBar(this)
        //全屏显示
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Notched screens get a translucent status bar and, on Android 9 and above, short-edges
        // cutout mode so the layout can reach into the cutout; other screens get the fullscreen
        // flag again.
        if (NotchUtil.hasNotchScreen(this)) {
            //安卓4.4及以上设置透明状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            //安卓9.0及以上
            val attributes = window.attributes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS 在所有情况下都可以使用耳朵区
                //LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER 在所有情况下都不可以使用耳朵区
                //LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES  当app是全屏模式或全屏显式（刘海屏状态栏隐藏的情况）
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Assigning the attributes back applies the cutout mode to the window.
            window.attributes = attributes
        } else {
            //非刘海屏
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        if (!SPUtil.getBoolean(this, SP_PROTOCOL)) {
            AppProtocolDialog(this) {
                // Saving the flag before navigating makes later launches skip the dialog and take
                // the delayed path.
                SPUtil.saveData(this@SplashActivity,SP_PROTOCOL, true)
                intentMain()
            }.show()
        } else {
            handler = Handler()
            handler?.postDelayed({
                intentMain()
            }, 1000L)
        }
    }

    private fun intentMain() {
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        // Finishing takes the splash off the back stack, so Back from MainActivity does not return
        // here.
        finish()
    }

    //隐藏虚拟按键
    fun setNavigationBar(activity: Activity) {
        val decorView = activity.window.decorView
        val option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = option
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending callbacks keeps the delayed intentMain from running after this screen
        // is destroyed.
        handler?.removeCallbacksAndMessages(null)
        if (handler != null) {
            handler = null
        }
    }
}
