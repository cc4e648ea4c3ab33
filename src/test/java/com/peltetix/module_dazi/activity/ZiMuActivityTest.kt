/*
 * Checks that the letter screen lists 26 letters and that tapping the row at index 2 makes
 * TextToSpeech speak "C".
 */
package com.peltetix.module_dazi.activity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class ZiMuActivityTest {

    @Test
    fun tappedLetterIsSpoken() {
        val rv = Robolectric.buildActivity(ZiMuActivity::class.java).setup().get().getBinding().rv
        idle()
        assertEquals(26, rv.adapter!!.itemCount)
        rv.row(2).performClick()
        assertEquals("C", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }
}
