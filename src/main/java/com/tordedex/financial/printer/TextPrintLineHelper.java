/*
 * Builds a list of TextPrintLine entries, matching the type that addText(List) takes. The style
 * setters change the current alignment, size and bold state. Each addContent copies that state
 * into a new line, so a style affects only content added after it. Every method returns the helper
 * so calls can be chained.
 */
package com.tordedex.financial.printer;

import com.tordedex.financial.aidl.printer.TextPrintLine;
import com.tordedex.financial.constant.ConstantPrinter;

import java.util.ArrayList;
import java.util.List;

public class TextPrintLineHelper {
    private List<TextPrintLine> printLines = new ArrayList<>();

    private ConstantPrinter.Align currentAlignment = ConstantPrinter.Align.LEFT;
    /**
     * The size stays 0 until a setStyle call supplies one, and that 0 goes into every line added
     * before then.
     */
    private float currentSize = 0;
    private boolean currentBold = false;

    public TextPrintLineHelper setStyle(ConstantPrinter.Align alignment, float size, boolean isBold) {
        this.currentAlignment = alignment;
        this.currentSize = size;
        this.currentBold = isBold;
        return this;
    }

    public TextPrintLineHelper setStyle(ConstantPrinter.Align alignment) {
        this.currentAlignment = alignment;
        return this;
    }

    public TextPrintLineHelper setStyle(float size) {
        this.currentSize = size;
        return this;
    }

    public TextPrintLineHelper setStyle(boolean isBold) {
        this.currentBold = isBold;
        return this;
    }


    public TextPrintLineHelper addContent(String content) {
        // Null content is skipped and adds no line.
        if (content == null) return this;
        TextPrintLine textLine = new TextPrintLine(content,
                currentAlignment, currentSize, currentBold);
        printLines.add(textLine);
        return this;
    }

    @Deprecated
    public TextPrintLineHelper lineWrap(int numLine) {
        if (numLine > 0) {
            for (int i = 0; i < numLine; i++) {
                printLines.add(new TextPrintLine(""));
            }
        }
        return this;
    }

    public List<TextPrintLine> build() {
        // Returns the live internal list, not a copy. Lines added after build appear in it, and
        // repeated builds return the same list.
        return printLines;
    }
}
