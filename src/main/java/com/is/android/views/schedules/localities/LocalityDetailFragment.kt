/*
 * Shows one locality's detail screen: a toolbar titled with its name and a child list of lines
 * limited to that locality. showFragment puts the Locality into the arguments and navigates to a
 * new instance. onCreate reads it back and pops back if it is absent; otherwise it updates the
 * toolbar and adds the child list.
 */
package com.`is`.android.views.schedules.localities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.`is`.android.R
import com.`is`.android.domain.network.location.Locality
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.lines.v2.LinesFragment
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

class LocalityDetailFragment : NavigationFragment() {

    private var locality: Locality? = null

    companion object {
        private const val INTENT_KEY_LOCALITY = "intent_key_locality"

        fun showFragment(mainCalbeRio: MainCalbeRio, locality: Locality) {

            val navController = mainCalbeRio.navController
            val localityDetailFragment = LocalityDetailFragment.newInstance()

            val args = Bundle()
            args.putParcelable(INTENT_KEY_LOCALITY, locality)
            localityDetailFragment.arguments = args

            navController.navigate(localityDetailFragment)
        }

        private fun newInstance() : Fragment {
            return LocalityDetailFragment()
        }
    }

    override fun hasToolbar(): ToolbarOptions {
        val builder = ToolbarOptions.Builder()
        // Until onCreate has read the argument, locality is null and the title falls back to an
        // empty string.
        return builder.setTitle(locality?.name ?: "").build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the argument the fragment pops itself off and returns, skipping the toolbar and
        // child-list setup.
        locality = arguments?.getParcelable(INTENT_KEY_LOCALITY) ?: run {
            findNavController().popBack()
            return
        }

        val toolbarOption = ToolbarOptions.Builder()
            .setTitle(locality?.name ?: "")
            .build()
        // Pushes a toolbar built from the locality just read to the navigation component, with the
        // same title that hasToolbar builds.
        updateNavComponent(toolbarOption)

        // The child lines list is added on first creation only, with search turned off and scoped to
        // this locality's id.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().apply {
            val fragment = LinesFragment()
            val bundle = Bundle().apply {
                putString("tab_context", "PT_SCHEDULES_LINES_V1")
                // The non-null assertion holds because the missing-locality case returned earlier
                // in onCreate.
                putString("locality_id", locality!!.id)
                putBoolean("search_mode_enabled", false)
            }
            fragment.arguments = bundle
            add(R.id.fragment_container, fragment)
        }.commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.locality_detail_activity, container, false)
    }

}
