/*
 * Tests the Chinese typing challenge through the shared typing helpers. It types every line of the
 * shown text, checks the end dialog's accuracy and speed, follows its next and restart buttons,
 * and reads saved results back through HistoryActivity or the Repository. Time moves only through
 * settle, which advances the main looper's clock, so the timer readings are exact. resetDatabases
 * after each test closes the Room singletons and stops the TimerUtil clock, which would otherwise
 * carry over into the next test.
 */
package com.peltetix.module_dazi.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltetix.module_dazi.R
import com.peltetix.module_dazi.data.tiaozhanData
import com.peltetix.module_dazi.databinding.ItemHistoryRvBinding
import com.evraria.lib_base.model.BaseRvAdapter
import com.peltetix.module_dazi.entity.HistoryEntity
import com.peltetix.module_dazi.room.Repository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypingChallengeActivityTest {

    @After
    fun tearDown() = resetDatabases()

    private fun start(): TypingChallengeActivity {
        val activity = Robolectric.buildActivity(TypingChallengeActivity::class.java).setup().get()
        // Settling lets the first layout pass finish, so activeRow can find a view holder.
        settle()
        return activity
    }

    private val TypingChallengeActivity.rv get() = findViewById<RecyclerView>(R.id.rv)
    private fun TypingChallengeActivity.shown(id: Int) = findViewById<TextView>(id).text.toString()

    /** The history list as HistoryActivity shows it, once it holds [count] rows. */
    private fun historyRows(count: Int): List<HistoryEntity> {
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = history.findViewById<RecyclerView>(R.id.rv).adapter as BaseRvAdapter<HistoryEntity, ItemHistoryRvBinding>
        waitUntil { adapter.itemCount >= count }
        settle()
        return (0 until adapter.itemCount).map { adapter.getItem(it) }
    }

    @Test
    fun challengeTypedToTheEndIsSavedAndTheNextTextStarts() {
        val activity = start()
        val lines = typeAll(activity.rv)
        val text = lines.joinToString("")
        // The typed lines joined with no separator must equal one built-in text, so the rows split
        // a text without changing it.
        assertTrue(tiaozhanData.data.any { it.content == text })
        val dialog = endDialog(activity)!!
        assertEquals("准确率：100.0 %", dialog.text(R.id.tv_right))
        assertEquals(activity.shown(R.id.tv_speed), dialog.text(R.id.tv_speed))

        dialog.findViewById<View>(R.id.tv_next).performClick()
        settle()
        // After the next button, progress and accuracy start again from 0.0 %, and the
        // current-character view shows the first character of the new active line.
        assertEquals("0.0 %", activity.shown(R.id.tv_progress))
        assertEquals("0.0 %", activity.shown(R.id.tv_right))
        val first = activeRow(activity.rv)!!.second.originalText
        assertEquals(first.take(1), activity.shown(R.id.tv_chinese_char))

        val saved = historyRows(1)
        assertEquals(1, saved.size)
        assertEquals("汉字挑战", saved[0].type)
        assertEquals("100.0 %", saved[0].rightStr)
    }

    @Test
    fun theClockGoesOnAfterAVisitElsewhereAndRestartCountsAfresh() {
        val screen = Robolectric.buildActivity(TypingChallengeActivity::class.java).setup()
        val activity = screen.get()
        settle()
        val (row, line) = activeRow(activity.rv)!!
        // Typing one character is done before leaving the screen, presumably to start the clock;
        // this test doesn't check when the clock starts.
        row.et.setText(line.originalText.take(1))
        settle(10)
        // Pausing and stopping, then starting and resuming, acts like a visit to another screen.
        // After 60,000 ms more, the timer must read one minute, so the clock kept going instead of
        // resetting or stopping.
        screen.pause().stop()
        screen.start().resume()
        settle(60_000)
        assertEquals("00:01:00", activity.shown(R.id.tv_timing))

        // The first line is finished by hand and the rest through typeAll, so lines holds every
        // line of the text.
        row.et.setText(line.originalText)
        settle()
        val lines = listOf(line.originalText) + typeAll(activity.rv)
        endDialog(activity)!!.findViewById<View>(R.id.tv_reboot).performClick()
        settle()
        typeLine(activity.rv)
        // After a restart, one typed line must give 100 divided by the line count. For example, 8
        // lines give 12.5 %, which shows that progress counts afresh.
        assertEquals(String.format("%.1f", 100.0 / lines.size) + " %", activity.shown(R.id.tv_progress))
    }

    @Test
    fun resultUnderSixtyPercentIsNotSaved() {
        val activity = start()
        // Each line is replaced by as many X characters as it has, so every character is wrong and
        // accuracy is 0.0 %.
        typeAll(activity.rv) { line -> "X".repeat(line.length) }
        assertEquals("0.0 %", activity.shown(R.id.tv_right))
        assertNotNull(endDialog(activity))
        // The pause gives any background save a chance to run before the check that no history was
        // written.
        Thread.sleep(300)
        assertEquals(emptyList<HistoryEntity>(), runBlocking { Repository.getInstance().queryAllHistory().first() })
    }
}
