// Stand-in for the geok library (me.piruin.geok): the same registration, called with the builder
// as argument.
@file:JvmName("GeokGsonBuilder")

package me.piruin.geok.gson

import com.google.gson.GsonBuilder

fun registerGeokTypeAdapter(builder: GsonBuilder): GsonBuilder = builder.registerGeokTypeAdapter()
