/*
 * Subscription offer model holding a base plan id, an offer token and its pricing phases, mapped
 * from JSON by Jackson and passed as a Parcelable. Its "pricingPhaseList" key holds a
 * PricingPhases object that has its own "pricingPhaseList" array, so the phases sit at
 * pricingPhaseList.pricingPhaseList. The parcel carries basePlanId, offerIdToken and then
 * pricingPhases, and they are read back in that order.
 */
package com.meldatro.apps.simplespecialcharacters.data

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class OfferDetails : Parcelable {

    constructor()

    @JsonProperty("pricingPhaseList")
    var pricingPhases: PricingPhases = PricingPhases()

    @JsonProperty("basePlanId")
    var basePlanId: String? = ""

    @JsonProperty("offerIdToken")
    var offerIdToken: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(basePlanId)
        dest.writeString(offerIdToken)
        // writeParcelable records the class name before the contents, and the readParcelable calls
        // in the Parcel constructor use it.
        dest.writeParcelable(pricingPhases, flags)
    }

    constructor(`in`: Parcel) {
        basePlanId = `in`.readString()
        offerIdToken = `in`.readString()
        // API 33 and up use the typed overload. A null result becomes an empty PricingPhases, so
        // the field is never null.
        pricingPhases =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                `in`.readParcelable(
                    PricingPhases::class.java.classLoader,
                    PricingPhases::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                `in`.readParcelable<PricingPhases>(PricingPhases::class.java.classLoader)
            } ?: PricingPhases()

    }

    companion object CREATOR : Parcelable.Creator<OfferDetails> {
        override fun createFromParcel(`in`: Parcel): OfferDetails {
            return OfferDetails(`in`)
        }

        override fun newArray(size: Int): Array<OfferDetails?> {
            return arrayOfNulls<OfferDetails>(size)
        }
    }
}
