/*
 * Mutable value, key and note triple with an id defaulting to 0.
 */
package com.peltetix.module_dazi.entity

data class MapData(var mapValue: String,var mapKey: String,var mapNote: String,var id:Int=0)
