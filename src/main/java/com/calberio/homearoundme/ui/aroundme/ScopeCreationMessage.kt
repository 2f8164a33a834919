/*
 * Builds a log text naming the scope id and type qualifier, formatted only when invoked.
 */
package com.calberio.homearoundme.ui.aroundme

import org.koin.core.qualifier.TypeQualifier

class ScopeCreationMessage(private val scopeId: String, private val qualifier: TypeQualifier) : () -> String {
    override fun invoke(): String {
        return "|- create scope - id:'$scopeId' q:$qualifier"
    }
}
