/*
 * Runs on each compilation round that sees KoinFeatureModule, giving AnnotationProcessor the
 * processing environment and round, then calling makeClass with the annotation name, the
 * com.calberio.koin package and getClassNames.
 */
package com.calberio.processor

import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.RoundEnvironment
import javax.annotation.processing.SupportedAnnotationTypes
import javax.annotation.processing.SupportedSourceVersion
import javax.lang.model.SourceVersion
import javax.lang.model.element.TypeElement

@SupportedAnnotationTypes("com.calberio.annotation.KoinFeatureModule")
@SupportedSourceVersion(SourceVersion.RELEASE_8)
class KoinProcessor : AbstractProcessor() {

    override fun process(set: MutableSet<out TypeElement>?, roundEnvironment: RoundEnvironment?): Boolean {
        AnnotationProcessor(processingEnv, set, roundEnvironment).apply {
            makeClass("com.calberio.annotation.KoinFeatureModule", "com.calberio.koin", "getClassNames")
        }
        // Returning false leaves the annotation unclaimed, so other processors may still handle
        // it.
        return false
    }

}
