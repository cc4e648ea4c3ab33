/*
 * Shows details for one Chinese character passed in under CHINESE_WORD_KEY. The view model fetches
 * it, myTextList delivers the result, and initText fills the views from the first list entry. A
 * TextToSpeech engine is created up front, used by the speaker icon to read the character in
 * Mandarin, and stopped and shut down in onDestroy. A blank key value shows a toast and skips the
 * query, the observer and the click listener.
 */
package com.peltetix.module_dazi.activity

import android.speech.tts.TextToSpeech
import android.text.Html
import com.blankj.utilcode.util.LogUtils
import com.peltetix.module_dazi.databinding.ActivityMainChineseWordBinding
import com.peltetix.module_dazi.entity.MainChineseWordEntity
import com.peltetix.module_dazi.model.PinYinViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import java.util.Locale

class MainChineseWordActivity : BaseViewModelActivity<ActivityMainChineseWordBinding, PinYinViewModel>() {


    /**
     * Created once in initTTS and released in onDestroy; startTTS assumes it is non-null.
     */
    private var tts: TextToSpeech? = null//文本语音工具

    override fun createViewModel(): PinYinViewModel {
        return PinYinViewModel()
    }

    override fun createViewBinding(): ActivityMainChineseWordBinding {
        return ActivityMainChineseWordBinding.inflate(layoutInflater)
    }

    override fun initView() {

        initTTS()

        val chineseWord = getString("CHINESE_WORD_KEY") ?: ""

        // This early return also leaves the speaker icon without a listener, so startTTS cannot
        // run for a blank key.
        if (chineseWord.isBlank()) {
            toastShort("请确认查询汉字")
            return
        }

        model.getMyText(chineseWord)

        model.myTextList.observe(this) {
            initText(it)
        }

        binding.ivFaYing.setOnClickListener {
            startTTS(chineseWord)
        }


    }

    private fun initText(entity: MainChineseWordEntity) {

        // Only the first entry of result.list is displayed, and index 0 requires at least one
        // entry.
        val character = entity.result.list[0]

        //拼音
        binding.tvPin.text = character.pyyb
        //汉字
        binding.tvChinese.text = character.hanzi
        //笔画
        binding.tvBuHua.text = character.bihua.toString()

        // 部首
        if (character.bushou.isNotEmpty()) {
            // An empty radical leaves whatever text the layout already holds.
            binding.tvBuShou.text = character.bushou
        }

        //组词
        if (character.content!=null&& character.content.isNotEmpty()) {
            // content and explain carry HTML markup that Html.fromHtml renders; null or empty
            // values keep the existing text.
            binding.tvContent.text = Html.fromHtml(character.content)
        }

        //解释
        if (character.explain!=null&& character.explain.isNotBlank()) {
            binding.tvExplain.text = Html.fromHtml(character.explain)
        }

    }

    /**
     * 初始化TTS
     */
    private fun initTTS() {
        if (tts == null) { //创建TTS对象
            // Initialization finishes asynchronously in this callback. A non-success status is
            // only logged and no flag is stored, so startTTS does not check it.
            tts = TextToSpeech(this) { status ->
                when (status) {
                    TextToSpeech.SUCCESS -> {
                    }

                    else -> LogUtils.json("数据丢失或不支持")
                }
            }
        }
    }

    /**
     * Pitch, rate and the Chinese locale are reapplied on every call, and QUEUE_FLUSH drops any
     * queued utterance, so repeated taps restart the speech.
     */
    private fun startTTS(word: String) { //Locale.CHINA为普通话
        val tts1 = tts!!
        tts1.setPitch(1.0f)
        tts1.setSpeechRate(1.0f)
        tts1.setLanguage(Locale.CHINA)
        tts1.speak(word, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    override fun onDestroy() {
        // Stopping before shutdown halts any speech in progress, then releases the engine before
        // the activity goes away.
        tts?.apply {
            stop()
            shutdown()
        }
        super.onDestroy()
    }
}
