package com.peltetix.module_dazi.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until [cond] holds, and fails if it doesn't within [ms] milliseconds. */
fun waitUntil(ms: Long = 15000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (true) {
        idle()
        if (cond()) return
        assertTrue("condition not met in time", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** The shown views of [a] (dialogs included) whose text is [text]. */
fun Activity.viewsWithText(text: String): List<View> {
    val out = mutableListOf<View>()
    fun walk(v: View) {
        if (v is TextView && v.text.toString() == text && v.isShown) out += v
        if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    walk(window.decorView)
    return out
}

/** Lays the list out and returns the row at [pos]. */
fun RecyclerView.row(pos: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(pos)!!.itemView
}

/** Text of the latest toast (utilcode's toasts carry it in a view of their own). */
fun lastToast(): String? {
    idle()
    return ShadowToast.getTextOfLatestToast()?.toString() ?: ShadowToast.getLatestToast()?.view?.let { textIn(it) }
}

private fun textIn(v: View): String? = when (v) {
    is TextView -> v.text.toString()
    is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textIn(v.getChildAt(it)) }
    else -> null
}

/** Gives every sound 300 ms and returns the players that the screen goes on to create. */
fun recordPlayers(): List<ShadowMediaPlayer> = mutableListOf<ShadowMediaPlayer>().also { players ->
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
    ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
}
