package com.peltetix.module_dazi.data

/**
 * Root of 音标.json, nesting Data → DataX → DataXX → DataXXX.
 */
data class YinBiao(
    val `data`: List<Data>,
    val name: String
)
