/*
 * Carries a byte array and a length across an Android Parcel. Only the bytes are written, and
 * reading sets len from the array's size, so a len shorter than the buffer does not survive the
 * trip. toString shows the first len bytes as lowercase hex.
 */
package com.tordedex.financial.aidl.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomByteArray implements Parcelable {

        public CustomByteArray() {
            len = 0;
            buffer = null;
        }

        /**
         * Allocates a zero-filled buffer of exactly len bytes.
         */
        public CustomByteArray(int len) {
            this.len = len;
            buffer = new byte[len];
        }

        /**
         * Keeps the caller's array as is; len is not checked against buffer.length.
         */
        public CustomByteArray(byte[] buffer, int len) {
            this.len = len;
            this.buffer = buffer;
        }

        public int len;
        public byte[] buffer;

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel out, int flags) {
            out.writeByteArray(buffer);
        }


        /**
         * A null array read from the parcel leaves buffer null and len 0.
         */
        public void readFromParcel(Parcel in) {
            buffer = in.createByteArray();
            len = buffer != null ? buffer.length : 0;
        }

        /**
         * Reads the single byte-array field that writeToParcel writes.
         */
        public static final Parcelable.Creator<CustomByteArray> CREATOR = new Parcelable.Creator<CustomByteArray>() {
            public CustomByteArray createFromParcel(Parcel in) {
                byte[] bytes = in.createByteArray();
                int len1 = bytes != null ? bytes.length : 0;
                return new CustomByteArray(bytes, len1);
            }

            public CustomByteArray[] newArray(int size) {
                return new CustomByteArray[size];
            }
        };

        @Override
        public String toString() {
            String ret = "";
            ret += "len= " + len + ", ";
            ret += "buffer= " + bytesToHexString(buffer, 0, len);

            return "PosByteArray:" + ret;
        }

        /**
         * Each byte gives two digits, high nibble first; 0xA5 gives "a5". The 0x0f mask drops sign
         * extension from negative bytes.
         */
        private String bytesToHexString(byte[] data, int offset, int len) {
            if (data == null) {
                return ("null!");
            }
            final char[] DIGITS = "0123456789abcdef".toCharArray();
            StringBuilder sb = new StringBuilder(len * 2); // allocate buffer

            for (int i = 0; i < len; i++) {
                sb.append(DIGITS[(data[offset + i] >> 4) & 0x0f]);
                sb.append(DIGITS[data[offset + i] & 0x0f]);
            }

            return (sb.toString());

        }

    }
