/*
 * Makes a mutable name, ossKey and sort triple Parcelable, writing and reading the three fields in
 * one fixed order.
 */
package com.evmera.industrial.cz.bean

import android.os.Parcel
import android.os.Parcelable

data class OssDataModel(
    var name: String? = null,
    var ossKey: String? = null,
    var sort: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(ossKey)
        parcel.writeInt(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OssDataModel> {
            override fun createFromParcel(parcel: Parcel): OssDataModel {
                // Reads must follow writeToParcel's order exactly; swapping them would exchange
                // name and ossKey silently.
                return OssDataModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<OssDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
