/*
 * Room access to table_history: single-row insert, delete matched by the entity's primary key, and
 * a Flow over every row that Room re-emits whenever the table changes.
 */
package com.peltetix.module_dazi.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.peltetix.module_dazi.entity.HistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {


    @Insert
    fun insertHistory(history: HistoryEntity)

    @Delete()
    fun deleteHistory(history: HistoryEntity)

    @Query("select * from table_history")
    fun getAllHistory(): Flow<List<HistoryEntity>>


}
