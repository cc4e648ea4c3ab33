/*
 * Shows the user's points balance and a two-column grid of four fixed redeemable items, each with
 * an image, title, points label and BigDecimal price. The balance is fetched asynchronously from
 * AppUsersInfoUtils and stored in appUserEntity. Every item's click handler reads that field when
 * tapped, not when bound. Until a successful fetch stores it, any tap reports that the user is not
 * logged in; after that, a tap warns when the balance is below the item's price.
 */
package com.evraria.module_user.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.bindAdapter
import com.evraria.lib_base.utils.glide
import com.evraria.lib_user.entity.AppUserEntity
import com.evraria.lib_user.utils.AppUsersInfoUtils
import com.evraria.module_user.R
import com.evraria.module_user.databinding.ActivityIntegralShopBinding
import com.evraria.module_user.databinding.AdapterIntegralShopBinding
import com.evraria.module_user.model.UserViewModel
import java.math.BigDecimal

class IntegralShopActivity :
    BaseViewModelActivity<ActivityIntegralShopBinding, UserViewModel>() {
    override fun createViewBinding(): ActivityIntegralShopBinding = ActivityIntegralShopBinding.inflate(layoutInflater)

    override fun createViewModel() = UserViewModel()


    /**
     * integralDesc is only display text, and the tap check compares integral, so keep both in step
     * when editing an item.
     */
    data class IntegralShopEntity(val image: Int, val integralTitle: String, val integralDesc: String, val integral: BigDecimal)

    private var appUserEntity: AppUserEntity? = null

    override fun initView() {
        AppUsersInfoUtils.getUserInfoEntity { isSuccess, appUserEntity ->
            if (isSuccess) {
                // The lambda parameter shadows the field, so this. is needed to store it; an
                // unsuccessful fetch leaves the field unchanged.
                this.appUserEntity = appUserEntity
                binding.tvIntegrl.text = appUserEntity?.integral.toString()
            }
        }
        binding.rvShop.apply {
            val data = mutableListOf(
                IntegralShopEntity(R.mipmap.ic_integral_shop_1, "50元三网通话费卡", "1000000积分", BigDecimal(1000000)),
                IntegralShopEntity(R.mipmap.ic_integral_shop_2, "100元三网通话费卡", "2000000积分", BigDecimal(2000000)),
                IntegralShopEntity(R.mipmap.ic_integral_shop_3, "50元现金红包", "1000000积分", BigDecimal(1000000)),
                IntegralShopEntity(R.mipmap.ic_integral_shop_4, "100元现金红包", "2000000积分", BigDecimal(2000000)),
            )
            bindAdapter<IntegralShopEntity, AdapterIntegralShopBinding>(this@IntegralShopActivity, data) {
                // Inside this lambda, data is the single bound item, shadowing the list declared
                // above.
                onBindView { itemBinding, data, _, _ ->
                    itemBinding.ivShop.glide(data.image)
                    itemBinding.tvShopName.text = data.integralTitle
                    itemBinding.tvShopIntegral.text = data.integralDesc
                    itemBinding.root.setOnClickListener {
                        appUserEntity?.let {
                            // Example: with a balance of 1500000, tapping a 2000000 item shows the
                            // warning, while tapping a 1000000 item shows nothing.
                            if (it.integral < data.integral) {
                                toastShort("小主,您的积分还不够,加油赚取积分吧!")
                            }
                        } ?: toastShort("未进行登陆")
                    }
                }
                setLayoutManager(GridLayoutManager(this@IntegralShopActivity, 2))
            }
        }

    }


}
