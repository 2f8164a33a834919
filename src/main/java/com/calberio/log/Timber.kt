package com.calberio.log

import kotlin.reflect.KClass

/**
 * The app's logging entry point. Messages go to the trees planted in [timber.log.Timber], so the
 * app logs through the same forest whichever name it imports.
 */
class Timber private constructor() {

    /** A destination for log messages; subclasses write them out in [log]. */
    abstract class Tree : timber.log.Timber.Tree()

    companion object Forest : Tree() {
        private val forest = timber.log.Timber.Forest

        @JvmStatic override fun v(message: String?, vararg args: Any?) = forest.v(message, *args)
        @JvmStatic override fun v(t: Throwable?, message: String?, vararg args: Any?) = forest.v(t, message, *args)
        @JvmStatic override fun v(t: Throwable?) = forest.v(t)
        @JvmStatic override fun d(message: String?, vararg args: Any?) = forest.d(message, *args)
        @JvmStatic override fun d(t: Throwable?, message: String?, vararg args: Any?) = forest.d(t, message, *args)
        @JvmStatic override fun d(t: Throwable?) = forest.d(t)
        @JvmStatic override fun i(message: String?, vararg args: Any?) = forest.i(message, *args)
        @JvmStatic override fun i(t: Throwable?, message: String?, vararg args: Any?) = forest.i(t, message, *args)
        @JvmStatic override fun i(t: Throwable?) = forest.i(t)
        @JvmStatic override fun w(message: String?, vararg args: Any?) = forest.w(message, *args)
        @JvmStatic override fun w(t: Throwable?, message: String?, vararg args: Any?) = forest.w(t, message, *args)
        @JvmStatic override fun w(t: Throwable?) = forest.w(t)
        @JvmStatic override fun e(message: String?, vararg args: Any?) = forest.e(message, *args)
        @JvmStatic override fun e(t: Throwable?, message: String?, vararg args: Any?) = forest.e(t, message, *args)
        @JvmStatic override fun e(t: Throwable?) = forest.e(t)

        /** Logs t with message and the one object it is about. */
        @JvmStatic fun e(t: Throwable?, message: String?, parameter: Any?) = forest.e(t, message, parameter)
        @JvmStatic override fun wtf(message: String?, vararg args: Any?) = forest.wtf(message, *args)
        @JvmStatic override fun wtf(t: Throwable?, message: String?, vararg args: Any?) = forest.wtf(t, message, *args)
        @JvmStatic override fun wtf(t: Throwable?) = forest.wtf(t)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (tag != null) forest.tag(tag)
            forest.log(priority, t, message)
        }

        /** Sets a one-time tag for the next call on the returned tree. */
        @JvmStatic fun tag(tag: String): timber.log.Timber.Tree = forest.tag(tag)

        /** The tree tagged with the simple name of [T]. */
        inline fun <reified T> t(): timber.log.Timber.Tree = tag(T::class.java.simpleName)

        @JvmStatic fun plant(tree: timber.log.Timber.Tree) = forest.plant(tree)

        @JvmStatic fun uprootAll() = forest.uprootAll()

        /** Logs that [item], read as [name], could not be parsed. */
        @JvmStatic fun parser(name: String, item: Any?, t: Throwable) {
            tag(name).e(t, "Parsing failed: %s", item)
        }

        /** Logs that [model] of type [clazz] could not be mapped. */
        @JvmStatic fun logError(clazz: String, model: Any?, throwable: Throwable, message: String? = null) {
            tag(clazz).e(throwable, message ?: "Unable to map %s", model)
        }

        @JvmStatic fun logError(t: Throwable, clazz: String, model: Any?) = logError(clazz, model, t)

        inline fun <reified T> logError(t: Throwable, model: Any?) =
            logError(T::class.java.simpleName, model, t)

        @JvmStatic fun logFailure(t: Throwable, clazz: String, model: Any?) = logError(clazz, model, t)

        inline fun <reified T> logFailure(t: Throwable, model: Any?) =
            logError(T::class.java.simpleName, model, t)

        @JvmStatic fun logParseError(t: Throwable, clazz: KClass<*>, model: Any?) =
            parser(clazz.simpleName ?: "Unknown", model, t)

        @JvmStatic fun logWithClass(clazz: Class<*>, message: String, t: Throwable) {
            tag(clazz.simpleName).e(t, message)
        }
    }
}
