/*
 * Mutable record of an image resource id, a name and an id defaulting to 0.
 */
package com.peltetix.module_dazi.entity

data class WordBookCX(
    var imageRid: Int,
    var name: String,
    var id: Int = 0
)
