/*
 * Keeps UserDollActivity's whole flow (user check, browser launch and closing) and replaces only
 * the request, which goes to getDollUrlTwo with the same user and CHANNEL meta-data.
 */
package com.evraria.module_user.ui.activity

import com.blankj.utilcode.util.MetaDataUtils
import com.evraria.lib_user.entity.AppUserEntity
import com.evraria.lib_user.model.RequestUserModel
import com.evraria.lib_user.net.UserBaseCallBackListener

/**
 * 抓娃娃 of the second doll platform: as UserDollActivity, through getDollUrlTwo.
 */
class UserDollTwoActivity : UserDollActivity() {

    override fun requestDollUrl(appUserEntity: AppUserEntity, callback: UserBaseCallBackListener<String>) {
        RequestUserModel.getDollUrlTwo(this, appUserEntity, MetaDataUtils.getMetaDataInApp("CHANNEL"), callback)
    }
}
