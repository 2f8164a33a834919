/*
 * Carries a guiding journey, with its optional type, trip shapes and results id, between Android
 * components through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the four
 * fields in the same order.
 */
package com.`is`.android.views.guiding

import android.os.Parcel
import android.os.Parcelable
import com.calberio.instantbase.model.trip.Journey
import com.`is`.android.domain.trip.TripShapeV2

/**
 * Parcelable bundle holding a [Journey] with its type, trip shapes and results id.
 */
data class GuidingJourney(
  val journey: Journey,
  val journeyType: String?,
  var tripShapes: TripShapeV2?,
  var resultsId: String?
) : Parcelable {

  /**
   * The write order (journey, journeyType, tripShapes, resultsId) must match the read order in
   * createFromParcel, because Parcel fields are read back by position.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(journey, flags)
    parcel.writeString(journeyType)
    parcel.writeParcelable(tripShapes, flags)
    parcel.writeString(resultsId)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GuidingJourney> {
      // The journey must have been written non-null, since the !! throws on read otherwise, while
      // tripShapes, journeyType and resultsId may come back null.
      override fun createFromParcel(parcel: Parcel): GuidingJourney {
        return GuidingJourney(
          parcel.readParcelable(GuidingJourney::class.java.classLoader)!!,
          parcel.readString(),
          parcel.readParcelable(GuidingJourney::class.java.classLoader),
          parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<GuidingJourney?> {
        return arrayOfNulls(size)
      }
    }
  }
}
