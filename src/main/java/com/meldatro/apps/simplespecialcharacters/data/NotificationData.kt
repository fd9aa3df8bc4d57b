/*
 * Notification payload model with title, message, sender, priority, photo link, timestamp and
 * channel id. Jackson reads and writes it as JSON, and it passes between components as a
 * Parcelable. Unknown JSON keys are ignored, and null fields are left out on output while empty
 * strings are still written. writeToParcel and the Parcel constructor handle the seven fields in
 * one fixed order. clone yields a separate object holding the same values.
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
class NotificationData : Cloneable, Parcelable, Serializable {

    constructor() {}

    @JsonProperty("title")
    var title: String? = ""

    @JsonProperty("message")
    var message: String? = ""

    var from: String? = ""

    @JsonProperty("priority")
    var priority: Int = 0

    @JsonProperty("photoUrl")
    var photoUrl: String? = ""

    @JsonProperty("timeStamp")
    var timeStamp: Long = 0

    /**
     * Defaults to "GENERAL_NOTIFICATION" when the JSON gives no channelId.
     */
    @JsonProperty("channelId")
    var channelId: String? = "GENERAL_NOTIFICATION"

    override fun toString(): String {
        return ("NotificationModel{"
                + "title='" + title + '\''
                + ", message='" + message + '\''
                + ", from='" + from + '\''
                + ", priority=" + priority
                + ", photoUrl='" + photoUrl + '\''
                + ", timeStamp=" + timeStamp
                + ", channelId='" + channelId + '\''
                + '}')
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes title, message, from, priority, photoUrl, timeStamp and channelId. The Parcel
     * constructor reads them back in that order, so adding a field to only one side misaligns
     * every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(from)
        dest.writeInt(priority)
        dest.writeString(photoUrl)
        dest.writeLong(timeStamp)
        dest.writeString(channelId)
    }

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(`in`: Parcel): NotificationData {
            return NotificationData(`in`)
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls<NotificationData>(size)
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): NotificationData {
        // super.clone already copies every field; the assignments below set the same values again.
        val ret = super.clone() as NotificationData
        ret.title = title
        ret.message = message
        ret.from = from
        ret.priority = priority
        ret.photoUrl = photoUrl
        ret.timeStamp = timeStamp
        ret.channelId = channelId

        return ret
    }

    constructor(`in`: Parcel) {
        title = `in`.readString()
        message = `in`.readString()
        from = `in`.readString()
        priority = `in`.readInt()
        photoUrl = `in`.readString()
        timeStamp = `in`.readLong()
        channelId = `in`.readString()
    }
}
