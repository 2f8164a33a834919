/*
 * Feature descriptor for sqlcipher, giving its name, preference key and Koin module class path as
 * a string.
 */
package com.calberio.core.feature.sqlcipher

import com.calberio.core.util.Feature

object SqlCipher : Feature.FeatureInfo {
    override val name = "sqlcipher"
    override val preferenceName = "sqlcipher"
    override val koinModule = "com.calberio.feature.sqlcipher.koin.SqlCipherModules"
}
