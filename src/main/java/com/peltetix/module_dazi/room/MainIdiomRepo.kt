/*
 * Thin singleton over MainIdiomDao: each method forwards straight to the DAO query of the same
 * name, adding no caching or threading. Calls therefore run on the calling thread, which Room
 * rejects when it is the main thread, since the builder here does not allow main-thread queries.
 */
package com.peltetix.module_dazi.room

import com.peltetix.module_dazi.entity.LocalIdiomEntity
import com.peltetix.module_dazi.entity.MainPoemEntity
import kotlin.jvm.JvmStatic

class MainIdiomRepo {

    /**
     * Fetching the DAO in the initializer opens the shared database on the first getInstance call.
     */
    private val idiomDao = MainIdiomDataBase.getDataBase().idiomDao()

    companion object {
        @Volatile
        private var instance: MainIdiomRepo? = null
        @JvmStatic
        fun getInstance(): MainIdiomRepo {
            // Double-checked: the re-check under the lock stops two threads that both saw null
            // from building two repos.
            return instance ?: synchronized(this) {
                instance ?: MainIdiomRepo().also { instance = it }
            }
        }
    }

    fun queryLimitPoem(pager: Int): List<MainPoemEntity> = idiomDao.queryLimitPoem(pager)
    fun queryTypePoem(tag: String, pager: Int): List<MainPoemEntity> = idiomDao.queryTypePoem(tag, pager)
    fun queryAuthorPoem(author: String, pager: Int): List<MainPoemEntity> = idiomDao.queryAuthorPoem(author, pager)
    fun queryDynasty(dynasty: String, pager: Int): List<MainPoemEntity> = idiomDao.queryDynasty(dynasty, pager)
    fun queryPoem(title: String): MainPoemEntity = idiomDao.queryPoem(title)

    fun queryLimitIdiom(): List<LocalIdiomEntity> = idiomDao.queryLimitIdiom()

    fun queryLikeIdiom(word: String): List<LocalIdiomEntity> = idiomDao.queryLikeIdiom(word)

    fun queryIdiom(idiom: String): LocalIdiomEntity = idiomDao.queryIdiom(idiom)

    fun queryFiftyIdiom(): List<LocalIdiomEntity> = idiomDao.queryFiftyIdiom()

}
