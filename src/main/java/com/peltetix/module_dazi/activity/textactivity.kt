/*
 * Shows the TextBinding layout under a translucent status bar and hands the activity to the
 * AutoFitKeyBoardUtil singleton, whose onDestroy is called when this activity is destroyed.
 */
package com.peltetix.module_dazi.activity

import android.view.WindowManager
import com.peltetix.module_dazi.databinding.TextBinding
import com.peltetix.module_dazi.utils.AutoFitKeyBoardUtil
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity

class textactivity : BaseViewModelActivity<TextBinding, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): TextBinding {
        return TextBinding.inflate(layoutInflater)
    }
    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        AutoFitKeyBoardUtil.getInstance().assistActivity(this@textactivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the assistActivity call in initView on the same singleton.
        AutoFitKeyBoardUtil.getInstance().onDestroy()
    }
}
