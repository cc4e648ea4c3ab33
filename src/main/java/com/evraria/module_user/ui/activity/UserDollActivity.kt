/*
 * Acts only as a relay: initView reads the stored user, requests a page address through
 * requestDollUrl, opens that address in BrowserActivity and closes itself. All three outcomes
 * (success, request error and no logged-in user) end in finish(), so the screen lasts only while
 * the lookup and request are pending. Subclasses change just the request by overriding
 * requestDollUrl.
 */
package com.evraria.module_user.ui.activity

import com.blankj.utilcode.util.MetaDataUtils
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.ui.BrowserActivity
import com.evraria.lib_user.entity.AppUserEntity
import com.evraria.lib_user.model.RequestUserModel
import com.evraria.lib_user.net.UserBaseCallBackListener
import com.evraria.lib_user.utils.AppUsersInfoUtils
import com.evraria.module_user.databinding.ActivityUserDollBinding

/**
 * 抓娃娃: asks the user server for the logged-in user's doll page and shows it in BrowserActivity.
 */
open class UserDollActivity : BaseViewModelActivity<ActivityUserDollBinding, BaseViewModel>() {

    override fun createViewBinding() = ActivityUserDollBinding.inflate(layoutInflater)

    override fun createViewModel() = BaseViewModel()

    override fun initView() {
        AppUsersInfoUtils.getUserInfoEntity { isSuccess, appUserEntity ->
            if (isSuccess && appUserEntity != null) {
                requestDollUrl(appUserEntity, object : UserBaseCallBackListener<String> {
                    override fun onSuccess(data: String) {
                        BrowserActivity.start(this@UserDollActivity, data)
                        finish()
                    }

                    override fun onError(msg: String?) {
                        // A null error message falls back to a fixed failure text.
                        toastShort(msg ?: "获取失败")
                        finish()
                    }
                })
            } else {
                toastShort("请先登录")
                finish()
            }
        }
    }

    open fun requestDollUrl(appUserEntity: AppUserEntity, callback: UserBaseCallBackListener<String>) {
        RequestUserModel.getDollUrl(this, appUserEntity, MetaDataUtils.getMetaDataInApp("CHANNEL"), callback)
    }
}
