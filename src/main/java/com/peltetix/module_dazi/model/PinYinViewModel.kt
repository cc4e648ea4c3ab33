/*
 * Backs a pinyin and character lookup. Pinyin lists by type come from the local repository as a
 * flow turned into LiveData, and a single pinyin is fetched into pinyin. Character searches go
 * through Request, whose callback drives loading, toasts on failures and posts only non-empty hits
 * to myTextList.
 */
package com.peltetix.module_dazi.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.peltetix.module_dazi.entity.MainChineseWordEntity
import com.peltetix.module_dazi.entity.PinYinEntity
import com.peltetix.module_dazi.room.Repository
import com.peltetix.module_dazi.server.Request
import com.evraria.lib_base.listener.BaseCallBackListener
import com.evraria.lib_base.model.BaseViewModel

import kotlinx.coroutines.launch

class PinYinViewModel :BaseViewModel(){
    private val repository = Repository.getInstance()
     var pinyin: MutableLiveData<PinYinEntity> = MutableLiveData()

    val myTextList : MutableLiveData<MainChineseWordEntity> = MutableLiveData()
    fun getPinYinByType(type: String):LiveData<List<PinYinEntity>>{
        return repository.getPinYinByType(type).asLiveData(coroutineContext)
    }

    fun getPinYinByPY(py: String){

        launch {
            // postValue hands the result to the main thread whichever dispatcher runs this
            // coroutine.
            pinyin.postValue(repository.getPinYinByPY(py))
        }

    }


    fun getMyText(text:String,type:String ="0"){




        Request.getWord(text,type,object : BaseCallBackListener<MainChineseWordEntity>() {
            override fun onLoad() {
                showLoading()
            }

            override fun onError(message: String?) {
                hideLoading()
                toastShort("请求错误")
            }

            override fun onSuccess(data: MainChineseWordEntity) {
                // Only code 200 counts as success; a 200 with an empty list just toasts and leaves
                // myTextList as it was.
                if (data.code==200){
                    if (data.result.list.isEmpty()){
                        toastShort("没有找到相关的汉字")
                    }else{
                        myTextList.postValue(data)
                    }
                }else{
                    if (data.code==250){
                        toastShort("请正确输入")
                    }else{
                        toastShort("查询失败")
                    }
                }

                // Runs after every branch, so the loading shown in onLoad is cleared even when
                // nothing is posted.
                hideLoading()

            }

        })

    }
}
