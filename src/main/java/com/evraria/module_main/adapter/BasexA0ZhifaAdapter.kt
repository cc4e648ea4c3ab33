/*
 * Binds each letter string to a list item. The item whose position equals currentPosition is shown
 * in the accent colour and bold, and all others are black and normal weight. The activity sets the
 * position after handing over the data.
 */
package com.evraria.module_main.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.module_main.R
import com.evraria.module_main.databinding.ItemA0ZhifaBinding

/**
 * 基础课A0 指法练习
 */
class BasexA0ZhifaAdapter : BaseRvAdapter<String, ItemA0ZhifaBinding>() {

    private val items = mutableListOf<String>()

    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ItemA0ZhifaBinding {
        return ItemA0ZhifaBinding.inflate(from, parent, false)
    }

    private var currentPosition = 0

    /**
     * Only stores the index; it is read when items are next bound.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    /**
     * Both branches set colour, typeface and size every time, so a recycled view never keeps the
     * highlight from an earlier binding.
     */
    override fun bindView(binding: ItemA0ZhifaBinding, entity: String, position: Int) {
        binding.tvLetter.text = entity

        // 当前位置的字母高亮显示
        if (position == currentPosition) {
            binding.tvLetter.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorAccent))
            binding.tvLetter.setTypeface(null, Typeface.BOLD)
            // Both branches use the same size, so only colour and weight tell the current letter
            // apart.
            binding.tvLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.root.context.resources.getDimension(R.dimen.sp_10))
        } else {
            binding.tvLetter.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
            binding.tvLetter.setTypeface(null, Typeface.NORMAL)
            binding.tvLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.root.context.resources.getDimension(R.dimen.sp_10))
        }
    }
}
