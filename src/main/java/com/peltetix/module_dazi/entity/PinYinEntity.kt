/*
 * Room row of table_pinyin keyed by id, also Serializable.
 */
package com.peltetix.module_dazi.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Only img is nullable; every other column must hold a value.
 */
@Entity(tableName = "table_pinyin")
data class PinYinEntity(
    @PrimaryKey val id: Int,
    val create_time: String,
    val status: Int,
    val type: String,
    val pinyin: String,
    val word: String,
    val source_url: String,
    val img: String?
) : Serializable
