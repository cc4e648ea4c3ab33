/*
 * Fills the header from the stored user each time the fragment resumes, so coming back from login
 * or the VIP purchase shows the current name, member tag and points. The same lookup sets isLogin,
 * which only decides whether tapping the name opens SMS login. The other three entries open their
 * screens unconditionally.
 */
package com.evraria.module_user.ui.fragment

import android.os.Bundle
import android.view.View
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_user.utils.AppUsersInfoUtils
import com.evraria.module_user.databinding.IntegralMineFragmentBinding
import com.evraria.module_user.ui.activity.IntegralShopActivity
import com.evraria.module_user.ui.activity.MainSmsLoginActivity
import com.evraria.module_user.ui.activity.UserBuyVipActivity
import com.peltetix.module_dazi.activity.HistoryActivity

/** The 个人 tab: who is logged in and their points, with entries to login, VIP, points shop and history. */
open class IntegralMineFragment : BaseViewModelFragment<IntegralMineFragmentBinding, BaseViewModel>() {

    private var isLogin = false

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun createViewBinding(): IntegralMineFragmentBinding = IntegralMineFragmentBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        binding.tvUserName.setOnClickListener {
            if (!isLogin) startOrdinaryJump(MainSmsLoginActivity::class.java)
        }
        binding.tvBuyVip.setOnClickListener { startOrdinaryJump(UserBuyVipActivity::class.java) }
        binding.tvIntegralShop.setOnClickListener { startOrdinaryJump(IntegralShopActivity::class.java) }
        binding.tvHistory.setOnClickListener { startOrdinaryJump(HistoryActivity::class.java) }
    }

    override fun onResume() {
        super.onResume()
        AppUsersInfoUtils.getUserInfoEntity { isSuccess, user ->
            isLogin = isSuccess && user != null
            // The display depends only on a non-null user, while isLogin also needs the success
            // flag. A user delivered with a false flag is therefore shown, yet tapping the name
            // still opens login.
            if (user != null) {
                // A null nickName falls back to the phone number, and vip true appends the member
                // tag.
                binding.tvUserName.text = (user.nickName ?: user.phoneNumber) + if (user.vip) "（会员）" else ""
                binding.tvIntegral.text = "积分：${user.integral}"
            } else {
                // Resets both texts so a previous user's name and points do not stay on screen
                // after logout.
                binding.tvUserName.text = "未登录，点击登录"
                binding.tvIntegral.text = "积分：0"
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: Int) = IntegralMineFragment().apply {
            arguments = Bundle().apply { putInt("ARG_PARAM1", param1) }
        }
    }
}
