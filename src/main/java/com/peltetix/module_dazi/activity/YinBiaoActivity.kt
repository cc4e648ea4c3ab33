/*
 * Shows one of two categories from yinbiaoData, chosen by the integer extra "IN", as two tabs over
 * a vertical RecyclerView of symbol groups. Each group row shows its type as a name and nests a
 * five-column grid of symbols. Tapping a symbol passes "YinBiao/" plus its yp to
 * PhoneticPlayer.playAssetSound. initView adds the tabs, attaches the outer adapter with the first
 * tab's groups, and only then registers the tab listener, which swaps the outer list when the tab
 * changes. The lazily obtained player is released in onDestroy.
 */
package com.peltetix.module_dazi.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.peltetix.module_dazi.data.YinBiaoGroup
import com.peltetix.module_dazi.data.YinBiaoSymbol
import com.peltetix.module_dazi.data.yinbiaoData
import com.peltetix.module_dazi.databinding.ActivityYinBiaoBinding
import com.peltetix.module_dazi.databinding.ItemItemYinsuRvBinding
import com.peltetix.module_dazi.databinding.ItemYinbiaoRvBinding
import com.peltetix.module_dazi.utils.PhoneticPlayer
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig

/**
 * The view model is a bare BaseViewModel; the screen's state lives in the binding, the adapters
 * and the player.
 */
