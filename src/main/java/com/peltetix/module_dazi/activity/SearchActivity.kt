/*
 * Shows a five-column grid of common words read from the asset "commonly.json", and swaps it for a
 * grid of search results on demand. Buttons b1, b2 and b3 pick a search type held in `type`. The
 * search icon sends the typed query with that type to the view model. The view model's myTextList
 * LiveData then refills the results adapter. Tapping a cell in either grid opens
 * MainChineseWordActivity with that cell's word under "CHINESE_WORD_KEY".
 */
package com.peltetix.module_dazi.activity

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.peltetix.module_dazi.R
import com.peltetix.module_dazi.databinding.ActivitySearchBinding
import com.peltetix.module_dazi.databinding.AdapterMainSearchBinding
import com.peltetix.module_dazi.entity.ChineseCharacters
import com.peltetix.module_dazi.entity.MainHomeWordEntity
import com.peltetix.module_dazi.model.PinYinViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.bindAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.model.invisible
import com.evraria.lib_base.model.show

class SearchActivity  : BaseViewModelActivity<ActivitySearchBinding, PinYinViewModel>() {
    override fun createViewModel(): PinYinViewModel {
        return PinYinViewModel()
    }

    override fun createViewBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    /**
     * Search category 0, 1 or 2 set only by search(); getMyText receives it as a decimal string,
     * so 2 is sent as "2".
     */
    private var type=0
    override fun initView() {
        // The default index 0 makes b1 the highlighted button and type 0 before any tap.
        search()
        val list = GsonUtils.fromJson<List<MainHomeWordEntity>>(
            ResourceUtils.readAssets2String("commonly.json"),
            GsonUtils.getListType(MainHomeWordEntity::class.java)
        )
        binding.rv1.bindAdapter<MainHomeWordEntity, AdapterMainSearchBinding> {
            onBindView { bindView, item, _, _ ->
                bindView.tvPin.text = item.pinyin
                bindView.tvChinese.text = item.word
                bindView.root.setOnFastClickListener {
                    startActivity(
                        Intent(this@SearchActivity, MainChineseWordActivity::class.java).putExtra(
                            "CHINESE_WORD_KEY", item.word))
                }
            }
            layoutManager = GridLayoutManager(this@SearchActivity, 5)
        }.refreshData(list!!.toMutableList())
        binding.b1.setOnClickListener {
            search(0)
        }
        binding.b2.setOnClickListener {
            search(1)
        }
        binding.b3.setOnClickListener {
            search(2)
        }
        val rv = binding.rv
        // The results adapter is kept in a local so the observer below can refresh it.
        val adapter = rv.bindAdapter<ChineseCharacters, AdapterMainSearchBinding> {
            onBindView { bindView,itemData, position, selectPosition ->
                bindView.tvPin.text = itemData.pyyb
                bindView.tvChinese.text = itemData.hanzi
                bindView.root.setOnFastClickListener {
                    startActivity(
                        Intent(this@SearchActivity, MainChineseWordActivity::class.java).putExtra(
                            "CHINESE_WORD_KEY", itemData.hanzi))
                }
            }
            layoutManager = GridLayoutManager(this@SearchActivity, 5)
        }
        binding.ivSearch.setOnClickListener {
            // Every tap switches from the common-word grid to the results grid, even with an empty
            // query; no request is then made, so the results grid keeps whatever it last showed.
            binding.rv1.invisible()
            rv.show()
            val query = binding.etSearch.text.toString()
            if (query.isNotEmpty()){
                model.getMyText(query,type.toString())
            }

        }
        // Each emission replaces the whole results list with it.result.list; the observer is tied
        // to this activity's lifecycle.
        model.myTextList.observe(this){
            adapter.refreshData(it.result.list.toMutableList())
        }
    }
    /**
     * Sets type to index, gives the matching button the shape_dz_bk2 background and the other two
     * shape_dz_bk3; any index outside 0 to 2 changes nothing.
     */
    private fun search(index:Int=0){
        when(index){
            0->{
                type=0
                binding.b1.setBackgroundResource(R.drawable.shape_dz_bk2)
                binding.b2.setBackgroundResource(R.drawable.shape_dz_bk3)
                binding.b3.setBackgroundResource(R.drawable.shape_dz_bk3)
            }
            1->{
                type=1
                binding.b2.setBackgroundResource(R.drawable.shape_dz_bk2)
                binding.b1.setBackgroundResource(R.drawable.shape_dz_bk3)
                binding.b3.setBackgroundResource(R.drawable.shape_dz_bk3)
            }2->{
            type=2
            binding.b3.setBackgroundResource(R.drawable.shape_dz_bk2)
            binding.b2.setBackgroundResource(R.drawable.shape_dz_bk3)
            binding.b1.setBackgroundResource(R.drawable.shape_dz_bk3)
            }
        }
    }

}
