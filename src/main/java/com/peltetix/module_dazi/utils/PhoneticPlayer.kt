/*
 * Plays asset sounds through one reused MediaPlayer. Each call resets the player, which drops any
 * earlier sound, then prepares it synchronously and starts it. release frees the player and
 * forgets the cached instance.
 */
package com.peltetix.module_dazi.utils

import android.content.Context
import android.media.MediaPlayer

/**
 * 播放 assets 里的音标发音，同一时间只放一个声音
 */
class PhoneticPlayer private constructor(private val context: Context) {

    private var mediaPlayer: MediaPlayer? = null

    fun playAssetSound(path: String) {
        val player = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
        player.reset()
        context.assets.openFd(path).use { player.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
        player.prepare()
        player.start()
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        instance = null
    }

    companion object {
        private var instance: PhoneticPlayer? = null

        /**
         * Keeps the application context, not the caller's, so a passed activity is not held.
         */
        @JvmStatic
        fun getInstance(context: Context): PhoneticPlayer =
            instance ?: PhoneticPlayer(context.applicationContext).also { instance = it }
    }
}
