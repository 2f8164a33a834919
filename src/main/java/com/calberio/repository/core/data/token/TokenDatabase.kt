package com.calberio.repository.core.data.token

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.calberio.feature.interop.sqlcipher.SqlCipher
import com.calberio.repository.core.data.token.model.TokenEntity

/**
 * The app and user tokens, kept apart from the other databases so that it alone can be encrypted.
 */
@Database(entities = [TokenEntity::class], version = 1)
abstract class TokenDatabase : RoomDatabase() {
    abstract fun dao(): TokenDao
}

/**
 * Opens the token database, encrypted when the SqlCipher feature gives its factory.
 */
fun createTokenDataBase(context: Context, sqlCipher: SqlCipher?): TokenDatabase =
    Room.databaseBuilder(context, TokenDatabase::class.java, "token_database")
        .apply { sqlCipher?.let { openHelperFactory(it.supportFactory()) } }
        .build()
