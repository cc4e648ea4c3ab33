/*
 * Lists the 26 letter pairs in a four-column grid and speaks a letter aloud when its cell is
 * tapped. initView builds one TextToSpeechUtil and puts the per-item binding and the grid layout
 * manager into a BindViewAdapterConfig. It then wraps that config in an anonymous BaseRvAdapter
 * whose bindView just forwards to it. The layout manager is set only from the observer on the
 * adapter's obDataList: false gives a plain LinearLayoutManager, and any other value gives the
 * config's grid.
 */
package com.peltetix.module_dazi.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltetix.module_dazi.databinding.ActivityZmBinding
import com.peltetix.module_dazi.databinding.ItemZmRvBinding
import com.peltetix.module_dazi.utils.TextToSpeechUtil
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig

class ZiMuActivity : BaseViewModelActivity<ActivityZmBinding, BaseViewModel>() {
    /**
     * Each entry is the upper-case and lower-case letter joined by exactly one space, and the
     * click handler splits on that space.
     */
    private val zm = mutableListOf(
        "A a",
        "B b",
        "C c",
        "D d",
        "E e",
        "F f",
        "G g",
        "H h",
        "I i",
        "J j",
        "K k",
        "L l",
        "M m",
        "N n",
        "O o",
        "P p",
        "Q q",
        "R r",
        "S s",
        "T t",
        "U u",
        "V v",
        "W w",
        "X x",
        "Y y",
        "Z z",
    )


    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityZmBinding {
        return ActivityZmBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // One instance is shared by every cell's click listener.
        val ttsUtil =
            TextToSpeechUtil(this@ZiMuActivity)
        val rv = binding.rv
        val bindViewAdapterConfig = BindViewAdapterConfig<ItemZmRvBinding, String>().apply {
            onBindView { bindView, itemData, position, sSelectPosition ->
                bindView.zm.text=itemData
                bindView.root.setOnClickListener {
                    // Speak only the upper-case letter of the "A a" pair
                    val itemDataList = itemData.split(" ")
                    ttsUtil.speak(itemDataList[0])
                }
            }
            // With four columns, the 26 items fill six full rows plus a seventh row holding only Y
            // y and Z z.
            layoutManager= GridLayoutManager(this@ZiMuActivity,4)
        }

        val adapter = object :
            BaseRvAdapter<String, ItemZmRvBinding>() {
            override fun getViewBinding(
                viewType: Int,
                from: LayoutInflater,
                parent: ViewGroup
            ): ItemZmRvBinding {
                return ItemZmRvBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun bindView(binding: ItemZmRvBinding, entity: String, position: Int) {
                // The adapter's sSelectPosition is passed through, but the callback above does not
                // use it.
                bindViewAdapterConfig.bindView.invoke(binding, entity, position, sSelectPosition)
            }


        }
        rv.adapter = adapter
        adapter.refreshData(zm)
        adapter.obDataList.observe(this@ZiMuActivity, Observer {
            rv.layoutManager = if (it == false) {
                LinearLayoutManager(rv.context)
            } else {
                // Falls back to a single column when the config has no layout manager.
                bindViewAdapterConfig.layoutManager ?: LinearLayoutManager(rv.context)
            }
        })


    }
}
