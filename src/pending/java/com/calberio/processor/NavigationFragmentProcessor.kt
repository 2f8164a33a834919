/*
 * Runs on each compilation round that sees NavigationFragmentClass, giving AnnotationProcessor the
 * processing environment and round, then calling makeClass with the annotation name, the
 * com.calberio.navigationgraph package and getClassNames.
 */
package com.calberio.processor

import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.RoundEnvironment
import javax.annotation.processing.SupportedAnnotationTypes
import javax.annotation.processing.SupportedSourceVersion
import javax.lang.model.SourceVersion
import javax.lang.model.element.TypeElement

@SupportedAnnotationTypes("com.calberio.annotation.NavigationFragmentClass")
@SupportedSourceVersion(SourceVersion.RELEASE_8)
class NavigationFragmentProcessor : AbstractProcessor() {

    override fun process(set: MutableSet<out TypeElement>?, roundEnvironment: RoundEnvironment?): Boolean {
        AnnotationProcessor(processingEnv, set, roundEnvironment).apply {
            makeClass("com.calberio.annotation.NavigationFragmentClass", "com.calberio.navigationgraph", "getClassNames")
        }
        // Returning false leaves the annotation unclaimed, so other processors may still handle
        // it.
        return false
    }
}
