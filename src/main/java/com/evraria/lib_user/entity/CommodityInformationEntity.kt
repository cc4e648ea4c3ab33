/*
 * A commodity from commodity/list, also sent as the body of both pay calls.
 */
package com.evraria.lib_user.entity

data class CommodityInformationEntity(
    var id: String? = null,
    var name: String? = null,
    var preferentialPrice: String? = null,
    var userToken: String? = null
)
