/*
 * Loads poems and dynasty names from the local repository for poem screens. One-shot queries post
 * into shared MutableLiveData fields, and shiCi is filled by both getThirtyShiCiDao and
 * getAllShiCi, so whichever posts last wins. List searches instead return flow-backed LiveData
 * collected in this view model's context.
 */
package com.peltetix.module_dazi.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.peltetix.module_dazi.entity.MainPoemEntity
import com.peltetix.module_dazi.room.Repository
import com.evraria.lib_base.model.BaseViewModel

import kotlinx.coroutines.launch

class ShiCiViewModel : BaseViewModel() {
    private val repository = Repository.getInstance()
    var chaoDai = MutableLiveData<List<String>>()
    var fiveShiCi = MutableLiveData<List<MainPoemEntity>>()
    var sc =MutableLiveData<MainPoemEntity>()
    var shiCi =MutableLiveData<List<MainPoemEntity>>()




    fun getChaoDai_2(){
        launch {
            chaoDai.postValue(repository.getChaoDai())
        }
    }
    fun getFiveShiCi(chaodai:String){
        launch {
            fiveShiCi.postValue(repository.getFiveShiCiDao(chaodai))
        }
    }

    fun getThirtyShiCiDao(){
        launch {
            shiCi.postValue(repository.getThirtyShiCiDao())
        }
    }



    fun getShiCiByTitle(title :String, type: Int){

        // A plain thread is used here instead of launch, so these repository calls are
        // non-suspending and block it. postValue delivers the result to the main thread.
        Thread{
            // Type 1 asks for an exact title; any other type searches with the title wrapped in %,
            // e.g. 月 becomes %月%.
            if (type == 1){
                sc.postValue(repository.getShiCiByTitle(title))
            }else{
                sc.postValue(repository.getShiCiByTitleLike("%$title%"))
            }
        }.start()

    }

    fun getShiCiMoHuListTitle(title: String):LiveData<List<MainPoemEntity>>{
        return repository.getShiCiMoHuListTitle("%$title%").asLiveData(coroutineContext)
    }


    fun getAllShiCi(chaodai: String){
        launch {
            shiCi.postValue(repository.getAllShiCiDao(chaodai))
        }
    }
    fun getRandomShiCiLimitFive(): LiveData<List<MainPoemEntity>> {
        return repository.getRandomShiCiLimitFive().asLiveData(coroutineContext)
    }

}
