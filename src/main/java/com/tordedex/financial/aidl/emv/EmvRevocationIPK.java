/*
 * One entry of the certification revocation list, sent with IEmvBinder.setRevocationIPK and
 * returned by getRevocationIPK. An entry revokes one issuer public key certificate, identified by
 * the RID and index of the CA key that signed it and by the certificate's serial number.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.tordedex.financial.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvRevocationIPK implements Parcelable {

    /** Registered application provider identifier, 5 bytes. */
    public byte[] RID;
    /** Index of the CA public key under its RID. */
    public byte CapkIndex;
    /** Serial number of the revoked issuer public key certificate, 3 bytes. */
    public byte[] SerialNo;

    public EmvRevocationIPK() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; null arrays come back as null.
     */
    protected EmvRevocationIPK(Parcel in) {
        RID = in.createByteArray();
        CapkIndex = in.readByte();
        SerialNo = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(RID);
        dest.writeByte(CapkIndex);
        dest.writeByteArray(SerialNo);
    }

    /**
     * Used by Parcel and IEmvBinder to rebuild single entries and lists on the receiving side.
     */
    public static final Creator<EmvRevocationIPK> CREATOR = new Creator<EmvRevocationIPK>() {
        @Override
        public EmvRevocationIPK createFromParcel(Parcel in) {
            return new EmvRevocationIPK(in);
        }

        @Override
        public EmvRevocationIPK[] newArray(int size) {
            return new EmvRevocationIPK[size];
        }
    };
}
