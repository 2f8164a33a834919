package com.calberio.core.utilities.option

/**
 * Returns a [None] object. It is a singleton and `none() === none()` is always true.
 */
inline fun none(): Option<Nothing> = Option.None

/**
 * Wraps this value in a [Some] instance. It may be null.
 */
inline fun <T> T.some(): Option<T> = Option.Some(this)

/**
 * Ensure there is some data inside this [Option] and returns it.
 * If [Option] is [None], it throws an [IllegalStateException].
 */
inline fun <T> Option<T>.requireData(): T = when (this) {
    is Option.None -> error("no data")
    is Option.Some -> data
}

/**
 * When this [Option] is [Option.Some] it return the data otherwise it returns the
 * result of [block].
 */
inline fun <T> Option<T>.getOrElse(block: () -> T): T = when (this) {
    is Option.None -> block()
    is Option.Some -> data
}

/**
 * Returns true when this [Option] is [Option.None].
 */
inline val <T> Option<T>.isNone: Boolean get() = this is Option.None

/**
 * The same as the [isNone] property, in the call form some callers write.
 */
@JvmName("isNoneOf")
inline fun <T> Option<T>.isNone(): Boolean = this is Option.None

/**
 * When this [Option] is [Option.Some] it returns the nullable data, otherwise null.
 */
inline fun <T> Option<T>.orNull(): T? = when (this) {
    is Option.None -> null
    is Option.Some -> data
}

/**
 * Construct an [Option] from a nullable. If [this] is null,
 * it returns [none] if not it returns [some] instance.
 */
inline fun <T> T?.toOption(): Option<T> = if (this == null) {
    // A null receiver maps to None, so a present null cannot survive this; use some() directly to
    // keep Some(null).
    none()
} else {
    // Here the value is non-null, so the resulting Some never holds null.
    this.some()
}
