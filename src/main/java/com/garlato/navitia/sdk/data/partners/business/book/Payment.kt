package com.garlato.navitia.sdk.data.partners.business.book

import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmPayment
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasPayment
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import java.net.URLDecoder

object Payment {
  enum class Value { ERROR, CANCEL, SUCCESS, UNKNOWN, PROCESSING }
  enum class Partner {
    CCM, HERMAAS
  }

  /**
   * Must be set before decode is called; reading it uninitialized throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var partner: Payment.Partner

  /**
   * decodes the url to extract the order status from it
   *
   * @param url the url to decode
   * @return the Value enum representing the status of the order
   */
  fun decode(url: String): Value {
    // If UTF-8 decoding throws IllegalArgumentException, the raw url is logged and passed on
    // undecoded.
    val decodedUrl: String = try {
      URLDecoder.decode(url, "UTF-8")
    } catch (e: IllegalArgumentException) {
      DebugTracer.error("Can't decode url $url")
      url
    }
    // The exhaustive when makes adding a Partner value a compile error here until a decoder is
    // mapped.
    return when (partner) {
      Payment.Partner.CCM -> CcmPayment.decode(decodedUrl)
      Payment.Partner.HERMAAS -> HermaasPayment.decode(decodedUrl)
    }
  }
}
