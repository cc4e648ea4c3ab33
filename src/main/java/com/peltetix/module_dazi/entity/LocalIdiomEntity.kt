/*
 * Room row in the idiom table, keyed by an id that the caller supplies instead of a generated one.
 */
package com.peltetix.module_dazi.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Implementing Serializable lets a row pass through Java serialization.
 */
@Entity(tableName = "idiom")
data class LocalIdiomEntity(
    val word: String,
    val abbreviation: String,
    val derivation: String,
    val example: String,
    val explanation: String,
    val pinyin: String,
    @PrimaryKey var id: Int
) : Serializable
