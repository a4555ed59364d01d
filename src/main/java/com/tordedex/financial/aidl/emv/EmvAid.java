/*
 * One EMV application (AID) entry of the terminal's parameters, sent to the service with
 * IEmvBinder.setAid or setAidList and returned by getAid. The fields are public and named as in the
 * EMV data they hold; the byte arrays carry the raw tag values. EmvHelper.validatableAid rejects an
 * entry whose AID, Version, dDOL, tDOL or TAC arrays are null before it is sent. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.tordedex.financial.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvAid implements Parcelable {

    /** Application identifier (tag 9F06). */
    public byte[] AID;
    /** Application version number (tag 9F09). */
    public byte[] Version;
    /** Default dynamic data authentication data object list. */
    public byte[] dDOL;
    /** Default transaction certificate data object list. */
    public byte[] tDOL;
    /** Terminal action code - denial. */
    public byte[] TACDenial;
    /** Terminal action code - online. */
    public byte[] TACOnline;
    /** Terminal action code - default. */
    public byte[] TACDefault;
    /** true for a contact application, false for a contactless one. */
    public boolean TypeIndicator;

    public EmvAid() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. A null array is written as length
     * -1 and comes back as null.
     */
    protected EmvAid(Parcel in) {
        AID = in.createByteArray();
        Version = in.createByteArray();
        dDOL = in.createByteArray();
        tDOL = in.createByteArray();
        TACDenial = in.createByteArray();
        TACOnline = in.createByteArray();
        TACDefault = in.createByteArray();
        TypeIndicator = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(AID);
        dest.writeByteArray(Version);
        dest.writeByteArray(dDOL);
        dest.writeByteArray(tDOL);
        dest.writeByteArray(TACDenial);
        dest.writeByteArray(TACOnline);
        dest.writeByteArray(TACDefault);
        dest.writeInt(TypeIndicator ? 1 : 0);
    }

    /**
     * Used by Parcel and IEmvBinder to rebuild single entries and lists on the receiving side.
     */
    public static final Creator<EmvAid> CREATOR = new Creator<EmvAid>() {
        @Override
        public EmvAid createFromParcel(Parcel in) {
            return new EmvAid(in);
        }

        @Override
        public EmvAid[] newArray(int size) {
            return new EmvAid[size];
        }
    };
}
