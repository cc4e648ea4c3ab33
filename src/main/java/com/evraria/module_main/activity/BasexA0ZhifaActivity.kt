/*
 * Runs a letter-typing drill: the 26 letters A to Z are shuffled into a horizontal list, and taps
 * on the on-screen keyboard are checked against the letter at currentPosition. A correct tap plays
 * a sound when sound is on, moves currentPosition and score forward, then refreshes and scrolls
 * the list. Wrong taps are ignored. After the last letter, a dialog that cannot be dismissed
 * offers to restart or exit. The SoundPool is built in onCreate and released in onDestroy.
 */
package com.evraria.module_main.activity

import android.media.SoundPool
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.R
import com.evraria.module_main.adapter.BasexA0ZhifaAdapter
import com.evraria.module_main.databinding.BasexA0ZhifaBinding

/**
 * 基础课A0 指法练习
 */
class BasexA0ZhifaActivity : BaseViewModelActivity<BasexA0ZhifaBinding, BaseViewModel>() {

    //适配器
    private lateinit var letterAdapter: BasexA0ZhifaAdapter

    // 当前字母列表
    private val currentLetters = mutableListOf<String>()
    /**
     * Index in currentLetters of the letter the user must tap next; it reaches currentLetters.size
     * when the round is finished.
     */
    private var currentPosition = 0
    /**
     * Counts correct taps in this round; it is changed and reset alongside currentPosition, so the
     * two always hold the same value.
     */
    private var score = 0

    private var soundPool: SoundPool? = null
    private var isSoundEnabled = true
    private var correctSoundId = 0

    override fun createViewModel() = BaseViewModel()

    override fun createViewBinding() = BasexA0ZhifaBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化音效池
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .build()
        // load returns the ID that play needs later; 0 is stored only when soundPool is null.
        correctSoundId = soundPool?.load(this, R.raw.correct, 1) ?: 0
    }

    /**
     * setupRecyclerView must run before generateRandomLetters, because that call reaches
     * updateAdapter, which reads the lateinit letterAdapter.
     */
    override fun initView() {
        // 初始化键盘
        initKeyboard()
        //设置适配器
        setupRecyclerView()
        // 开始第一轮指法练习
        generateRandomLetters()
        getBinding().llReturn.setOnClickListener {
            finish()
        }
    }

    private fun setupRecyclerView() {
        letterAdapter = BasexA0ZhifaAdapter()
        getBinding().rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        getBinding().rvList.adapter = letterAdapter
    }

    /**
     * Passes the list first and then the highlight index; the scroll is posted so it runs on a
     * later main-thread pass, placing the current letter at the left edge.
     */
    private fun updateAdapter() {
        letterAdapter.refreshData(currentLetters)
        letterAdapter.setCurrentPosition(currentPosition)
        getBinding().rvList.post {
            (getBinding().rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(currentPosition, 0)
        }
    }

    /**
     * Resets position, score and the visible counter before filling the list, so a restart from
     * the dialog begins again from zero.
     */
    private fun generateRandomLetters() {
        currentLetters.clear()
        currentPosition = 0
        score = 0
        getBinding().llJishu.text = "0"

        // 生成一组随机不重复的字母
        val letters = ('A'..'Z').map { it.toString() }.shuffled().take(26)
        currentLetters.addAll(letters)
        updateAdapter()
    }

    private fun initKeyboard() {
        val keys = listOf(
            getBinding().cardViewQ, getBinding().cardViewW, getBinding().cardViewE, getBinding().cardViewR, getBinding().cardViewT,
            getBinding().cardViewY, getBinding().cardViewU, getBinding().cardViewI, getBinding().cardViewO, getBinding().cardViewP,
            getBinding().cardViewA, getBinding().cardViewS, getBinding().cardViewD, getBinding().cardViewF, getBinding().cardViewG,
            getBinding().cardViewH, getBinding().cardViewJ, getBinding().cardViewK, getBinding().cardViewL,
            getBinding().cardViewZ, getBinding().cardViewX, getBinding().cardViewC, getBinding().cardViewV, getBinding().cardViewB,
            getBinding().cardViewN, getBinding().cardViewM
        )

        for (key in keys) {
            key.setOnClickListener {
                // 按键动画效果
                key.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction {
                    key.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                }.start()

                // 检查按键是否正确
                val letter = (key.getChildAt(0) as TextView).text.toString()
                checkLetter(letter)
            }
        }

        getBinding().llYinxiao.setOnClickListener {
            isSoundEnabled = !isSoundEnabled
            if (isSoundEnabled) {
                getBinding().llYinxiao.setImageResource(R.drawable.icon_sound_open)
            } else {
                getBinding().llYinxiao.setImageResource(R.drawable.icon_sound_close)
            }
        }
    }

    private fun checkLetter(letter: String) {
        // The bounds check makes taps after the last letter do nothing; for example, at
        // currentPosition 26 with 26 letters, indexing is skipped.
        if (currentPosition < currentLetters.size && letter == currentLetters[currentPosition]) {
            // 输入正确，进入下一个字母
            if (isSoundEnabled) {
                soundPool?.play(correctSoundId, 1f, 1f, 0, 0, 1f)
            }
            currentPosition++
            score++
            getBinding().llJishu.text = score.toString()
            updateAdapter()
            // This runs after the final increment, so the dialog appears on the 26th correct tap.
            if (currentPosition >= currentLetters.size) {
                // 完成所有字母，显示成功对话框
                showCompletionDialog()
            }
        }
    }

    private fun showCompletionDialog() {
        AlertDialog.Builder(this)
            .setTitle("恭喜")
            .setMessage("你已完成所有指法练习！")
            .setPositiveButton("重新开始") { _, _ ->
                generateRandomLetters()
            }
            .setNegativeButton("退出") { _, _ ->
                finish()
            }
            .setCancelable(false)
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the field to null afterwards makes any later play call through ?. a no-op.
        soundPool?.release()
        soundPool = null
    }
}
