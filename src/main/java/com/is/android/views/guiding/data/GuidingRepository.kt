package com.`is`.android.views.guiding.data

import com.`is`.android.views.guiding.GuidingJourney

/** Keeps the current guiding journey in memory */
class GuidingRepository {
    /**
     * Holds a single journey; saving another replaces it, and saving null clears it.
     */
    private var guidingArg: GuidingJourney? = null

    fun getGuiding(): GuidingJourney? = guidingArg

    fun saveGuiding(guiding: GuidingJourney?) {
        guidingArg = guiding
    }
}
