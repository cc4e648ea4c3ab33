package com.peltetix.module_dazi.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.peltetix.module_dazi.entity.MainPoemEntity
import com.peltetix.module_dazi.room.Repository
import com.evraria.lib_base.model.BaseViewModel

import kotlinx.coroutines.launch

class ShiCiViewModel : BaseViewModel() {
    private val depostory = Repository.getInstance()
    var chaoDai = MutableLiveData<List<String>>()
    var shiChif = MutableLiveData<List<MainPoemEntity>>()
    var sc =MutableLiveData<MainPoemEntity>()
    var shiChi =MutableLiveData<List<MainPoemEntity>>()




    fun getChaoDai_2(){
        launch {
            chaoDai.postValue(depostory.getChaoDai())
        }
    }
    fun getFiveShiChi(chaodai:String){
        launch {
            shiChif.postValue(depostory.getFiveShiChiDao(chaodai))
        }
    }

    fun getThirtyShiCiDao(){
        launch {
            shiChi.postValue(depostory.getThirtyShiCiDao())
        }
    }



    fun getShiCiByTitle(title :String, type: Int){

        // This runs on a plain thread outside the coroutine scope, so clearing the view model does
        // not cancel it, and postValue is required.
        Thread{
            if (type == 1){
                sc.postValue(depostory.getShiChiByTitle(title))
            }else{
                // The title is wrapped for a LIKE substring match. For example, "月" becomes "%月%".
                sc.postValue(depostory.getShiChiByTitleLike("%$title%"))
            }
        }.start()

    }

    fun getSHiCiMuHuListTitle(title: String):LiveData<List<MainPoemEntity>>{
        return depostory.getShiCiMoHuListTitle("%$title%").asLiveData(coroutineContext)
    }


    fun getAllShiChi(chaodai: String){
        launch {
            // This writes the same LiveData as getThirtyShiCiDao, so whichever finishes last is
            // what observers see.
            shiChi.postValue(depostory.getAllShiChiDao(chaodai))
        }
    }
    fun getRandomShiChiLimitFive(): LiveData<List<MainPoemEntity>> {
        return depostory.getRandomShiChiLimitFive().asLiveData(coroutineContext)
    }

}
