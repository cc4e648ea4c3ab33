package com.evraria.lib_base.model

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * How rows of a list are filled (bindView: binding, item, position, selected position) and laid
 * out (layoutManager, null for a plain vertical list).
 */
class BindViewAdapterConfig<VB : ViewBinding, T> {
    lateinit var bindView: (VB, T, Int, Int) -> Unit

    var layoutManager: RecyclerView.LayoutManager? = null
        @JvmName("assignLayoutManager") set

    fun onBindView(block: (binding: VB, itemData: T, position: Int, selectPosition: Int) -> Unit) {
        bindView = block
    }

    fun setLayoutManager(manager: RecyclerView.LayoutManager) {
        layoutManager = manager
    }
}
