/*
 * A named list of ChallengeData, the root shape of both challenge assets.
 */
package com.peltetix.module_dazi.data

data class ChallengeEntity(
    val `data`: List<ChallengeData>,
    val name: String
)
