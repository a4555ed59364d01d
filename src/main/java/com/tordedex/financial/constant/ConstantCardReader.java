/*
 * Holds the numeric and string codes used for card reading: card-type bit values, Mifare detect
 * modes, Mifare authentication and block-operation codes, contactless detect modes, FeliCa request
 * codes, and string names for card data entries. Nothing here is computed at run time. Every value
 * is a compile-time constant, so Java copies it into calling classes when they are compiled, and a
 * changed value only reaches callers that are rebuilt.
 */
package com.tordedex.financial.constant;

public class ConstantCardReader {
    /**
     * Each detect type is a single distinct bit (0x01, 0x02, 0x04 up to 0x200), so several can be
     * ORed into one int and tested with a bitwise AND. For example, MAGNETIC | CONTACT |
     * CONTACTLESS = 0x07. 0x40 is skipped here; only CardType below uses it, for NFC_TAG. CardType
     * repeats the same bits and adds ALL = 0x00, which an AND test can never detect, so ALL can
     * only be recognised by equality.
     */
    public static class DetectCardType {
        /**
         * 磁条卡
         */
        public static final int MAGNETIC = 0x01;
        /**
         * 接触卡
         */
        public static final int CONTACT = 0x02;
        /**
         * 非接卡(射频卡)
         */
        public static final int CONTACTLESS = 0x04;
        /**
         * mifare_ultralight 卡类型
         */
        public static final int MIFARE_ULTRALIGHT = 0x08;
        /**
         * PSAM卡
         */
        public static final int PSAM = 0x10;
        /**
         * FELICA
         */
        public static final int FELICA = 0x20;
        /**
         * mifare_classic 卡类型
         */
        public static final int MIFARE_CLASSIC = 0x80;
        /**
         * mifare_plus 卡类类型
         */
        public static final int MIFARE_PLUS = 0x100;
        /**
         * mifare_desfire 卡类型
         */
        public static final int MIFARE_DESFIRE = 0x200;
    }

    /**
     * 卡类型
     */
    public static class CardType {
        /**
         * 磁条卡
         */
        public static final int MAGNETIC = 0x01;
        /**
         * 接触卡
         */
        public static final int CONTACT = 0x02;
        /**
         * 非接卡(射频卡)
         */
        public static final int CONTACTLESS = 0x04;
        /**
         * mifare_ultralight 卡类型
         */
        public static final int MIFARE_ULTRALIGHT = 0x08;
        /**
         * PSAM卡
         */
        public static final int PSAM = 0x10;
        /**
         * NFC_TAG
         */
        public static final int NFC_TAG = 0x40;
        /**
         * FELICA
         */
        public static final int FELICA = 0x20;
        /**
         * mifare_classic 卡类型
         */
        public static final int MIFARE_CLASSIC = 0x80;
        /**
         * mifare_plus 卡类类型
         */
        public static final int MIFARE_PLUS = 0x100;
        /**
         * mifare_desfire 卡类型
         */
        public static final int MIFARE_DESFIRE = 0x200;
        /**
         * 全部卡类型
         */
        public static final int ALL = 0x00;
    }



    /**
     * These are int codes of the same type as the mode argument of detectMifareCard. They are
     * separate values, not bits: ORing two gives a value outside the set, for example 0x4D | 0x4E
     * = 0x4F.
     */
    public static class DetectMifareMode {
        /**
         * 模式M
         */
        public static final int CARDREADER_DETECT_MODE_M = 0x4D;
        /**
         * 模式N
         */
        public static final int CARDREADER_DETECT_MODE_N = 0x4E;
        /**
         * 模式X
         */
        public static final int CARDREADER_DETECT_MODE_X = 0x58;
    }

