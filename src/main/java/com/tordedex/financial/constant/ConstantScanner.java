/*
 * Scanner and camera barcode definitions: which device reads each symbology, which camera or
 * scanner is selected, and fixed lists of symbologies. BarcodeFormat pairs an explicit int code
 * with a BarcodeSupport value. To filter the formats a camera can read, keep those whose support
 * is CAMERA_SUPPORT or ALL_SUPPORT. ALL_BARCODES lists all 30 formats in declaration order,
 * ONE_DIMENSIONAL_BARCODES lists 18 and TWO_DIMENSIONAL_BARCODES lists 11. USPS4ST is in neither
 * subset, so the two subsets together do not equal the full list.
 */
package com.tordedex.financial.constant;

public class ConstantScanner {



    /**
     * 扫描器下条形码的支持情况，非相机支持的分为"仅扫描器支持"和"扫描器和相机都支持"
     */
    public enum BarcodeSupport {
        /**
         * 只有相机支持
         */
        CAMERA_SUPPORT,

        /**
         * 只有扫描器支持
         */
        SCANNER_SUPPORT,

        /**
         * 相机和扫描器均支持
         */
        ALL_SUPPORT,

    }

    /**
     * 点阵二维码扫码器定义
     */
    public enum ScannerCameraType {
        /**
         * The int codes 0, 1 and 2 are both what getValue returns and what fromInt maps back to a
         * constant.
         */
        CAMERA_REAR(0),
        CAMERA_FRONT(1),
        SCANNER(2);

        private final int value;

        private ScannerCameraType(int val) {
            value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * A linear search by code. An unknown code falls back to SCANNER instead of returning null
         * or throwing. For example, fromInt(1) gives CAMERA_FRONT, but fromInt(5) and fromInt(-1)
         * both give SCANNER, so a caller cannot tell an unknown code from a real 2.
         */
        public static ScannerCameraType fromInt(int x) {
            ScannerCameraType retVal = ScannerCameraType.SCANNER;
            for (ScannerCameraType e : ScannerCameraType.values()) {
                if (e.getValue() == x) {
                    retVal = e;
                    break;
                }
            }
            return retVal;
        }
    }

    /**
     * RAW条形码格式
     */
    public enum BarcodeFormat {


        /**
         * Codes run 0 to 27, then skip to 30 and 31, so 28 and 29 name no format. The codes are
         * explicit and do not follow ordinal(); for example, IATA25 has code 30 but ordinal 28. No
         * format here is marked CAMERA_SUPPORT; each is either ALL_SUPPORT or SCANNER_SUPPORT.
         */
        AZTEC(0, BarcodeSupport.ALL_SUPPORT),
        CODE11(1, BarcodeSupport.SCANNER_SUPPORT),
        CODE39(2, BarcodeSupport.ALL_SUPPORT),
        CODE93(3, BarcodeSupport.ALL_SUPPORT),
        CODE128(4, BarcodeSupport.ALL_SUPPORT),
        CODABAR(5, BarcodeSupport.ALL_SUPPORT),
        DOTCODE(6, BarcodeSupport.SCANNER_SUPPORT),
        CODABLOCKF(7, BarcodeSupport.SCANNER_SUPPORT),
        DATAMATRIX(8, BarcodeSupport.ALL_SUPPORT),
        GS1_DATAMATRIX(9, BarcodeSupport.SCANNER_SUPPORT),
        EAN8(10, BarcodeSupport.ALL_SUPPORT),
        EAN13(11, BarcodeSupport.ALL_SUPPORT),
        GS1_DATABAR(12, BarcodeSupport.SCANNER_SUPPORT),
        HANXIN(13, BarcodeSupport.SCANNER_SUPPORT),
        HK25(14, BarcodeSupport.SCANNER_SUPPORT),
        ITF25(15, BarcodeSupport.SCANNER_SUPPORT),
        MATRIX25(16, BarcodeSupport.SCANNER_SUPPORT),
        MAXICODE(17, BarcodeSupport.SCANNER_SUPPORT),
        MSI(18, BarcodeSupport.SCANNER_SUPPORT),
        MICROPDF(19, BarcodeSupport.SCANNER_SUPPORT),
        PDF417(20, BarcodeSupport.ALL_SUPPORT),
        USPS4ST(21, BarcodeSupport.SCANNER_SUPPORT),
        QRCODE(22, BarcodeSupport.ALL_SUPPORT),
        INDUSTRIAL25(23, BarcodeSupport.SCANNER_SUPPORT),
        TELEPEN(24, BarcodeSupport.SCANNER_SUPPORT),
        UPCA(25, BarcodeSupport.ALL_SUPPORT),
        UPCE(26, BarcodeSupport.ALL_SUPPORT),
        GS1_128(27, BarcodeSupport.SCANNER_SUPPORT),
        IATA25(30, BarcodeSupport.SCANNER_SUPPORT),
        GRIDMATRIX(31, BarcodeSupport.SCANNER_SUPPORT);

