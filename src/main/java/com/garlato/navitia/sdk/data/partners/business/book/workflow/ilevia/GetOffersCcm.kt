/*
 * Returns the list of purchasable products, first creating and signing in a new account when no
 * user is logged in. A logged-in user goes straight to the base workflow. Otherwise execute
 * creates an account with a random eight-character password and authenticates with the returned
 * email. It then saves the credentials and tokens to preferences, fetches user info and loads
 * fares for the user's portal technical id. loadProductList stores a fetched list in DataManager's
 * shared product list and clears the local cart through CartManager, so a newly loaded list always
 * starts with an empty cart.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.ilevia

import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOffers
import com.garlato.navitia.sdk.data.partners.business.book.mapper.ccm.fetchOfferToProducts
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.base.ccm.BaseGetOffersCcm
import com.garlato.navitia.sdk.data.partners.core.manager.CartManager
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager
import com.garlato.navitia.sdk.engine.toolbox.io.Result

class GetOffersCcm(
    ccmBookSource: CcmBookSource,
    private val monCompteAccountSource: MonCompteAccountSource
) : BaseGetOffersCcm(ccmBookSource) {

    /**
     * Each failing step returns that step's failure at once and skips the rest. For example, if
     * authenticate fails, the new account exists but nothing has been written to prefs.
     */
    override suspend fun execute(params: GetOffers.Params): Result<List<Product>> {
        if (!monCompteAccountSource.isLogged()) {
            // Create one if needed
            val randomPwd = com.garlato.navitia.sdk.data.partners.core.generateRandomString(8)
            val result = monCompteAccountSource.createAnonymousAccount(randomPwd)
            if (result.hasFailed()) {
                return com.garlato.navitia.sdk.data.partners.core.buildFailure(result.failure())
            } else {
                // The login is the email in the creation report's internet account.
                val login = result.get().report?.internetAccount!!.email!!
                val authResult = monCompteAccountSource.authenticate(login, randomPwd, isAnonymous = false)
                if (authResult.hasFailed()) {
                    return com.garlato.navitia.sdk.data.partners.core.buildFailure(authResult.failure())
                } else {
                    // Username and password are saved before the token check, so they remain
                    // stored even when the access token turns out blank.
                    with(monCompteAccountSource.prefs) {
                        putString("sharedPrefsGarlatoUsername", login, true)
                        putString("sharedPrefsGarlatoPwd", randomPwd, true)
                    }

                    val token = authResult.get()

                    // A null or blank access token ends the flow with MON_COMPTE_INVALID_TOKEN,
                    // and no tokens are saved.
                    if (token.accessToken.isNullOrBlank()) {
                        return com.garlato.navitia.sdk.data.partners.core.buildFailure(
                            com.garlato.navitia.sdk.data.partners.core.ReturnCode.MON_COMPTE_INVALID_TOKEN,
                            "isEmpty -> AccessToken"
                        )
                    } else {
                        with(monCompteAccountSource.prefs) {
                            putString("sharedPrefsGarlatoAccessToken", token.accessToken as String, true)
                            putString("sharedPrefsGarlatoRefreshToken", token.refreshToken as String, true)
                        }
                    }

                    val finalToken = token.accessToken as String
                    // The fresh access token is passed here. On success the user is read from the
                    // account source's user property, not from userResult.
                    val userResult = monCompteAccountSource.fetchUserInfo(finalToken, false)
                    return if (userResult.hasFailed()) {
                        com.garlato.navitia.sdk.data.partners.core.buildFailure(userResult.failure())
                    } else {
                        val user = monCompteAccountSource.user
                        // forceLoad = true skips the cached-list shortcut, so fares are always
                        // fetched for a newly created account.
                        loadProductList(user?.portalTechnicalId!!, inAdaptedToCard = true, forceLoad = true)
                    }
                }
            }
        } else {
            return super.execute(params)
        }
    }

    /**
     * Fetches fare offers for userId, maps them to products, caches them in DataManager and drops
     * the local cart. A fetch failure leaves the cache and the cart untouched.
     */
    private suspend fun loadProductList(
        userId: String, inAdaptedToCard: Boolean, forceLoad: Boolean
    ): Result<List<Product>> {

        // The cached list is reused only when it is non-empty and forceLoad is false; an empty
        // cache always leads to a fetch.
        if (DataManager.instance.productList.isNotEmpty() && !forceLoad) {
            return Result.success(DataManager.instance.productList)
        }

        val result = ccmBookSource.productGetFareOfferList(userId, inAdaptedToCard)

        return if (result.hasFailed()) {
            com.garlato.navitia.sdk.data.partners.core.buildFailure(result.failure())

        } else {

            // The shop timeout is set only after a successful fetch.
            ccmBookSource.setShopTimeout()

            // A missing productContract gives an empty list, which still replaces the cache and
            // clears the cart.
            val productList = (result.get().productContract?.fetchOfferToProducts() ?: ArrayList<Product>()) as ArrayList<Product>

            DataManager.instance.productList = productList
            // The cart is dropped after the product list is replaced.
            CartManager.instance.dropLocalCart()

            return Result.success(productList)
        }
    }
}
