package com.evraria.lib_base.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView adapter over a list of T, each row a view binding VB that the subclass makes
 * (getViewBinding) and fills (bindView).
 */
abstract class BaseRvAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseRvAdapter.BindingHolder<VB>>() {

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /** Answers a tap on a row with its view, position and item. */
    interface OnListClickListener<T> {
        fun itemClick(view: View, position: Int, data: T)
    }

    private var dataList: MutableList<T> = mutableListOf()

    /** The context of the RecyclerView, known once the first row is made. */
    lateinit var context: Context

    /** Posts whether the list holds any item after each refreshData. */
    val obDataList = MutableLiveData<Boolean>()

    /** Position of the selected row. */
    var sSelectPosition = 0

    lateinit var mItemClickListener: OnListClickListener<T>

    protected abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB

    protected abstract fun bindView(binding: VB, entity: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        context = parent.context
        return BindingHolder(getViewBinding(viewType, LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        bindView(holder.binding, dataList[position], position)
    }

    override fun getItemCount(): Int = dataList.size

    /** Shows list (kept, not copied) with the row at position selected. */
    @JvmOverloads
    fun refreshData(list: MutableList<T>, position: Int = 0) {
        dataList = list
        sSelectPosition = position
        notifyDataSetChanged()
        obDataList.value = list.isNotEmpty()
    }

    fun getItem(position: Int): T = dataList[position]

    fun setItem(position: Int, item: T) {
        dataList[position] = item
        notifyItemChanged(position)
    }

    fun removeItem(position: Int) {
        dataList.removeAt(position)
        notifyItemRemoved(position)
    }

    /** Selects the row at position and redraws the old and the new selected rows. */
    fun setSelectPosition(position: Int) {
        val old = sSelectPosition
        sSelectPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    fun setOnListClickListener(listener: OnListClickListener<T>) {
        mItemClickListener = listener
    }
}
