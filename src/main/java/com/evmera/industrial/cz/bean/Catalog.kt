/*
 * A course chapter that is Parcelable: writeToParcel and CREATOR's createFromParcel keep the same
 * field order, with the sections written as a typed list of SectionInfo.
 */
package com.evmera.industrial.cz.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A chapter of a course: its sections, its video (coursewareUrl) and the point last played ("hh:mm:ss").
 * autoPlay tells the player whether to start by itself.
 */
data class Catalog(
    var id: Int = 0,
    var title: String? = null,
    var sectionList: ArrayList<SectionInfo>? = null,
    var coursewareUrl: String? = null,
    var pointOfTime: String? = null,
    var autoPlay: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        // A null list writes -1 and createTypedArrayList reads that back as null, so a missing
        // list stays null.
        parcel.writeTypedList(sectionList)
        parcel.writeString(coursewareUrl)
        parcel.writeString(pointOfTime)
        parcel.writeInt(autoPlay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Catalog> {
            override fun createFromParcel(parcel: Parcel): Catalog {
                // Arguments follow the write order: id, title, sections, video, time point,
                // autoPlay; changing one side alone misreads the rest.
                return Catalog(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.createTypedArrayList(SectionInfo.CREATOR),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Catalog?> {
                return arrayOfNulls(size)
            }
        }
    }
}
