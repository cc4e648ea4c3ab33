/*
 * Gives the UI history records from the shared Repository. Inserts and deletes run in coroutines
 * started in this view model's scope, and reads arrive as LiveData.
 */
package com.peltetix.module_dazi.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.peltetix.module_dazi.entity.HistoryEntity
import com.peltetix.module_dazi.room.Repository
import com.evraria.lib_base.model.BaseViewModel

import kotlinx.coroutines.launch

class HistoryViewModel: BaseViewModel() {

    private val repository = Repository.getInstance()

    fun insertHistory(history: HistoryEntity){
        // The caller gets no Job back, so it cannot wait for the write to finish.
        launch {
            repository.insertHistory(history)
        }
    }

    fun deleteHistory(history: HistoryEntity){
        launch {
            repository.deleteHistory(history)
        }
    }

    fun getAllHistory(): LiveData<List<HistoryEntity>>{
        // asLiveData collects the returned Flow in this view model's context, so the LiveData
        // emits again each time the Flow does.
        return repository.queryAllHistory().asLiveData(coroutineContext)
    }

}
