/*
 * Tests the English typing screen with real text measuring, using the same helpers as the Chinese
 * screen. One test opens a text from the English list and checks that the current word follows the
 * typing and is the word spoken. It types every line, checks that the joined lines rebuild the
 * text and goes on to another text. The other test checks that long text breaks only at spaces,
 * fits the width, and counts afresh after a restart.
 */
package com.peltetix.module_dazi.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltetix.module_dazi.R
import com.peltetix.module_dazi.data.englishtiaozhanData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** Real text measuring: the screens split their text by the width that the paint measures. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class GeneralPracticeEnglishActivityTest {

    @After
    fun tearDown() = resetDatabases()

    @Test
    fun englishArticleShowsAndSpeaksTheWordAndGoesOnToTheNextText() {
        // IN=3 makes the article list show the English texts.
        val list = Robolectric.buildActivity(WenZhangActivity::class.java, Intent().putExtra("IN", 3)).setup().get()
        settle()
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        assertEquals(englishtiaozhanData.data.size, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(GeneralPracticeEnglishActivity::class.java.name, intent.component!!.className)
        val text = intent.getStringExtra("DATA")!!

        val activity = Robolectric.buildActivity(GeneralPracticeEnglishActivity::class.java, intent).setup().get()
        settle()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        val word = activity.findViewById<TextView>(R.id.tv_word_char)
        // Before any typing, the first word of the text is the current word.
        assertEquals(text.split(" ")[0], word.text.toString())

        // typing into the second word shows and speaks that word
        val (row, line) = activeRow(rv)!!
        val words = line.originalText.split(" ")
        // The whole first word, a space and two letters of the second make the second word
        // current, and the read button speaks it.
        row.et.setText(words[0] + " " + words[1].take(2))
        settle()
        assertEquals(words[1], word.text.toString())
        activity.findViewById<View>(R.id.read).performClick()
        assertEquals(words[1], shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        row.et.setText(line.originalText)
        settle()
        val second = typeLine(rv)
        // the finished lines keep what was typed into them
        assertEquals(listOf(line.originalText, second), (0..1).map { typingAdapter(rv).getItem(it).userInput })
        val lines = listOf(line.originalText, second) + typeAll(rv)
        // Lines are cut at spaces, and those spaces are left out of the lines, so joining with
        // single spaces rebuilds the text.
        assertEquals(text, lines.joinToString(" "))

        val dialog = endDialog(activity)!!
        assertEquals("准确率：100.0 %", dialog.text(R.id.tv_right))
        // tv_next loads another text: progress starts again at 0.0 %, and the new first line
        // begins one of the English texts.
        dialog.findViewById<View>(R.id.tv_next).performClick()
        settle()
        assertEquals("0.0 %", activity.findViewById<TextView>(R.id.tv_progress).text.toString())
        val next = activeRow(rv)!!.second.originalText
        assertTrue(englishtiaozhanData.data.any { it.content.startsWith(next) })
        assertNotEquals("", word.text.toString())
    }

    @Test
    fun linesEndAtWordBoundariesAndFitTheWidth() {
        val text = englishtiaozhanData.data.joinToString(" ") { it.content }
        val activity = Robolectric.buildActivity(
            GeneralPracticeEnglishActivity::class.java, Intent().putExtra("DATA", text)
        ).setup().get()
        settle()
        val template = activity.findViewById<TextView>(R.id.tv_template)
        // The same limit as the Chinese screen: 90 % of the template's inner width.
        val room = (template.width - template.paddingLeft - template.paddingRight) * 0.9f
        val lines = typeAll(activity.findViewById(R.id.rv))
        assertTrue(lines.size > 1)
        lines.forEach { assertTrue(it, template.paint.measureText(it) <= room) }
        assertEquals(text, lines.joinToString(" "))
        assertEquals("100.0 %", activity.findViewById<TextView>(R.id.tv_progress).text.toString())

        // restart: the same text, counted afresh
        endDialog(activity)!!.findViewById<View>(R.id.tv_reboot).performClick()
        settle()
        typeLine(activity.findViewById(R.id.rv))
        assertEquals(String.format("%.1f", 100.0 / lines.size) + " %", activity.findViewById<TextView>(R.id.tv_progress).text.toString())
        assertEquals("100.0 %", activity.findViewById<TextView>(R.id.tv_right).text.toString())
    }
}
