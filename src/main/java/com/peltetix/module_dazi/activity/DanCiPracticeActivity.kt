/*
 * A word typing drill that takes the word list from getRandomFiftyWord, shows it in a horizontal
 * list, and displays the head word's phonetics, meaning and example. Each edit of the input
 * compares the text, with all whitespace removed, to the head word. A match drops the head item
 * and makes the next one current through `data` and setIdiom. A mismatch colours the differing
 * characters red. Matching the last remaining word opens a non-cancelable dialog that closes the
 * activity, and the read button speaks the head word aloud.
 */
package com.peltetix.module_dazi.activity

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.peltetix.module_dazi.R
import com.peltetix.module_dazi.databinding.ActivityDanciPracticeBinding
import com.peltetix.module_dazi.databinding.ItemIdiomRvBinding
import com.peltetix.module_dazi.entity.WordEntity
import com.peltetix.module_dazi.model.WordsViewModel
import com.peltetix.module_dazi.utils.TextToSpeechUtil
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.show
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView

class DanCiPracticeActivity : BaseViewModelActivity<ActivityDanciPracticeBinding, WordsViewModel>() {
    override fun createViewModel(): WordsViewModel {
        return WordsViewModel()
    }

    override fun createViewBinding(): ActivityDanciPracticeBinding {
        return ActivityDanciPracticeBinding.inflate(layoutInflater)
    }

    /**
     * The word whose details are on screen; setIdiom dereferences it with !!, so it is assigned
     * before each setIdiom call.
     */
    private var data: WordEntity? = null
    override fun initView() {
        val rv = binding.rv
        val dataList: MutableList<WordEntity> = ArrayList()
        val bindViewAdapterConfig = BindViewAdapterConfig<ItemIdiomRvBinding, WordEntity>()
        bindViewAdapterConfig.onBindView { adapterBinding, itemData, position, selectPosition ->
            adapterBinding.tvIdiom.text = itemData.word.trim()
        }
        bindViewAdapterConfig.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        val baseRvAdapter = object : BaseRvAdapter<WordEntity, ItemIdiomRvBinding>() {
            override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ItemIdiomRvBinding {
                // 使用适配器自身的 context 创建布局
                return ItemIdiomRvBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun bindView(binding: ItemIdiomRvBinding, entity: WordEntity, position: Int) {
                // The selected position is passed through, but the callback set above only writes
                // the trimmed word.
                bindViewAdapterConfig.bindView.invoke(binding, entity, position, sSelectPosition)
            }
        }
        rv.adapter = baseRvAdapter
        baseRvAdapter.refreshData(dataList)
        // With no items a default vertical LinearLayoutManager is installed; once items exist the
        // configured horizontal one is used, falling back to vertical if it is null.
        baseRvAdapter.obDataList.observe(this) { hasData ->
            rv.layoutManager = if (hasData == false) {
                LinearLayoutManager(rv.context)
            } else {
                bindViewAdapterConfig.layoutManager ?: LinearLayoutManager(rv.context)
            }
        }
        // first() throws on an empty list, so this path needs at least one word. That word becomes
        // current before the list is filled.
        model.getRandomFiftyWord().observe(this) {
            data = it.first()
            setIdiom()
            baseRvAdapter.refreshData(it.toMutableList())
            binding.rv.show()
        }
        binding.btnRead.setOnClickListener {
            // Item 0 is always the word being practised, because matched words are removed from
            // the front.
            val text = baseRvAdapter.getItem(0).word.trim()
          ttsUtil.speak(text)
        }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Colours only positions below the shorter length, so extra or missing characters get
            // no mark; for the word "apple" and input "apxle", only index 2 turns red.
            private fun setSpan(text:String, s: Editable) {
                // The input is stripped of whitespace as the word is, so positions line up.
                val input = s.trim().replace("\\s+".toRegex(), "")
                val length = minOf(input.length, text.length) // 获取两个字符串的有效长度
                val builder = SpannableStringBuilder(text) // 创建一个 SpannableStringBuilder 对象
                for (i in 0 until length) {
                    if (input[i] != text[i]) { // 如果两个字符串中相同位置的字符不相同
                        val span =
                            ForegroundColorSpan(Color.RED) // 创建一个红色前景色的 ForegroundColorSpan
                        builder.setSpan(
                            span,
                            i,
                            i + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        ) // 设置前景色
                    }
                }
                // This replaces the view text with the whitespace-free word, while setIdiom shows
                // it only trimmed.
                binding.tvIdiom.text = builder

            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                // Both sides lose all whitespace before comparing, so "ice cream" is matched by
                // typing "icecream".
                val word = baseRvAdapter.getItem(0).word.trim().replace("\\s+".toRegex(), "")
                if (word == s.trim().replace("\\s+".toRegex(), "")) {
                    // 如果数据只有一条数据就显示完成提示
                    if (baseRvAdapter.getItemCount() == 1) {
                        showDialogX()

                    } else {
                        baseRvAdapter.removeItem(0)

                        // After removeItem(0) the former second word sits at index 0. setIdiom
                        // clears the input, which re-enters this listener with empty text; that
                        // takes the mismatch branch and redraws the new word without red marks.
                        data = baseRvAdapter.getItem(0)
                        LogUtils.d("data: $data")
                        setIdiom()
                    }
                } else {
                    setSpan(word,s)
                }
            }


        })

    }


    private fun setIdiom() {
        binding.etInput.text.clear()
        // Phonetic symbols are shown wrapped in square brackets.
        binding.tvYinbiao.text = "[" + data!!.symbols.trim() + "]"
        binding.tvIdiom.text = data!!.word.trim()
        binding.tvTranslation.text = "译：" + data!!.mean.trim()
        val exampleSentence = data!!.ex.trim()


        // Three lines: a label, the example sentence, then its translation.
        val example =
            "例：\n" + exampleSentence + "\n" + data!!.tran.trim()
        binding.tvExample.text = example

    }

    /**
     * Uses only a title plus a custom layout. Because it is not cancelable, the exit button, which
     * dismisses the dialog and finishes the activity, is the way out.
     */
    fun showDialogX() {
        val dialog = MessageDialog.show(
            "完成练习！",
            null,null,null
        )

        dialog.setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_ok_lianxi) {
            override fun onBind(dialog: MessageDialog, v: View) {
                v.findViewById<TextView>(R.id.tv_exit).setOnClickListener{
                    dialog.dismiss()
                    finish()
                }
            }
        }).setCancelable(false)
    }


    /**
     * Created on the first read-button tap, with this activity as its context.
     */
    private val ttsUtil by lazy { TextToSpeechUtil(this) } // 将 TextToSpeechUtil 设置为惰性初始化
}
