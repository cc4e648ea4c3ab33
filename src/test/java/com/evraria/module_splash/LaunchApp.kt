package com.evraria.module_splash

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.evraria.module_splash.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import standin.StandIns
import java.io.File
import java.time.Duration

/**
 * The README's start command: Robolectric as the host starts the launcher activity (SplashActivity) with
 * the stand-in servers running, prints the texts of every window on the screen and draws each into a PNG.
 * -Dtaps=同意,学习 taps the views showing those texts in turn, as a user would; -Dlaunch.out=DIR sets where the
 * PNGs go (default target/launch). Surefire leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {

    @Test
    fun launch() {
        StandIns.startAll()
        // The host has no speaker: every sound the app plays lasts a second, in silence.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        var controller: ActivityController<out Activity> = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        settle()
        val out = File(System.getProperty("launch.out") ?: "target/launch").apply { mkdirs() }
        var step = 0
        show(out, step)
        for (text in System.getProperty("taps").orEmpty().split(',').filter { it.isNotBlank() }) {
            val target = find(text)
            println("== tap \"$text\"" + if (target == null) ": not on the screen" else "")
            target?.let { tap(it) }
            settle()
            // Follow the screen that the tap started, as the system would.
            val previous = controller
            shadowOf(previous.get()).nextStartedActivity?.let { next ->
                controller = Robolectric.buildActivity(Class.forName(next.component!!.className)
                        .asSubclass(Activity::class.java), next).setup()
                settle()
            }
            if (previous.get().isFinishing) previous.pause().stop().destroy()
            show(out, ++step)
        }
    }

    private fun settle() {
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** The view on the screen showing [text]; when none shows it, the top window's lists scroll down to look. */
    private fun find(text: String): View? {
        repeat(10) {
            roots().flatMap { views(it) }.lastOrNull { it is TextView && it.text.toString() == text && onScreen(it) }
                ?.let { return it }
            views(roots().last()).filter { it.isShown && it.canScrollVertically(1) }.forEach { it.scrollBy(0, it.height / 2) }
            settle()
        }
        return null
    }

    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun onScreen(v: View) = v.isShown && v.getGlobalVisibleRect(Rect())

    /** Touches the middle of [v] through its window, so the tap reaches whatever a finger there would. */
    private fun tap(v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0)
            v.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private fun show(out: File, step: Int) {
        roots().forEachIndexed { i, root ->
            println("== window $i: ${root.javaClass.simpleName} ${root.width}x${root.height}")
            views(root).filter { it is TextView && onScreen(it) && it.text.isNotEmpty() }
                .forEach { println("   " + (it as TextView).text) }
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                root.draw(Canvas(bitmap))
                val file = File(out, "step$step-window$i.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("   picture: ${file.path}")
            }
        }
    }
}
