package com.peltetix.module_dazi.activity

import android.speech.tts.TextToSpeech
import android.text.Html
import com.blankj.utilcode.util.LogUtils
import com.peltetix.module_dazi.databinding.ActivityMainChineseWordBinding
import com.peltetix.module_dazi.entity.ChineseCharacters
import com.peltetix.module_dazi.entity.MainChineseWordEntity
import com.peltetix.module_dazi.model.PinYinViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import java.util.Locale

class MainChineseWordActivity : BaseViewModelActivity<ActivityMainChineseWordBinding, PinYinViewModel>() {


    private var tts: TextToSpeech? = null//文本语音工具

    override fun createViewModel(): PinYinViewModel {
        return PinYinViewModel()
    }

    override fun createViewBinding(): ActivityMainChineseWordBinding {
        return ActivityMainChineseWordBinding.inflate(layoutInflater)
    }

    override fun initView() {

        initTTS()

        // A missing key is treated as blank. Returning here skips the query, the observer and the
        // click listener.
        val chineseWord = getString("CHINESE_WORD_KEY") ?: ""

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

    private fun initText(mapper: MainChineseWordEntity) {

        // Only the first result entry is shown.
        val ztMapper = mapper.result.list[0] as ChineseCharacters

        //拼音
        binding.tvPin.text = ztMapper.pyyb
        //汉字
        binding.tvChinese.text = ztMapper.hanzi
        //笔画
        binding.tvBuHua.text = ztMapper.bihua.toString()

        // 部首
        if (ztMapper.bushou.isNotEmpty()) {
            binding.tvBuShou.text = ztMapper.bushou.toString()
        }

        //组词
        if (ztMapper.content!=null&& ztMapper.content.isNotEmpty()) {
            binding.tvContent.text = Html.fromHtml(ztMapper.content)
        }

        //解释
        if (ztMapper.explain!=null&& ztMapper.explain.isNotBlank()) {
            binding.tvExplain.text = Html.fromHtml(ztMapper.explain)
        }

    }

    /**
     * 初始化TTS
     */
    private fun initTTS() {
        // The engine is created once per activity. Init failure is only logged, so speaking may
        // still be attempted later.
        if (tts == null) { //创建TTS对象
            tts = TextToSpeech(this) { i ->
                when (i) {
                    TextToSpeech.SUCCESS -> {
                    }

                    else -> LogUtils.json("数据丢失或不支持")
                }
            }
        }
    }

    private fun startTTS(w: String) { //Locale.CHINA为普通话
        // The click listener is set after initTTS, so tts is already assigned when this runs.
        val tts1 = tts!!
        tts1.setPitch(1.0f)
        tts1.setSpeechRate(1.0f)
        tts1.setLanguage(Locale.CHINA)
        // QUEUE_FLUSH drops pending speech, so repeated taps restart the word.
        tts1.speak(w, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    override fun onDestroy() {
        tts?.apply {
            // Stop speech, then release the engine before the activity is destroyed.
            stop()
            shutdown()
        }
        super.onDestroy()
    }
}
