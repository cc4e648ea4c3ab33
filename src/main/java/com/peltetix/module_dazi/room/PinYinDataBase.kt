/*
 * Opens the pinyin database, seeded from the bundled asset named in ROOMNAME on first creation, as
 * a process-wide singleton built on the application context. Callers reach PinYinDao through
 * getDataBase().getPinYinDao().
 */
package com.peltetix.module_dazi.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.peltetix.module_dazi.entity.PinYinEntity
import com.evraria.lib_base.BaseApplication

@Database(entities = [PinYinEntity::class], version = 1, exportSchema = false)
abstract class PinYinDataBase : RoomDatabase() {


    abstract fun getPinYinDao(): PinYinDao

    companion object {

        /**
         * Volatile so a thread that skips the lock still sees a fully published instance.
         */
        @Volatile
        private var INSTANCE: PinYinDataBase? = null

        /**
         * Used as both the file name and the asset path, so the asset must ship under this exact
         * name.
         */
        private const val ROOMNAME = "pinyin.db"
        fun getDataBase(): PinYinDataBase {
            return INSTANCE ?: synchronized(this) {
                // A thread that waited for the lock takes the database built meanwhile.
                INSTANCE?.let { return it }
                val database =
                    Room.databaseBuilder(
                        BaseApplication.getApplication(),
                        PinYinDataBase::class.java,
                        ROOMNAME
                    ).createFromAsset(ROOMNAME)
                        .build()
                INSTANCE = database
                database
            }
        }
    }


}
