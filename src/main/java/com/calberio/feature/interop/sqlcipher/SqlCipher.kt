package com.calberio.feature.interop.sqlcipher

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Encryption of the app's databases, given by the SqlCipher feature when it is on.
 */
interface SqlCipher {
    /**
     * The factory of helpers that open a database encrypted.
     */
    fun supportFactory(): SupportSQLiteOpenHelper.Factory
}
