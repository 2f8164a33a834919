package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

// Supplies the inflater taken from the parent's context
object UserJourneyTodLayoutInflater: (ViewGroup) -> LayoutInflater {
    /**
     * Uses the parent's context so inflated rows get the parent's theme.
     */
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
