/*
 * Holds one billing product's details. Jackson fills it from JSON, skipping unknown keys and
 * leaving out null fields when writing, and it travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order: five strings, then the
 * offer map, then the typed list of OfferDetails. The platform uses CREATOR to rebuild an instance
 * from a Parcel.
 */
package com.meldatro.apps.simplespecialcharacters.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ProductDetailsData(): Parcelable {
    @JsonProperty("name")
    var name: String? = ""
    @JsonProperty("productId")
    var productId: String? = ""
    @JsonProperty("productType")
    var productType: String? = ""
    @JsonProperty("title")
    var title: String? = ""
    @JsonProperty("description")
    var description: String? = ""
    @JsonProperty("oneTimePurchaseOfferDetails")
    var oneTimePurchaseOfferDetails: HashMap<String,Any> = hashMapOf()
    @JsonProperty("subscriptionOfferDetails")
    var subscriptionOfferDetails: ArrayList<OfferDetails> = arrayListOf()

    override fun toString(): String {
        return "ProductDetailsData(name=$name, productId=$productId, productType=$productType, title=$title, description=$description, oneTimePurchaseOfferDetails=$oneTimePurchaseOfferDetails, subscriptionOfferDetails=$subscriptionOfferDetails)"
    }

    /**
     * The write order here must match the read order in the Parcel constructor; a new field has to
     * go in at the same position in both, or every later field reads shifted data.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(name)
        parcel.writeString(productId)
        parcel.writeString(productType)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeMap(oneTimePurchaseOfferDetails)
        parcel.writeTypedList(subscriptionOfferDetails)
    }

    /**
     * Returns 0 because no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailsData?> = object : Parcelable.Creator<ProductDetailsData?> {
            override fun createFromParcel(parcel: Parcel): ProductDetailsData? {
                return ProductDetailsData(parcel)
            }

            override fun newArray(size: Int): Array<ProductDetailsData?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this() {
        this.name = parcel.readString()
        this.productId = parcel.readString()
        this.productType = parcel.readString()
        this.title = parcel.readString()
        this.description = parcel.readString()

        // readHashMap returns an untyped map, which is cast to the declared type.
        this.oneTimePurchaseOfferDetails = parcel.readHashMap(Any::class.java.classLoader) as HashMap<String,Any>
        // A null list read from the Parcel falls back to an empty list, so the field stays
        // non-null as declared.
        this.subscriptionOfferDetails = parcel.createTypedArrayList<OfferDetails>(OfferDetails.CREATOR) ?: arrayListOf()
    }
}
