/*
 * Holds the settings used for the HOFUND partner in one shared instance and carries them across an
 * Android Parcel. Env.from turns an account environment into one of four environments. Callers
 * fill env, customer, applicationId, bookmarkKey and network on the object from getInstance.
 * writeToParcel writes name, env, customer, applicationId, bookmarkKey and network in that order,
 * and CREATOR reads the same order back into that shared instance, so both sides must change
 * together.
 */
package com.garlato.navitia.sdk.data.partners.core.configuration

import android.os.Parcel
import android.os.Parcelable

import com.garlato.navitia.sdk.data.partners.Partners

import kotlin.jvm.JvmStatic
import kotlin.jvm.Synchronized

class HofundConfiguration private constructor() : Configuration() {

  enum class Env {
    DEV,
    CUSTOMER,
    PREPROD,
    PROD;

    companion object {
      fun from(env: Partners.AccountEnv): Env = when (env) {
        Partners.AccountEnv.DEV -> DEV
        // INTERNAL has no matching environment and throws; the other four map by name.
        Partners.AccountEnv.INTERNAL -> throw Throwable("No INTERNAL environment for Hofund Configuration")
        Partners.AccountEnv.CUSTOMER -> CUSTOMER
        Partners.AccountEnv.PREPROD -> PREPROD
        Partners.AccountEnv.PROD -> PROD
      }
    }
  }

  enum class Customer {
    SYTRAL
  }

  init {
    name = Name.HOFUND
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(name.ordinal)
    dest.writeInt(env.ordinal)
    // Enums travel as ordinals; env and customer must be set first, or the lateinit read throws.
    dest.writeInt(customer.ordinal)
    dest.writeString(applicationId)
    dest.writeString(bookmarkKey)
    dest.writeString(network)
  }

  override fun describeContents(): Int = 0

  override fun toString(): String {
    return "HofundConfiguration:\n" +
      "env: $env\n" +
      "customer: $customer\n" +
      "network: $network\n" +
      "applicationId: $applicationId\n" +
      "bookmarkKey: $bookmarkKey\n"
  }

  lateinit var env: Env
  lateinit var customer: Customer
  var network: String? = null
  lateinit var applicationId: String
  lateinit var bookmarkKey: String

  companion object {
    private var instance: HofundConfiguration = HofundConfiguration()

    @Synchronized
    @JvmStatic
    fun getInstance(): HofundConfiguration {
      return instance
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<HofundConfiguration> {
      override fun createFromParcel(source: Parcel): HofundConfiguration =
        instance.apply {
          name = Name.values()[source.readInt()]
          env = Env.values()[source.readInt()]
          customer = Customer.values()[source.readInt()]
          // A null string becomes empty here because applicationId and bookmarkKey are non-null
          // lateinit fields, while network keeps a null.
          applicationId = source.readString().orEmpty()
          bookmarkKey = source.readString().orEmpty()
          network = source.readString()
        }

      override fun newArray(size: Int): Array<HofundConfiguration?> = arrayOfNulls(size)
    }
  }
}