        /**
         * value holds the symbology code from the constructor and support says which devices read
         * it. Both are final and set once for each constant.
         */
        private final int value;
        private final BarcodeSupport support;

        private BarcodeFormat(int val, BarcodeSupport s) {
            value = val;
            support = s;
        }

        public int getValue() {
            return value;
        }

        public BarcodeSupport getSupport() {
            return support;
        }

    }

    // 全部码制
    public static BarcodeFormat[] ALL_BARCODES = new BarcodeFormat[]{
            BarcodeFormat.AZTEC,
            BarcodeFormat.CODE11,
            BarcodeFormat.CODE39,
            BarcodeFormat.CODE93,
            BarcodeFormat.CODE128,
            BarcodeFormat.CODABAR,
            BarcodeFormat.DOTCODE,
            BarcodeFormat.CODABLOCKF,
            BarcodeFormat.DATAMATRIX,
            BarcodeFormat.GS1_DATAMATRIX,
            BarcodeFormat.EAN8,
            BarcodeFormat.EAN13,
            BarcodeFormat.GS1_DATABAR,
            BarcodeFormat.HANXIN,
            BarcodeFormat.HK25,
            BarcodeFormat.ITF25,
            BarcodeFormat.MATRIX25,
            BarcodeFormat.MAXICODE,
            BarcodeFormat.MSI,
            BarcodeFormat.MICROPDF,
            BarcodeFormat.PDF417,
            BarcodeFormat.USPS4ST,
            BarcodeFormat.QRCODE,
            BarcodeFormat.INDUSTRIAL25,
            BarcodeFormat.TELEPEN,
            BarcodeFormat.UPCA,
            BarcodeFormat.UPCE,
            BarcodeFormat.GS1_128,
            BarcodeFormat.IATA25,
            BarcodeFormat.GRIDMATRIX
    };

    // 所有的一维码
    public static BarcodeFormat[] ONE_DIMENSIONAL_BARCODES = new BarcodeFormat[]{
            BarcodeFormat.CODE11,
            BarcodeFormat.CODE39,
            BarcodeFormat.CODE93,
            BarcodeFormat.CODE128,
            BarcodeFormat.CODABAR,
            BarcodeFormat.EAN8,
            BarcodeFormat.EAN13,
            BarcodeFormat.GS1_DATABAR,
            BarcodeFormat.HK25,
            BarcodeFormat.ITF25,
            BarcodeFormat.MATRIX25,
            BarcodeFormat.MSI,
            BarcodeFormat.INDUSTRIAL25,
            BarcodeFormat.TELEPEN,
            BarcodeFormat.UPCA,
            BarcodeFormat.UPCE,
            BarcodeFormat.GS1_128,
            BarcodeFormat.IATA25
    };

    // 所有的二维码
    public static BarcodeFormat[] TWO_DIMENSIONAL_BARCODES = new BarcodeFormat[]{
            BarcodeFormat.AZTEC,
            BarcodeFormat.DATAMATRIX,
            BarcodeFormat.GS1_DATAMATRIX,
            BarcodeFormat.HANXIN,
            BarcodeFormat.MAXICODE,
            BarcodeFormat.MICROPDF,
            BarcodeFormat.PDF417,
            BarcodeFormat.QRCODE,
            BarcodeFormat.DOTCODE,
            BarcodeFormat.CODABLOCKF,
            BarcodeFormat.GRIDMATRIX
    };
}
