/*
 * Shows a list of texts for typing practice, picked by the integer that getInt returns for key IN
 * with fallback -1. The value -1 only finishes the screen, 1 lists zwList, 2 lists poems loaded
 * through ShiCiViewModel with a title search box, and any other value lists the English challenge
 * data. Each branch builds a BindViewAdapterConfig whose bind callback fills the row, wraps it in
 * an anonymous BaseRvAdapter that forwards bindView to it, and observes obDataList to choose the
 * layout manager. Tapping a row starts a practice activity with the row's content in the extra
 * DATA.
 */
package com.peltetix.module_dazi.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltetix.module_dazi.data.ChallengeData
import com.peltetix.module_dazi.data.englishtiaozhanData
import com.peltetix.module_dazi.databinding.ActivityWenZhangBinding
import com.peltetix.module_dazi.databinding.ItemWzRvBinding
import com.peltetix.module_dazi.entity.MainPoemEntity
import com.peltetix.module_dazi.entity.ZW
import com.peltetix.module_dazi.entity.zwList
import com.peltetix.module_dazi.model.ShiCiViewModel
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.model.show

class WenZhangActivity : BaseViewModelActivity<ActivityWenZhangBinding, ShiCiViewModel>() {
    override fun createViewModel() = ShiCiViewModel()

    override fun createViewBinding() = ActivityWenZhangBinding.inflate(layoutInflater)

