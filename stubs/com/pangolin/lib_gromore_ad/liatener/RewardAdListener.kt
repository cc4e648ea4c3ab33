// Stand-in for the ad SDK wrapper's reward-video listener (lib_gromore_ad), which can't be had here.
package com.pangolin.lib_gromore_ad.liatener

import android.os.Bundle

interface RewardAdListener {
    fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle)

    fun onAdClose()

    fun onAdShow()

    fun onAdVideoBarClick()

    fun onSkippedVideo()

    fun onVideoComplete()

    fun onVideoError()
}
