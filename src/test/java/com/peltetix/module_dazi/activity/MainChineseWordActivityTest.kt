/*
 * Starts the character detail screen with a CHINESE_WORD_KEY extra. It checks that pinyin, stroke
 * count, radical, words and explanation are filled from the dictionary lookup and that tapping the
 * sound icon speaks the character. A blank key should give a toast and leave the screen empty.
 */
package com.peltetix.module_dazi.activity

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class MainChineseWordActivityTest {

    private fun start(key: String?) = Robolectric.buildActivity(MainChineseWordActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainChineseWordActivity::class.java).putExtra("CHINESE_WORD_KEY", key)
    ).setup().get()

    @Test
    fun detailIsFilledFromTheDictionaryAndSpoken() {
        standin.StandIns.startAll()
        val activity = start("明")
        val b = activity.getBinding()
        // The lookup answers asynchronously, so the test polls until the character appears.
        waitUntil { b.tvChinese.text.toString() == "明" }
        assertEquals("míng", b.tvPin.text.toString())
        assertEquals("8", b.tvBuHua.text.toString())
        assertEquals("日", b.tvBuShou.text.toString())
        assertTrue(b.tvContent.text.contains("明天"))
        assertTrue(b.tvExplain.text.isNotBlank())
        b.ivFaYing.performClick()
        assertEquals("明", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test
    fun blankKeyIsToastedAndNothingIsAsked() {
        val b = start(" ").getBinding()
        waitUntil { lastToast() == "请确认查询汉字" }
        assertEquals("", b.tvChinese.text.toString())
    }
}
