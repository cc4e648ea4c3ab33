/*
 * Top-level values that read three asset JSON files and parse them with Gson into YinBiao and
 * ChallengeEntity trees, once each, when these properties are first accessed.
 */
package com.peltetix.module_dazi.data

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils

val yinbiaoData = GsonUtils.fromJson<YinBiao>(
    ResourceUtils.readAssets2String("音标.json"),
    GsonUtils.getType(YinBiao::class.java)
)
val tiaozhanData = GsonUtils.fromJson<ChallengeEntity>(
    ResourceUtils.readAssets2String("挑战.json"),
    GsonUtils.getType(ChallengeEntity::class.java)
)
val englishtiaozhanData = GsonUtils.fromJson<ChallengeEntity>(
    ResourceUtils.readAssets2String("英语挑战.json"),
    GsonUtils.getType(ChallengeEntity::class.java)
)
