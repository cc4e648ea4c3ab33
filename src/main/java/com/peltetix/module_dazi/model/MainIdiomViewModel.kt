/*
 * Loads idioms from MainIdiomRepo in coroutines and publishes each result through one of three
 * LiveData fields. Each query returns its Job, so callers can join or cancel it. The limited and
 * fifty-idiom queries both write limitIdiomList, so whichever finishes last sets the value.
 */
package com.peltetix.module_dazi.model

import androidx.lifecycle.MutableLiveData

import com.peltetix.module_dazi.entity.LocalIdiomEntity
import com.peltetix.module_dazi.room.MainIdiomRepo
import com.evraria.lib_base.model.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainIdiomViewModel: BaseViewModel() {

    val limitIdiomList = MutableLiveData<List<LocalIdiomEntity>>()

    val localIdiomEntity = MutableLiveData<LocalIdiomEntity>()

    val idiomLikeList = MutableLiveData<List<LocalIdiomEntity>>()
    fun queryLimitIdiom(): Job {

        return launch {
            val list = MainIdiomRepo.getInstance().queryLimitIdiom()
            // postValue is used because the coroutine need not run on the main thread, so
            // observers receive the list later.
            limitIdiomList.postValue(list)
        }
    }

    fun queryIdiom(word: String): Job{
        return launch {
            val entity = MainIdiomRepo.getInstance().queryIdiom(word)
            localIdiomEntity.postValue(entity)
        }
    }

    fun queryFiftyIdiom(): Job{
        return launch {
            val list = MainIdiomRepo.getInstance().queryFiftyIdiom()
            limitIdiomList.postValue(list)
        }
    }

    fun queryLikeIdiom(word: String): Job {
        return launch {
            // Empty or whitespace-only input shows a short toast and posts nothing, which leaves
            // idiomLikeList unchanged.
            if (word.isBlank()){
                "请输入需要查询的成语".toastShort()
                return@launch
            }
            val list = MainIdiomRepo.getInstance().queryLikeIdiom(word)
            idiomLikeList.postValue(list)
        }
    }
}
