/*
 * Holds the settings for the MON_COMPTE partner in one shared instance and passes them through an
 * Android Parcel. Env.from folds account environments onto the only two environments this partner
 * has. Callers fill env, customer, network and the two encoded client fields on the object from
 * getInstance. writeToParcel writes name, env, customer, network, then the OAuth and WS strings,
 * and CREATOR reads that same order back into the shared instance.
 */
package com.garlato.navitia.sdk.data.partners.core.configuration

import android.os.Parcel
import android.os.Parcelable

import com.garlato.navitia.sdk.data.partners.Partners

import kotlin.jvm.JvmStatic
import kotlin.jvm.Synchronized

class MonCompteConfiguration private constructor() : Configuration() {

  enum class Env {
    PREPROD,
    PROD;

    companion object {
      /**
       * INTERNAL, CUSTOMER and PREPROD all become PREPROD, PROD stays PROD, and DEV throws; for
       * example CUSTOMER gives PREPROD, which is written to a parcel as ordinal 0.
       */
      fun from(env: Partners.AccountEnv): Env = when (env) {
        Partners.AccountEnv.DEV -> throw Throwable("No DEV environment for MonCompte Configuration")
        Partners.AccountEnv.INTERNAL -> PREPROD
        Partners.AccountEnv.CUSTOMER -> PREPROD
        Partners.AccountEnv.PREPROD -> PREPROD
        Partners.AccountEnv.PROD -> PROD
      }
    }
  }

  enum class Customer {
    ILEVIA
  }

  init {
    name = Name.MON_COMPTE
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(name.ordinal)
    dest.writeInt(env.ordinal)
    dest.writeInt(customer.ordinal)
    dest.writeString(network)
    dest.writeString(encodedSecretClient64OAuth)
    dest.writeString(encodedSecretClient64WS)
  }

  override fun describeContents(): Int = 0

  override fun toString(): String {
    return "MonCompteConfiguration:\n" +
      "env: $env\n" +
      "customer: $customer\n" +
      "network: $network\n" +
      "encodedSecretClient64OAuth: $encodedSecretClient64OAuth\n" +
      "encodedSecretClient64WS: $encodedSecretClient64WS\n"
  }

  lateinit var env: Env
  lateinit var customer: Customer
  var network: String? = null
  lateinit var encodedSecretClient64OAuth: String
  lateinit var encodedSecretClient64WS: String

  companion object {
    private var instance: MonCompteConfiguration = MonCompteConfiguration()

    @Synchronized
    @JvmStatic
    fun getInstance(): MonCompteConfiguration {
      return instance
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<MonCompteConfiguration> {
      override fun createFromParcel(source: Parcel): MonCompteConfiguration =
        instance.apply {
          // Each ordinal indexes values(), so reordering or removing constants in Env or Customer
          // changes what a written int means on read, and an index past the end throws.
          name = Name.values()[source.readInt()]
          env = Env.values()[source.readInt()]
          customer = Customer.values()[source.readInt()]
          network = source.readString()
          encodedSecretClient64OAuth = source.readString().orEmpty()
          encodedSecretClient64WS = source.readString().orEmpty()
        }

      override fun newArray(size: Int): Array<MonCompteConfiguration?> = arrayOfNulls(size)
    }
  }
}
