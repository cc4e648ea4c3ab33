package com.peltetix.module_dazi.data

/**
 * Leaf of the YinBiao tree, pairing the yb and yp strings.
 */
data class YinBiaoSymbol(
    val yb: String,
    val yp: String
)
