/*
 * Describes the maaspro feature to core code by name and dependency module class name. It also
 * builds that feature's fragments from their class names, so core code needs no compile-time
 * reference to them. ConfigurationFragment.newInstance and EXPENSES_FLOW create new fragments on
 * each call. SopDetailFragment.args only builds a bundle for a caller to attach.
 */
package com.calberio.core.feature.maaspro

import androidx.fragment.app.Fragment
import com.calberio.core.util.Feature.FeatureInfo
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.sharedextensions.bundleOf

object MaasPro : FeatureInfo {
    override val name = "maaspro"
    override val preferenceName: String? = null
    /**
     * This is a class name held as a string, so renaming that class is not caught by the compiler.
     */
    override val koinModule = "com.calberio.maaspro.koin.MaasProModules"

    object ConfigurationFragment {
        fun newInstance(
            isFromSetupTask: Boolean,
            returnToRoot: Boolean,
        ) = getRawFragmentWithName("com.calberio.maaspro.configuration.ConfigurationFragment")
            .newInstance()
            .apply {
                // Both flags are stored under fixed string keys, and whatever reads them must use
                // the same keys.
                arguments = androidx.core.os.bundleOf(
                    "args_from_setup_flow" to isFromSetupTask,
                    "args_return_to_root" to returnToRoot,
                )
            }
    }

    object SopDetailFragment {
        fun args(sopId: String) = bundleOf("sop_id" to sopId)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun EXPENSES_FLOW(partners: List<AppNetwork.Partner>): List<Fragment> =
        listOf(
            getRawFragmentWithName("com.calberio.maaspro.expenses.ui.operatorlist.OperatorListFragment")
                .newInstance().apply {
                    // Only the first fragment receives arguments; the other three start with none
                    // and follow in the order listed.
                    arguments = bundleOf("partners" to partners)
                },
            getRawFragmentWithName("com.calberio.maaspro.expenses.ui.amount.AmountFragment")
                .newInstance(),
            getRawFragmentWithName("com.calberio.maaspro.sops.bottomsheetlistpicker.SopPickerFragment")
                .newInstance(),
            getRawFragmentWithName("com.calberio.maaspro.expenses.ui.proof.ProofFragment")
                .newInstance(),
        )
}
