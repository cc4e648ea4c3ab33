package com.evraria.lib_user.utils

import com.blankj.utilcode.util.GsonUtils
import com.evraria.lib_base.utils.MmkvUtils
import com.evraria.lib_user.entity.AppUserEntity
import com.evraria.lib_user.model.RequestUserModel
import com.evraria.lib_user.net.UserBaseCallBackListener

/** The logged-in user, kept as JSON under one key after each login or user-info answer. */
object AppUsersInfoUtils {

    private const val KEY_USER = "appUserEntity"

    fun setUserInfoEntity(user: AppUserEntity?) {
        MmkvUtils.put(KEY_USER, if (user == null) "" else GsonUtils.toJson(user))
    }

    private fun storedUser(): AppUserEntity? {
        val json = MmkvUtils.get(KEY_USER, "")
        return if (json.isEmpty()) null else GsonUtils.fromJson(json, AppUserEntity::class.java)
    }

    fun isVip(): Boolean = storedUser()?.vip == true

    /** Asks the server for the stored login's user; (false, null) when nobody is logged in or the call fails. */
    fun getUserInfoEntity(callback: (Boolean, AppUserEntity?) -> Unit) {
        val user = storedUser()
        val token = user?.token
        if (token == null) {
            callback(false, null)
            return
        }
        RequestUserModel.getUserInfo(token, user.phoneNumber, object : UserBaseCallBackListener<AppUserEntity> {
            override fun onSuccess(data: AppUserEntity) {
                setUserInfoEntity(data)
                callback(true, data)
            }

            override fun onError(msg: String?) {
                callback(false, null)
            }
        })
    }
}
