/*
 * Tests the idiom typing practice screen under Robolectric. Each test builds the activity and
 * waits until its list adapter holds 50 idioms, then types into the input field and checks what
 * the screen shows. The adapter's first item is treated as the idiom on screen, so a correct match
 * should remove it and show the next one. Typing uses setText followed by an idle main looper, so
 * text watchers and posted work run before any assertion.
 */
package com.peltetix.module_dazi.activity

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.evraria.lib_base.model.BaseRvAdapter
import com.peltetix.module_dazi.R
import com.peltetix.module_dazi.databinding.ActivityIdiomPracticeBinding
import com.peltetix.module_dazi.entity.LocalIdiomEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdiomPracticeActivityTest {

    private lateinit var activity: IdiomPracticeActivity
    private lateinit var b: ActivityIdiomPracticeBinding

    @Suppress("UNCHECKED_CAST")
    private val adapter get() = b.rv.adapter as BaseRvAdapter<LocalIdiomEntity, *>

    @Before
    fun start() {
        activity = Robolectric.buildActivity(IdiomPracticeActivity::class.java).setup().get()
        b = activity.getBinding()
        // Idioms load asynchronously, so getItem(0) is only usable once the count is reached. The
        // later checks count down from this 50.
        waitUntil { adapter.itemCount == 50 }
    }

    private fun type(text: String) {
        b.etInput.setText(text)
        idle()
    }

    @Test
    fun matchedIdiomMovesOn() {
        val first = adapter.getItem(0)
        // The raw entity fields are trimmed before comparing, because the screen is expected to
        // show the trimmed text.
        assertEquals(first.word.trim(), b.tvIdiom.text.toString())
        assertEquals(first.pinyin.trim(), b.tvPinyin.text.toString())
        assertEquals("解释：" + first.explanation.trim(), b.tvExplanation.text.toString())
        // The untrimmed word is typed, so a match has to hold even if the entity carries
        // surrounding whitespace.
        type(first.word)
        assertEquals(49, adapter.itemCount)
        assertEquals(adapter.getItem(0).word.trim(), b.tvIdiom.text.toString())
        assertEquals("", b.etInput.text.toString())
    }

    @Test
    fun mismatchedCharactersTurnRed() {
        val word = adapter.getItem(0).word.trim()
        // The first character is right and the second is wrong, so exactly one red span is
        // expected, starting at index 1. Characters not yet typed stay unmarked, and nothing is
        // removed from the list.
        type(word.substring(0, 1) + "错")
        val shown = b.tvIdiom.text as Spanned
        val red = shown.getSpans(0, shown.length, ForegroundColorSpan::class.java)
        assertEquals(1, red.size)
        assertEquals(Color.RED, red[0].foregroundColor)
        assertEquals(1, shown.getSpanStart(red[0]))
        assertEquals(50, adapter.itemCount)
    }

    @Test
    fun lastIdiomShowsEndDialogAndExitCloses() {
        // Items are removed directly through the adapter until one is left, so the next match is
        // the last idiom.
        while (adapter.itemCount > 1) adapter.removeItem(0)
        // The dialog must be absent first, so that its later appearance can only come from the
        // final match.
        assertTrue(activity.viewsWithText("完成练习！").isEmpty())
        type(adapter.getItem(0).word)
        waitUntil { activity.viewsWithText("完成练习！").isNotEmpty() }
        // The dialog's exit button is looked up from the activity window's decor view, the same
        // tree that viewsWithText walks.
        activity.window.decorView.findViewById<android.view.View>(R.id.tv_exit).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }
}
