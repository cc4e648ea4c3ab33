package com.peltetix.module_dazi.data

/**
 * Third level of the tree, a typed group of YinBiaoSymbol entries.
 */
data class YinBiaoGroup(
    val `data`: List<YinBiaoSymbol>,
    val type: String
)
