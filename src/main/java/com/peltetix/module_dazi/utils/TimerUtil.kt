/*
 * Counts elapsed seconds on the main looper and passes each second to one listener as zero-padded
 * hours, minutes and seconds. start removes any pending tick before posting a new one, so repeated
 * starts never run two ticks. pause only removes the tick and keeps the count, while stop also
 * zeroes it.
 */
package com.peltetix.module_dazi.utils

import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import java.util.Locale

/**
 * 计时器（单例），每秒把已用时间以 HH:mm:ss 交给监听
 */
class TimerUtil private constructor() {

    fun interface OnTimeListener {
        fun onTime(time: String)
    }

    private var handler: Handler? = null
    private var listener: OnTimeListener? = null
    private var seconds = 0L

    private val tick = object : Runnable {
        override fun run() {
            // The count rises before it is reported, so the first report, one second after start,
            // reads 00:00:01; a count of 3725 reads 01:02:05.
            seconds++
            listener?.onTime(
                String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            )
            handler?.postDelayed(this, DateUtils.SECOND_IN_MILLIS)
        }
    }

    fun setListener(listener: OnTimeListener?) {
        this.listener = listener
    }

    /** 开始（或暂停后继续）计时 */
    fun start() {
        handler?.removeCallbacks(tick)
        handler = Handler(Looper.getMainLooper()).also { it.postDelayed(tick, DateUtils.SECOND_IN_MILLIS) }
    }

    /** 暂停，保留已用时间 */
    fun pause() {
        handler?.removeCallbacks(tick)
    }

    /** 停止，已用时间归零 */
    fun stop() {
        pause()
        seconds = 0
    }

    fun destroy() {
        stop()
        listener = null
    }

    companion object {
        private val sInstance by lazy { TimerUtil() }

        @JvmStatic
        fun getInstance(): TimerUtil = sInstance
    }
}
