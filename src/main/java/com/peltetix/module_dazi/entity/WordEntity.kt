package com.peltetix.module_dazi.entity

/**
 * id defaults to 0; every other field must be given explicitly.
 */
data class WordEntity(
    val id: Int = 0,
    val word: String,
    val symbols: String,
    val part: String,
    val mean: String,
    val ex: String,
    val tran: String
)
