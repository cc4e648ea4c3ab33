/*
 * Tests the word list screen. Before each test it builds the screen and waits for the list to
 * load. The adapter getter rereads the adapter from the binding on every use, and words lists the
 * word of every item. The test expands and collapses a row, then searches and clears the search.
 */
package com.peltetix.module_dazi.activity

import android.view.View
import com.evraria.lib_base.model.BaseRvAdapter
import com.peltetix.module_dazi.databinding.ActivityDanciBinding
import com.peltetix.module_dazi.databinding.ItemWordBinding
import com.peltetix.module_dazi.entity.WordEntity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DanCiActivityTest {

    private lateinit var b: ActivityDanciBinding

    @Suppress("UNCHECKED_CAST")
    private val adapter get() = b.resultList.adapter as BaseRvAdapter<WordEntity, *>
    private fun words() = (0 until adapter.itemCount).map { adapter.getItem(it).word }

    @Before
    fun start() {
        b = Robolectric.buildActivity(DanCiActivity::class.java).setup().get().getBinding()
        // The list fills asynchronously, so each test starts only once there is at least one item.
        waitUntil { adapter.itemCount > 0 }
    }

    private fun search(q: String, until: (List<String>) -> Boolean) {
        // Submits the query, then waits until the shown words meet the given condition, since the
        // filter result comes later.
        b.search.setQuery(q, true)
        waitUntil { until(words()) }
    }

    @Test
    fun listSearchesAndRowExpands() {
        // The first row starts collapsed, and each click toggles its detail area.
        val row = ItemWordBinding.bind(b.resultList.row(0))
        assertEquals(View.GONE, row.detailLl.visibility)
        row.root.performClick()
        assertEquals(View.VISIBLE, row.detailLl.visibility)
        assertEquals(adapter.getItem(0).mean, row.explanation.text.toString())
        row.root.performClick()
        assertEquals(View.GONE, row.detailLl.visibility)

        val before = words()
        // The query "ap" should leave exactly these two words, in this order.
        search("ap") { it == listOf("apple", "happy") }
        // Clearing the query without submitting must bring back the full list as it was before the
        // search.
        b.search.setQuery("", false)
        idle()
        assertEquals(before, words())
    }
}
