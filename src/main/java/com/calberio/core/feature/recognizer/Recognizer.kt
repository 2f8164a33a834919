/*
 * Describes the feature named qrcode, giving its dependency module class name and no preference
 * name.
 */
package com.calberio.core.feature.recognizer

import com.calberio.core.util.Feature.FeatureInfo

object Recognizer: FeatureInfo {
    override val name = "qrcode"
    override val preferenceName: String? = null
    override val koinModule = "com.calberio.feature.recognizer.koin.RecognizerModule"
}