    /**
     * These are int key-type codes of the kind taken by the authType arguments of mifareAuth and
     * mifareBlockRead. Like the detect modes, they are single codes and are not meant to be
     * combined.
     */
    public static class MifareCardAuthType {
        /**
         * ICC_SEL_AUTHMODE_AES
         */
        public static final int AUTH_KEY_TYPE_AES = 0x53;
        /**
         * ICC_SEL_AUTHMODE_TDES
         */
        public static final int AUTH_KEY_TYPE_TDES = 0x54;
        /**
         * ICC_SEL_AUTHMODE_CLASSIC A
         */
        public static final int AUTH_KEY_TYPE_CLASSIC_A = 0x41;
        /**
         * ICC_SEL_AUTHMODE_CLASSIC B
         */
        public static final int AUTH_KEY_TYPE_CLASSIC_B = 0x42;
    }

    /**
     * These are int operation codes of the kind taken by operaType in mifareBlockOperate. ORing
     * two of them gives no defined code, for example 0x2B | 0x2D = 0x2F.
     */
    public static class MifareBlockOperateType {
        /**
         * 增加(FOR VALUE BLOCK)
         */
        public static final int OPERATE_BLK_TYPE_ADD = 0x2B;
        /**
         * 减小(FOR VALUE BLOCK)
         */
        public static final int OPERATE_BLK_TYPE_SUBSTRACT = 0x2D;
        /**
         * 传送(transfer)
         */
        public static final int OPERATE_BLK_TYPE_TRANSFER = 0x3E;
    }

    /**
     * The modes are Strings, matching the String mode parameter of detectContactlessCard. A mode
     * that comes from elsewhere must be compared with equals(), not ==, because only the content
     * of the string identifies it.
     */
    public static class DetectContactlessMode {
        /**
         * 读取所有的射频卡
         */
        public static final String CARD_READER_DETECT_MODE_EMV = "1";
        /**
         * 读取所有的ISO14443A卡
         */
        public static final String CARD_READER_DETECT_MODE_A = "A";
        /**
         * 读取所有的ISO14443B卡
         */
        public static final String CARD_READER_DETECT_MODE_B = "B";
        /**
         * 读取ISO14443A, B兼容卡
         */
        public static final String CARD_READER_DETECT_MODE_ISO14443 = "0";
    }

    /**
     * These are string names for card information entries such as ATR, track data and PAN. A
     * lookup matches the stored string, not the Java name. So ATS means "cardAs" and REQUEST_DATA
     * means "RequestData", exactly as written.
     */
    public static final String ATR = "cardAtr";

    public static final String ATS = "cardAs";

    public static final String SERVICE_CODE = "cardServiceCode";

    public static final String PAN = "cardPan";

    public static final String EXPIRED_DATE = "cardExpDate";

    public static final String TIMEOUT = "cardTimeout";

    public static final String TRACK1 = "cardTrack1";

    public static final String TRACK2 = "cardTrack2";

    public static final String TRACK3 = "cardTrack3";

    public static final String CARD_CATEGORY = "cardCategory";

    public static final String CARD_TYPE = "cardType";

    public static final String CARD_CHANNEL = "cardChannel";

    public static final String CARD_ATTRIBUTE = "cardAttribute";

    public static final String CARD_SERIAL_NUM = "cardSerialNum";

    public static final String REQUEST_DATA = "RequestData";

    /**
     * FeliCa request codes are kept as two-digit strings, so the leading zero is part of the value
     * and "01" is not equal to "1".
     */
    public static class DetectFelicaRequestCode {
        public static final String NO_REQUEST = "00";
        public static final String SYSTEM_CODE_REQUEST = "01";
        public static final String COMMUNICATION_PERFORMANCE_REQUEST = "02";
    }

    /**
     * PMm and IDm keep their mixed-case spelling exactly. By name they pair with the pmm and idm
     * byte arrays of detectFelicaCard.
     */
    public static final String PARAMETER_FOR_MANUFACTURER = "PMm";

    public static final String ID_FOR_MANUFACTURER = "IDm";

}
