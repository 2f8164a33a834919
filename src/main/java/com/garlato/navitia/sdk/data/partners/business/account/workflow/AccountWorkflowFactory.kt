/*
 * Picks which partner implementation of each account operation to build, based on which customer
 * enum value the caller passes. The injected singleton holds one MonCompte source and one Hofund
 * source, and passes the matching source into each new workflow it constructs. Callers then run
 * that workflow themselves. Most methods accept both customer kinds, test the Hofund value before
 * the MonCompte value, and throw NoWorkflowForCustomerException when neither matches. The URL and
 * old-account methods accept only one kind.
 */
package com.garlato.navitia.sdk.data.partners.business.account.workflow

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia.AuthenticateMonCompte
import com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia.CreateAccountMonCompte
import com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia.FetchUserInfoMonCompte
import com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia.IsAnonymousMonCompte
import com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia.IsLoggedMonCompte
import com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia.LogoutMonCompte
import com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia.ResetPasswordMonCompte
import com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia.SetOldAccountMonCompte
import com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia.UpdateMonCompte
import com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia.UpdatePasswordMonCompte
import com.garlato.navitia.sdk.data.partners.business.account.workflow.ilevia.UserMonCompte
import com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral.AccountProviderUrlHofund
import com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral.AuthenticateHofund
import com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral.CreateAccountHofund
import com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral.FetchUserInfoHofund
import com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral.IsAnonymousHofund
import com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral.IsLoggedHofund
import com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral.LogoutHofund
import com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral.ResetPasswordHofund
import com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral.UpdateHofund
import com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral.UpdatePasswordHofund
import com.garlato.navitia.sdk.data.partners.business.account.workflow.sytral.UserHofund
import com.garlato.navitia.sdk.data.partners.core.NoWorkflowForCustomerException
import com.garlato.navitia.sdk.data.partners.core.configuration.HofundConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.MonCompteConfiguration

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injection shares a single instance, but every call below constructs a fresh workflow object, so
 * no workflow object is reused across calls here.
 */
