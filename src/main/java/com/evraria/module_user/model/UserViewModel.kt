/*
 * Wraps RequestUserModel calls for login, SMS codes, the product list and payments, passing each a
 * Callback so any failure ends as a short toast. Login and product results go out through the two
 * LiveData fields, while payment results refresh the private userEntity and the stored user info.
 * userEntity is set only by getUserInfo_2 or a successful payment, so a payment started before
 * either has run sees no user.
 */
package com.evraria.module_user.model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_user.contants.LoginType
import com.evraria.lib_user.entity.AppUserEntity
import com.evraria.lib_user.entity.CommodityInformationEntity
import com.evraria.lib_user.model.RequestUserModel
import com.evraria.lib_user.net.UserBaseCallBackListener
import com.evraria.lib_user.utils.AppUsersInfoUtils

class UserViewModel : BaseViewModel() {

    val appUserEntity = MutableLiveData<AppUserEntity>()
    val commodityList = MutableLiveData<List<CommodityInformationEntity>>()
    /**
     * Cached user for the payment calls; userLogIn does not set it.
     */
    private var userEntity: AppUserEntity? = null

    /** Errors of every call show as a toast. */
    private inner class Callback<T>(val success: (T) -> Unit) : UserBaseCallBackListener<T> {
        override fun onSuccess(data: T) = success(data)
        /**
         * A null message falls back to a fixed generic text.
         */
        override fun onError(msg: String?) = toastShort(msg ?: "请求失败")
    }

    fun userLogIn(activity: Activity, type: LoginType, phone: String?, password: String?, token: String?, smsCode: String?) {
        RequestUserModel.userLogIn(type, phone, password, token, smsCode, Callback {
            AppUsersInfoUtils.setUserInfoEntity(it)
            appUserEntity.value = it
        })
    }

    fun sendSmsCode(phone: String, type: String, onSent: () -> Unit) {
        RequestUserModel.sendSmsCode(phone, type, Callback { onSent() })
    }

    fun getCommodity() {
        RequestUserModel.getProductInfo(Callback { commodityList.value = it })
    }

    fun getUserInfo_2() {
        // The success flag is ignored: whatever user the lookup passes, null included, replaces
        // the cache.
        AppUsersInfoUtils.getUserInfoEntity { _, user -> userEntity = user }
    }

    fun getAliPay(activity: Activity, entity: CommodityInformationEntity) {
        RequestUserModel.aLiPay(activity, entity, userEntity, Callback { paid(it) })
    }

    fun getWeChatPay(activity: Activity, entity: CommodityInformationEntity) {
        // Without a cached user, only a re-login toast is shown and no request is sent.
        val user = userEntity ?: return toastShort("请重新登陆")
        RequestUserModel.weChatPay(activity, user, entity, Callback { paid(it) })
    }

    private fun paid(user: AppUserEntity) {
        AppUsersInfoUtils.setUserInfoEntity(user)
        userEntity = user
        toastShort("支付成功")
    }
}
