/*
 * Mutable failure record whose toString prints only the code and reason that are set, each on its
 * own line.
 */
package com.garlato.navitia.sdk.engine.toolbox.io

open class Failure {
    var code: FailureCode? = null
    var reason: Any? = null

    override fun toString(): String {
        val reasonText = reason?.let { "\nreason = $it" }.orEmpty()
        val codeText = code?.let { "\ncode = ${it.label} (${it.value})" }.orEmpty()
        return "Failure$codeText$reasonText\n"
    }
}
