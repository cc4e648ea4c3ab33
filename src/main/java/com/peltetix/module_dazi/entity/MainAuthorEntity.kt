/*
 * Plain author record in which only name is required and id defaults to zero.
 */
package com.peltetix.module_dazi.entity

data class MainAuthorEntity(
    val id: Int = 0,
    val name: String,
    val chaodai: String?,
    val intro: String?,
    val pic: String?
)
