package com.`is`.android.sharedextensions

import android.app.Activity
import android.content.Intent

/** Starts this screen again from scratch, as after its layouts changed. */
fun Activity.restart() {
    finish()
    startActivity(Intent(this, this::class.java))
    overridePendingTransition(0, 0)
}
