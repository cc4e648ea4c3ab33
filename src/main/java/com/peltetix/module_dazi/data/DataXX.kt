package com.peltetix.module_dazi.data

/**
 * Fourth level of YinBiao: one type holding its yb/yp pairs.
 */
data class DataXX(
    val `data`: List<DataXXX>,
    val type: String
)
