/*
 * Shows saved history records in a RecyclerView. The base activity receives a view model and a
 * binding from the two factory methods, then initView wires the list. Row filling is kept in a
 * BindViewAdapterConfig lambda, and the anonymous adapter calls that lambda for each row. The
 * adapter starts out empty and is refilled whenever the view model's history LiveData emits.
 */
package com.peltetix.module_dazi.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.peltetix.module_dazi.databinding.ActivityHistoryBinding
import com.peltetix.module_dazi.databinding.ItemHistoryRvBinding
import com.peltetix.module_dazi.entity.HistoryEntity
import com.peltetix.module_dazi.model.HistoryViewModel
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig

class HistoryActivity : BaseViewModelActivity<ActivityHistoryBinding, HistoryViewModel>() {
    override fun createViewModel(): HistoryViewModel {
        return HistoryViewModel()
    }

    override fun createViewBinding(): ActivityHistoryBinding {
        return ActivityHistoryBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        val rv = binding.rv
        val adapterConfig = BindViewAdapterConfig<ItemHistoryRvBinding, HistoryEntity>()
        // Each row gets five text views from the entity's preformatted strings. Accuracy, speed
        // and duration sit behind fixed labels, while the creation date and type are shown as they
        // are.
        adapterConfig.onBindView { binding, itemData, position, selectPosition ->
            binding.right.text = "准确率：${itemData.rightStr}"
            binding.speed.text = "速度：${itemData.speedStr}"
            binding.timeLength.text = "用时：${itemData.timeStr}"
            binding.timeCreate.text = itemData.createDate
            binding.type.text = itemData.type
        }
        val adapter = object : BaseRvAdapter<HistoryEntity, ViewBinding>() {
            override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ViewBinding {
                // Inflates the item layout through the binding's generated static inflate method
                return ItemHistoryRvBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, LayoutInflater.from(context), parent, false) as ItemHistoryRvBinding
            }

            override fun bindView(binding: ViewBinding, entity: HistoryEntity, position: Int) {
                // The cast holds because getViewBinding above always returns an
                // ItemHistoryRvBinding. The adapter's sSelectPosition is passed on as the lambda's
                // fourth argument.
                adapterConfig.bindView.invoke(binding as ItemHistoryRvBinding, entity, position, sSelectPosition)
            }
        }
        rv.adapter = adapter
        // An empty list is loaded first, so the adapter has data to show before the first history
        // emission arrives.
        adapter.refreshData(ArrayList())
        // The layout manager is reassigned on every obDataList emission. A false value gets a
        // plain vertical LinearLayoutManager. Any other value uses the config's layoutManager, or a
        // LinearLayoutManager when none is set.
        adapter.obDataList.observe(this) { hasData ->
            rv.layoutManager = if (hasData == false) {
                LinearLayoutManager(rv.context)
            } else {
                adapterConfig.layoutManager ?: LinearLayoutManager(rv.context)
            }
        }

        // Each emission replaces the whole adapter list. refreshData takes a MutableList, so the
        // emitted list is copied with toMutableList.
        model.getAllHistory().observe(this) { listData ->
            adapter.refreshData(listData.toMutableList())
        }
    }
}
