/*
 * Rows are set once in init as icon-resource and label pairs and never change. Binding ties each
 * row's check state to sSelectPosition, and a tap updates that selection before reporting the
 * position and pair to mItemClickListener.
 */
package com.evraria.module_user.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.module_user.R
import com.evraria.module_user.databinding.AdapterUserBuyChannelBinding

/** The two pay channels: row 0 Alipay, row 1 WeChat; the tapped row shows as selected. */
class UserBuyChannelAdapter : BaseRvAdapter<Pair<Int, String>, AdapterUserBuyChannelBinding>() {

    init {
        refreshData(mutableListOf(Pair(R.mipmap.ic_pay_alipay, "支付宝支付"), Pair(R.mipmap.ic_pay_wechat, "微信支付")))
    }

    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): AdapterUserBuyChannelBinding {
        return AdapterUserBuyChannelBinding.inflate(from, parent, false)
    }

    override fun bindView(binding: AdapterUserBuyChannelBinding, entity: Pair<Int, String>, position: Int) {
        binding.ivIcon.setImageResource(entity.first)
        binding.tvName.text = entity.second
        binding.ivCheck.isSelected = position == sSelectPosition
        binding.root.setOnFastClickListener {
            // setSelectPosition is called with the tapped position before the listener runs, so
            // the owner reacts after the selection call has been made.
            setSelectPosition(position)
            mItemClickListener.itemClick(it, position, entity)
        }
    }
}
