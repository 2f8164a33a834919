package com.garlato.navitia.sdk.engine.toolbox.io

/**
 * Holds a left value (the error side) or a right value (the result side).
 */
open class Either<out L, out R>(val left: L?, val right: R?) {

    val isLeft: Boolean get() = left != null

    val isRight: Boolean get() = left == null

    /**
     * Calls fnL with the left value when there is one, else fnR with the right value.
     */
    fun either(fnL: (L) -> Any, fnR: (R?) -> Any): Any =
        if (left != null) fnL(left) else fnR(right)
}
