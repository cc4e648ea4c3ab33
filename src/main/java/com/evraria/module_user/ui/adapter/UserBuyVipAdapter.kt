/*
 * Binds each purchasable item to a price row showing its name and preferential price, highlighting
 * the row whose position equals the base adapter's selected position. A tap first records that
 * position through setSelectPosition and then passes the view, position and entity to the shared
 * item click listener.
 */
package com.evraria.module_user.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_user.entity.CommodityInformationEntity
import com.evraria.module_user.databinding.AdapterUserVipPriceBinding

class UserBuyVipAdapter : BaseRvAdapter<CommodityInformationEntity, AdapterUserVipPriceBinding>() {

    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): AdapterUserVipPriceBinding {
        return AdapterUserVipPriceBinding.inflate(from, parent, false)
    }

    override fun bindView(binding: AdapterUserVipPriceBinding, entity: CommodityInformationEntity, position: Int) {
        binding.apply {
            tvName.text = entity.name
            tvNowPrice.text = entity.preferentialPrice
            // Selection is recomputed on every bind, so a row reused for another position loses or
            // gains the highlight according to the new position.
            root.isSelected = position == sSelectPosition
            // The position is captured when the row is bound, so the handler reports that bound
            // position rather than reading it at click time.
            root.setOnFastClickListener {
                setSelectPosition(position)
                mItemClickListener.itemClick(it, position, entity)
            }
        }
    }

}
