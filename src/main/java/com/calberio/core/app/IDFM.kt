/*
 * Feature descriptor for idfm that names its Koin modules class as a string and sets no preference
 * name.
 */
package com.calberio.core.app

import com.calberio.core.util.Feature.FeatureInfo

object IDFM : FeatureInfo {
    override val name: String = "idfm"
    override val koinModule: String = "com.app.idfm.koin.IdfmModules"
    override val preferenceName: String? = null
}
