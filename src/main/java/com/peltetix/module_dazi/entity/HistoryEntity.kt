package com.peltetix.module_dazi.entity

/**
 * id defaults to 0 when omitted; all fields are mutable after construction.
 */
data class HistoryEntity(
    var timeStr:String,
    var type:String,
    var speedStr:String,
    var rightStr:String,
    var createDate:String,
    var id:Int = 0
)
