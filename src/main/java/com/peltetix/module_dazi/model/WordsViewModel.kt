/*
 * Exposes the word table through WordsRepoCX. Queries come back as flow-backed LiveData collected
 * in this view model's context, inserts run in its coroutine scope, and selectOne calls the
 * repository directly.
 */
package com.peltetix.module_dazi.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.peltetix.module_dazi.entity.WordEntity
import com.peltetix.module_dazi.room.WordsRepoCX
import com.evraria.lib_base.model.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WordsViewModel :BaseViewModel(){

    private val repoInstance = WordsRepoCX.getInstance()

    fun selectOne(word:String):WordEntity?{
        // Runs synchronously on the caller's thread and may return null.
        return repoInstance.searchOne(word)
    }

    fun queryAll(): LiveData<List<WordEntity>>{
        return repoInstance.queryAll().asLiveData(coroutineContext)
    }

    //模糊查询
    fun selectLike(word:String):LiveData<List<WordEntity>>{
        return repoInstance.searchLike(word).asLiveData(coroutineContext)
    }

    fun insert(wordEntity: WordEntity): Job {
        // The returned Job lets the caller wait for or cancel the insert.
        return launch {
            repoInstance.insert(wordEntity)
        }
    }

    fun getRandomWord(): LiveData<List<WordEntity>>{
        return repoInstance.getRandomWord().asLiveData(coroutineContext)
    }

    fun getRandomFiftyWord(): LiveData<List<WordEntity>>{
        return repoInstance.getRandomFiftyWord().asLiveData(coroutineContext)
    }

}
