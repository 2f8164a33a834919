/*
 * Wraps the callback-based SpiCardManager card API in suspending calls that return Result values,
 * and turns its JSON answers into typed CCM models with Gson. Single-answer calls go through the
 * inherited await, which hands a target to the API call. The answer's type, data and error are
 * then mapped to a success or to a failure built with a ReturnCode. productLoad and profileCreate
 * instead run a callbackFlow that forwards each callback as a CcmResult until a closing condition
 * is met, and they return the outcome of the last collected item. Error payloads are parsed as
 * CcmError, so they must be JSON that Gson can map.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm

import android.content.Context
import ccm.gallavik.calypsocardmanager.front.CardListener
import ccm.gallavik.calypsocardmanager.front.SpiCardManager
import com.google.gson.Gson
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.ticket.Address
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmBaseSource
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmResult
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmCardContent
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmCardInformation
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmError
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmLoadProduct
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmProfileCreate
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmProfilePrepare
import com.garlato.navitia.sdk.data.partners.core.base.ccm.CcmReceipt
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import org.json.JSONObject
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance is injected everywhere; the class declares no fields of its own beyond what
 * CcmBaseSource holds.
 */
@Singleton
class CcmTicketSource @Inject constructor(
  context: Context,
  gson: Gson
) : CcmBaseSource(context, gson) {

  suspend fun getInformation(): Result<CcmCardInformation> {
    val result = await { target -> SpiCardManager.getInstance().getInformation(target) }
    val code = result.get().type
    val data = result.get().data
    val error = result.get().error

    // 978: callback type of a getInformation answer
    return if (code == 978) {
      // With the expected type, present data yields the parsed information and missing data yields
      // a failure carrying the parsed error. Any other type is reported as SERVER_ERROR whatever
      // the payload holds.
      data?.let {
        Result.success(gson.fromJson(data.toString(), CcmCardInformation::class.java))
      } ?: buildFailure(
        ReturnCode.CCM_GET_CARDLET_INFORMATION,
        gson.fromJson("$error", CcmError::class.java)
      )

    } else {
      buildFailure(ReturnCode.SERVER_ERROR, "Getting cardlet managers information failed.")
    }
  }

  suspend fun downloadRemoteProfile(
    customerId: String?,
    firstName: String?,
    lastName: String?,
    birthDate: Date?,
    emailAddress: String?,
    cardSerialNumber: String?
  ): Result<Nothing> {
    // A null error counts as success even when no data came back. Otherwise the CcmError code
    // picks the ReturnCode, and codes not listed keep the raw code in the message as "(code)
    // description".
    return await { target -> SpiCardManager.getInstance().downloadRemoteProfile(customerId, firstName, lastName, birthDate, emailAddress, cardSerialNumber, target) }
      .get().error?.let { error ->
        val ccmError = gson.fromJson(error.toString(), CcmError::class.java)
        when (ccmError.code) {
          CcmError.Code.ASSOCIATION_CLIENT_ERROR ->
            buildFailure(ReturnCode.CCM_ASSOCIATION_CLIENT_ERROR, ccmError.description)
          CcmError.Code.PERSONNALIZATION_ERROR_FAILED ->
            buildFailure(ReturnCode.CCM_PERSONNALIZATION_ERROR_FAILED, ccmError.description)
          CcmError.Code.REFUSED_PERSONALIZATION ->
            buildFailure(ReturnCode.CCM_REFUSED_PERSONALIZATION, ccmError.description)
          else ->
            buildFailure(ReturnCode.CCM_UPLOAD_PROFILE, "(${ccmError.code}) ${ccmError.description}")
        }
      } ?: Result.success()
  }

  fun getCurrentTarget(): Result<Int> {
    // The check treats -1 as "no secure element targeted"; any other value, zero included, is
    // returned as success.
    return SpiCardManager.getInstance().currentTarget.let { target ->
      if (target != -1) Result.success(target)
      else buildFailure(ReturnCode.CCM_GET_CURRENT_TARGET, "No secure element is currently targeting")
    }
  }

  suspend fun contentsRead(isOnline: Boolean): Result<CcmCardContent> {
    val result = await { target -> SpiCardManager.getInstance().contentsRead(isOnline, target) }
    val data = result.get().data
    val error = result.get().error

    // Unlike getInformation, the callback type is not checked here: any data wins over an error,
    // and with neither present the failure is a generic SERVER_ERROR.
    return if (data != null) {
      Result.success(
        gson.fromJson(data.toString(), CcmCardContent::class.java)
      )
    } else {
      error?.let {
        buildFailure(
          ReturnCode.CCM_READ_CARDLET_CONTENTS,
          gson.fromJson(it.toString(), CcmError::class.java)
        )
      } ?: buildFailure(ReturnCode.SERVER_ERROR, "Getting cardlet contents failed.")
    }
  }

  suspend fun productLoad(loadingSessionId: String?): Result<CcmLoadProduct> {
    // This is assigned inside collect, so the value set by the last collected emission is the one
    // returned.
    lateinit var resultProductLoad: Result<CcmLoadProduct>
    callbackFlow {
      SpiCardManager.getInstance().productLoad(loadingSessionId, CardListener { type, data, error ->
        channel.trySend(CcmResult(type, data, error))
        // The channel stays open across intermediate callbacks. It closes only once a callback
        // parses to a successful load or carries an error, and closing is what lets collect
        // finish.
        if (gson.fromJson("$data", CcmLoadProduct::class.java)?.isSuccessful == true || error != null) channel.close()
      })
      awaitClose { }
    }.collect {
      gson.fromJson("${it.data}", CcmLoadProduct::class.java).let { result ->
        when (result?.isSuccessful) {
          true -> {
            // A load marked successful still fails unless its receipt status is SUCCESS. A missing
            // receipt is reported with the FAILURE status.
            resultProductLoad = if (CcmReceipt.Status.SUCCESS == result.receipt?.status) {
              Result.success(result)
            } else {
              buildFailure(
                ReturnCode.CCM_UPLOAD_TICKETS,
                if (result.receipt == null) CcmReceipt.Status.FAILURE else result.receipt?.status
              )
            }
          }
          else -> it.error?.toString()?.let { error ->
            gson.fromJson(error, CcmError::class.java).let { ccmError ->
              resultProductLoad = buildFailure(ReturnCode.CCM_UPLOAD_TICKETS, ccmError)
            }
          }
        }
      }
    }
    return resultProductLoad
  }

  suspend fun profileCreate(
    customerId: String?,
    civility: Civility,
    firstName: String?,
    lastName: String?,
    birthDate: Date?,
    email: String?,
    phone: String?,
    address: Address?,
    identityFileExt: String?,
    identityFileB64: String?,
    residenceFileExt: String?,
    residenceFileB64: String?,
    cafFileExt: String?,
    cafFileB64: String?,
    cafAmount: Int
  ): Result<CcmProfileCreate> {
    lateinit var resultProfileCreate: Result<CcmProfileCreate>
    // Unknown has no value of its own in the card API and is sent as MONSIEUR.
    val spiApiCivility = when (civility) {
      Civility.Mr -> SpiCardManager.Civilite.MONSIEUR
      Civility.Ms -> SpiCardManager.Civilite.MADEMOISELLE
      Civility.Mrs -> SpiCardManager.Civilite.MADAME
      Civility.Unknown -> SpiCardManager.Civilite.MONSIEUR
    }
    // With a null address the API receives an empty JSON object rather than null.
    val spiApiAddress = JSONObject().apply {
      address?.let {
        // A blank bisTer is replaced by the literal "Aucun" instead of being sent empty.
        val bisTer = if (it.bisTer.isBlank()) "Aucun" else it.bisTer
        put("NumeroVoie", it.number)
        put("BisTer", bisTer)
        put("TypeVoie", it.streetType)
        put("NomVoie", it.roadName)
        put("ComplementAdresse", it.supplement)
        put("CodePostal", it.postalCode)
        put("Ville", it.city)
      }
    }

    callbackFlow {
      SpiCardManager.getInstance().profileCreate(
        customerId,
        spiApiCivility,
        firstName,
        lastName,
        birthDate,
        email,
        phone,
        spiApiAddress,
        identityFileExt,
        identityFileB64,
        residenceFileExt,
        residenceFileB64,
        cafFileExt,
        cafFileB64,
        cafAmount
      ) { type, data, error ->
        channel.trySend(CcmResult(type, data, error))
        // The flow ends on a callback without data, on one whose data parses as successful, or on
        // one with an error. Only unsuccessful data without an error keeps it waiting for more
        // callbacks.
        data?.let {
          if (gson.fromJson(data.toString(), CcmProfileCreate::class.java).isSuccessful == true || error != null)
            channel.close()
        } ?: channel.close()
      }
      awaitClose { }
    }.collect {
      // Each emission overwrites the result, so the last callback decides the outcome. A type
      // other than 992 yields SERVER_ERROR even if data arrived.
      resultProfileCreate = when (it.type) {
        // 992: callback type of a profileCreate answer
        992 -> {
          it.data?.let { data ->
            Result.success(
              gson.fromJson(data.toString(), CcmProfileCreate::class.java)
            )
          } ?: buildFailure(
            ReturnCode.CCM_PREPARE_PROFILE,
            gson.fromJson("${it.error}", CcmError::class.java)
          )
        }
        else -> buildFailure(ReturnCode.SERVER_ERROR, "Preparing new profile failed.")
      }
    }
    return resultProfileCreate
  }

  suspend fun profilePrepare(customerId: String?): Result<CcmProfilePrepare> {
    val result = await { target -> SpiCardManager.getInstance().profilePrepare(customerId, target) }
    val code = result.get().type
    val data = result.get().data
    val error = result.get().error

    // 994: callback type of a profilePrepare answer
    return if (code == 994) {
      // This follows the same scheme as getInformation but is keyed on type 994. Missing data
      // under the right type returns CCM_PREPARE_PROFILE with the error parsed from its string
      // form.
      data?.let {
        Result.success(gson.fromJson(data.toString(), CcmProfilePrepare::class.java))
      } ?: buildFailure(
        ReturnCode.CCM_PREPARE_PROFILE,
        gson.fromJson("$error", CcmError::class.java)
      )

    } else {
      buildFailure(ReturnCode.SERVER_ERROR, "Preparing new profile failed.")
    }
  }
}
