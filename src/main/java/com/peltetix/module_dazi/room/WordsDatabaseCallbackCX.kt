package com.peltetix.module_dazi.room

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.peltetix.module_dazi.R

class WordsDatabaseCallbackCX : RoomDatabase.Callback() {
    /**
     * Called once, when the database file is first created.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        //给最初的两个生词本写入名字
        val seedBooksSql =
            "insert into table_wordbook(id,imageRid, name) values(-2," + R.drawable.basex_c0_book_01 + ",'星标单词本')," +
                    "(-3," + R.drawable.basex_c0_book_01 + ",'默认生词本');"
        // words.sql is read from assets and run on the calling thread, inside the creation, so the
        // first query already sees the seeded words.
        val wordsSql = ResourceUtils.readAssets2String("words.sql")
        run {
            LogUtils.dTag("testSQL", "Database initializing")

            // The seed books go in first. WordbookDao.delete depends on their ids -2 and -3.
            db.compileStatement(seedBooksSql).execute()
            // compileStatement runs a single statement, so words.sql must hold one SQL statement.
            db.compileStatement(wordsSql).execute()

            LogUtils.dTag("testSQL", "initial completed")
        }


    }
}
