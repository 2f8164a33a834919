package com.calberio.android.eticketing.domain

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A screen that shows ongoing tickets or a validation proof: a fragment or an activity to open,
 * with the arguments it reads.
 */
sealed class OngoingView {
    val args: Bundle = Bundle()

    class FragmentOngoing(val clazz: Class<out Fragment>) : OngoingView()

    class ActivityOngoing(val clazz: Class<out Activity>) : OngoingView()
}
