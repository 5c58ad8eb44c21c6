/*
 * One release of the app as the update server describes it, made Parcelable: writeToParcel writes
 * the 22 fields in declaration order and the private constructor reads them back in that same
 * order.
 */
package com.dorlalin.appupdatemodular

import android.os.Parcel
import android.os.Parcelable

/** The app's release record from the update server. */
class UpdateInfo(
    val addTime: String?, val startImgUrl: String?, val build: Int, val bundle: String?, val fileSize: Int,
    val fileURL: String?, val icon: String?, val id: Int, val installState: Int, val mergeAddTime: String?,
    val mergeBuild: Int, val mergeID: Int, val mergeSize: Int, val mergeType: Int, val name: String?,
    val state: Int, val stateInfo: String?, val type: Int, val typeInfo: String?, val updateRemark: String?,
    val version: String, val privacyUrl: String
) : Parcelable {
    /**
     * Reads must match writeToParcel's order and types exactly; a shift of one field misreads
     * every field after it. The last two strings are asserted non-null, so a parcel holding null
     * there throws.
     */
    private constructor(p: Parcel) : this(
        p.readString(), p.readString(), p.readInt(), p.readString(), p.readInt(),
        p.readString(), p.readString(), p.readInt(), p.readInt(), p.readString(),
        p.readInt(), p.readInt(), p.readInt(), p.readInt(), p.readString(),
        p.readInt(), p.readString(), p.readInt(), p.readString(), p.readString(),
        p.readString()!!, p.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addTime); dest.writeString(startImgUrl); dest.writeInt(build); dest.writeString(bundle); dest.writeInt(fileSize)
        dest.writeString(fileURL); dest.writeString(icon); dest.writeInt(id); dest.writeInt(installState); dest.writeString(mergeAddTime)
        dest.writeInt(mergeBuild); dest.writeInt(mergeID); dest.writeInt(mergeSize); dest.writeInt(mergeType); dest.writeString(name)
        dest.writeInt(state); dest.writeString(stateInfo); dest.writeInt(type); dest.writeString(typeInfo); dest.writeString(updateRemark)
        dest.writeString(version); dest.writeString(privacyUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateInfo> {
            override fun createFromParcel(source: Parcel) = UpdateInfo(source)
            // Slots start empty and are filled by the caller.
            override fun newArray(size: Int) = arrayOfNulls<UpdateInfo>(size)
        }
    }
}
