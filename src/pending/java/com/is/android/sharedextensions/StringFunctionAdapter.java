/*
 * Each apply call casts its argument to String, throwing ClassCastException for any other type,
 * and passes it with the stored Kotlin function to StringsKt.createUrlSpan.
 */
package com.is.android.sharedextensions;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to java.util.function.Function for string input.
public final class StringFunctionAdapter implements Function {
    public StringFunctionAdapter(Function1 transform) {
        this.transform = transform;
    }

    @Override
    public final Object apply(Object c) {
        return StringsKt.createUrlSpan(this.transform, (String) c);
    }

    public final Function1 transform;
}
