/*
 * Room row of table_shici, keyed by id.
 */
package com.peltetix.module_dazi.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Title, content and author are non-null; other text columns accept null.
 */
@Entity(tableName = "table_shici")
data class MainPoemEntity(
    @PrimaryKey val id: Int,
    val title: String,
    val content: String,
    val author: String,
    val tag: String?,
    val fanyi: String?,
    val zhushi: String?,
    val pingxi: String?,
    val chaodai: String?
)
