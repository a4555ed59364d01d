/*
 * Wraps a Bitmap with its alignment and paper width so an image line can be sent to a printer as a
 * Parcelable. Constructors fill in only what is passed, and alignment and paper width otherwise
 * keep their defaults. The Parcel constructor mirrors writeToParcel field for field, with enums
 * sent as ordinals.
 */
package com.tordedex.financial.aidl.printer;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.tordedex.financial.constant.ConstantPrinter;

public class BitmapPrintLine implements Parcelable {
    public ConstantPrinter.Align alignment = ConstantPrinter.Align.CENTER;//default CENTER
    public ConstantPrinter.PaperWidth paperWidth = ConstantPrinter.PaperWidth.PAPER_WIDTH_3INCHES;//default 3 inches
    public Bitmap bitmap;


    public BitmapPrintLine(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public BitmapPrintLine(ConstantPrinter.Align alignment,Bitmap bitmap) {
        this.alignment= alignment;
        this.bitmap = bitmap;
    }

    public BitmapPrintLine(ConstantPrinter.Align alignment,Bitmap bitmap,ConstantPrinter.PaperWidth paperWidth) {
        this.alignment= alignment;
        this.bitmap = bitmap;
        this.paperWidth = paperWidth;
    }

    /**
     * Order is alignment, bitmap, then paper width, matching writeToParcel. Enum ordinals index
     * values(), so both sides need the same enum constant order.
     */
    protected BitmapPrintLine(Parcel in) {
        int alignInt = in.readInt();
        alignment = ConstantPrinter.Align.values()[alignInt];
        // The Bitmap is read as a nested Parcelable, so it needs the Bitmap class loader to be
        // found.
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        int i = in.readInt();
        paperWidth = ConstantPrinter.PaperWidth.values()[i];
    }

    public static final Creator<BitmapPrintLine> CREATOR = new Creator<BitmapPrintLine>() {
        @Override
        public BitmapPrintLine createFromParcel(Parcel in) {
            return new BitmapPrintLine(in);
        }

        @Override
        public BitmapPrintLine[] newArray(int size) {
            return new BitmapPrintLine[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.alignment.ordinal());
        // The caller's flags are passed on to the nested Bitmap write.
        dest.writeParcelable(this.bitmap,flags);
        dest.writeInt(this.paperWidth.ordinal());
    }

    @Override
    public String toString() {
        return "BitmapPrintLine{" +
                "alignment=" + alignment +
                ", bitmap=" + bitmap +
                ", paperWidth=" + paperWidth +
                '}';
    }

}
