/*
 * Runs the English typing challenge to its end and checks that the lines, joined by spaces, form
 * one of englishtiaozhanData's texts and that accuracy is 100 %. It then restarts and checks that
 * the same first line comes back, with progress counted from zero. Finally it checks that the
 * result was saved as an English challenge entry.
 */
package com.peltetix.module_dazi.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltetix.module_dazi.R
import com.peltetix.module_dazi.data.englishtiaozhanData
import com.peltetix.module_dazi.room.Repository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypingChallengeEnglishActivityTest {

    @After
    fun tearDown() = resetDatabases()

    @Test
    fun englishChallengeIsSavedAndRestartsOnTheSameText() {
        val activity = Robolectric.buildActivity(TypingChallengeEnglishActivity::class.java).setup().get()
        settle()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        val word = activity.findViewById<TextView>(R.id.tv_word_char)
        val first = activeRow(rv)!!.second.originalText
        // The word view shows the first space-separated word of the first line.
        assertEquals(first.split(" ")[0], word.text.toString())

        val lines = typeAll(rv)
        // The English lines are joined with a space, unlike the Chinese challenge, which joins
        // them with nothing.
        assertTrue(englishtiaozhanData.data.any { it.content == lines.joinToString(" ") })
        val dialog = endDialog(activity)!!
        assertEquals("准确率：100.0 %", dialog.text(R.id.tv_right))

        dialog.findViewById<View>(R.id.tv_reboot).performClick()
        settle()
        assertEquals("0.0 %", activity.findViewById<TextView>(R.id.tv_progress).text.toString())
        assertEquals(first, activeRow(rv)!!.second.originalText)
        typeLine(rv)
        // One typed line after the restart gives 100 divided by the line count; for example, 5
        // lines give 20.0 %.
        assertEquals(String.format("%.1f", 100.0 / lines.size) + " %", activity.findViewById<TextView>(R.id.tv_progress).text.toString())

        var saved = emptyList<com.peltetix.module_dazi.entity.HistoryEntity>()
        // The save happens off the test thread, so the Repository is polled. saved is assigned
        // inside the lambda so that it can be read afterwards.
        waitUntil {
            saved = runBlocking { Repository.getInstance().queryAllHistory().first() }
            saved.isNotEmpty()
        }
        assertEquals("英语挑战", saved[0].type)
        assertEquals("100.0 %", saved[0].rightStr)
    }
}