    override fun initView() {
        // Only the -1 case calls finish, and it builds no list, so nothing else in initView runs
        // for it.
        when (getInt("IN", -1)) {
            -1 -> {
                finish()
            }
            1 -> {
                val manageRv = binding.rv
                // This empty list is used only for the first refreshData call, made before the
                // observer is added; the real rows come from zwList at the end of the branch.
                val list = mutableListOf<ZW>()
                val adapterConfig = BindViewAdapterConfig<ItemWzRvBinding, ZW>()
                // The callback ignores the position and selection arguments and sets a new click
                // listener on every bind, so a recycled row's listener captures the item that row
                // now shows.
                adapterConfig.onBindView { adapterBinding, itemData, _, _ ->
                    adapterBinding.tvTitle.text = itemData.title
                    adapterBinding.tvContent.text = itemData.content
                    adapterBinding.root.setOnFastClickListener {
                        // The practice screen gets only the content string, under the key DATA;
                        // the title is not passed.
                        startActivity(
                            Intent(this@WenZhangActivity, GeneralPracticeActivity::class.java)
                                .putExtra("DATA", itemData.content)
                        )
                    }
                }
                val adapter =
                    object : BaseRvAdapter<ZW, ItemWzRvBinding>() {
                        // The from parameter is unused; rows are inflated with the adapter's own
                        // context and attachToRoot false, because RecyclerView attaches each row
                        // view itself.
                        override fun getViewBinding(
                            viewType: Int,
                            from: LayoutInflater,
                            parent: ViewGroup
                        ): ItemWzRvBinding =
                            ItemWzRvBinding.inflate(LayoutInflater.from(context), parent, false)

                        override fun bindView(
                            binding: ItemWzRvBinding,
                            entity: ZW,
                            position: Int
                        ) {
                            // sSelectPosition is passed as the fourth argument, which the callback
                            // above throws away.
                            adapterConfig.bindView.invoke(binding, entity, position, sSelectPosition)
                        }
                    }
                manageRv.adapter = adapter
                adapter.refreshData(list)
                // hasData == false holds only for an actual false; null and true both take the
                // second case, which uses the config's layoutManager if one is set and otherwise a
                // new LinearLayoutManager, vertical by default.
                adapter.obDataList.observe(this) { hasData ->
                    val layoutManager = when (hasData == false) {
                        true -> LinearLayoutManager(manageRv.context)
                        false -> adapterConfig.layoutManager ?: LinearLayoutManager(manageRv.context)
                    }
                    // Each emission builds a fresh manager, since one LayoutManager instance can
                    // belong to only one RecyclerView at a time.
                    manageRv.layoutManager = layoutManager
                }
                // This second refresh comes after the observer is registered and swaps the empty
                // list for zwList.
                adapter.refreshData(list = zwList)

            }
            2 -> {
                // The search box is shown only in this branch.
                binding.etSearch.show()
                // The call itself returns nothing used here; its results reach the list through
                // model.shiCi, which is observed below.
                model.getThirtyShiCiDao()
                val manageRv = binding.rv
                val list = mutableListOf<MainPoemEntity>()
                val adapterConfig = BindViewAdapterConfig<ItemWzRvBinding, MainPoemEntity>()
                adapterConfig.onBindView { adapterBinding, itemData, _, _ ->
                    adapterBinding.tvTitle.text = itemData.title
                    adapterBinding.tvContent.text = itemData.content
                    adapterBinding.root.setOnFastClickListener {
                        startActivity(
                            Intent(
                                this@WenZhangActivity,
                                GeneralPracticeActivity::class.java
                            )
                                .putExtra("DATA", itemData.content)
                        )
                    }
                }
                val adapter =
                    object : BaseRvAdapter<MainPoemEntity, ItemWzRvBinding>() {
                        override fun getViewBinding(
                            viewType: Int,
                            from: LayoutInflater,
                            parent: ViewGroup
                        ): ItemWzRvBinding =
                            ItemWzRvBinding.inflate(LayoutInflater.from(context), parent, false)

                        override fun bindView(
                            binding: ItemWzRvBinding,
                            entity: MainPoemEntity,
                            position: Int
                        ) {
                            adapterConfig.bindView.invoke(binding, entity, position, sSelectPosition)
                        }
                    }
                manageRv.adapter = adapter
                adapter.refreshData(list)
                adapter.obDataList.observe(this) { hasData ->
                    val layoutManager = when (hasData == false) {
                        true -> LinearLayoutManager(manageRv.context)
                        false -> adapterConfig.layoutManager ?: LinearLayoutManager(manageRv.context)
                    }
                    manageRv.layoutManager = layoutManager
                }
                // Before any typing, the list shows whatever shiCi emits. After a search starts,
                // both shiCi and the current search LiveData can refresh the adapter, and the
                // later emission wins.
                model.shiCi.observe(this) {
                    adapter.refreshData(it.toMutableList())
                }
                // Keeps the LiveData of the latest title search so that the next edit can remove
                // its observers.
                var search: LiveData<List<MainPoemEntity>>? = null
                binding.etSearch.addTextChangedListener(object : TextWatcher {
                    // Only afterTextChanged does any work; the other two callbacks are left empty.
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable skips the edit and leaves the current search in place.
                        s ?: return
                        // Every edit starts a new title search and drops the one before, so only
                        // the latest search's result replaces the list on screen.
                        search?.removeObservers(this@WenZhangActivity)
                        // Each edit searches on the full current text of the box, not just the
                        // changed part.
                        search = model.getShiCiMoHuListTitle(s.toString())
                        search?.observe(this@WenZhangActivity) {
                            adapter.refreshData(it.toMutableList())
                        }
                    }

                })
            }
            else -> {
                val manageRv = binding.rv
                // Copies englishtiaozhanData.data into a mutable list that is refreshed once,
                // before the observer is registered. This branch has no second refresh and no
                // search.
                val list = englishtiaozhanData.data.toMutableList()
                val adapterConfig = BindViewAdapterConfig<ItemWzRvBinding, ChallengeData>()
                adapterConfig.onBindView { adapterBinding, itemData, _, _ ->
                    adapterBinding.tvTitle.text = itemData.title
                    adapterBinding.tvContent.text = itemData.content
                    adapterBinding.root.setOnFastClickListener {
                        startActivity(
                            Intent(this@WenZhangActivity, GeneralPracticeEnglishActivity::class.java)
                                .putExtra("DATA", itemData.content)
                        )
                    }
                }
                val adapter =
                    object : BaseRvAdapter<ChallengeData, ItemWzRvBinding>() {
                        override fun getViewBinding(
                            viewType: Int,
                            from: LayoutInflater,
                            parent: ViewGroup
                        ): ItemWzRvBinding =
                            ItemWzRvBinding.inflate(LayoutInflater.from(context), parent, false)

                        override fun bindView(
                            binding: ItemWzRvBinding,
                            entity: ChallengeData,
                            position: Int
                        ) {
                            adapterConfig.bindView.invoke(binding, entity, position, sSelectPosition)
                        }
                    }
                manageRv.adapter = adapter
                adapter.refreshData(list)
                adapter.obDataList.observe(this) { hasData ->
                    val layoutManager = when (hasData == false) {
                        true -> LinearLayoutManager(manageRv.context)
                        false -> adapterConfig.layoutManager ?: LinearLayoutManager(manageRv.context)
                    }
                    manageRv.layoutManager = layoutManager
                }
            }
        }


    }

}
