/*
 * Generic helpers: letMany guards a two-argument block on nullity, merge rebuilds an object by
 * reflection with another instance's non-null values laid over it, and the safe* loops run a block
 * per element, catching and logging each Exception so one bad item does not stop the rest. merge
 * picks mergeData or lastNonNull for each constructor parameter, and mergeData calls back into
 * merge for nested data classes, so the recursion follows the object graph.
 */
package com.`is`.android.sharedextensions

import com.calberio.log.Timber
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.primaryConstructor

/**
 * Yields null when either argument is null, and also when the block itself returns null.
 */
fun <A, B, Ret> letMany(o1: A?, o2: B?, block: (A, B) -> Ret) = if (o1 != null && o2 != null) block(o1, o2) else null

/**
 * Builds a new instance through the primary constructor, taking the non-null values of [other]
 * over this one's; data class and Map properties are merged recursively.
 */
fun <T : Any> T.merge(other: T?): T = other?.let {
    // Each primary-constructor parameter must match a declared property by name, or the !! below
    // throws. For example, A(x=1, y=null).merge(A(x=null, y=2)) gives A(1, 2).
    val props = (this::class.declaredMemberProperties).associateBy { it.name }
    this::class.primaryConstructor!!.let { ctor ->
        ctor.callBy(ctor.parameters.associateWith { param ->
            props[param.name]!!.let {
                with(it.returnType.classifier as KClass<*>) {
                    if (isData || this.isSubclassOf(Map::class)) mergeData(it, this@merge, other)
                    else lastNonNull(it, this@merge, other)
                }
            }
        })
    }
} ?: this

private fun <T> mergeData(property: KProperty1<out T, *>, t1: T, t2: T): Any? {
    // If t2's value is null, t1's value is kept. Maps are joined with t2's entries winning, so
    // {a=1,b=2} and {b=3} give {a=1,b=3}. If t1's map or data object is null, t2's value is taken.
    val zero = property.getter.call(t1)
    val trier = property.getter.call(t2)
    return trier?.let {
        (property.returnType.classifier as KClass<*>).let {
            @Suppress("UNCHECKED_CAST")
            if (it.isSubclassOf(Map::class)) (zero as? Map<Any?, Any?>)?.plus((trier as Map<Any?, Any?>))
            else zero?.merge(trier) ?: lastNonNull(property, t1, t2)
        }
    } ?: trier ?: zero /// Merge data classes first, then return it as we want
}

/**
 * t2, the incoming instance, wins whenever its value is non-null.
 */
private fun <T> lastNonNull(property: KProperty1<out T, *>, t1: T, t2: T): Any? = property.getter.call(t2) ?: property.getter.call(t1)

/**
 * Each failing item is logged at info level and the loop goes on to the next.
 */
inline fun <T> Iterable<T>.safeForEach(call: T.() -> Unit) {
    for (item in this) {
        try {
            item.call()
        } catch (e: Exception) {
            Timber.i(e)
        }
    }
}

inline fun <reified T : Any> Iterable<T>.safeForEachIndexed(call: (index: Int, item: T) -> Unit) {
    var index = 0
    for (item in this) {
        // The index is checked after the Int wraps negative, outside the try, so an overflow ends
        // the loop instead of being logged.
        val current = index++
        if (current < 0) throw ArithmeticException("Index overflow has happened.")
        try {
            call(current, item)
        } catch (e: Exception) {
            Timber.parser(T::class.simpleName ?: "", item, e)
        }
    }
}

inline fun <reified S : Any, T> Iterable<S>.safeMap(call: S.() -> T): List<T> {
    val destination = ArrayList<T>()
    for (item in this) {
        try {
            // Null results and failing items are both dropped, so the list can be shorter than the
            // input and its positions need not line up with it.
            item.call()?.let { destination.add(it) }
        } catch (e: Exception) {
            Timber.parser(S::class.simpleName ?: "Unknown", item, e)
        }
    }
    return destination
}

inline fun <S, T> List<S>.safeMapIndexed(call: (index: Int, item: S) -> T): List<T> {
    val destination = ArrayList<T>()
    var index = 0
    for (item in this) {
        val current = index++
        if (current < 0) throw ArithmeticException("Index overflow has happened.")
        try {
            // current counts every source item, skipped ones included, so indices passed to call
            // match positions in the source list.
            call(current, item)?.let { destination.add(it) }
        } catch (e: Exception) {
            Timber.i(e)
        }
    }
    return destination
}

inline fun <reified S : Any, T> Array<S>.safeMap(call: S.() -> T): List<T> {
    val destination = ArrayList<T>()
    for (item in this) {
        try {
            item.call()?.let { destination.add(it) }
        } catch (e: Exception) {
            Timber.parser(S::class.simpleName ?: "Unknown", item, e)
        }
    }
    return destination
}
