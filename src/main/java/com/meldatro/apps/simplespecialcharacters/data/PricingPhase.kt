/*
 * One pricing phase of an offer: formatted price, currency code, price in micros and billing
 * period, filled from JSON by Jackson and passed as a Parcelable. The parcel holds the four fields
 * in declaration order, and the Parcel constructor must read them in that same order.
 * PricingPhases parcels lists of these through CREATOR.
 */
package com.meldatro.apps.simplespecialcharacters.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PricingPhase : Parcelable {

    constructor()

    @JsonProperty("formattedPrice")
    var formattedPrice: String? = ""

    @JsonProperty("priceCurrencyCode")
    var priceCurrencyCode: String? = ""

    /**
     * Kept as a whole Long apart from formattedPrice; nothing here converts one into the other.
     */
    @JsonProperty("priceAmountMicros")
    var priceAmountMicros: Long = 0

    @JsonProperty("billingPeriod")
    var billingPeriod: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(formattedPrice)
        dest.writeString(priceCurrencyCode)
        dest.writeLong(priceAmountMicros)
        dest.writeString(billingPeriod)
    }

    constructor(`in`: Parcel) {
        formattedPrice = `in`.readString()
        priceCurrencyCode = `in`.readString()
        priceAmountMicros = `in`.readLong()
        billingPeriod = `in`.readString()
    }

    companion object CREATOR : Parcelable.Creator<PricingPhase> {
        override fun createFromParcel(`in`: Parcel): PricingPhase {
            return PricingPhase(`in`)
        }

        override fun newArray(size: Int): Array<PricingPhase?> {
            return arrayOfNulls<PricingPhase>(size)
        }
    }
}
