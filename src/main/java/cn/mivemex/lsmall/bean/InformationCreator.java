/*
 * Parcelable.Creator that rebuilds Information objects. createFromParcel hands the parcel to the
 * Information(Parcel) constructor, and newArray returns an array of the requested size whose slots
 * are all null.
 */
package cn.mivemex.lsmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

class InformationCreator implements Parcelable.Creator<Information> {

    public Information createInformation(Parcel source) {
        return new Information(source);
    }

    public Information[] newInformationArray(int size) {
        return new Information[size];
    }

    @Override
    public Information createFromParcel(Parcel source) {
        return createInformation(source);
    }

    @Override
    public Information[] newArray(int size) {
        return newInformationArray(size);
    }

}
