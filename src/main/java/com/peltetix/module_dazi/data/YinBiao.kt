package com.peltetix.module_dazi.data

/**
 * Root of 音标.json, nesting YinBiaoCategory → YinBiaoTab → YinBiaoGroup → YinBiaoSymbol.
 */
data class YinBiao(
    val `data`: List<YinBiaoCategory>,
    val name: String
)
