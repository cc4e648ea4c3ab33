package com.peltetix.module_dazi.data

/**
 * Leaf entry. Gson can leave either field null if its key is absent, despite the non-null types.
 */
data class DataXXX(
    val yb: String,
    val yp: String
)
