/*
 * Makes a section name parcelable: writeToParcel writes the single name string, and CREATOR reads
 * it back in that same order.
 */
package com.evmera.industrial.cz.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 板块
 */
data class SectionInfo(var name:String="") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionInfo> {
        override fun createFromParcel(parcel: Parcel): SectionInfo {
            // The !! throws if the string read back is null.
            return SectionInfo(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SectionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
