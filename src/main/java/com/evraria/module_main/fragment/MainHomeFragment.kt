/*
 * Home tab listing seven screens in a two-column grid. A tap builds the entry's intent and starts
 * it from inside the block given to showXLoadingDialog.
 */
package com.evraria.module_main.fragment

import android.view.View
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.module_main.activity.BasexA0ZhifaActivity
import com.evraria.module_main.databinding.FragmentMainEntriesBinding
import com.evraria.module_user.ui.dialog.showXLoadingDialog
import com.peltetix.module_dazi.activity.HistoryActivity
import com.peltetix.module_dazi.activity.TypingChallengeActivity
import com.peltetix.module_dazi.activity.TypingChallengeEnglishActivity
import com.peltetix.module_dazi.activity.WenZhangActivity

/** The 首页 tab: the typing screens, each opened through the reward-ad gate. */
class MainHomeFragment : BaseViewModelFragment<FragmentMainEntriesBinding, BaseViewModel>() {

    /**
     * A plain BaseViewModel, since this page keeps no state of its own.
     */
    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun createViewBinding(): FragmentMainEntriesBinding = FragmentMainEntriesBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        // The three WenZhangActivity entries differ only by the Int extra IN, set to 1, 2 or 3;
        // entries without a key start with no extra. A second tap within 500 ms is ignored, and
        // startActivity runs only when showXLoadingDialog calls its block.
        binding.showEntries(
            "打字练习",
            listOf(
                MainEntry("A0 指法练习", BasexA0ZhifaActivity::class.java),
                MainEntry("中文文章", WenZhangActivity::class.java, "IN", 1),
                MainEntry("古诗词", WenZhangActivity::class.java, "IN", 2),
                MainEntry("英文文章", WenZhangActivity::class.java, "IN", 3),
                MainEntry("中文打字挑战", TypingChallengeActivity::class.java),
                MainEntry("英文打字挑战", TypingChallengeEnglishActivity::class.java),
                MainEntry("练习记录", HistoryActivity::class.java),
            )
        ) { intent -> showXLoadingDialog(requireActivity()) { startActivity(intent) } }
    }
}
