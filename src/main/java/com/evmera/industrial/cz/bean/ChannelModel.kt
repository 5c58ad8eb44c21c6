/*
 * Holds a channel's icon, name, alias, keyword and sort values so Android can pass it between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order.
 */
package com.evmera.industrial.cz.bean

import android.os.Parcel
import android.os.Parcelable

data class ChannelModel(
    val icon: Int? = -1,
    val name: String? = "",
    val alias: String? = "",
    val keyword: String? = null,
    val sort: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marker tells whether an icon value follows
        val icon = icon
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
        parcel.writeString(name)
        parcel.writeString(alias)
        parcel.writeString(keyword)
        parcel.writeString(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelModel> {
        override fun createFromParcel(parcel: Parcel): ChannelModel {
            // Reads in the write order: the marker, the icon only when the marker is nonzero, then
            // name, alias, keyword and sort. A null icon comes back as null, not as the -1
            // default.
            return ChannelModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChannelModel?> {
            return arrayOfNulls(size)
        }
    }
}
