package com.peltetix.module_dazi.data

/**
 * Second level of YinBiao: one category holding its tab groups.
 */
data class Data(
    val category: String,
    val `data`: List<DataX>
)