@Singleton
class AccountWorkflowFactory @Inject constructor(
    private val monCompteAccountSource: MonCompteAccountSource,
    private val hofundAccountSource: HofundAccountSource
) {

    /**
     * Only Hofund has a provider-URL workflow. There is no MonCompte parameter, so MonCompte
     * callers cannot reach this path.
     */
    fun accountProviderUrl(
        hofundCustomer: HofundConfiguration.Customer
    ): AccountProviderUrlWorkflow {
        // Every value other than SYTRAL throws NoWorkflowForCustomerException rather than
        // returning a fallback.
        return when (hofundCustomer) {
            HofundConfiguration.Customer.SYTRAL -> AccountProviderUrlHofund(
                hofundAccountSource
            )
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * Both arguments default to null, so a caller passes just its own customer. Passing neither
     * throws.
     */
    fun authenticate(
        hofundCustomer: HofundConfiguration.Customer? = null,
        monCompteCustomer: MonCompteConfiguration.Customer? = null
    ): AuthenticateWorkflow {
        // Branch order sets precedence. If hofundCustomer = SYTRAL and monCompteCustomer = ILEVIA
        // are both set, the Hofund workflow is returned and the MonCompte value is ignored.
        return when {
            // A non-SYTRAL Hofund value does not throw here. It only fails this test, so a valid
            // MonCompte value can still match below.
            hofundCustomer == HofundConfiguration.Customer.SYTRAL -> {
                AuthenticateHofund(hofundAccountSource)
            }
            monCompteCustomer == MonCompteConfiguration.Customer.ILEVIA -> {
                AuthenticateMonCompte(monCompteAccountSource)
            }
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * Same selection rules as authenticate: Hofund is checked first, both arguments default to
     * null, and the exception is thrown when nothing matches.
     */
    fun createAccount(
        hofundCustomer: HofundConfiguration.Customer? = null,
        monCompteCustomer: MonCompteConfiguration.Customer? = null
    ): CreateAccountWorkflow {
        return when {
            hofundCustomer == HofundConfiguration.Customer.SYTRAL -> {
                CreateAccountHofund(hofundAccountSource)
            }
            monCompteCustomer == MonCompteConfiguration.Customer.ILEVIA -> {
                CreateAccountMonCompte(monCompteAccountSource)
            }
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * Follows the same Hofund-first precedence. The chosen workflow later yields a Result of
     * UserInfo rather than Result<Void>.
     */
    fun fetchUserInfo(
        hofundCustomer: HofundConfiguration.Customer? = null,
        monCompteCustomer: MonCompteConfiguration.Customer? = null
    ): FetchUserInfoWorkflow {
        return when {
            hofundCustomer == HofundConfiguration.Customer.SYTRAL -> {
                FetchUserInfoHofund(hofundAccountSource)
            }
            monCompteCustomer == MonCompteConfiguration.Customer.ILEVIA -> {
                FetchUserInfoMonCompte(monCompteAccountSource)
            }
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * Precedence and the thrown exception match authenticate. The returned workflow answers
     * synchronously through value().
     */
    fun isAnonymous(
        hofundCustomer: HofundConfiguration.Customer? = null,
        monCompteCustomer: MonCompteConfiguration.Customer? = null
    ): IsAnonymousWorkflow {
        return when {
            hofundCustomer == HofundConfiguration.Customer.SYTRAL -> {
                IsAnonymousHofund(hofundAccountSource)
            }
            monCompteCustomer == MonCompteConfiguration.Customer.ILEVIA -> {
                IsAnonymousMonCompte(monCompteAccountSource)
            }
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * Same Hofund-first selection. Callers get a workflow whose value() returns a Boolean without
     * suspending.
     */
    fun isLogged(
        hofundCustomer: HofundConfiguration.Customer? = null,
        monCompteCustomer: MonCompteConfiguration.Customer? = null
    ): IsLoggedWorkflow {
        return when {
            hofundCustomer == HofundConfiguration.Customer.SYTRAL -> {
                IsLoggedHofund(hofundAccountSource)
            }
            monCompteCustomer == MonCompteConfiguration.Customer.ILEVIA -> {
                IsLoggedMonCompte(monCompteAccountSource)
            }
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * Selection follows the order used by authenticate.
     */
    fun logout(
        hofundCustomer: HofundConfiguration.Customer? = null,
        monCompteCustomer: MonCompteConfiguration.Customer? = null
    ): LogoutWorkflow {
        return when {
            hofundCustomer == HofundConfiguration.Customer.SYTRAL -> {
                // The Hofund logout workflow is built with no arguments, so this factory gives it
                // no access to hofundAccountSource.
                LogoutHofund()
            }
            monCompteCustomer == MonCompteConfiguration.Customer.ILEVIA -> {
                LogoutMonCompte(monCompteAccountSource)
            }
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * Same precedence as authenticate: SYTRAL wins over ILEVIA when both are passed, and throwing
     * happens when neither matches.
     */
    fun resetPassword(
        hofundCustomer: HofundConfiguration.Customer? = null,
        monCompteCustomer: MonCompteConfiguration.Customer? = null
    ): ResetPasswordWorkflow {
        return when {
            hofundCustomer == HofundConfiguration.Customer.SYTRAL -> {
                ResetPasswordHofund(hofundAccountSource)
            }
            monCompteCustomer == MonCompteConfiguration.Customer.ILEVIA -> {
                ResetPasswordMonCompte(monCompteAccountSource)
            }
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * Takes a non-null MonCompte customer only. Hofund has no counterpart here.
     */
    fun setOldAccount(
        monCompteCustomer: MonCompteConfiguration.Customer
    ): SetOldAccountWorkflow {
        // This when has no else and is used as an expression, so the compiler requires it to be
        // exhaustive. Listing only ILEVIA means it is the only value of the type. Adding a
        // customer makes compilation fail here, instead of throwing at runtime like the other
        // methods.
        return when (monCompteCustomer) {
            MonCompteConfiguration.Customer.ILEVIA -> {
                SetOldAccountMonCompte(monCompteAccountSource)
            }
        }
    }

    /**
     * Named updateInfo but returns UpdateWorkflow. Selection uses the same Hofund-first check as
     * the other methods.
     */
    fun updateInfo(
        hofundCustomer: HofundConfiguration.Customer? = null,
        monCompteCustomer: MonCompteConfiguration.Customer? = null
    ): UpdateWorkflow {
        return when {
            hofundCustomer == HofundConfiguration.Customer.SYTRAL -> {
                UpdateHofund(hofundAccountSource)
            }
            monCompteCustomer == MonCompteConfiguration.Customer.ILEVIA -> {
                UpdateMonCompte(monCompteAccountSource)
            }
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * Hofund-first precedence applies again. For example, hofundCustomer = null with
     * monCompteCustomer = ILEVIA yields UpdatePasswordMonCompte.
     */
    fun updatePassword(
        hofundCustomer: HofundConfiguration.Customer? = null,
        monCompteCustomer: MonCompteConfiguration.Customer? = null
    ): UpdatePasswordWorkflow {
        return when {
            hofundCustomer == HofundConfiguration.Customer.SYTRAL -> {
                UpdatePasswordHofund(hofundAccountSource)
            }
            monCompteCustomer == MonCompteConfiguration.Customer.ILEVIA -> {
                UpdatePasswordMonCompte(monCompteAccountSource)
            }
            else -> throw NoWorkflowForCustomerException()
        }
    }

    /**
     * Selection order matches the other methods. The returned workflow gives a nullable UserInfo
     * synchronously.
     */
    fun user(
        hofundCustomer: HofundConfiguration.Customer? = null,
        monCompteCustomer: MonCompteConfiguration.Customer? = null
    ): UserWorkflow {
        return when {
            hofundCustomer == HofundConfiguration.Customer.SYTRAL -> {
                // Like LogoutHofund, UserHofund takes no source from this factory, while the
                // MonCompte branch below is given monCompteAccountSource.
                UserHofund()
            }
            monCompteCustomer == MonCompteConfiguration.Customer.ILEVIA -> {
                UserMonCompte(monCompteAccountSource)
            }
            else -> throw NoWorkflowForCustomerException()
        }
    }
}
