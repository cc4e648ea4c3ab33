package com.peltetix.module_dazi.data

/**
 * Third level of YinBiao: one tab holding groups keyed by type.
 */
data class DataX(
    val `data`: List<DataXX>,
    val tab: String
)
