/*
 * Checks that PrivacyPolicy's fragment factory gives a PrivacyCheckFragment. It also checks that
 * the class named by koinModule can be built by reflection and yields at least one module.
 */
package com.calberio.feature.privacypolicy

import com.calberio.core.feature.PrivacyPolicy
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.feature.privacypolicy.ui.PrivacyCheckFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start flow reaches the consent screen and its Koin module by class name only. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyFeatureTest {

    @Test
    fun theConsentScreenAndItsModuleResolveByName() {
        assertTrue(PrivacyPolicy.PrivacyCheckFragment.newInstance() is PrivacyCheckFragment)

        // getDeclaredConstructor() with no arguments throws if the named class has no no-argument
        // constructor.
        val module = Class.forName(PrivacyPolicy.koinModule).getDeclaredConstructor().newInstance()
        assertTrue(module is KoinModuleInterface && module.koinModules().isNotEmpty())
    }
}
