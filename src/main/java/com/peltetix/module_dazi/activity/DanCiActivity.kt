/*
 * Shows a word list in a RecyclerView and narrows it with the search box. When the view model's
 * random words arrive, they fill the adapter and are kept in listData. Submitting a query swaps in
 * the selectLike results, capped at 100, and an empty or blank query restores the kept list.
 * Tapping a row opens or closes its detail section.
 */
package com.peltetix.module_dazi.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltetix.module_dazi.R
import com.peltetix.module_dazi.databinding.ActivityDanciBinding
import com.peltetix.module_dazi.databinding.ItemWordBinding
import com.peltetix.module_dazi.entity.WordEntity
import com.peltetix.module_dazi.model.WordsViewModel
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.hide
import com.evraria.lib_base.model.show

class DanCiActivity : BaseViewModelActivity<ActivityDanciBinding,WordsViewModel>(){

    private lateinit var resultAdapter: BaseRvAdapter<WordEntity,ItemWordBinding>
    /**
     * Keeps the latest random words so that clearing a search can show them again without another
     * query.
     */
    private lateinit var listData:MutableList<WordEntity>
    override fun createViewModel(): WordsViewModel {
        return WordsViewModel()
    }

    override fun initView() {

        binding.resultList.apply {

            val data = mutableListOf<WordEntity>()

            val bindViewConfig = BindViewAdapterConfig<ItemWordBinding, WordEntity>().apply {
                // Fills one row from a WordEntity, wrapping the phonetic symbols in square
                // brackets.
                onBindView { binding, itemData, _, _ ->
                    binding.word.text = itemData.word
                    binding.tvSymbols.text = "[${itemData.symbols}]"
                    binding.explanation.text = itemData.mean
                    binding.exampleE.text = itemData.ex
                    binding.exampleC.text = itemData.tran

                    // The open or closed state is read from the row's view itself and is not
                    // stored in WordEntity, so it stays with whichever entity that view shows
                    // next.
                    binding.root.setOnClickListener {
                        if (binding.detailLl.visibility == View.VISIBLE){
                            binding.showDetail.setImageResource(R.drawable.icon_right_gd)
                            binding.detailLl.hide()
                        }else{
                            binding.showDetail.setImageResource(R.drawable.icon_down)
                            binding.detailLl.show()
                        }
                    }
                }
            }

            val adapter = object : BaseRvAdapter<WordEntity, ItemWordBinding>() {
                override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ItemWordBinding {
                    // Item binding is inflated through its generated static inflate method
                    return ItemWordBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, LayoutInflater.from(context), parent, false) as ItemWordBinding
                }

                override fun bindView(binding: ItemWordBinding, entity: WordEntity, position: Int) {
                    // Hands binding over to the config callback, passing the base adapter's
                    // sSelectPosition as the fourth argument, which the callback above ignores.
                    bindViewConfig.bindView.invoke(binding, entity, position, sSelectPosition)
                }
            }
            setAdapter(adapter)
            // Starts with an empty list, so the adapter has data before any words load.
            adapter.refreshData(data)
            // A false value gets a plain LinearLayoutManager; true or null uses the config's
            // layoutManager if one is set, and otherwise a LinearLayoutManager.
            adapter.obDataList.observe(this@DanCiActivity) { hasData ->
                layoutManager = if (hasData == false) {
                    LinearLayoutManager(context)
                } else {
                    bindViewConfig.layoutManager ?: LinearLayoutManager(context)
                }
            }
            resultAdapter = adapter
        }
        binding.resultList.adapter = resultAdapter

        // Each emission replaces both listData and the shown rows, using two separate copies of
        // the list.
        model.getRandomWord().observe(this) {
            listData = it.toMutableList()
            resultAdapter.refreshData(it.toMutableList())
        }

        binding.search.run {

            setOnQueryTextListener(object :SearchView.OnQueryTextListener{
                // The latest search; a new submit drops it, so an older result can't come back.
                private var search: LiveData<List<WordEntity>>? = null

                override fun onQueryTextSubmit(query: String?): Boolean {
                    // An empty submit restores the random list without running a query.
                    if (query.isNullOrEmpty()){
                        resultAdapter.refreshData(listData)
                        return true
                    }

                    search?.removeObservers(this@DanCiActivity)
                    // The pattern is the query followed by %, so a submit of "ab" asks for "ab%".
                    search = model.selectLike("$query%")
                    search?.observe(this@DanCiActivity) {
                        // Only the first 100 matches are shown, and focus leaves the search box
                        // once results arrive.
                        resultAdapter.refreshData(it.take(100).toMutableList())
                        clearFocus()
                    }
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Only clearing the text acts here; typing is not searched until it is
                    // submitted, and returning true marks the change as handled.
                    if (newText.isNullOrBlank()){
                        resultAdapter.refreshData(listData)
                        clearFocus()
                    }
                    return true
                }
            })

        }

    }

    override fun createViewBinding(): ActivityDanciBinding {
        return ActivityDanciBinding.inflate(layoutInflater)
    }


}
