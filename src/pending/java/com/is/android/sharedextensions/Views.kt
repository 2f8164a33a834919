package com.`is`.android.sharedextensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.calberio.log.Timber

object Views {

    /**
     * Collects every descendant whose tag equals searchTag, in traversal order.
     */
    class FinderByTag(private val searchTag: Any) : LayoutTraverser.Processor {
        val views: MutableList<View> = mutableListOf()

        override fun process(view: View) {
            val tag = view.tag
            if (tag != null && tag == searchTag) {
                views.add(view)
            }
        }

        /**
         * Parents are not checked for tags; reaching one only logs a warning.
         */
        override fun process(view: ViewParent) = Timber.w(Exception("Cannot find parent tag in ViewParent class"))
    }

    /**
     * Collects views assignable to type, both descendants and parents that are Views.
     */
    class FinderByType<T : View>(private val type: Class<T>) : LayoutTraverser.Processor {
        val views: MutableList<T> = mutableListOf()

        override fun process(view: View) {
            if (type.isInstance(view)) {
                views.add(view as T)
            }
        }

        override fun process(view: ViewParent) {
            if (type.isInstance(view)) {
                views.add(view as T)
            }
        }
    }

    class LayoutTraverser private constructor(private val processor: Processor) {

        interface Processor {
            fun process(view: View)
            fun process(view: ViewParent)
        }

        /**
         * Depth-first and pre-order: each child is processed before its own children; root itself
         * is never processed.
         */
        fun traverse(root: ViewGroup) {
            for (i in 0 until root.childCount) {
                val view: View = root.getChildAt(i)
                processor.process(view)
                if (view is ViewGroup) {
                    traverse(view)
                }
            }
        }

        /**
         * Walks upward from root's parent until a non-ViewGroup parent, such as the view root,
         * which is processed and then ends the walk.
         */
        fun traverseParent(root: ViewGroup) {
            val view: ViewParent? = root.parent

            if (view != null) {
                processor.process(view)
                if (view is ViewGroup) {
                    traverseParent(view)
                }
            }
        }

        companion object {
            fun build(processor: Processor) = LayoutTraverser(processor)
        }
    }
}
