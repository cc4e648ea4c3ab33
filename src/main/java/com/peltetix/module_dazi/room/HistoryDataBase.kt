/*
 * Holds the Room database for history records as a lazily built, process-wide singleton on the
 * application context. Callers reach HistoryDao through getDataBase().historyDao(), and the first
 * call creates the database file under the name in RoomDataName.
 */
package com.peltetix.module_dazi.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.peltetix.module_dazi.entity.HistoryEntity
import com.evraria.lib_base.BaseApplication

@Database(entities = [HistoryEntity::class], version = 1, exportSchema = false)
abstract class HistoryDataBase : RoomDatabase() {
    companion object {

        /**
         * Volatile so a thread that skips the lock still sees a fully published instance.
         */
        @Volatile
        private var INSTANCE: HistoryDataBase? = null

        private const val RoomDataName = "history_database"
        fun getDataBase(): HistoryDataBase {
            return INSTANCE ?: synchronized(this) {
                // A thread that waited for the lock takes the database built meanwhile.
                INSTANCE?.let { return it }
                val database =
                    Room.databaseBuilder(
                        BaseApplication.getApplication(),
                        HistoryDataBase::class.java,
                        RoomDataName
                    )
                        .build()
                INSTANCE = database
                database
            }
        }
    }

    abstract fun historyDao(): HistoryDao


}
