/*
 * Singleton facade joining three Room databases: poem reads through PoetryDao, pinyin reads
 * through PinYinDao, and history writes and reads through HistoryDao. Each method forwards one DAO
 * call unchanged; Flow results update as tables change, while the others run synchronously on the
 * caller's thread.
 */
package com.peltetix.module_dazi.room

import com.peltetix.module_dazi.entity.HistoryEntity
import com.peltetix.module_dazi.entity.MainPoemEntity
import com.peltetix.module_dazi.entity.PinYinEntity
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.Flow

class Repository {
    /**
     * The three fields initialize in order during construction, so the first getInstance opens all
     * three databases, copying the two asset-seeded ones if their files are missing.
     */
    private val dao = MainIdiomDataBase.getDataBase().poetryDao()
    private val daoPinYin = PinYinDataBase.getDataBase().getPinYinDao()
    private val daoHistory = HistoryDataBase.getDataBase().historyDao()

    fun getChaoDai(): List<String> {
        return dao.getChaoDai()
    }

    fun getFiveShiCiDao(chaodai: String): List<MainPoemEntity> {
        return dao.getFiveChaoDaiShiCi(chaodai)
    }

    fun getThirtyShiCiDao(): List<MainPoemEntity> {
        return dao.getThirtyShiCi()
    }

    fun getAllShiCiDao(chaodai: String): List<MainPoemEntity> {
        return dao.getAllChaoDaiShiCi(chaodai)
    }

    fun getShiCiByTitle(title: String): MainPoemEntity? {
        return dao.titleGetShiCi(title)
    }

    /**
     * Substring match returning a single row; when several titles match, Room hands back the first
     * row of the result.
     */
    fun getShiCiByTitleLike(title: String): MainPoemEntity? {
        return dao.titleGetShiCiMOHU(title)
    }

    fun getShiCiMoHuListTitle(title: String): Flow<List<MainPoemEntity>> {
        return dao.titleGetShiCiMOHUListTitle(title)
    }

    fun getRandomShiCiLimitFive(): Flow<List<MainPoemEntity>> {
        return dao.getRandomShiCiLimitFive()
    }

    //拼音
    fun getPinYinByType(type: String): Flow<List<PinYinEntity>> {
        return daoPinYin.queryPinYinByType(type)
    }

    fun getPinYinByPY(py: String): PinYinEntity {
        return daoPinYin.queryPinYinByPY(py)
    }


    //历史记录
    fun insertHistory(history: HistoryEntity) {
        daoHistory.insertHistory(history)
    }

    fun queryAllHistory(): Flow<List<HistoryEntity>> {
        return daoHistory.getAllHistory()
    }

    fun deleteHistory(history: HistoryEntity) {
        daoHistory.deleteHistory(history)
    }

    companion object {
        @Volatile
        private var instance: Repository? = null
        @JvmStatic
        fun getInstance(): Repository {
            // Re-checked under the lock so two racing threads cannot build two repositories.
            return instance ?: synchronized(this) {
                instance ?: Repository().also { instance = it }
            }
        }
    }

}
