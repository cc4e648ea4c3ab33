/*
 * Room row pairing a bookId with a wordId, and each pair may appear only once.
 */
package com.peltetix.module_dazi.entity

import androidx.room.Entity

@Entity(tableName = "table_collection", primaryKeys = ["bookId", "wordId"])
data class CollectionEntity(
    val bookId: Int,
    val wordId: Int
)
