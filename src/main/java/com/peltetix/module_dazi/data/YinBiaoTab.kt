/*
 * Second level of the tree, a named tab holding YinBiaoGroup lists.
 */
package com.peltetix.module_dazi.data

data class YinBiaoTab(
    val `data`: List<YinBiaoGroup>,
    val tab: String
)
