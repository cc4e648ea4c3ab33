/*
 * Runs a typing drill over a batch of idioms. The view model's limitIdiomList fills a horizontal
 * list, and the head of that list is always the current target. Each edit to the input is compared
 * with the head after removing whitespace. A full match drops the head and loads the next item
 * through setIdiom, while partial input paints mismatched characters red. Matching the last item
 * opens a non-cancelable dialog that closes the activity. The data field mirrors the head and must
 * be set before setIdiom runs, because setIdiom reads it with !!.
 */
package com.peltetix.module_dazi.activity

import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.peltetix.module_dazi.R
import com.peltetix.module_dazi.databinding.ActivityIdiomPracticeBinding
import com.peltetix.module_dazi.databinding.ItemIdiomRvBinding
import com.peltetix.module_dazi.entity.LocalIdiomEntity
import com.peltetix.module_dazi.model.MainIdiomViewModel
import com.peltetix.module_dazi.utils.TextToSpeechUtil
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.show
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView

class IdiomPracticeActivity : BaseViewModelActivity<ActivityIdiomPracticeBinding, MainIdiomViewModel>() {


    /**
     * The idiom shown in the detail views; it stays null until the first list arrives, and
     * setIdiom assumes it is set.
     */
    var data: LocalIdiomEntity? = null

    private val ttsUtil: TextToSpeechUtil by lazy { TextToSpeechUtil(this) }//文本语音工具

    override fun createViewModel(): MainIdiomViewModel {
        return MainIdiomViewModel()
    }

    override fun createViewBinding(): ActivityIdiomPracticeBinding {
        return ActivityIdiomPracticeBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // Starts the query whose result comes back through the limitIdiomList observer below.
        model.queryFiftyIdiom()

        val rv = binding.rv

        val config = BindViewAdapterConfig<ItemIdiomRvBinding, LocalIdiomEntity>()
        config.onBindView { adapterBinding, itemData, _, _ ->
            adapterBinding.tvIdiom.text = itemData.word.trim()
        }
        config.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        val adapter = object : BaseRvAdapter<LocalIdiomEntity, ItemIdiomRvBinding>() {
            override fun getViewBinding(
                viewType: Int, from: LayoutInflater, parent: ViewGroup
            ): ItemIdiomRvBinding {
                return ItemIdiomRvBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun bindView(
                binding: ItemIdiomRvBinding, entity: LocalIdiomEntity, position: Int
            ) {
                // Binding goes through config, so each item only shows the trimmed word; the
                // callback ignores sSelectPosition.
                config.bindView.invoke(binding, entity, position, sSelectPosition)
            }
        }
        rv.adapter = adapter
        // Starting with an empty list keeps itemCount at zero, so the read button and the text
        // watcher return early until data loads.
        adapter.refreshData(arrayListOf())
        // 根据数据状态切换布局管理器
        adapter.obDataList.observe(this) {
            // A false emission falls back to a vertical LinearLayoutManager; any other value
            // reuses the horizontal manager from config.
            rv.layoutManager = if (it == false) {
                LinearLayoutManager(rv.context)
            } else {
                config.layoutManager ?: LinearLayoutManager(rv.context)
            }
        }

        model.limitIdiomList.observe(this) {

            // first() requires a non-empty list; the head becomes the current idiom before the
            // adapter receives the same list.
            data = it.first()
            setIdiom()
            adapter.refreshData(it.toMutableList())
            binding.rv.show()
        }

        binding.btnRead.setOnClickListener {
            // Nothing to read before the idioms have loaded.
            if (adapter.itemCount > 0) ttsUtil.speak(adapter.getItem(0).word.trim())
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 在文本改变之前调用
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本改变过程中调用
            }

            override fun afterTextChanged(s: Editable?) {

                // Input before the idioms have loaded has nothing to match.
                if (s == null || adapter.itemCount == 0) return
                // Both sides drop all whitespace, so the input "一 心 一意" matches the word "一心一意".
                val word = adapter.getItem(0).word.trim().replace("""\s+""".toRegex(), "")
                val input = s.trim().replace("""\s+""".toRegex(), "")

                if (word == input) {
                    // 成语匹配成功
                    if (adapter.itemCount == 1) {
                        showDialogX()
                        return
                    }
                    // After removal the next idiom sits at position 0, which makes it both the new
                    // target and what the read button speaks.
                    adapter.removeItem(0)
                    data = adapter.getItem(0)
                    LogUtils.d("data: $data")
                    // setIdiom clears the input, which fires this watcher again with an empty
                    // string; that pass finds no match for a non-empty word and just redraws the
                    // plain word.
                    setIdiom()
                    return
                }

                // Only positions covered by both strings are compared. For the word "画蛇添足" and the
                // input "画舌", index 1 turns red, and characters past the input length stay
                // uncolored.
                val spannableStringBuilder = SpannableStringBuilder(word)
                for (i in 0 until kotlin.math.min(input.length, word.length)) {
                    if (input[i] != word[i]) {
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(Color.RED),
                            i,
                            i + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                binding.tvIdiom.text = spannableStringBuilder

            }
        })
    }

    /**
     * Clears the input and copies the current data into the detail views; data must be assigned
     * first, because every field is read with !!.
     */
    fun setIdiom() {
        //清空输入框
        binding.etInput.text.clear()
        //设置对应数据
        binding.tvPinyin.text = data!!.pinyin.trim()
        binding.tvIdiom.text = data!!.word.trim()
        binding.tvExplanation.text = "解释：" + data!!.explanation.trim()
        binding.tvExample.text = "例句：" + data!!.example.trim()
        binding.tvDerivation.text = "出处：" + data!!.derivation.trim()
    }

    /**
     * Shown after the last idiom matches. The exit view in the custom layout dismisses the dialog
     * and finishes the activity, and setCancelable(false) leaves that view as the way out.
     */
    fun showDialogX() {
        MessageDialog.show("完成练习！", null, null, null)
            .setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_ok_lianxi) {
                override fun onBind(dialog: MessageDialog, v: View) {
                    v.findViewById<TextView>(R.id.tv_exit).setOnClickListener {
                        dialog.dismiss()
                        finish()
                    }
                }
            })
            .setCancelable(false)
    }
}
