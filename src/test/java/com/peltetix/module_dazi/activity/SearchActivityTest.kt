package com.peltetix.module_dazi.activity

import com.evraria.lib_base.model.BaseRvAdapter
import com.peltetix.module_dazi.databinding.ActivitySearchBinding
import com.peltetix.module_dazi.databinding.AdapterMainSearchBinding
import com.peltetix.module_dazi.entity.ChineseCharacters
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    private lateinit var activity: SearchActivity
    private lateinit var b: ActivitySearchBinding

    @Suppress("UNCHECKED_CAST")
    private val found get() = b.rv.adapter as BaseRvAdapter<ChineseCharacters, *>
    /**
     * Lists the result characters in adapter order; callers compare them as sets where the order
     * isn't fixed.
     */
    private fun hanzi() = (0 until found.itemCount).map { found.getItem(it).hanzi }

    @Before
    fun start() {
        standin.StandIns.startAll()
        activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        b = activity.getBinding()
        idle()
    }

    /**
     * The type button is clicked before the text is set and the query is run, so each search uses
     * the chosen type.
     */
    private fun search(button: android.view.View, text: String) {
        button.performClick()
        b.etSearch.setText(text)
        b.ivSearch.performClick()
    }

    @Test
    fun searchByEachTypeOpensTheDetail() {
        // The 60 common characters are there right after setup and one idle, with no server answer
        // needed.
        assertEquals(60, b.rv1.adapter!!.itemCount)
        val common = AdapterMainSearchBinding.bind(b.rv1.row(0))
        assertEquals("一", common.tvChinese.text.toString())
        assertEquals("yī", common.tvPin.text.toString())

        search(b.b1, "中")
        waitUntil { hanzi() == listOf("中") }
        search(b.b2, "shi")
        waitUntil { hanzi().toSet() == setOf("十", "是", "时", "事") }
        search(b.b3, "亻")
        waitUntil { hanzi().toSet() == setOf("你", "他", "们", "作") }

        val row = AdapterMainSearchBinding.bind(b.rv.row(0))
        row.root.performClick()
        // The started intent is read from the shadow's record rather than from a real launch.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainChineseWordActivity::class.java.name, next.component!!.className)
        assertEquals(row.tvChinese.text.toString(), next.getStringExtra("CHINESE_WORD_KEY"))
    }

    @Test
    fun emptyAnswerAndRejectedInputAreToasted() {
        search(b.b1, "中")
        waitUntil { hanzi() == listOf("中") }
        search(b.b2, "zzz")
        waitUntil { lastToast() == "没有找到相关的汉字" }
        search(b.b1, "abc")
        waitUntil { lastToast() == "请正确输入" }
        // Neither failed search replaces the results of the last successful one.
        assertEquals(listOf("中"), hanzi())
    }
}
