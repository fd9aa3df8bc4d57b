/*
 * Two-field model holding text and select that Jackson converts to and from JSON, ignoring unknown
 * keys and leaving out null fields. It also passes between components as a Parcelable.
 * writeToParcel and the Parcel constructor handle text and then select, and both must keep that
 * order. clone returns a separate instance with the same values.
 */
package com.meldatro.apps.simplespecialcharacters.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CharacterData : Cloneable, Parcelable, Serializable {

    constructor() {}

    /**
     * Objects built by the no-arg constructor start with "system_regular", including Jackson
     * results whose JSON has no "text" key.
     */
    @JsonProperty("text")
    var text: String? = "system_regular"

    @JsonProperty("select")
    var select: Int = 0

    override fun toString(): String {
        return "FontData(" +
                "text=$text" +
                ", select=$select" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(select)
    }

    companion object CREATOR : Parcelable.Creator<CharacterData> {
        override fun createFromParcel(`in`: Parcel): CharacterData {
            return CharacterData(`in`)
        }

        override fun newArray(size: Int): Array<CharacterData?> {
            return arrayOfNulls<CharacterData>(size)
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): CharacterData {
        val ret = super.clone() as CharacterData
        ret.text = text
        ret.select = select

        return ret
    }

    constructor(`in`: Parcel) {
        text = `in`.readString()
        select = `in`.readInt()
    }
}
