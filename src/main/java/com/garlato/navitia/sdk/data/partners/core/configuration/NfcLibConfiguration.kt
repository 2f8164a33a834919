/*
 * Holds the settings for the NFC_LIB partner in one shared instance and passes part of them
 * through an Android Parcel. Only name, env, customer and serviceId are written and then read
 * back, in that order, into the shared instance. application, the aid bytes and maxRetry are not
 * parcelled, so they keep whatever values the instance already holds.
 */
package com.garlato.navitia.sdk.data.partners.core.configuration

import android.app.Application
import android.os.Parcel
import android.os.Parcelable

import com.garlato.navitia.sdk.data.partners.Partners

import kotlin.jvm.JvmStatic
import kotlin.jvm.Synchronized

class NfcLibConfiguration private constructor() : Configuration() {

  enum class Env {
    PREPROD,
    PROD;

    companion object {
      fun from(env: Partners.NfcEnv): Env = when (env) {
        Partners.NfcEnv.PREPROD -> PREPROD
        Partners.NfcEnv.PROD -> PROD
      }
    }
  }

  enum class Customer {
    ILEVIA
  }

  init {
    name = Name.NFC_LIB
  }

  private val rawAid = "A0 00 00 04 04 01 25 00 00 01"

  /**
   * Strips all whitespace, left-pads an odd-length string with one 0, then parses each pair of
   * characters as a base-16 byte; for example "1 2A" becomes "012A" and then the bytes 0x01 and
   * 0x2A, while "FF" gives -1 after toByte.
   */
  private fun toByteArray(hex: String): ByteArray {
    val noSpaceHex = hex.replace("\\s".toRegex(), "")
    val evenNoSpaceHex = if (noSpaceHex.length % 2 != 0) "0$noSpaceHex" else noSpaceHex
    return ByteArray(evenNoSpaceHex.length / 2) {
      Integer.parseInt(evenNoSpaceHex.substring(it * 2, (it * 2) + 2), 16).toByte()
    }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(name.ordinal)
    dest.writeInt(env.ordinal)
    dest.writeInt(customer.ordinal)
    dest.writeInt(serviceId)
  }

  override fun describeContents(): Int = 0

  override fun toString(): String {
    return "NfcLibConfiguration:\n" +
      "env: $env\n" +
      "customer: $customer\n" +
      "serviceId: $serviceId\n" +
      "aid: $rawAid\n" +
      "maxRetry: $maxRetry\n"
  }

  lateinit var env: Env
  lateinit var customer: Customer
  var serviceId: Int = 0
  lateinit var application: Application

  /**
   * Computed once at construction; rawAid is declared above this line, so it is already set when
   * this initializer runs.
   */
  val aid: ByteArray = toByteArray(rawAid)
  val maxRetry = 3

  companion object {
    private var instance: NfcLibConfiguration = NfcLibConfiguration()

    @Synchronized
    @JvmStatic
    fun getInstance(): NfcLibConfiguration {
      return instance
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<NfcLibConfiguration> {
      override fun createFromParcel(source: Parcel): NfcLibConfiguration =
        instance.apply {
          name = Name.values()[source.readInt()]
          env = Env.values()[source.readInt()]
          customer = Customer.values()[source.readInt()]
          serviceId = source.readInt()
        }

      override fun newArray(size: Int): Array<NfcLibConfiguration?> = arrayOfNulls(size)
    }
  }
}
