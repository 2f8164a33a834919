/*
 * Holds either a Failure or a success value, and failure is decided by the failure side alone.
 * chain and done branch on that check, either to pass a value to the next step or to fold both
 * cases into one type.
 */
package com.garlato.navitia.sdk.engine.toolbox.io

class Result<out T> private constructor(left: Failure?, right: T?) : Either<Failure, T>(left, right) {
    fun hasFailed(): Boolean = left != null

    /**
     * Casts without a check, so call it only after hasFailed returns true.
     */
    fun failure(): Failure = left as Failure

    @Suppress("UNCHECKED_CAST")
    fun get(): T = right as T

    var callId: String = ""

    /**
     * On success, the result of [next] applied to the value; a failure is passed on as it is.
     */
    inline fun <R> chain(next: (T) -> Result<R>): Result<R> =
        if (hasFailed()) fail(failure()) else next(get())

    /**
     * Folds both cases into one value: fnL gets the failure, fnR gets the value, and both must
     * return the same type R.
     */
    fun <R> done(fnL: (Failure) -> R, fnR: (T) -> R): R {
        return if (hasFailed()) fnL(failure()) else fnR(get())
    }

    companion object {
        /**
         * Wraps the bare code in a new Failure that has no reason set.
         */
        fun <T> fail(code: FailureCode): Result<T> {
            val failure = Failure().apply { this.code = code }
            return Result(failure, null)
        }

        fun <T> fail(failure: Failure): Result<T> {
            return Result(failure, null)
        }

        fun <T> success(result: T): Result<T> {
            return Result(null, result)
        }

        fun success(): Result<Nothing> {
            return Result(null, null)
        }
    }
}
