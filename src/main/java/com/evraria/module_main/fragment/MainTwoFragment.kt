/*
 * Fills the 学习 tab with a titled list of eleven entries, each pointing at a learning activity, and
 * starts whatever Intent the list passes back. createViewModel and createViewBinding supply a bare
 * BaseViewModel and a binding inflated from the fragment's own layoutInflater. initView then hands
 * the title, the entries and the start callback to binding.showEntries.
 */
package com.evraria.module_main.fragment

import android.view.View
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.module_main.databinding.FragmentMainEntriesBinding
import com.peltetix.module_dazi.activity.DanCiActivity
import com.peltetix.module_dazi.activity.DanCiPracticeActivity
import com.peltetix.module_dazi.activity.IdiomPracticeActivity
import com.peltetix.module_dazi.activity.PinYinActivity
import com.peltetix.module_dazi.activity.SearchActivity
import com.peltetix.module_dazi.activity.YinBiaoActivity
import com.peltetix.module_dazi.activity.ZiMuActivity
import com.peltetix.module_dazi.activity.textactivity

/** The 学习 tab: the learning screens. */
class MainTwoFragment : BaseViewModelFragment<FragmentMainEntriesBinding, BaseViewModel>() {

    /**
     * The fragment reads nothing from its view model, so a plain BaseViewModel is created.
     */
    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun createViewBinding(): FragmentMainEntriesBinding = FragmentMainEntriesBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        // Entries that share an activity differ only in the key and value given after the class:
        // PinYinActivity takes TYPE 1, 2 or 3, and YinBiaoActivity takes IN 1 or 2. The list is
        // passed to showEntries in the order written here.
        binding.showEntries(
            "学习",
            listOf(
                MainEntry("拼音 声母", PinYinActivity::class.java, "TYPE", 1),
                MainEntry("拼音 韵母", PinYinActivity::class.java, "TYPE", 2),
                MainEntry("拼音 整体认读", PinYinActivity::class.java, "TYPE", 3),
                MainEntry("国际音标", YinBiaoActivity::class.java, "IN", 1),
                MainEntry("字母组合发音", YinBiaoActivity::class.java, "IN", 2),
                MainEntry("英文字母", ZiMuActivity::class.java),
                MainEntry("单词词典", DanCiActivity::class.java),
                MainEntry("单词练习", DanCiPracticeActivity::class.java),
                MainEntry("成语练习", IdiomPracticeActivity::class.java),
                MainEntry("汉字查询", SearchActivity::class.java),
                MainEntry("文本练习", textactivity::class.java),
            )
        ) { intent -> startActivity(intent) }
    }
}
