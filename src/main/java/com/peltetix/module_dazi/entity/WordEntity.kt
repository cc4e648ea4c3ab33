/*
 * Room row of table_word holding one word with its symbols, part, meaning, example and
 * translation.
 */
package com.peltetix.module_dazi.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_word")
data class WordEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Int = 0,
    val word: String,
    val symbols: String,
    val part: String,
    val mean: String,
    val ex: String,
    val tran: String
)
