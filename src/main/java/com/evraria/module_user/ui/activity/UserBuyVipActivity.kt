/*
 * Sells memberships. Commodities are loaded through UserViewModel into a horizontal price list,
 * and the selected item's preferential price is shown. A vertical list offers the payment
 * channels. Three pieces of state meet at the pay button: payEntity from the price list, isAliPay
 * from the channel list, and the selected flag on ivSelect, which stands for agreement consent.
 * The agreement phrase in tvAgree opens the terms page, and user info is requested again on each
 * resume.
 */
package com.evraria.module_user.ui.activity

import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.evraria.lib_base.constants.AppConfigInfo
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.ui.BrowserActivity
import com.evraria.lib_user.entity.CommodityInformationEntity
import com.evraria.lib_user.utils.setHighlightedText
import com.evraria.module_user.R
import com.evraria.module_user.databinding.ActivityUserBuyVipBinding
import com.evraria.module_user.model.UserViewModel
import com.evraria.module_user.ui.adapter.UserBuyChannelAdapter
import com.evraria.module_user.ui.adapter.UserBuyVipAdapter

class UserBuyVipActivity : BaseViewModelActivity<ActivityUserBuyVipBinding, UserViewModel>() {
    override fun createViewModel(): UserViewModel {
        return UserViewModel()
    }

    override fun createViewBinding(): ActivityUserBuyVipBinding {
        return ActivityUserBuyVipBinding.inflate(layoutInflater)
    }

    private val vipAdapter by lazy { UserBuyVipAdapter() }
    private val channelAdapter by lazy { UserBuyChannelAdapter() }

    private var payEntityList: MutableList<CommodityInformationEntity> = mutableListOf()

    private var payEntity: CommodityInformationEntity? = null
    /**
     * Defaults to Alipay, matching channel position 0 before any channel is tapped.
     */
    private var isAliPay: Boolean = true
    override fun initView() {
        binding.rvPrice.adapter = vipAdapter
        binding.rvPrice.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Adds a 10 dp gap after every price card except the last.
        binding.rvPrice.addItemDecoration(HorizontalItemDecoration(ConvertUtils.dp2px(10f)))
        binding.rvPayChannel.adapter = channelAdapter
        binding.rvPayChannel.layoutManager = LinearLayoutManager(this)
        model.getCommodity()
        model.commodityList.observe(this) {
            // A null or empty list is ignored, so the previous selection and price stay as they
            // were.
            it?.takeIf { list -> list.isNotEmpty() }?.let { data ->
                LogUtils.json(data)
                payEntityList = data.toMutableList()
                // The first item is preselected so paying works before any tap; an empty list
                // shows nothing and leaves no product selected.
                payEntity = data[0]
                binding.money.text = payEntity?.preferentialPrice
                vipAdapter.refreshData(data.toMutableList())
                binding.money.text = vipAdapter.getItem(0).preferentialPrice
            }
        }

        vipAdapter.setOnListClickListener(object :
            BaseRvAdapter.OnListClickListener<CommodityInformationEntity> {
            override fun itemClick(
                view: View,
                position: Int,
                data: CommodityInformationEntity
            ) {
                payEntity = data
                binding.money.text = data.preferentialPrice
            }
        })

        channelAdapter.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<Pair<Int, String>> {
            override fun itemClick(
                view: View,
                position: Int,
                data: Pair<Int, String>
            ) {
                // Only the position decides the channel: position 0 is Alipay, and any other row,
                // such as position 1, means WeChat; the pair itself is ignored.
                isAliPay = (position == 0)
            }
        })

        binding.ivSelect.setOnClickListener {
            // This flag is the only consent check the pay button reads, and each tap flips it.
            binding.ivSelect.setSelected(!binding.ivSelect.isSelected)
        }

        binding.button.setOnFastClickListener {
            if (binding.ivSelect.isSelected) {
                // If no product has loaded yet, payEntity is still null and the tap does nothing.
                payEntity?.let {
                    if (isAliPay) {
                        model.getAliPay(this, it)
                    } else {
                        model.getWeChatPay(this, it)
                    }
                }
            } else {
                toastShort("请先阅读并同意《会员服务协议》")
            }
        }

        binding.tvAgree.setHighlightedText(
            "我已阅读并同意《会员服务协议》",
            getContent(),
            ContextCompat.getColor(this, R.color.black)
        )

    }

    /**
     * Each entry pairs a phrase that appears verbatim in the sentence given to setHighlightedText
     * with a color resource and the action run when that phrase is tapped.
     */
    private fun getContent() = listOf(
        Pair(
            "《会员服务协议》",
            Pair(
                R.color.main_home_privacy
            ) {
                // The app name and company from AppConfigInfo are added to the page address as
                // query parameters.
                BrowserActivity.start(
                    this@UserBuyVipActivity,
                    "https://app-switch.example/htmlPrivacy/watch/aahtml/userbuy.html?appName=${AppConfigInfo.APP_NAME}&corporateName=${AppConfigInfo.APP_COMPANY}"
                )
            }
        )
    )

    class HorizontalItemDecoration(private val spacePx: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter?.itemCount

            // Example: with 3 items, positions 0 and 1 get spacePx on the right and position 2
            // gets none; if there is no adapter, every child gets the gap.
            if (itemCount == null || position != itemCount - 1) {
                outRect.right = spacePx
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after initView and each later return to
        // this screen.
        model.getUserInfo_2()
    }
}
