/*
 * One entry of the EMV exception file (card blacklist), sent with IEmvBinder.setExceptionFile and
 * returned by getExceptionFile. An entry names a card by its PAN and, where the issuer uses one,
 * its PAN sequence number. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.tordedex.financial.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvExceptionFile implements Parcelable {

    /** Primary account number (tag 5A), as its BCD bytes. */
    public byte[] PAN;
    /** PAN sequence number (tag 5F34). */
    public byte PANSeqNo;

    public EmvExceptionFile() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a null PAN comes back as null.
     */
    protected EmvExceptionFile(Parcel in) {
        PAN = in.createByteArray();
        PANSeqNo = in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(PAN);
        dest.writeByte(PANSeqNo);
    }

    /**
     * Used by Parcel and IEmvBinder to rebuild single entries and lists on the receiving side.
     */
    public static final Creator<EmvExceptionFile> CREATOR = new Creator<EmvExceptionFile>() {
        @Override
        public EmvExceptionFile createFromParcel(Parcel in) {
            return new EmvExceptionFile(in);
        }

        @Override
        public EmvExceptionFile[] newArray(int size) {
            return new EmvExceptionFile[size];
        }
    };
}
