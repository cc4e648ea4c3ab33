package com.evraria.lib_base.model

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Click listener that ignores a tap coming within 500 ms of the last one it took. */
fun View.setOnFastClickListener(block: (View) -> Unit) {
    var last: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (last == null || now - last!! >= 500) {
            last = now
            block(view)
        }
    }
}

/**
 * Sets on this RecyclerView an adapter whose rows are VB bindings filled as the config says, and
 * the config's layout manager (a vertical list in context when none is set); shows data when given.
 */
inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(
    context: Context = this.context,
    data: MutableList<T>? = null,
    configure: BindViewAdapterConfig<VB, T>.() -> Unit
): BaseRvAdapter<T, VB> {
    val config = BindViewAdapterConfig<VB, T>().apply(configure)
    val adapter = object : BaseRvAdapter<T, VB>() {
        override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB =
            VB::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, from, parent, false) as VB

        override fun bindView(binding: VB, entity: T, position: Int) {
            config.bindView.invoke(binding, entity, position, sSelectPosition)
        }
    }
    layoutManager = config.layoutManager ?: LinearLayoutManager(context)
    this.adapter = adapter
    data?.let { adapter.refreshData(it) }
    return adapter
}
