/*
 * Tests the word typing drill. The screen is built and loaded with 50 words before each test. The
 * current word is shown with its phonetic symbols, translation and example. Typing it exactly
 * removes it and moves on, while letters that differ are coloured.
 */
package com.peltetix.module_dazi.activity

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.evraria.lib_base.model.BaseRvAdapter
import com.peltetix.module_dazi.databinding.ActivityDanciPracticeBinding
import com.peltetix.module_dazi.entity.WordEntity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DanCiPracticeActivityTest {

    private lateinit var b: ActivityDanciPracticeBinding

    @Suppress("UNCHECKED_CAST")
    private val adapter get() = b.rv.adapter as BaseRvAdapter<WordEntity, *>

    @Before
    fun start() {
        b = Robolectric.buildActivity(DanCiPracticeActivity::class.java).setup().get().getBinding()
        // The drill holds 50 words, and the tests count on that number when it drops.
        waitUntil { adapter.itemCount == 50 }
    }

    @Test
    fun matchedWordMovesOn() {
        val first = adapter.getItem(0)
        assertEquals(first.word, b.tvIdiom.text.toString())
        assertEquals("[${first.symbols}]", b.tvYinbiao.text.toString())
        assertEquals("译：${first.mean}", b.tvTranslation.text.toString())
        assertEquals("例：\n${first.ex}\n${first.tran}", b.tvExample.text.toString())
        // An uppercase copy does not count: the count stays 50, so the match is case-sensitive.
        b.etInput.setText(first.word.uppercase())
        idle()
        assertEquals(50, adapter.itemCount)
        // The exact word removes the first item, leaving 49, and the next word is shown.
        b.etInput.setText(first.word)
        idle()
        assertEquals(49, adapter.itemCount)
        assertEquals(adapter.getItem(0).word, b.tvIdiom.text.toString())
    }

    @Test
    fun mistypedLettersTurnRed() {
        // Spaces are dropped, so the positions below count letters only.
        val word = adapter.getItem(0).word.replace(" ", "")
        // Wrong, right, wrong: for "apple" the input is "#p#", which should colour positions 0 and
        // 2 only. For a two-letter word the third character falls past the end, so only position 0
        // gets a span.
        b.etInput.setText("#" + word.substring(1, 2) + "#")
        idle()
        val shown = b.tvIdiom.text as Spanned
        val starts = shown.getSpans(0, shown.length, ForegroundColorSpan::class.java).map { shown.getSpanStart(it) }.sorted()
        assertEquals(if (word.length > 2) listOf(0, 2) else listOf(0), starts)
    }
}
