package com.peltetix.module_dazi.entity

import java.io.Serializable

/**
 * Serializable works here because every field is a String or Int.
 */
data class LocalIdiomEntity(
    val word: String,
    val abbreviation: String,
    val derivation: String,
    val example: String,
    val explanation: String,
    val pinyin: String,
    var id: Int
) : Serializable
