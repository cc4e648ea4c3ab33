/*
 * Room history row that keeps all its values as strings; leaving id at zero makes Room generate
 * the key on insert.
 */
package com.peltetix.module_dazi.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_history")
data class HistoryEntity(
    var timeStr:String,
    var type:String,
    var speedStr:String,
    var rightStr:String,
    var createDate:String,
    @PrimaryKey(autoGenerate = true) var id:Int = 0
)
