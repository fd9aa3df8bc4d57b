/*
 * Wrapper around a list of PricingPhase, read from a JSON "pricingPhaseList" array and parcelled
 * as a typed list using PricingPhase.CREATOR.
 */
package com.meldatro.apps.simplespecialcharacters.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PricingPhases : Parcelable {

    constructor()

    @JsonProperty("pricingPhaseList")
    var pricingPhaseList: ArrayList<PricingPhase> = ArrayList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the element count and then each phase, so an empty list comes back as an empty
        // list.
        dest.writeTypedList(pricingPhaseList)
    }

    constructor(`in`: Parcel) {
        // A null list read from the parcel becomes an empty ArrayList, which keeps the field
        // non-null.
        pricingPhaseList = `in`.createTypedArrayList(PricingPhase.CREATOR) ?: ArrayList()
    }

    companion object CREATOR : Parcelable.Creator<PricingPhases> {
        override fun createFromParcel(`in`: Parcel): PricingPhases {
            return PricingPhases(`in`)
        }

        override fun newArray(size: Int): Array<PricingPhases?> {
            return arrayOfNulls<PricingPhases>(size)
        }
    }
}
