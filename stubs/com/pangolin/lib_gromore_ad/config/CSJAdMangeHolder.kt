// Stand-in for the ad SDK wrapper (lib_gromore_ad), which can't be had here: it shows no ad.
// The splash callback runs at once, there is no ad-free period, a reward video is always asked
// for, and a reward video reports shown, completed, a valid reward and closed.
package com.pangolin.lib_gromore_ad.config

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.pangolin.lib_gromore_ad.liatener.RewardAdListener

object CSJAdMangeHolder {

    fun isInAdFreePeriod(): Boolean = false

    fun judgmentRewardVideo(): Boolean = true

    fun loadSplashAd(activity: Activity, container: ViewGroup, isVip: Boolean, onFinish: () -> Unit) {
        onFinish()
    }

    fun loadRewardVideo(activity: Activity, listener: RewardAdListener) {
        listener.onAdShow()
        listener.onVideoComplete()
        listener.onRewardArrived(true, 0, Bundle())
        listener.onAdClose()
    }
}
