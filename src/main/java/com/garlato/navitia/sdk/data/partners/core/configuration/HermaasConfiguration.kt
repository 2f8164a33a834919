/*
 * Holds the settings used for the HERMAAS partner in one shared instance and moves them through an
 * Android Parcel. Callers set env (often via Env.from on a booking environment), authToken and
 * network on the object returned by getInstance. writeToParcel then writes name, env, customer,
 * authToken and network in that order. CREATOR reads them back in that same order into the same
 * shared instance rather than into a new object.
 */
package com.garlato.navitia.sdk.data.partners.core.configuration

import android.os.Parcel
import android.os.Parcelable

import com.garlato.navitia.sdk.data.partners.Partners

import kotlin.jvm.JvmStatic
import kotlin.jvm.Synchronized

class HermaasConfiguration private constructor() : Configuration() {

  enum class Env {
    DEV,
    CUSTOMER,
    PREPROD,
    PROD;

    companion object {
      @Throws(Throwable::class)
      fun from(env: Partners.BookEnv): Env = when (env) {
        Partners.BookEnv.DEV -> DEV
        Partners.BookEnv.INTERNAL -> throw Throwable("No INTERNAL environment for Hermaas Configuration")
        Partners.BookEnv.CUSTOMER -> CUSTOMER
        Partners.BookEnv.PREPROD -> PREPROD
        Partners.BookEnv.PROD -> PROD
      }
    }
  }

  /**
   * Customer has no constants yet, so customer is never set; the parcel then carries -1 in its
   * place and reads back without one.
   */
  enum class Customer

  init {
    name = Name.HERMAAS
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(name.ordinal)
    // env must be set before this runs, since reading an unset lateinit property throws.
    dest.writeInt(env.ordinal)
    dest.writeInt(if (this::customer.isInitialized) customer.ordinal else -1)
    dest.writeString(authToken)
    dest.writeString(network)
  }

  override fun describeContents(): Int = 0

  override fun toString(): String {
    return "HermaasConfiguration:\n" +
      "env: $env\n" +
      "customer: $customer\n" +
      "network: $network\n" +
      "authToken: $authToken\n"
  }

  lateinit var env: Env
  lateinit var customer: Customer
  var authToken: String? = null
  var network: String? = null

  companion object {
    private var instance: HermaasConfiguration = HermaasConfiguration()

    @Synchronized
    @JvmStatic
    fun getInstance(): HermaasConfiguration {
      return instance
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<HermaasConfiguration> {
      // Overwrites and returns the singleton, so reading a parcel replaces the settings seen by
      // every caller of getInstance.
      override fun createFromParcel(source: Parcel): HermaasConfiguration =
        instance.apply {
          name = Name.values()[source.readInt()]
          env = Env.values()[source.readInt()]
          source.readInt().let { if (it >= 0) customer = Customer.values()[it] }
          authToken = source.readString()
          network = source.readString()
        }

      override fun newArray(size: Int): Array<HermaasConfiguration?> = arrayOfNulls(size)
    }
  }
}
