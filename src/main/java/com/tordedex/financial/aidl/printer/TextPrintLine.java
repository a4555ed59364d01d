/*
 * Describes one text line for a printer job and carries it across process boundaries as a
 * Parcelable, singly through IPrinterBinder.addText or in a list through addTextLines. The short
 * constructor gives a left-aligned, non-bold line of size 0, which tells the printer to use its
 * global font size. writeToParcel and the Parcel constructor must read and write the fields in the
 * same order, and the alignment travels as its ordinal.
 */
package com.tordedex.financial.aidl.printer;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordedex.financial.constant.ConstantPrinter;

public class TextPrintLine implements Parcelable {

    public String content;
    /**
     * Default used by the one-argument constructor.
     */
    public ConstantPrinter.Align alignment = ConstantPrinter.Align.LEFT;
    /**
     * Font size; 0 means the global font size set with setGlobalFontSize.
     */
    public float size = 0;
    public boolean bold = false;

    /**
     * A left-aligned, non-bold line in the global font size.
     */
    public TextPrintLine(String content) {
        this.content = content;
    }

    /**
     * alignment must be non-null before parceling, because writeToParcel calls ordinal() on it.
     */
    public TextPrintLine(String content, ConstantPrinter.Align alignment, float size, boolean bold) {
        this.content = content;
        this.alignment = alignment;
        this.size = size;
        this.bold = bold;
    }

    /**
     * Reads content, alignment, size and bold, the order writeToParcel writes them. The alignment
     * comes back by indexing values() with the written ordinal, so both processes need the same
     * enum constant order.
     */
    protected TextPrintLine(Parcel in) {
        content = in.readString();
        int alignInt = in.readInt();
        alignment = ConstantPrinter.Align.values()[alignInt];
        size = in.readFloat();
        bold = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeInt(this.alignment.ordinal());
        dest.writeFloat(this.size);
        dest.writeInt(this.bold ? 1 : 0);
    }

    /**
     * Used by Parcel to rebuild single instances, lists and arrays on the receiving side.
     */
    public static final Creator<TextPrintLine> CREATOR = new Creator<TextPrintLine>() {
        @Override
        public TextPrintLine createFromParcel(Parcel in) {
            return new TextPrintLine(in);
        }

        @Override
        public TextPrintLine[] newArray(int size) {
            return new TextPrintLine[size];
        }
    };

    @Override
    public String toString() {
        return "TextPrintLine{" +
                "content='" + content + '\'' +
                ", alignment=" + alignment +
                ", size=" + size +
                ", bold=" + bold +
                '}';
    }

}
