package com.evraria.lib_base.model

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel that is also a coroutine scope; its coroutines run off the main thread and end when
 * it is cleared.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    fun showLoading() {
        WaitDialog.show("加载中...")
    }

    fun hideLoading() {
        WaitDialog.dismiss()
    }

    fun toastShort(message: String) {
        ToastUtils.showShort(message)
    }

    @JvmName("toastShortText")
    fun String.toastShort() {
        ToastUtils.showShort(this)
    }

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
