/*
 * Retrofit callback that pushes the lines from a successful disruptions response into the shared
 * disruption manager held by Contents.
 */
package com.`is`.android.views

import com.`is`.android.Contents
import com.`is`.android.domain.LinesDisruptionsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchDisruptionsCallback : Callback<LinesDisruptionsResponse> {

    override fun onResponse(
        call: Call<LinesDisruptionsResponse>,
        response: Response<LinesDisruptionsResponse>
    ) {
        // Non-2xx responses and null bodies leave the manager unchanged.
        if (response.isSuccessful) {
            response.body()?.apply {
                Contents.get().linesDisruptionManager.updateMainDisruptions(lines)
            }
        }
    }

    override fun onFailure(call: Call<LinesDisruptionsResponse>, t: Throwable) {
        // Failures are ignored.
    }
}
