/*
 * Top level of the YinBiao tree, naming a category that holds its tabs.
 */
package com.peltetix.module_dazi.data

data class YinBiaoCategory(
    val category: String,
    val `data`: List<YinBiaoTab>
)
