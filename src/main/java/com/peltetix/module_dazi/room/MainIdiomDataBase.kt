/*
 * Opens the prebuilt poem and idiom database, copied from the asset of the same name when the file
 * does not yet exist, as a lazily created singleton. MainIdiomDao and PoetryDao both come from
 * this one instance, so poem and idiom reads share one open database.
 */
package com.peltetix.module_dazi.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.SkipQueryVerification
import com.peltetix.module_dazi.entity.LocalIdiomEntity
import com.peltetix.module_dazi.entity.MainPoemEntity
import com.evraria.lib_base.BaseApplication

@Database(entities = [MainPoemEntity::class,LocalIdiomEntity::class], version = 1, exportSchema = false)
@SkipQueryVerification // given DAO queries also name tables (poems, table_catalog) that shici.db does not hold
abstract class MainIdiomDataBase : RoomDatabase() {

    abstract fun idiomDao(): MainIdiomDao
    abstract fun poetryDao(): PoetryDao


    companion object {

        /**
         * Volatile so a thread that skips the lock still sees a fully published instance.
         */
        @Volatile
        private var INSTANCE: MainIdiomDataBase? = null

        /**
         * One constant serves as both the database file name and the asset path, so the asset must
         * ship under exactly this name.
         */
        private const val RoomDataName = "shici.db"
        fun getDataBase(): MainIdiomDataBase {
            return INSTANCE ?: synchronized(this) {
                // A thread that waited for the lock takes the database built meanwhile.
                INSTANCE?.let { return it }
                val database =
                    Room.databaseBuilder(
                        BaseApplication.getApplication(),
                        MainIdiomDataBase::class.java,
                        RoomDataName
                    ).createFromAsset(RoomDataName)
                        .build()
                INSTANCE = database
                database
            }
        }
    }





}
