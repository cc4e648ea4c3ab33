/*
 * Room reads of table_pinyin filtered on its type column: a Flow of all matching rows, or one row
 * looked up by that same column.
 */
package com.peltetix.module_dazi.room

import androidx.room.Dao
import androidx.room.Query
import com.peltetix.module_dazi.entity.PinYinEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PinYinDao {

    @Query("select * from table_pinyin where type = :type")
    fun queryPinYinByType(type: String):Flow<List<PinYinEntity>>
    @Query("select * from table_pinyin where type = :py")
    fun queryPinYinByPY(py: String):PinYinEntity

}
