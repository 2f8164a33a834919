/*
 * Once resumed, this screen pops itself off the navigation stack, and when it is destroyed it
 * tells the activity-scoped view model that the start flow is done.
 */
package com.`is`.android.views.start

import com.`is`.android.views.MainActivityViewModel
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MarkStartFlowDoneFragment: NavigationFragment(){

    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    override fun onDestroy() {
        mainActivityViewModel.markStartFlowAsDone()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        findNavController().popBack()
    }
}
