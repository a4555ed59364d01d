/*
 * Printer settings as constants and enums: status ints, alignment, font sizes, paper widths,
 * failure policy, line spacing, print density and barcode formats. The font-size, line-spacing and
 * density enums each have a static lookup that maps any number to the nearest constant by absolute
 * difference. Each lookup starts from the first constant as its default and keeps the earlier
 * constant on a tie.
 */
package com.tordedex.financial.constant;

public class ConstantPrinter {

    /**
     * Status codes are plain consecutive ints from 0 to 4, not an enum, so the compiler cannot
     * stop an out-of-range int from being passed as a status.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PRINTING = 1;
    public static final int STATUS_OVERHEAT = 2;
    public static final int STATUS_NO_PAPER = 3;
    public static final int STATUS_USABLE = 4;

    /**
     * 打印机字体对齐方式
     */
    public enum Align{
        LEFT,
        CENTER,
        RIGHT
    }

    /**
     * 打印机字体大小
     */
    public static class FontSize{
        /**
         * These floats equal GlobalFontSize SMALL, NORMAL and LARGE. So
         * GlobalFontSize.fromFloat(FontSize.NORMAL) returns NORMAL with a difference of zero.
         */
        public static final float SMALL = 16f;
        public static final float NORMAL = 24f;
        public static final float LARGE = 36f;
    }

    /**
     * 打印机纸张宽度
     */
    public enum PaperWidth {
        PAPER_WIDTH_3INCHES(80),
        PAPER_WIDTH_2INCHES(58);

        /**
         * Each paper width stores one number, 80 or 58, and getWidth returns it unchanged.
         */
        private int width;
        PaperWidth(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }
    }

    /**
     * 打印失败回调选择
     */
    public enum PrintFailurePolicy {
        /**
         * 忽略出错,继续打印
         */
        IGNORE_AND_CONTINUE,
        /**
         * 放弃打印
         */
        ABORT_ALL
    }

    /**
     * 全局字体大小定义
     */
    public enum GlobalFontSize{
        SMALL(16f),
        NORMAL(24f),
        LARGE(36f)
        ;

        private float fontSize;

        private GlobalFontSize(float fontSize) {
            this.fontSize = fontSize;
        }

        public float getFontSize() {
            return fontSize;
        }

        /**
         * 根据字体大小找到与之接近的全局字体大小定义
         */
        public static GlobalFontSize fromFloat(float fontSize) {
            // The search starts at SMALL with diff set to Float.MAX_VALUE, so any finite input
            // finds a constant at least that close. NaN or an infinite size never passes the <
            // test and returns SMALL. Ties keep the earlier constant: fromFloat(20f) gives SMALL
            // (4 against 4), and fromFloat(30f) gives NORMAL (6 against 6).
            GlobalFontSize ret = GlobalFontSize.SMALL;
            float diff = Float.MAX_VALUE;
            for (GlobalFontSize e : GlobalFontSize.values()) {
                float curDiff = Math.abs(fontSize - e.fontSize);
                if ( curDiff < diff ) {
                    ret = e;
                    diff = curDiff;
                }
            }
            return ret;
        }
    }

    /**
     * 行间距
     */
    public enum LineSpaceMultiplier{
        MULTIPLIER_05(1f),
        MULTIPLIER_10(12f),
        MULTIPLIER_15(24f),
        MULTIPLIER_20(36f)
        ;

        private float lineSpace;

        private LineSpaceMultiplier(float lineSpace) {
            this.lineSpace = lineSpace;
        }

        public float getLineSpace() {
            return lineSpace;
        }

        /**
         * 根据行间距的大小找到与之接近的行间距定义
         */
        public static LineSpaceMultiplier fromFloat(float lineSpace) {
            // Uses the same nearest-match rule as GlobalFontSize.fromFloat, over the stored
            // spacings 1, 12, 24 and 36. fromFloat(6f) gives MULTIPLIER_05 (5 against 6).
            // fromFloat(6.5f) ties at 5.5 and keeps MULTIPLIER_05. fromFloat(30f) ties at 6 and
            // keeps MULTIPLIER_15.
            LineSpaceMultiplier ret = LineSpaceMultiplier.MULTIPLIER_05;
            float diff = Float.MAX_VALUE;
            for (LineSpaceMultiplier e : LineSpaceMultiplier.values()) {
                float curDiff = Math.abs(lineSpace - e.lineSpace);
                if ( curDiff < diff ) {
                    ret = e;
                    diff = curDiff;
                }
            }
            return ret;
        }
    }

    /**
     * 打印浓度
     */
    public enum GrayPercent {
        GRAY_70(300),
        GRAY_80(500),
        GRAY_90(800),
        GRAY_100(2500)
        ;

        private int gray;
        GrayPercent(int gray) {
            this.gray = gray;
        }

        public int getGray() {
            return gray;
        }

        /**
         * Finds the nearest density by int difference, keeping the first constant on a tie.
         * fromInt(650) is 150 away from both 500 and 800 and returns GRAY_80. fromInt(1000)
         * returns GRAY_90 (200 against 1500).
         */
        public static GrayPercent fromInt(int gray) {
            GrayPercent ret = GrayPercent.GRAY_70;
            int diff = Integer.MAX_VALUE;
            for (GrayPercent e : GrayPercent.values()) {
                int curDiff = Math.abs(gray - e.gray);
                if ( curDiff < diff ) {
                    ret = e;
                    diff = curDiff;
                }
            }
            return ret;
        }
    }

    /**
     * 条形码格式
     */
    public enum BarcodeFormat {
        /**
         * Codabar 1D format.
         */
        CODABAR(1),
        /**
         * Code 39 1D format.
         */
        CODE_39(2),
        /**
         * Code 93 1D format.
         */
        CODE_93(3),
        /**
         * Code 128 1D format.
         */
        CODE_128(4),
        /**
         * Data Matrix 2D barcode format.
         */
        DATA_MATRIX(5),
        /**
         * EAN-8 1D format.
         */
        EAN_8(6),
        /**
         * QR Code 2D barcode format.
         */
        QR_CODE(11),
        /**
         * UPC-E 1D format.
         */
        UPC_E(15);

        /**
         * The stored number is given explicitly rather than taken from ordinal(), so reordering
         * the constants leaves getZxingOrdinal unchanged. The values are not consecutive: they run
         * 1 to 6, then 11 and 15.
         */
        private int zxingOrdinal;
        private BarcodeFormat(int val) {
            zxingOrdinal = val;
        }

        public int getZxingOrdinal() {
            return zxingOrdinal;
        }
    }
}
