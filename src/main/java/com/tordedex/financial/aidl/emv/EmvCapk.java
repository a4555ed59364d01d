/*
 * One certification authority public key (CAPK) of the terminal's EMV parameters, sent with
 * IEmvBinder.setCapk or setCapkList and returned by getCapk. A key is identified by its RID and
 * index; the modulus, exponent and checksum are the raw key bytes. Callers create it with the
 * no-argument constructor and set the public fields. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.tordedex.financial.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvCapk implements Parcelable {

    /** Registered application provider identifier, 5 bytes. */
    public byte[] RID;
    /** Index of the key under its RID. */
    public byte CapkIndex;
    /** Key modulus. */
    public byte[] Module;
    /** Key exponent, for example 03 or 010001. */
    public byte[] Exponent;
    /** Hash over RID, index, modulus and exponent. */
    public byte[] Checksum;
    /** Public key algorithm indicator. */
    public byte AlgorithmInd;
    /** Hash algorithm indicator. */
    public byte HashInd;

    public EmvCapk() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; null arrays come back as null.
     */
    protected EmvCapk(Parcel in) {
        RID = in.createByteArray();
        CapkIndex = in.readByte();
        Module = in.createByteArray();
        Exponent = in.createByteArray();
        Checksum = in.createByteArray();
        AlgorithmInd = in.readByte();
        HashInd = in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(RID);
        dest.writeByte(CapkIndex);
        dest.writeByteArray(Module);
        dest.writeByteArray(Exponent);
        dest.writeByteArray(Checksum);
        dest.writeByte(AlgorithmInd);
        dest.writeByte(HashInd);
    }

    /**
     * Used by Parcel and IEmvBinder to rebuild single keys and lists on the receiving side.
     */
    public static final Creator<EmvCapk> CREATOR = new Creator<EmvCapk>() {
        @Override
        public EmvCapk createFromParcel(Parcel in) {
            return new EmvCapk(in);
        }

        @Override
        public EmvCapk[] newArray(int size) {
            return new EmvCapk[size];
        }
    };
}
