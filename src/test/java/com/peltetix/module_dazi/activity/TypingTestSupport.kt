package com.peltetix.module_dazi.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import com.evraria.lib_base.model.BaseRvAdapter
import com.peltetix.module_dazi.R
import com.peltetix.module_dazi.databinding.ItemTypingLineBinding
import com.peltetix.module_dazi.entity.TypingLine
import com.peltetix.module_dazi.room.HistoryDataBase
import com.peltetix.module_dazi.room.MainIdiomDataBase
import com.peltetix.module_dazi.room.MainIdiomRepo
import com.peltetix.module_dazi.room.PinYinDataBase
import com.peltetix.module_dazi.room.Repository
import com.peltetix.module_dazi.utils.TimerUtil
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets posted work, layout passes and row animations run. */
fun settle(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Database singletons and the clock outlive a test's application: close and forget them, stop it. */
fun resetDatabases() {
    TimerUtil.getInstance().stop()
    listOf(
        HistoryDataBase::class.java to "INSTANCE", MainIdiomDataBase::class.java to "INSTANCE",
        PinYinDataBase::class.java to "INSTANCE", Repository::class.java to "instance",
        MainIdiomRepo::class.java to "instance"
    ).forEach { (cls, name) ->
        val f = cls.getDeclaredField(name).apply { isAccessible = true }
        (f.get(null) as? RoomDatabase)?.close()
        f.set(null, null)
    }
}

@Suppress("UNCHECKED_CAST")
fun typingAdapter(rv: RecyclerView) = rv.adapter as BaseRvAdapter<TypingLine, ItemTypingLineBinding>

/** The row that takes input now, with its line. */
fun activeRow(rv: RecyclerView): Pair<ItemTypingLineBinding, TypingLine>? {
    val adapter = typingAdapter(rv)
    val pos = (0 until adapter.itemCount).firstOrNull { adapter.getItem(it).isCurrent } ?: return null
    @Suppress("UNCHECKED_CAST")
    val holder = rv.findViewHolderForAdapterPosition(pos) as BaseRvAdapter.BindingHolder<ItemTypingLineBinding>?
    return holder?.let { it.binding to adapter.getItem(pos) }
}

/** Types into the active row: the line itself, or what [typed] makes of it. */
fun typeLine(rv: RecyclerView, typed: (String) -> String = { it }): String {
    val (row, line) = activeRow(rv)!!
    row.et.setText(typed(line.originalText))
    settle()
    return line.originalText
}

/** Types every line until none is active; returns the lines typed. */
fun typeAll(rv: RecyclerView, typed: (String) -> String = { it }): List<String> {
    val lines = mutableListOf<String>()
    while (activeRow(rv) != null && lines.size < 200) lines += typeLine(rv, typed)
    return lines
}

/** The end dialog's own view (dialog_ok_challenge), or null when it is not showing. */
fun endDialog(activity: Activity): View? {
    val exit = activity.window.decorView.findViewById<View>(R.id.tv_exit) ?: return null
    return exit.parent.parent as View
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
