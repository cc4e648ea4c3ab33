/*
 * Shows a grid of pinyin entries from one category and opens a dialog for each entry that plays
 * its sound and shows its picture. initView builds an item binding config, wraps it in an adapter,
 * then observes the view model's list for the chosen category and pushes each emission into the
 * adapter. The dialog's play button calls fayin, which reuses one lazily created MediaPlayer, and
 * onDestroy releases that player only if it was created. imagePath builds the asset URI of the
 * picture shown in the dialog.
 */
package com.peltetix.module_dazi.activity

import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.peltetix.module_dazi.R
import com.peltetix.module_dazi.databinding.ActivityPinyinBinding
import com.peltetix.module_dazi.databinding.ItemPinyinButtomBinding
import com.peltetix.module_dazi.entity.PinYinEntity
import com.peltetix.module_dazi.model.PinYinViewModel
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView

class PinYinActivity : BaseViewModelActivity<ActivityPinyinBinding, PinYinViewModel>() {

    /**
     * Asset URI prefix that imagePath puts in front of every picture file name.
     */
    val path = "file:///android_asset/"

    override fun createViewModel(): PinYinViewModel = PinYinViewModel()

    override fun createViewBinding(): ActivityPinyinBinding =
        ActivityPinyinBinding.inflate(layoutInflater)

    /**
     * One player is created on first use and reused for every item, so starting a new sound
     * replaces the one playing. It is released with the screen.
     */
    private val player = lazy {
        MediaPlayer()
    }
    private val mediaPlayer: MediaPlayer by player

    override fun initView() {
        // 1 selects 声母 and 2 selects 韵母; any other value falls through to 整体认读.
        val type = getInt("TYPE")
        binding.apply {
            val mBindViewAdapterConfig = BindViewAdapterConfig<ItemPinyinButtomBinding, PinYinEntity>().apply {
                // Each cell shows its pinyin, and a fast click opens a dialog titled 拼音拼读 with the
                // pinyin in brackets as its message, e.g. "[b]".
                onBindView {binding,itemData,position,_->
                    binding.py.text=itemData.pinyin
                    binding.root.setOnFastClickListener {
                        com.kongzue.dialogx.dialogs.MessageDialog.show("拼音拼读","[${itemData.pinyin}]",null,null)
                            .setCustomView(object :OnBindView<MessageDialog>(R.layout.dialog_pinyin_read){
                                override fun onBind(dialog: MessageDialog, v: View) {
                                    v.findViewById<ImageView>(R.id.play).setOnClickListener {
                                        fayin(itemData = itemData)
                                    }
                                    // The picture for the item is loaded from the asset URI built
                                    // by imagePath.
                                    v.findViewById<ImageView>(R.id.image).glide(imagePath(itemData))
                                }
                            })
                    }
                }
                // Four columns laid out vertically; the obDataList observer below applies this
                // manager when the value is not false.
                this.layoutManager = GridLayoutManager(this@PinYinActivity,4,GridLayoutManager.VERTICAL,false)
            }
            val addRvAdapter = object : BaseRvAdapter<PinYinEntity, ViewBinding>() {
                override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ViewBinding {
                    // Inflated without attaching to the parent, as RecyclerView attaches item
                    // views itself.
                    return ItemPinyinButtomBinding.inflate(LayoutInflater.from(context), parent, false)
                }

                override fun bindView(binding: ViewBinding, entity: PinYinEntity, position: Int) {
                    // Forwards each row to the onBindView lambda above; the lambda ignores the
                    // fourth argument, sSelectPosition.
                    mBindViewAdapterConfig.bindView.invoke(
                        binding as ItemPinyinButtomBinding, entity, position, sSelectPosition
                    )
                }
            }
            recycler.adapter = addRvAdapter
            // The adapter starts with an empty list until the view model delivers data.
            addRvAdapter.refreshData(mutableListOf())
            // A false value switches to a plain linear layout, otherwise the configured one is used
            addRvAdapter.obDataList.observe(this@PinYinActivity) {
                recycler.layoutManager = if (it == false) {
                    LinearLayoutManager(recycler.context)
                } else {
                    mBindViewAdapterConfig.layoutManager ?: LinearLayoutManager(recycler.context)
                }
            }
            when(type) {
                1->{
                    pinyinType.text="声母"
                    // Each emission replaces the whole list, so the grid always mirrors the latest
                    // data for the category.
                    model.getPinYinByType("声母").observe(this@PinYinActivity) {
                        addRvAdapter.refreshData(it.toMutableList())
                    }
                }
                2->{
                    pinyinType.text="韵母"
                    model.getPinYinByType("韵母").observe(this@PinYinActivity) {
                        addRvAdapter.refreshData(it.toMutableList())
                    }
                }
                else->{
                    pinyinType.text="整体认读"
                    model.getPinYinByType("整体认读").observe(this@PinYinActivity) {
                        addRvAdapter.refreshData(it.toMutableList())
                    }
                }
            }
        }
    }
    fun fayin(
        itemData: PinYinEntity
    ) {
        val url= Uri.parse(itemData.source_url)
        // Returns the player to the idle state so a new data source can be set even after an
        // earlier sound was played.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(this, url)
        // Prepares synchronously, so the calling click handler waits until the source is ready
        // before playback starts.
        mediaPlayer.prepare()
        mediaPlayer.start()
    }
    override fun onDestroy() {
        super.onDestroy()
        // A screen that played nothing has no player to release.
        if (player.isInitialized()) mediaPlayer.release()
    }

    fun imagePath(itemData: PinYinEntity):String{
        return if (itemData.img == null) {
            path+"PinyinNurseryRhymes/aa_img_${itemData.pinyin}.png"
        } else {
            path+"PinyinNurseryRhymes/${itemData.img}"
        }
    }
}
