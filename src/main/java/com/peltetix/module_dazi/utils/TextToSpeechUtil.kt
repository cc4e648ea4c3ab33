/*
 * Wraps a TextToSpeech engine that switches to Chinese once it starts successfully. Each speak
 * call flushes the queue, so it cuts off earlier speech, and shutdown stops and frees the engine.
 */
package com.peltetix.module_dazi.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * 语音朗读
 */
class TextToSpeechUtil(context: Context) : TextToSpeech.OnInitListener {

    private val tts = TextToSpeech(context, this)

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            tts.language = Locale.CHINA
        }
    }

    fun speak(text: String) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speak")
    }

    fun shutdown() {
        tts.stop()
        tts.shutdown()
    }
}
