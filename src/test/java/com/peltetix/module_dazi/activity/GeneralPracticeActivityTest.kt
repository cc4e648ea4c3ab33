/*
 * Tests the Chinese typing screen with real text measuring. start launches it with a text in the
 * DATA extra. Shared helpers let the test wait (settle), find the row being typed (activeRow),
 * type a line or everything (typeLine, typeAll) and find the end dialog. Together they check the
 * path from the article list, the colouring and scores, line splitting by width, a blank text,
 * timing and speed, and paging every five lines. The databases are reset after each test.
 */
package com.peltetix.module_dazi.activity

import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.peltetix.module_dazi.R
import com.peltetix.module_dazi.entity.zwList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class GeneralPracticeActivityTest {

    /**
     * Resets the databases after every test, so results a test stores do not affect the next one.
     */
    @After
    fun tearDown() = resetDatabases()

    private fun start(data: String): GeneralPracticeActivity {
        val activity = Robolectric.buildActivity(
            GeneralPracticeActivity::class.java, Intent().putExtra("DATA", data)
        ).setup().get()
        settle()
        return activity
    }

    private val GeneralPracticeActivity.rv get() = findViewById<RecyclerView>(R.id.rv)
    private fun GeneralPracticeActivity.shown(id: Int) = findViewById<TextView>(id).text.toString()

    /** A text of several pages: the built-in articles, indented and broken into lines. */
    private val articles = zwList
    /**
     * Each article gets a four-space indent and a line break; the tests expect neither in the
     * typed lines.
     */
    private val longText = articles.joinToString("\n") { "    " + it.content }

    @Test
    fun articleChosenFromTheListIsTypedToTheEndDialog() {
        // IN=1 makes the article list show the built-in Chinese articles.
        val list = Robolectric.buildActivity(WenZhangActivity::class.java, Intent().putExtra("IN", 1)).setup().get()
        settle()
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        assertEquals(zwList.size, rows.adapter!!.itemCount)
        // Tapping the first article starts the typing screen with that article's content as DATA.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(GeneralPracticeActivity::class.java.name, intent.component!!.className)
        assertEquals(zwList[0].content, intent.getStringExtra("DATA"))

        val activity = Robolectric.buildActivity(GeneralPracticeActivity::class.java, intent).setup().get()
        settle()
        assertEquals("春", activity.shown(R.id.tv_chinese_char))
        assertEquals("chūn", activity.shown(R.id.tv_chinese_pinyin))

        // one right and one wrong character: green, red, 50 %, the next character and its pinyin
        val (row, line) = activeRow(activity.rv)!!
        // First character right, second typed as X: green then red, 1 of 2 right gives 50.0 %, and
        // the current character moves on to the third one.
        row.et.setText(line.originalText.take(1) + "X")
        settle()
        val spans = (row.tv.text as Spanned).getSpans(0, line.originalText.length, ForegroundColorSpan::class.java)
            .sortedBy { (row.tv.text as Spanned).getSpanStart(it) }
        assertEquals(listOf(Color.GREEN, Color.RED), spans.map { it.foregroundColor })
        assertEquals("50.0 %", activity.shown(R.id.tv_right))
        assertEquals(line.originalText[2].toString(), activity.shown(R.id.tv_chinese_char))
        // The read button speaks the current character, which the TextToSpeech shadow records.
        activity.findViewById<View>(R.id.read).performClick()
        assertEquals(line.originalText[2].toString(), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        // Completing the first line and then typing the rest brings progress to 100.0 % and opens
        // the end dialog.
        row.et.setText(line.originalText)
        settle()
        typeAll(activity.rv)
        assertEquals("100.0 %", activity.shown(R.id.tv_progress))
        val dialog = endDialog(activity)
        assertNotNull(dialog)
        assertEquals("准确率：100.0 %", dialog!!.text(R.id.tv_right))
        assertTrue(dialog.text(R.id.tv_speed).startsWith("速度："))
        // tv_next is hidden in this dialog, and tv_exit closes the screen.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_next).visibility)
        dialog.findViewById<View>(R.id.tv_exit).performClick()
        settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun textIsSplitIntoLinesThatFitTheWidth() {
        val activity = start(longText)
        val template = activity.findViewById<TextView>(R.id.tv_template)
        // Each line must fit within 90 % of the template's inner width, measured with the
        // template's own paint.
        val room = (template.width - template.paddingLeft - template.paddingRight) * 0.9f
        val lines = typeAll(activity.rv)
        assertTrue(lines.size > 5)
        lines.forEach { assertTrue(it, template.paint.measureText(it) <= room) }
        // The lines joined together equal the articles joined without indent or line breaks, so
        // nothing but the layout whitespace is dropped.
        assertEquals(articles.joinToString("") { it.content }, lines.joinToString(""))
    }

    @Test
    fun openedWithoutTextItClosesQuietly() {
        // With no intent at all, create and destroy must not crash, and a text of only blanks
        // closes the screen.
        Robolectric.buildActivity(GeneralPracticeActivity::class.java).create().destroy()
        assertTrue(start(" \n  ").isFinishing)
    }

    @Test
    fun accuracyAndSpeedFollowTheTyping() {
        val screen = Robolectric.buildActivity(
            GeneralPracticeActivity::class.java, Intent().putExtra("DATA", zwList[1].content)
        ).setup()
        val activity = screen.get()
        settle()
        val (row, line) = activeRow(activity.rv)!!
        val et: EditText = row.et
        val t = line.originalText
        // Right, wrong, right, right: 3 of 4 gives 75.0 %.
        et.append(t[0].toString()); et.append("X"); et.append(t[2].toString()); et.append(t[3].toString())
        settle(10)
        assertEquals("75.0 %", activity.shown(R.id.tv_right))
        // Deleting the fourth character leaves 2 right out of 3, shown as 66.7 %.
        et.text.delete(3, 4)
        settle(10)
        assertEquals("66.7 %", activity.shown(R.id.tv_right))
        // three characters typed over one minute, with a visit elsewhere in it
        screen.pause().stop()
        screen.start().resume()
        // A minute passes after the resume, and the three typed characters give 3 characters a
        // minute.
        settle(60_000)
        assertEquals("00:01:00", activity.shown(R.id.tv_timing))
        assertEquals("3 字/分", activity.shown(R.id.tv_speed))
    }

    @Test
    fun progressCountsLinesAndTheNextPageFollowsTheFifthLine() {
        val activity = start(longText)
        val adapter = typingAdapter(activity.rv)
        val progress = mutableListOf<String>()
        val lines = mutableListOf<String>()
        // activeRow returns null once every line is typed, which ends the loop.
        while (activeRow(activity.rv) != null) {
            lines += typeLine(activity.rv)
            progress += activity.shown(R.id.tv_progress)
            // After two lines, each of them must keep its input and one colour span for each
            // character.
            if (lines.size == 2) (0..1).forEach {
                // the finished lines keep what was typed into them, coloured
                assertEquals(lines[it], adapter.getItem(it).userInput)
                assertEquals(lines[it].length, (adapter.getItem(it).coloredText as Spanned).getSpans(0, lines[it].length, ForegroundColorSpan::class.java).size)
            }
            // After five lines the adapter holds the next page, and its first item is the row now
            // being typed.
            if (lines.size == 5) {
                // the second page starts with line 6, scrolled to the top
                assertEquals(adapter.getItem(0).originalText, activeRow(activity.rv)!!.second.originalText)
                assertEquals(0, activity.findViewById<NestedScrollView>(R.id.nsv).scrollY)
            }
        }
        // Progress counts finished lines: with 12 lines, 100/12 shows 8.3 % after the first and
        // 500/12 shows 41.7 % after the fifth.
        assertEquals(String.format("%.1f", 100.0 / lines.size) + " %", progress.first())
        assertEquals(String.format("%.1f", 500.0 / lines.size) + " %", progress[4])
        assertEquals("100.0 %", progress.last())
        assertNotNull(endDialog(activity))
    }
}