class YinBiaoActivity : BaseViewModelActivity<ActivityYinBiaoBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityYinBiaoBinding {
        return ActivityYinBiaoBinding.inflate(layoutInflater)
    }

    /**
     * Obtained through PhoneticPlayer.getInstance with this activity, but only on first access:
     * the first tap on a symbol, or onDestroy if nothing was tapped.
     */
    private val phoneticPlayer: PhoneticPlayer by lazy {
        PhoneticPlayer.getInstance(this)
    }

    override fun initView() {
        // -1 is the default when the extra is absent and closes the screen. A value of 1 selects
        // the first category, and every other value selects the second, so IN = 0 and IN = 2 both
        // show wuyi.
        val IN = getInt("IN", -1)
        if (IN == -1) {
            finish()
            return
        }
        // Both categories are read up front, so yinbiaoData.data must hold at least two entries
        // and each category at least two tab entries, or this indexing throws.
        val yinsu = yinbiaoData.data[0]
        val wuyi = yinbiaoData.data[1]
        if (IN == 1) {
            binding.tb.setTitle(yinsu.category)
            mutableListOf(
                yinsu.data[0].tab,
                yinsu.data[1].tab,
            ).forEach {
                // TabLayout selects the first tab added when none is selected. No listener is
                // attached yet, so that selection refreshes nothing, and the first list is loaded
                // explicitly further down.
                binding.tablayout.addTab(binding.tablayout.newTab().setText(it))
            }
            val rv = binding.rv
            val config = BindViewAdapterConfig<ItemYinbiaoRvBinding, YinBiaoGroup>()
            // Runs on every outer row bind, recycled rows included, so each bind builds a fresh
            // nested config, grid manager and adapter for that row.
            config.onBindView { baseViewBinding, entity, position, selectIndex ->


                baseViewBinding.name.setText(entity.type)

                val rvYinbiao = baseViewBinding.rvYinbiao
                val itemConfig = BindViewAdapterConfig<ItemItemYinsuRvBinding, YinBiaoSymbol>()
                // The lambda's parameters shadow the outer row's binding and entity; here they are
                // the symbol cell and its YinBiaoSymbol.
                itemConfig.onBindView { baseViewBinding, entity, position, selectIndex ->
                    baseViewBinding.yb.setText(entity.yb)
                    baseViewBinding.root.setOnClickListener {
                        // The path is the fixed prefix joined to yp; a yp of x gives "YinBiao/x".
                        phoneticPlayer.playAssetSound("YinBiao/${entity.yp}")
                    }
                }
                // Five columns in vertical orientation, so 12 symbols lay out in rows of 5, 5 and
                // 2. The manager reaches rvYinbiao only through the obDataList observer below.
                itemConfig.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this@YinBiaoActivity,5,LinearLayoutManager.VERTICAL,false)
                val itemAdapter = object : BaseRvAdapter<YinBiaoSymbol, ItemItemYinsuRvBinding>() {
                    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ItemItemYinsuRvBinding {
                        // The cell is inflated with attachToParent false because RecyclerView
                        // attaches item views itself; the adapter's own context is used, not the
                        // from parameter.
                        return ItemItemYinsuRvBinding.inflate(LayoutInflater.from(context), parent, false)
                    }

                    override fun bindView(binding: ItemItemYinsuRvBinding, entity: YinBiaoSymbol, position: Int) {
                        // The selection index is forwarded, but the symbol lambda never reads it.
                        itemConfig.bindView.invoke(binding, entity, position, sSelectPosition)
                    }
                }
                // The row's previous nested adapter goes, and its observer with it.
                (rvYinbiao.adapter as? BaseRvAdapter<*, *>)?.obDataList?.removeObservers(this@YinBiaoActivity)
                rvYinbiao.adapter = itemAdapter
                // toMutableList hands the adapter a new list, so changes the adapter makes to it
                // do not reach the shared yinbiaoData lists.
                itemAdapter.refreshData(entity.data.toMutableList())
                // false forces a plain list layout, otherwise the configured grid is used
                itemAdapter.obDataList.observe(this@YinBiaoActivity) {
                    rvYinbiao.layoutManager = if (it == false) {
                        LinearLayoutManager(rvYinbiao.context)
                    } else {
                        itemConfig.layoutManager ?: LinearLayoutManager(rvYinbiao.context)
                    }
                }


            }
            // The outer adapter only inflates the group row and forwards each bind to
            // config.bindView, so the row logic lives in the lambda above.
            val adapter = object : BaseRvAdapter<YinBiaoGroup, ItemYinbiaoRvBinding>() {
                override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ItemYinbiaoRvBinding {
                    return ItemYinbiaoRvBinding.inflate(LayoutInflater.from(context), parent, false)
                }

                override fun bindView(binding: ItemYinbiaoRvBinding, entity: YinBiaoGroup, position: Int) {
                    config.bindView.invoke(binding, entity, position, sSelectPosition)
                }
            }
            rv.adapter = adapter
            // Loads tab 0's groups to match the tab TabLayout already selected when the tabs were
            // added.
            adapter.refreshData(yinsu.data[0].data.toMutableList())
            // The outer config never has layoutManager set, so any value other than false also ends
            // up with a LinearLayoutManager.
            adapter.obDataList.observe(this) {
                rv.layoutManager = if (it == false) {
                    LinearLayoutManager(rv.context)
                } else {
                    config.layoutManager ?: LinearLayoutManager(rv.context)
                }
            }

            binding.tablayout.addOnTabSelectedListener(object: com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {

                   // Positions map one to one onto the category's two tab entries; any other
                   // position leaves the list as it is. Tapping the current tab again does
                   // nothing, since onTabReselected is empty.
                   when(tab.position){
                       0->{
                           adapter.refreshData(yinsu.data[0].data.toMutableList())
                       }
                       1->{
                           adapter.refreshData(yinsu.data[1].data.toMutableList())
                       }
                   }

                }
                override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                }
                override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                }
            })
            return
        }else{
            // This branch repeats the first one's wiring for the second category, with one
            // difference: the tab listener also logs the selected position.
            binding.tb.setTitle(wuyi.category)
            mutableListOf(
                wuyi.data[0].tab,
                wuyi.data[1].tab,
            ).forEach {
                binding.tablayout.addTab(binding.tablayout.newTab().setText(it))
            }
            val rv = binding.rv
            val config = BindViewAdapterConfig<ItemYinbiaoRvBinding, YinBiaoGroup>()
            config.onBindView { baseViewBinding, entity, position, selectIndex ->


                baseViewBinding.name.setText(entity.type)

                val rvYinbiao = baseViewBinding.rvYinbiao
                val itemConfig = BindViewAdapterConfig<ItemItemYinsuRvBinding, YinBiaoSymbol>()
                itemConfig.onBindView { baseViewBinding, entity, position, selectIndex ->
                    baseViewBinding.yb.setText(entity.yb)
                    baseViewBinding.root.setOnClickListener {
                        phoneticPlayer.playAssetSound("YinBiao/${entity.yp}")
                    }
                }
                itemConfig.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this@YinBiaoActivity,5,LinearLayoutManager.VERTICAL,false)
                val itemAdapter = object : BaseRvAdapter<YinBiaoSymbol, ItemItemYinsuRvBinding>() {
                    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ItemItemYinsuRvBinding {
                        return ItemItemYinsuRvBinding.inflate(LayoutInflater.from(context), parent, false)
                    }

                    override fun bindView(binding: ItemItemYinsuRvBinding, entity: YinBiaoSymbol, position: Int) {
                        itemConfig.bindView.invoke(binding, entity, position, sSelectPosition)
                    }
                }
                // The row's previous nested adapter goes, and its observer with it.
                (rvYinbiao.adapter as? BaseRvAdapter<*, *>)?.obDataList?.removeObservers(this@YinBiaoActivity)
                rvYinbiao.adapter = itemAdapter
                itemAdapter.refreshData(entity.data.toMutableList())
                // false forces a plain list layout, otherwise the configured grid is used
                itemAdapter.obDataList.observe(this@YinBiaoActivity) {
                    rvYinbiao.layoutManager = if (it == false) {
                        LinearLayoutManager(rvYinbiao.context)
                    } else {
                        itemConfig.layoutManager ?: LinearLayoutManager(rvYinbiao.context)
                    }
                }


            }
            val adapter = object : BaseRvAdapter<YinBiaoGroup, ItemYinbiaoRvBinding>() {
                override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ItemYinbiaoRvBinding {
                    return ItemYinbiaoRvBinding.inflate(LayoutInflater.from(context), parent, false)
                }

                override fun bindView(binding: ItemYinbiaoRvBinding, entity: YinBiaoGroup, position: Int) {
                    config.bindView.invoke(binding, entity, position, sSelectPosition)
                }
            }
            rv.adapter = adapter
            // As in the first branch, the initial load stands in for the tab-0 selection, which
            // fired before the listener existed.
            adapter.refreshData(wuyi.data[0].data.toMutableList())
            adapter.obDataList.observe(this) {
                rv.layoutManager = if (it == false) {
                    LinearLayoutManager(rv.context)
                } else {
                    config.layoutManager ?: LinearLayoutManager(rv.context)
                }
            }



            binding.tablayout.addOnTabSelectedListener(object: com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                    LogUtils.json("Position: ${tab.position}")
                    when(tab.position){
                        0->{
                            // Refreshing the outer adapter rebinds its rows, and each rebind
                            // builds a new nested adapter for the new group.
                            adapter.refreshData(wuyi.data[0].data.toMutableList())
                        }
                        1->{
                            adapter.refreshData(wuyi.data[1].data.toMutableList())
                        }
                    }

                }
                override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                }
                override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                }
            })
    }



    }
    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy. Because the property is lazy, this call also obtains the
        // player when no symbol was ever tapped.
        phoneticPlayer.release()
    }


}
