/*
 * Event carrying the product list to use after the cart changes.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.ccm.bus

import com.garlato.navitia.sdk.data.partners.business.book.Product

class GetOfferAfterChangeInCartEvent (var productList: List<Product>)
