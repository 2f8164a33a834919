/*
 * Holds a value for a fragment that is dropped when the view lifecycle it was set under is
 * destroyed. setValue registers this object on the fragment's viewLifecycleOwner, and onDestroy
 * then nulls the value. getValue returns the held value, or builds one from the constructor block
 * if one was given, and otherwise throws.
 */
package com.calberio.sdk.tools.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

public class AutoClearedValue<T : Any> constructor() : ReadWriteProperty<Fragment, T>, LifecycleObserver {

    private var _value: T? = null
    private var _wasConstructorCalled = false

    private var _constructorBlock: (() -> T)? = null

    constructor(constructorBlock: () -> T) : this() {
        _constructorBlock = constructorBlock
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public fun onDestroy() {
        _value = null
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
       // After onDestroy clears _value, a builder from the constructor makes a fresh value and
       // stores it. Without a builder, the elvis throws.
       val value = (if (_value != null) {
            _value
        } else if (_constructorBlock != null && !_wasConstructorCalled) {
            // lazily rebuild the value from the constructor block
            _constructorBlock?.invoke().also { _value = it }
       } else {
            null
       }) ?: throw IllegalStateException("Trying to call an auto-cleared value outside of the view lifecycle.")

        return value
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Reading viewLifecycleOwner needs the fragment's view to exist, so assignment only works
        // while a view is present.
        thisRef.viewLifecycleOwner.lifecycle.removeObserver(this)
        this._value = value
        thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
    }
}
