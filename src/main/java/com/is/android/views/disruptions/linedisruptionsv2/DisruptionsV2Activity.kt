/*
 * A stand-alone activity that hosts one LineDisruptionsV2Fragment. launchActivity packs the source
 * period, the time-sorted disruptions and the sub-network name into the intent. onCreate reads
 * them back, putting the name in the toolbar and the rest into the fragment.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.`is`.android.databinding.DisruptionsV2ActivityBinding
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions

/**
 * The disruptions of one sub-network, in their own screen: the sub-network's name in the toolbar
 * and its current and future disruptions below, starting on the period the board showed.
 */
class DisruptionsV2Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DisruptionsV2ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = intent.getStringExtra(EXTRA_SUBNETWORK_NAME)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The fragment is added only on first creation; after a configuration change the fragment
        // manager restores the existing one, and replacing it again would drop its state.
        if (savedInstanceState == null) {
            // A missing period extra makes the fragment start on the current period (default
            // true); the other arguments are passed as null or false.
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.container.id,
                    LineDisruptionsV2Fragment.newInstance(
                        null,
                        intent.getBooleanExtra(EXTRA_SOURCE_SCREEN_IS_CURRENT, true),
                        false,
                        intent.getParcelableExtra(EXTRA_DISRUPTIONS),
                        null,
                        false,
                    )
                )
                .commit()
        }
    }

    companion object {
        private const val EXTRA_SOURCE_SCREEN_IS_CURRENT = "sourceScreenIsCurrent"
        /**
         * The disruptions travel as a Parcelable extra under this key and are read back with
         * getParcelableExtra.
         */
        private const val EXTRA_DISRUPTIONS = "sortByLineGroups"
        private const val EXTRA_SUBNETWORK_NAME = "subnetworkName"

        fun launchActivity(
            context: Context,
            sourceScreenIsCurrent: Boolean,
            sortByLineGroups: TimeSortedLinesDisruptions,
            subnetworkName: String,
        ) {
            context.startActivity(
                Intent(context, DisruptionsV2Activity::class.java)
                    .putExtra(EXTRA_SOURCE_SCREEN_IS_CURRENT, sourceScreenIsCurrent)
                    .putExtra(EXTRA_DISRUPTIONS, sortByLineGroups)
                    .putExtra(EXTRA_SUBNETWORK_NAME, subnetworkName)
            )
        }
    }
}
