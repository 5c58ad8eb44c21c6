/*
 * Immutable sort-and-url pair for a device image that can be passed between Android components as
 * a Parcelable.
 */
package com.evmera.industrial.cz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class MarketDeviceImageModel implements Parcelable {

    public static final Parcelable.Creator<MarketDeviceImageModel> CREATOR = new Parcelable.Creator<MarketDeviceImageModel>() {
        @Override
        public MarketDeviceImageModel createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the null flag and sort are read before
            // url, matching the order in writeToParcel.
            return new MarketDeviceImageModel(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString());
        }

        @Override
        public MarketDeviceImageModel[] newArray(int size) {
            return new MarketDeviceImageModel[size];
        }
    };

    public MarketDeviceImageModel() {
        // Sort 0 and an empty url rather than nulls.
        this(0, "");
    }

    public MarketDeviceImageModel(Integer sort, String url) {
        this.sort = sort;
        this.url = url;
    }


    private final Integer sort;
    private final String url;

    public final Integer getSort() {
        return sort;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A leading 0 or 1 marks whether sort is null: sort 5 with url "a" writes 1, 5, "a", while
        // a null sort writes 0, "a".
        if (sort == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(sort);
        }
        out.writeString(url);
    }
}
