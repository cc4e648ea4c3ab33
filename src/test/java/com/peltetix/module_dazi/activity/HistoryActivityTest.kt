/*
 * Tests that saved typing results appear in the history list. Two results are inserted through the
 * repository on a separate thread before the screen opens. The test waits for both rows and checks
 * how the second one is labelled. The databases are reset after the test.
 */
package com.peltetix.module_dazi.activity

import androidx.recyclerview.widget.RecyclerView
import com.peltetix.module_dazi.R
import com.peltetix.module_dazi.databinding.ItemHistoryRvBinding
import com.evraria.lib_base.model.BaseRvAdapter
import com.peltetix.module_dazi.entity.HistoryEntity
import com.peltetix.module_dazi.room.Repository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    /**
     * Clears the inserted rows, so other tests start without these results.
     */
    @After
    fun tearDown() = resetDatabases()

    @Test
    fun savedResultsAreListed() {
        // The inserts run on their own thread, and join makes sure both rows exist before the
        // screen reads them.
        Thread {
            Repository.getInstance().insertHistory(HistoryEntity("00:01:30", "汉字挑战", "40 字/分", "95.0 %", "2026.01.02 10:00:00"))
            Repository.getInstance().insertHistory(HistoryEntity("00:02:00", "英语挑战", "120 字/分", "80.0 %", "2026.01.03 11:00:00"))
        }.apply { start(); join() }

        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        // The list fills asynchronously; settle then lays it out so the holder at position 1
        // exists.
        waitUntil { rv.adapter!!.itemCount == 2 }
        settle()
        @Suppress("UNCHECKED_CAST")
        val row = (rv.findViewHolderForAdapterPosition(1) as BaseRvAdapter.BindingHolder<ItemHistoryRvBinding>).binding
        assertEquals("英语挑战", row.type.text.toString())
        // The row puts a label before each stored value and shows the creation time as it was
        // stored.
        assertEquals("准确率：80.0 %", row.right.text.toString())
        assertEquals("速度：120 字/分", row.speed.text.toString())
        assertEquals("用时：00:02:00", row.timeLength.text.toString())
        assertEquals("2026.01.03 11:00:00", row.timeCreate.text.toString())
    }
}
