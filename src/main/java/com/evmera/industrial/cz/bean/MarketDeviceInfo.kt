/*
 * Carries a market device listing and derives a status colour and label from auditStatus. It
 * implements Parcelable by hand: writeToParcel and CREATOR.createFromParcel must handle the nine
 * fields in the same order, or values land in the wrong properties.
 */
package com.evmera.industrial.cz.bean

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class MarketDeviceInfo(
    val auditStatus: Int? = 0,
    val deviceAmount: String? = "",
    val deviceImage: String? = "",
    val marketDeviceId: Int? = 0,
    val name: String? = "",
    val newPercent: String? = "",
    val sellingPrice: String? = "",
    val time: String? = "",
    val views: Int? = 0
) : Parcelable {
    /**
     * 状态color
     */
    val statusColor: Int
        get() {
            // A null status gives 0; status 0 picks the first colour and any other value the
            // second.
            return auditStatus?.let {
                val color = if (auditStatus == 0) "#02CB77" else "#FF4040"
                Color.parseColor(color)
            } ?: 0


        }

    /**
     * 状态文字
     */
    val statusStr: String
        get() {
            // Status 0 reads as under review, any other value as rejected, and null as an empty
            // string.
            return auditStatus?.let {
                if (auditStatus == 0) "审核中" else "审核未通过"
            } ?: ""
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable Int is written as a presence flag: 0 for null, or 1 followed by the value.
        if (auditStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(auditStatus)
        }
        out.writeString(deviceAmount)
        out.writeString(deviceImage)
        if (marketDeviceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(marketDeviceId)
        }
        out.writeString(name)
        out.writeString(newPercent)
        out.writeString(sellingPrice)
        out.writeString(time)
        if (views == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(views)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): MarketDeviceInfo {
            // A flag of 0 yields null without reading a value, matching writeToParcel; strings
            // need no flag.
            return MarketDeviceInfo(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() })
        }

        override fun newArray(size: Int): Array<MarketDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }


}
