/*
 * Describes one barcode line for a printer job and carries it across process boundaries as a
 * Parcelable. Callers build it with one of three constructors, and fields they don't pass keep the
 * class defaults. writeToParcel and the Parcel constructor must read and write the fields in the
 * same order, and each enum travels as its ordinal.
 */
package com.tordedex.financial.aidl.printer;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordedex.financial.constant.ConstantPrinter;

public class BarcodePrintLine implements Parcelable {

    public String content;
    /**
     * Default used by the first constructor, which takes no alignment.
     */
    public ConstantPrinter.Align alignment = ConstantPrinter.Align.CENTER;
    public int height;
    public int width;
    public ConstantPrinter.BarcodeFormat barcodeFormat;
    /**
     * Kept by the first two constructors, which take no paper width.
     */
    public ConstantPrinter.PaperWidth paperWidth = ConstantPrinter.PaperWidth.PAPER_WIDTH_3INCHES;



    /**
     * barcodeFormat has no default, so it must be non-null before parceling, because writeToParcel
     * calls ordinal() on it.
     */
    public BarcodePrintLine(String content , int height, int width, ConstantPrinter.BarcodeFormat barcodeFormat ) {
        this.content = content;
        this.height = height;
        this.width = width;
        this.barcodeFormat = barcodeFormat;
    }

    public BarcodePrintLine(String content,ConstantPrinter.Align alignment, int height, int width, ConstantPrinter.BarcodeFormat barcodeFormat ) {
        this.content = content;
        this.alignment = alignment;
        this.height = height;
        this.width = width;
        this.barcodeFormat = barcodeFormat;
    }

    public BarcodePrintLine(String content,ConstantPrinter.Align alignment, int height, int width, ConstantPrinter.BarcodeFormat barcodeFormat ,ConstantPrinter.PaperWidth paperWidth) {
        this.content = content;
        this.alignment = alignment;
        this.height = height;
        this.width = width;
        this.barcodeFormat = barcodeFormat;
        this.paperWidth = paperWidth;
    }



    /**
     * Reads content, alignment, height, width, format and paper width, the same order
     * writeToParcel writes them. Each enum comes back by indexing values() with the written
     * ordinal. Both processes therefore need the same enum constant order, and an index out of
     * range throws ArrayIndexOutOfBoundsException.
     */
    protected BarcodePrintLine(Parcel in) {
        content = in.readString();
        int alignInt = in.readInt();
        alignment = ConstantPrinter.Align.values()[alignInt];
        height = in.readInt();
        width = in.readInt();
        int i = in.readInt();
        barcodeFormat = ConstantPrinter.BarcodeFormat.values()[i];
        int p = in.readInt();
        paperWidth = ConstantPrinter.PaperWidth.values()[p];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        // Any null enum field throws NullPointerException here, because ordinal() is called on it.
        dest.writeInt(this.alignment.ordinal());
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeInt(this.barcodeFormat.ordinal());
        dest.writeInt(this.paperWidth.ordinal());
    }


    /**
     * Used by Parcel to rebuild single instances and arrays on the receiving side.
     */
    public static final Creator<BarcodePrintLine> CREATOR = new Creator<BarcodePrintLine>() {
        @Override
        public BarcodePrintLine createFromParcel(Parcel in) {
            return new BarcodePrintLine(in);
        }

        @Override
        public BarcodePrintLine[] newArray(int size) {
            return new BarcodePrintLine[size];
        }
    };

    @Override
    public String toString() {
        return "BarcodePrintLine{" +
                "content='" + content + '\'' +
                ", alignment=" + alignment +
                ", height=" + height +
                ", width=" + width +
                ", barcodeFormat=" + barcodeFormat +
                ", paperWidth=" + paperWidth +
                '}';
    }

}
