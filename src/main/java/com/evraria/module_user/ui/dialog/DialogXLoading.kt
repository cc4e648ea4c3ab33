/*
 * Runs a caller's action either directly or only after the user earns it through a rewarded video.
 * Users who are VIP or in an ad-free period, and any case where judgmentRewardVideo returns false,
 * run the action at once. Otherwise a non-cancelable dialog offers three exits: cancel, opening
 * the VIP purchase screen, or watching an ad. Cancel and VIP dismiss without running the action.
 * After the ad, the action runs only if a valid reward arrived before the ad closed.
 */
package com.evraria.module_user.ui.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_user.utils.AppUsersInfoUtils
import com.evraria.module_user.R
import com.evraria.module_user.ui.activity.UserBuyVipActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder
import com.pangolin.lib_gromore_ad.liatener.RewardAdListener

/**
 * Either condition alone is enough to skip the dialog.
 */
private fun isVip(): Boolean = CSJAdMangeHolder.isInAdFreePeriod() || AppUsersInfoUtils.isVip()

fun showXLoadingDialog(context: Activity, execution: () -> Unit) {
    if (!isVip() && CSJAdMangeHolder.judgmentRewardVideo()) {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialogx_check) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<ShapeableImageView>(R.id.siv_cancel).setOnClickListener {
                        dialog.dismiss()
                    }
                    v.findViewById<ImageView>(R.id.btnOpenVip).setOnClickListener {
                        context.startActivity(Intent(context, UserBuyVipActivity::class.java))
                        dialog.dismiss()
                    }
                    // Shared between onRewardArrived and onAdClose. It stays false when no reward
                    // callback arrives, so closing the ad then only dismisses the dialog.
                    var isSure = false
                    v.findViewById<View>(R.id.btnWatchAd).setOnFastClickListener {
                        // Availability is checked again at tap time. If it now returns false, the
                        // action runs without an ad and the dialog closes.
                        if (!CSJAdMangeHolder.judgmentRewardVideo()) {
                            execution.invoke()
                            dialog.dismiss()
                            return@setOnFastClickListener
                        }
                        CSJAdMangeHolder.loadRewardVideo(context, object : RewardAdListener {
                            override fun onRewardArrived(
                                isRewardValid: Boolean,
                                rewardType: Int,
                                extraInfo: Bundle
                            ) {
                                // An invalid reward sets this back to false, so only the last
                                // reward result before closing counts.
                                isSure = isRewardValid
                            }

                            override fun onAdClose() {
                                if (isSure) {
                                    execution()
                                }
                                // The dialog closes whether or not the action ran.
                                dialog.dismiss()
                            }

                            override fun onAdShow() {}

                            override fun onAdVideoBarClick() {}

                            override fun onSkippedVideo() {}

                            override fun onVideoComplete() {}

                            override fun onVideoError() {}

                        })
                    }
                }
            })
            .setAnimResId(R.anim.anim_dialogx_bottom_enter, R.anim.anim_dialogx_bottom_exit)
            .setWidth((ScreenUtils.getScreenWidth() * 0.8).toInt())
            .setCancelable(false)
            .setMaskColor(context.getColor(R.color.black50))
            .show()
    } else {
        // Runs synchronously on the caller's thread before showXLoadingDialog returns.
        execution()
    }
}
