/*
 * Suspending entry point that delegates to the view model's finishInit.
 */
package com.`is`.android.views.roadmapv2

private suspend fun finishInitAsync(viewModel: RoadMapViewModel) {
    viewModel.finishInit()
}
