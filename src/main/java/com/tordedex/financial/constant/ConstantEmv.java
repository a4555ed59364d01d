/*
 * Holds only compile-time constants and no logic: integer result codes, command and device
 * numbers, transaction-type values, and the string keys and hex tag names used to pass
 * configuration, transaction data, PIN settings and results to and from an EMV card kernel. The
 * nested classes only group names. None has state or methods, and every field is public static
 * final. Java therefore inlines the int and String values into the code that uses them, and a
 * changed value reaches that code only when it is recompiled. Several groups reuse the same number
 * or tag string with different meanings, so a value means something only together with the group
 * it was taken from.
 */
package com.tordedex.financial.constant;

/**
 * Declares no members besides the two nested static classes, so it serves purely as a namespace,
 * referenced as ConstantEmv.PosEmvErrorCode or ConstantEmv.POIEmvCoreManager.
 */
public class ConstantEmv  {

    /**
     * Result codes fall into ranges. EMV_OK (0) is success, negative values report failures, and 1
     * through 8 report positive outcomes such as approval or a completed read. The exceptions are
     * PARAMETER_ERROR (254) and EXCEPTION_ERROR (255), which are errors but positive. A caller
     * that treats result < 0 as failure and result > 0 as a good outcome must therefore check
     * these two first.
     */
    public static class PosEmvErrorCode {
        /**Success*/
        public static final int EMV_OK = 0;
        /**User Cancel*/
        public static final int EMV_CANCEL = -1;
        /**Time Out*/
        public static final int EMV_TIMEOUT = -2;
        /**Command Failed*/
        public static final int EMV_COMMAND_FAIL = -3;
        /**Fall Back*/
        public static final int EMV_FALLBACK = -4;
        /**Multi Card*/
        public static final int EMV_MULTI_CONTACTLESS = -5;
        /**Other Contactless Interface*/
        public static final int EMV_OTHER_ICC_INTERFACE = -6;
        /**Application Block*/
        public static final int EMV_APP_BLOCKED = -7;
        /**Card Block*/
        public static final int EMV_CARD_BLOCKED = -8;
        /**Application List Empty*/
        public static final int EMV_APP_EMPTY = -9;
        /**Kernel Not Allowed For Some Reason*/
        public static final int EMV_NOT_ALLOWED = -10;
        /**Card Not Accepted By Kernel*/
        public static final int EMV_NOT_ACCEPTED  = -11;
        /**Transaction Terminated*/
        public static final int EMV_TERMINATED = -12;
        /**Transaction Terminated And Prompt Phone*/
        public static final int EMV_SEE_PHONE = -13;
        /**Transaction Will Use Other Interface*/
        public static final int EMV_OTHER_INTERFACE = -14;
        /**APDU Fail*/
        public static final int EMV_APDU_FAIL = -15;
        /**Encryption Failed*/
        public static final int EMV_ENCRYPT_ERROR = -30;
        /**Pin Not Encrypted*/
        public static final int EMV_UNENCRYPTED = -31;
        /**PIN Manually Cancel*/
        public static final int EMV_PIN_MANUALLY_CANCEL = -32;
        /**PIN TimeOut*/
        public static final int EMV_PIN_TIMEOUT = -33;
        /**Card Read Error*/
        public static final int EMV_TERMINATE_ON_CARD_READ_ERROR = -34;
        /**Card Error*/
        public static final int EMV_CARD_ERROR = -40;
        /**Transaction Declined and The Card is Blocked*/
        public static final int EMV_GPO_6985 = -50;
        /**GPO Tag Number Mismatch*/
        public static final int EMV_DATA_ERROR = -81;
        /**Read Record Error*/
        public static final int EMV_READ_RECORD_ERROR = -80;
        /**Approved*/
        public static final int EMV_APPROVED = 1;
        /**Approved And Incline Online*/
        public static final int EMV_APPROVED_ONLINE = 2;
        /**Transaction Declined*/
        public static final int EMV_DECLINED = 3;
        /**Approve Forcibly*/
        public static final int EMV_FORCE_APPROVED  = 4;
        /**Delayed Approved*/
        public static final int EMV_DELAYED_APPROVED   = 5;

        /**
         * Continues the positive outcome series after EMV_DELAYED_APPROVED (5). The values 6, 7
         * and 8 are all success-type results, each tied by its name to a different read path.
         */
        public static final int APPLE_VAS_APPROVED = 6;
        /**Card in hand detected*/
        public static final int MONYX_READ_SUCCESS = 7;
        /**
         * Highest positive outcome value in the group; nothing from 9 up to 253 is defined here,
         * so a switch over these codes needs a default branch for such values.
         */
        public static final int SAMSUNG_READ_SUCCESS = 8;
        /**Other Error*/
        public static final int EMV_OTHER_ERROR = -999;
        /**Parameter Error*/
        public static final int PARAMETER_ERROR = 254;
        /**Exception Error*/
        public static final int EXCEPTION_ERROR = 255;
        /**Untreated*/
        public static final int APPLE_VAS_UNTREATED = -40;
        /**Failed*/
        public static final int APPLE_VAS_FAILED = -41;
        /**
         * Together with APPLE_VAS_UNTREATED (-40) and APPLE_VAS_FAILED (-41) above, the APPLE_VAS
         * failure codes run from -40 to -43. Since -40 is also EMV_CARD_ERROR, both names cannot
         * appear as labels in one switch statement, because Java rejects duplicate case labels. A
         * -40 result has to be read in the context of the call that returned it.
         */
        public static final int APPLE_VAS_WAITING_INTERVENTION = -42;
        /**
         * Last of the APPLE_VAS codes; the next number down, -44, goes to a general termination
         * result below.
         */
        public static final int APPLE_VAS_WAITING_ACTIVATION = -43;
        /**
         * Follows the APPLE_VAS codes in numbering but is a termination result of its own. It is
         * distinct from EMV_TERMINATED (-12), so code that checks only for -12 does not treat this
         * value as a termination.
         */
        public static final int EMV_TERMINATED_ON_MCCS = -44;
    }

    /**
     * Groups the numbers passed to or received from the kernel manager: version selectors, device
     * masks, card-scheme identifiers, callback command codes, PIN modes and transaction types,
     * plus nested groups of string keys. The same small integers recur across these sets; for
     * example, 0x01 is DEVICE_CONTACT, EMV_CARD_VISA, CMD_AMOUNT_CONFIG, PIN_ONLINE_PIN and
     * EMV_GOODS. A value must therefore be matched only against the set it belongs to.
     */
    public static class POIEmvCoreManager{
        /**Library Version*/
        public static final int GET_LIB_VERSION = 0;
        /**EMV Kernel Version*/
        public static final int GET_VERSION_EMV = 1;
        /**ViSA Kernel Version*/
        public static final int GET_VERSION_VISA = 2;
        /**UNIONPAY Kernel Version*/
        public static final int GET_VERSION_UNIONPAY = 3;
        /**MasterCard Kernel Version*/
        public static final int GET_VERSION_MASTERCARD = 4;
        /**Discover Kernel Version*/
        public static final int GET_VERSION_DISCOVER = 5;
        /**AMEX Kernel Version*/
        public static final int GET_VERSION_AMEX = 6;
        /**JCB Kernel Version*/
        public static final int GET_VERSION_JCB = 7;
        /**Mir Kernel Version*/
        public static final int GET_VERSION_MIR = 8;
        /**Rupay Version*/
        public static final int GET_VERSION_RUPAY = 9;
        /**Pure Version*/
        public static final int GET_VERSION_PURE= 10;
        /**Interac Version*/
        public static final int GET_VERSION_INTERAC = 11;
        /**EftPos Version*/
        public static final int GET_VERSION_EFTPOS = 12;
        /**
         * The GET_VERSION_ selectors run from 0 to 14 and then jump to 16; no selector in this
         * group takes the value 15.
         */
        public static final int GET_VERSION_L1 = 13;
        public static final int GET_VERSION_CL1 = 14;
        /**Apple version*/
        public static final int GET_VERSION_APPLE = 16;

        /**Virtual ICC Deivce*/
        public static final int DEVICE_VICC = 0x80;
        /** Contact Deivce*/
        public static final int DEVICE_CONTACT = 0x01;
        /**Noncontact Deivce*/
        public static final int DEVICE_CONTACTLESS = 0x02;
        /** MAGSTRIPE Deivce*/
        public static final int DEVICE_MAGSTRIPE = 0x04;
        /**MIFARE Deivce*/
        public static final int DEVICE_MIFARE_CLASSIC = 0x08;
        /**
         * The DEVICE_ values from 0x01 to 0x80 are single bits, so several devices can be combined
         * with |. For example, DEVICE_CONTACT | DEVICE_CONTACTLESS | DEVICE_MAGSTRIPE gives 0x07,
         * and each device is tested with (mask & DEVICE_X) != 0.
         */
        public static final int DEVICE_MIFARE_ULTRALIGHT = 0x10;
        public static final int DEVICE_MIFARE_PLUS = 0x20;
        public static final int DEVICE_MIFARE_DESFIRE = 0x40;
        /**
         * Unlike the other DEVICE_ values, this is not a single bit: 0x0A is 0x08 | 0x02, the same
         * bits as DEVICE_MIFARE_CLASSIC combined with DEVICE_CONTACTLESS. A bit test (mask &
         * DEVICE_FELICA) != 0 is therefore also true for a mask holding only one of those two, and
         * telling them apart takes an equality comparison.
         */
        public static final int DEVICE_FELICA = 0x0A;

        /** PAYPASS_DRL_VISA*/
        public static final int EMV_CARD_VISA = 0x01;
        /**ZIP_PAYPASS_DRL_JCB*/
        public static final int EMV_CARD_JCB = 0x06;
        /**PAYPASS_DRL_AMEX*/
        public static final int EMV_CARD_AMEX = 0x05;
        /**PAYPASS_DRL_DISCOVER*/
        public static final int EMV_CARD_DISCOVER = 0x04;
        /**PAYPASS_DRL_MASTER*/
        public static final int EMV_CARD_MASTERCARD = 0x03;
        /**ZIP_PAYPASS_DRL_UNIONPAY*/
        public static final int EMV_CARD_UNIONPAY = 0x02;
        /**
         * With the entries above and below, the EMV_CARD_ scheme numbers cover 0x01 to 0x0C
         * without gaps. These three fill 0x07 to 0x09, between EMV_CARD_JCB (0x06) and
         * EMV_CARD_INTERAC (0x0A).
         */
        public static final int EMV_CARD_MIR = 0x07;
        public static final int EMV_CARD_RUPAY = 0x08;
        public static final int EMV_CARD_PURE = 0x09;
        /**PAYPASS_DRL_INTERAC*/
        public static final int EMV_CARD_INTERAC = 0x0A;
        /**PAYPASS_DRL_MONYX*/
        public static final int EMV_CARD_MONYX = 0x0C;
        /**PAYPASS_DRL_EFTPOS*/
        public static final int EMV_CARD_EFTPOS = 0x0B;

        /**
         * CMD_READ_RECORD and CMD_READ_RECORD_FILTER are both 0x11, so comparing a received
         * command against either name matches the same callbacks, and they cannot be separated by
         * value. Likewise, CMD_GPO_FILTER equals CMD_SELECT_APPLICATION (0x10), and
         * CMD_TRY_OTHER_APPLICATION (0) shares its value with PIN_PLAIN_PIN and EMV_CARD_NOT.
         */
        public static final int CMD_READ_RECORD = 0x11;
        public static final int CMD_READ_RECORD_FILTER = 0x11;
        /**Select Application*/
        public static final int CMD_SELECT_APPLICATION = 0x10;
        /**Try Other Application*/
        public static final int CMD_TRY_OTHER_APPLICATION = 0;
        /**Select Application Kernel*/
        public static final int CMD_SELECT_KERNEL = 0x20;
        /**Modify Amount*/
        public static final int CMD_AMOUNT_CONFIG = 0x01;
        /**Send Issuer Referral*/
        public static final int CMD_ISSUER_REFERRAL = 0x02;
        /**After application selection*/
        public static final int CMD_SELECT_AFTER = 0x30;
        /**Before GPO*/
        public static final int CMD_GPO_BEFORE = 0x31;
        /**Filter GPO*/
        public static final int CMD_GPO_FILTER = 0x10;
        /**
         * CMD_GAC1 and CMD_GAC2 follow the read-record value 0x11 as 0x12 and 0x13; keys with
         * matching names, USE_GAC1_FILTER and USE_GAC2_FILTER, exist in EmvTransDataConstraints.
         */
        public static final int CMD_GAC1 = 0x12;
        public static final int CMD_GAC2 = 0x13;
        /**Card Read Success*/
        public static final int CMD_CARD_READ_SUCCESS = 0x40;
        /**APDU Input Log*/
        public static final int CMD_APDU_CMD_LOG = 0x41;
        /**APDU Response Log*/
        public static final int CMD_APDU_RESP_LOG = 0x42;
        /**Kernel log*/
        public static final int CMD_KERNEL_LOG = 0x43;

        /**Plain PIN*/
        public static final int PIN_PLAIN_PIN = 0x00;
        /**Online PIN*/
        public static final int PIN_ONLINE_PIN = 0x01;
        /**Encipher PIN*/
        public static final int PIN_ENCIPHER_PIN = 0x02;

        /**Unknown card type*/
        public static final int EMV_CARD_NOT = 0x00;
        /**Purchase*/
        public static final int EMV_GOODS=0x01;  // Purchase
        /**Indicates a transaction such as a service payment*/
        public static final int EMV_SERVICE = 0x02;  // Service
        /**Cash disbursement*/
        public static final int EMV_CASH = 0x03;  // Cash disbursement
        /**CashBack*/
        public static final int EMV_CASHBACK = 0x04;  // Cashback
        /**transfer*/
        public static final int EMV_TRANSFER = 0x05;  // transfer
        /**payment*/
        public static final int EMV_PAYMENT = 0x06;  // payment
        /**Administrative*/
        public static final int EMV_ADMINISTRATIVE = 7;
        /**Inquiry*/
        public static final int EMV_INQUIRY = 11;
        /**Money Add*/
        public static final int EMV_MONEY_ADD = 12;
        /**Service creation*/
        public static final int EMV_SERVICE_CREATION = 16;
        /**Refund*/
        public static final int EMV_REFUND = 9;
        /**Payout*/
        public static final int EMV_DISBURSEMENT = 8;
        /**deposit*/
        public static final int EMV_DEPOSIT = 10;
        /**Void*/
        public static final int EMV_VOID = 15;
        /** Balance Enquiry*/
        public static final int EMV_BALANCE_ENQUIRY = 13;
        /** Balance Update*/
        public static final int EMV_BALANCE_UPDATE = 14;

        /**
         * String keys, option numbers and hex tag names for the APPLE_VAS terminal settings. The
         * tags are hex strings with two characters per byte, so "9F25" names a two-byte tag. DF01
         * here is the same string as the delimiter tags in EmvServiceConstraints and
         * EmvDrlConstraints, and only the group it is used with tells them apart.
         */
        public static class AppleTerminalConstraints {
            /**protocol*/
            public static final String PROTOCOL = "protocol";
            /**data*/
            public static final String DATA = "data";
            /**capability*/
            public static final String CAPABILITY = "capability";


            /**
             * The PROTOCOL_ choices are 0 and 1 and the CAPABILITY_ choices below are 0 to 3. Both
             * sets are plain sequence numbers, not bit flags, so each is chosen on its own;
             * combining them with | yields other numbers from the same list, for example 1 | 2
             * gives 3.
             */
            public static final int PROTOCOL_URL_ONLY = 0;
            public static final int PROTOCOL_FULL_VAS = 1;


            /**
             * CAPABILITY_SINGLE_MODE is 0, so an int field left at its Java default already holds
             * the single-mode value.
             */
            public static final int CAPABILITY_SINGLE_MODE = 0;
            public static final int CAPABILITY_DUAL_MODE = 1;
            public static final int CAPABILITY_VAS_ONLY = 2;
            public static final int CAPABILITY_PAYMENT_ONLY = 3;

            /**Merchant number  Len 15*/
            public static final String TAG_APPLE_SET_MERCHANT_ID = "9F25";
            /**Merchant URL*/
            public static final String TAG_APPLE_SET_MERCHANT_URL = "9F29";
            /** Set delimiter */
            public static final String TAG_APPLE_SET_DELIMITER = "DF01";
            /**  Filter site quantity */
            public static final String TAG_APPLE_SET_FILTER = "9F2B";

        }


        /**
         * DF30 and DF32 here are the same strings that serve as entry-point and zero-amount tags
         * in the scheme groups of EmvTerminalConstraints. Inside this group they mean the acquirer
         * CAPK index and check value, within a sub-record opened by TAG_PRMACQ_SET_DELIMITER
         * (DF02) rather than the DF01 service delimiter.
         */
        public static class EmvServiceConstraints {

            /**
             * The same literal "Config" also appears as CONFIG in EmvDrlConstraints and
             * EmvTerminalConstraints, so any of the three names yields an identical key.
             */
            public static final String CONFIG = "Config";

            /** Set delimiter */
            public static final String TAG_SERVICE_SET_DELIMITER = "DF01";

            /** Trade Serial Number */
            public static final String TAG_SERVICE_SET_ID = "DF16";

            /** Trade Priority */
            public static final String TAG_SERVICE_SET_PRIORITY = "DF17";

            /** Transaction Management */
            public static final String TAG_SERVICE_SET_MANAGEMENT = "DF18";

            /** Transaction Composition */
            public static final String TAG_SERVICE_SET_DATA = "DF19";

            /** Issuer Trade CAPK index */
            public static final String TAG_SERVICE_SET_PRMISS = "DF20";

            /** Acquirer Trade CAPK index */
            public static final String TAG_SERVICE_SET_PRMACQ = "DF21";

            /** Set delimiter */
            public static final String TAG_PRMACQ_SET_DELIMITER = "DF02";

            /** Trade Acquirer CAPK sequence number */
            public static final String TAG_PRMACQ_SET_INDEX = "DF30";

            /** Trade Acquirer CAPK key Mode Modulus  */
            public static final String TAG_PRMACQ_SET_KEY = "DF31";

            /** Trade Acquirer CAPK keycheckvalue */
            public static final String TAG_PRMACQ_SET_KCV = "DF32";

        }

        /**
         * DRL settings: the TYPE_ numbers pick the scheme a list belongs to, and the tags carry
         * the program identifier and limits of each entry. TYPE_VISA is 1 here but 3 in
         * EmvTerminalConstraints, so the two constants are not interchangeable.
         */
        public static class EmvDrlConstraints {

            public static final String CONFIG = "Config";

            public static final int TYPE_VISA = 1;

            /**
             * TYPE_AMEX is 2 here but 7 in EmvTerminalConstraints; only these two schemes have a
             * DRL type in this group.
             */
            public static final int TYPE_AMEX = 2;

            /** Set delimiter */
            public static final String TAG_DRL_SET_DELIMITER = "DF01";

            /** ProgramID */
            public static final String TAG_DRL_SET_PROGRAM_ID = "9F5A";

            /** Entry Point Into Effect */
            public static final String TAG_DRL_SET_ENTRY_POINT = "DF30";

            /** Transaction limit */
            public static final String TAG_DRL_SET_TRANSACTION_LIMIT = "DF23";

            /** CVM limit */
            public static final String TAG_DRL_SET_CVM_REQUIRED_LIMIT = "DF24";

            /** Minimum limit */
            public static final String TAG_DRL_SET_FLOOR_LIMIT = "DF25";

            /**  Offline transaction quantity */
            public static final String TAG_DRL_SET_STATUS_ZERO_AMOUNT = "DF32";

        }

        /**
         * Keys for terminal-wide settings and per-scheme kernel tags. The TYPE_ numbers 1 to 10
         * select which block is being set. The SETTINGS_ numbers 0x14 to 0x1E form a second,
         * separate numbering. The String fields name entries either by a readable key or by a hex
         * tag.
         */
        public static class EmvTerminalConstraints {

            public static final String CONFIG = "Config";

            /**
             * TYPE_TERMINAL and TYPE_CONFIG take 1 and 2, so the scheme TYPE_ values start at 3
             * and differ from the EMV_CARD_ and EmvDrlConstraints numbering. For instance, a VISA
             * block is 3 here but 0x01 as EMV_CARD_VISA.
             */
            public static final int TYPE_TERMINAL = 1;

            public static final int TYPE_CONFIG = 2;

            public static final int TYPE_VISA = 3;

            public static final int TYPE_UNIONPAY = 4;

            public static final int TYPE_MASTERCARD = 5;

            public static final int TYPE_DISCOVER = 6;

            public static final int TYPE_AMEX = 7;

            public static final int TYPE_MIR = 8;

            public static final int TYPE_RUPAY = 9;

            /**
             * Highest TYPE_ value. JCB, PURE and EFTPOS have SETTINGS_ codes and tag constants
             * below but no TYPE_ value in this list.
             */
            public static final int TYPE_INTERAC = 10;


            /** Terminal Item */
            public static final String TERMINAL_ID = "TerminalId";

            /** Terminal Type */
            public static final String TERMINAL_TYPE = "TerminalType";

            /** Terminal Basic Eigenvalue */
            public static final String TERMINAL_CAPABILITY = "TerminalCapability";

            /** Terminal Extend Eigenvalue */
            public static final String TERMINAL_EX_CAPABILITY = "TerminalExCapability";

            /** Merchant Number */
            public static final String MERCHANT_ID = "MerchantId";

            /** Pos Serial Number */
            public static final String IFD_SERIAL_NUMBER = "IfdSerialNumber";

            /** Country Code */
            public static final String TERMINAL_COUNTRY_CODE = "TerminalCountryCode";

            /** Transaction Currency Code */
            public static final String TRANS_CURRENCY_CODE = "TransCurrencyCode";

            /**
             * TRANS_CURRENCY_EXP and the two TRANS_REFER_ keys are readable key names, unlike the
             * hex tags further down. As Java strings they differ if any letter's case differs, so
             * they must be used exactly as written.
             */
            public static final String TRANS_CURRENCY_EXP = "TransCurrencyExp";

            public static final String TRANS_REFER_CURRENCY_CODE = "TransReferCurrencyCode";

            public static final String TRANS_REFER_CURRENCY_EXP = "TransReferCurrencyExp";

            /** Default DDOL */
            public static final String DEFAULT_DDOL = "DefaultDDOL";

            /** Default TDOL */
            public static final String DEFAULT_TDOL = "DefaultTDOL";

            /** MCC Code */
            public static final String MERCHANT_CATEGORY_CODE = "MerchantCategoryCode";

            /** Merchant Name */
            public static final String MERCHANT_NAME = "MerchantName";

            public static final String ISSUER_REFERRAL = "IssuerReferral";

            /**
             * The key strings keep their own capitalisation: "BypassPINEntry" and
             * "GetDataForPINCounter" spell PIN in capitals, so "BypassPinEntry" would be a
             * different key.
             */
            public static final String BYPASS_PIN_ENTRY = "BypassPINEntry";

            public static final String SUBSEQUENT_BYPASS_PIN_ENTRY = "SubsequentBypassPINEntry";

            public static final String GET_DATA_FOR_PIN_COUNTER = "GetDataForPINCounter";

            public static final String FORCED_ONLINE = "ForcedOnline";

            public static final String FORCED_ACCEPT = "ForcedAccept";

            public static final String FLOOR_LIMIT_CHECKING = "FloorLimitChecking";

            public static final String RANDOM_TRANSACTION_SELECTION = "RandomTransactionSelection";

            public static final String VELOCITY_CHECKING = "VelocityChecking";

            public static final String LANGUAGE_SELECT = "LanguageSelect";

            public static final String UNABLE_TO_GO_ONLINE = "UnableToGoOnline";

            public static final String CARD_HOLDER_CONFIRM = "CardHolderConfirm";

            /** Revocation Certificate */
            public static final String REVOCATION_ISSUER_PUBLIC_KEY = "RevocationIssuerPublicKey";

            /** Exception List */
            public static final String EXCEPTION_FILE = "ExceptionFile";

            /**
             * PSE is spelt "Pse", with only the first letter capitalised, unlike the upper-case
             * PIN in the bypass keys above.
             */
            public static final String PSE = "Pse";

            /** Kernel Settings Types */
            public static final int SETTINGS_VISA = 0x14;

            /**
             * The SETTINGS_ codes follow the same scheme order as the GET_VERSION_ selectors 2 to
             * 12, offset by 0x12. For example, SETTINGS_VISA is 0x14 (20) while GET_VERSION_VISA
             * is 2, and SETTINGS_EFTPOS is 0x1E (30) while GET_VERSION_EFTPOS is 12. They are
             * still separate constants, and nothing here derives one from the other.
             */
            public static final int SETTINGS_UNIONPAY = 0x15;

            public static final int SETTINGS_MASTERCARD = 0x16;

            public static final int SETTINGS_DISCOVER = 0x17;

            public static final int SETTINGS_AMEX = 0x18;

            public static final int SETTINGS_JCB = 0x19;

            public static final int SETTINGS_MIR = 0x1A;

            public static final int SETTINGS_RUPAY = 0x1B;

            public static final int SETTINGS_PURE = 0x1C;

            public static final int SETTINGS_INTERAC = 0x1D;

            /**
             * Last SETTINGS_ code. There is none for the contact EMV kernel, which has
             * GET_VERSION_EMV but no SETTINGS_ entry.
             */
            public static final int SETTINGS_EFTPOS = 0x1E;

            /** Card Data Input Capability */
            public static final String TAG_CARD_DATA_INPUT_CAPABILITY = "DF8117";

            /** Set Up Mode */
            public static final String TERMINAL_ENTRY_MODE = "TerminalEntryMode";

            /**kernel configuration*/
            public static final String TAG_VISA_SET_KERNEL_CONFIG = "DF1B";
            /**Entry Point Into Effect*/
            public static final String TAG_VISA_SET_ENTRY_POINT = "DF30";
            /**status*/
            public static final String TAG_VISA_SET_STATUS_ZERO_AMOUNT = "DF32";
            /**qualifiers*/
            public static final String TAG_VISA_SET_QUALIFIERS = "9F66";



            /**MASTERCARD*/

            /**Terminal and/or Reader CVM Capabilities:

             Terminal Manual Signature： 30
             Terminal Online Password Only：40
             Reader Manual Signature：20
             Reader Online Password Only:10
             Reader No display：08
             Reader Restore：04
             If CVM is not available or terminal transaction exceeds limit, there is no CVM :80

             Position description 4-Byte
             1- Byte 2 bit 1：Online PIN
             1- Byte 1 bit 8:Signature paper
             1- Byte ２ Bit 3:In any case
             1- Byte 2 bit 5 select CVM2，according to MSD standard
             If 1- Byte2 bit 5=1

             In the limit set by MChip standard, if  1 of the following 2  conditions are satisfied,perform PIN and signature:
             1- Byte 1 bit5=l:No.1-Byte3 bit2=0
             1- Byte 1 bit  5=1, PAN  the card is not in the exception file
             And if 1- Byte 1 bit 4=1,and then the above PIN and signature are changed to OnlinePIN and paper signature.
             If 1- Byte 1 bit  5=1,according to *MSD。*In the limit set by MSD:
             If both 2 conditions are satisfied,perform the following:
             1- Byte  1 bit  5 is(1)
             The terminal supports OnlinePIN(1- Byte 1 bit 4 is(1))
             After that, according to 1- Byte 3 Bit 2, perform effective OnlinePIN or subsequent OnlinePIN.
             If any of the 2 conditions are not met, perform the following:
             1- Byte 3 bit 3 of OnlinePIN is(1)
             The terminal supports OnlinePIN(1- Byte 1 bit 4 is(1))
             After that, according to 1- Byte 3 Bit 2, perform effective OnlinePIN or subsequent OnlinePIN.
             If 1- Byte 2 bit 5=0
             According to 1- Byte 2 bit 5:
             5- Byte ２ Bit 2:value is (1)
             5- Byte 2 bit 1:value is (1)
             3- Byte 1 bit 1:value is (1)
             If 1- Byte 2 bit 5 is(1)

             When the transaction is in the limit set by the standard of Mchip or PayPass, according to the 1- Byte 1 Bit 8:
             If 1- Byte ２ Bit 3:The value is(1)
             3- Byte 1 bit 8:is (1)
             If the terminal supports offline PIN (1- Byte 1Bit5 is (1)),perform 1- Byte 3 valid offline PIN
             After that, according to
             If 3- Byte 1 Bit 7:is (1)
             3- Byte 1 bit 5 is (1)
             If the terminal supports OnlinePIN(1- Byte 1 Bit 4 is (1)),perform 1- Byte 3 bit3 and bit 2 valid OnlinePIN or subsequent OnlinePIN.If not, perform subsequent offline PIN.
             According to 1- Byte 2 bit 5:
             If 5- Byte 2 bit 4 is(1）
             Terminal supports online password(1- Byte 1 bit 7）
             After that, according to 1- Byte 3 Bit 2 ,perform valid Online PIN or signature
             Terminal supports signature(1-Byte 1 bit 8）
             If 5- Byte ２ bit 2:The value is（1）,continue to process
             According to 2 bit 1:：
             Terminal supports Offline PIN (1-Byte 1Bit 5 is（1））,1-Byte 3 Bit 1is (1)。
             After that, according to 1-Byte 3 Bit 2,perform valid Online PIN or signature
             If 3- Byte 1 Bit 3:is (1)
             When terminal supports Offline PIN (1-Byte 1Bit 5 is(1))
             After that, according to
             3- Byte 1  Bit 7: is(1)
             3- Byte 1  Bit 5 is(1)
             Perform valid Offline PIN;
             If 5-Byte 2 bit 3 is(1).
             According to 3 Byte 2 bit 1:
             If 3-Byte 2 Bit 1：is ( 1)
             Terminal supports signature(1-Byte 1bit 7 is)
             After that, according to 1-Byte 3 Bit 2,perform valid Online PIN or signature
             Terminal supports Offline PIN (1-Byte 1Bit 5 is（1））
             After that, according to
             2 -Byte 2 bit 7: is (1)
             2 -Byte 2 bit 5 is (1)
             Perform valid Offline PIN;
             When terminal does not support Offline PIN(1-Byte 1 Bit 5 is(0))
             After that, according to
             2 -Byte 2 bit 7: is (l)
             2 -Byte 2 bit 5 is (1)
             Perform valid Online PIN
             Terminal supports signature(1-Byte 1bit 7 is)
             If 5- Byte 2 bit 2:The value is（1）
             Terminal supports Offline PIN (1-Byte 1Bit 5 is（1））
             After that, according to
             3- Byte 1 Bit 7: is(l)
             3- Byte 1 Bit 5 is(1)
             Perform valid Offline PIN;
             When terminal does not support Offline PIN(1-Byte 1 Bit 5 is(0))
             After that, according to
             3- Byte 1 Bit 7: is(1)
             3- Byte 1 Bit 5 is(1)
             Perform valid Online PIN
             Terminal supports signature(2-Byte 1bit 7 is)*/
            /**CVM Capability-CVM Required*/
            public static final String TAG_MASTERCARD_SET_CVM_CAPABILITIES = "DF8118";
            /**CVM Capability-No CVM Required*/
            public static final String TAG_MASTERCARD_SET_NO_CVM_CAPABILITIES = "DF8119";
            /**1.Default UDOL
             3-Byte 1 Bit 3: Default UDOL Enabled 1=Yes 0=No
             2.No On-device cardholder verification supported,determine which cardholderverification is supported as clue:
             3-Byte 1 Bit 7:Offline Enciphered PIN Supported
             1=Yes 0=No
             3-Byte 1 Bit 6:Signature Supported
             1=Yes 0=No*/
            /**Security Capability*/
            public static final String TAG_SECURITY_CAPABILITY = "DF811F";
            /**Default UDOL*/
            public static final String TAG_MASTERCARD_SET_DEFAULT_UDOL = "DF811A";
            /**kernel Identifier*/
            public static final String TAG_MASTERCARD_SET_KERNEL_ID = "DF810C";
            /**kernel configuration*/
            public static final String TAG_MASTERCARD_SET_KERNEL_CONFIG = "DF811B";
            /**Mobile Support Indicator*/
            public static final String TAG_MASTERCARD_SET_MOBILE_SUPPORT_INDICATOR = "9F7E";
            /**Magstripe Version Number*/
            public static final String TAG_MASTERCARD_SET_MAGSTRIPE_APP_VERSION = "9F6D";
            /**Magstripe CVM Capability - CVM Required*/
            public static final String TAG_MASTERCARD_SET_MAGSTRIPE_CVM_CAPABILITIES = "DF811E";
            /**Magstripe CVM Capability - No CVM Required*/
            public static final String TAG_MASTERCARD_SET_MAGSTRIPE_NO_CVM_CAPABILITIES = "DF812C";
            /**Minimum Relay Resistance Grace Period*/
            public static final String TAG_MASTERCARD_SET_RRP_MIN_GRACE = "DF8132";
            /**Maximum Relay Resistance Grace Period*/
            public static final String TAG_MASTERCARD_SET_RRP_MAX_GRACE = "DF8133";
            /**Relay Resistance Expected C-APDU*/
            public static final String TAG_MASTERCARD_SET_RRP_CAPDU_EXPECTED = "DF8134";
            /**Relay Resistance Expected R-APDU*/
            public static final String TAG_MASTERCARD_SET_RRP_RAPDU_EXPECTED = "DF8135";
            /**Relay Resistance Accuracy Threshold*/
            public static final String TAG_MASTERCARD_SET_RRP_ACCURACY_THRESHOLD = "DF8136";
            /**Relay Resistance Mismatch Threshold*/
            public static final String TAG_MASTERCARD_SET_RRP_MISMATCH_THRESHOLD = "DF8137";



            /**AMEX*/
            /**kernel configuration*/
            public static final String TAG_AMEX_SET_KERNEL_CONFIG = "DF1B";
            /**Entry Point Into Effect*/
            public static final String TAG_AMEX_SET_ENTRY_POINT = "DF30";
            /**Offline Transaction Amount*/
            public static final String TAG_AMEX_SET_STATUS_ZERO_AMOUNT = "DF32";
            /**qualifiers*/
            public static final String TAG_AMEX_SET_QUALIFIERS = "9F6E";

            /**Discover*/
            /**Entry Point Into Effect*/
            public static final String TAG_DISCOVER_SET_ENTRY_POINT = "DF30";
            /**Offline Transaction Amount*/
            public static final String TAG_DISCOVER_SET_STATUS_ZERO_AMOUNT = "DF32";
            /**qualifiers*/
            public static final String TAG_DISCOVER_SET_QUALIFIERS = "9F66";

            /**UnionPay*/
            /**Entry Point Into Effect*/
            public static final String TAG_UNIONPAY_SET_ENTRY_POINT = "DF30";
            /**Offline Transaction Amount*/
            public static final String TAG_UNIONPAY_SET_STATUS_ZERO_AMOUNT = "DF32";
            /**qualifiers*/
            public static final String TAG_UNIONPAY_SET_QUALIFIERS = "9F66";

            /**JCB Insert**/
            /**kernel configuration*/
            public static final String TAG_JCB_SET_KERNEL_CONFIG = "DF1B";
            /**Entry Point Into Effect*/
            public static final String TAG_JCB_SET_ENTRY_POINT = "DF30";
            /**status*/
            public static final String TAG_JCB_SET_STATUS = "DF31";
            /**qualifiers*/
            public static final String TAG_JCB_SET_QUALIFIERS = "9F53";
            /**offline amount*/
            public static final String TAG_JCB_SET_ZERO_AMOUNT = "DF32";

            /**EFT-POS**/
            /**kernel configuration*/
            public static final String TAG_EFTPOS_SET_KERNEL_CONFIG = "DF1B";
            /**Entry Point Into Effect*/
            public static final String TAG_EFTPOS_SET_ENTRY_POINT = "DF30";
            /**status*/
            public static final String TAG_EFTPOS_SET_STATUS = "DF31";
            /**qualifiers*/
            public static final String TAG_EFTPOS_SET_QUALIFIERS = "9F66";
            /**offline amount*/
            public static final String TAG_EFTPOS_SET_ZERO_AMOUNT = "DF32";

            /**MIR**/
            /**Entry Point Into Effect*/
            public static final String TAG_MIR_SET_ENTRY_POINT = "DF30";
            /**offline amount*/
            public static final String TAG_MIR_SET_STATUS_ZERO_AMOUNT = "DF32";
            /**qualifiers*/
            public static final String TAG_MIR_SET_QUALIFIERS = "9F66";


            /**PURE**/
            /**Entry Point Into Effect*/
            public static final String TAG_PURE_SET_ENTRY_POINT = "DF30";
            /**qualifiers*/
            public static final String TAG_PURE_SET_QUALIFIERS = "C7";
            /**status*/
            public static final String TAG_PURE_SET_STATUS = "DF31";
            /**kernel configuration*/
            public static final String TAG_PURE_SET_KERNEL_CONFIG = "DF1B";
            /**offline amount*/
            public static final String TAG_PURE_SET_ZERO_AMOUNT = "DF32";


        }
        /**
         * Keys and values found in a transaction result. The String fields name entries, the CVM_
         * ints describe which cardholder verification was done, and the SECOND_TAP_ ints report
         * the outcome of a second tap. Several keys, such as "emvData", "encryptData" and
         * "appleResult", are the same literals as in EmvOnlineConstraints, so a value stored under
         * one class's constant is read back through the other's.
         */
        public static class EmvResultConstraints {

            public static final String EMV_DATA = "emvData";
            public static final String ENCRYPT_DATA = "encryptData";
            public static final String CVM = "cvm";
            public static final String SCRIPT_RESULT = "scriptResult";

            /**
             * The CVM_ values are sequence numbers 0 to 2, not bit flags: 1 | 2 gives 3, which
             * names no CVM_ value. CVM_NO_CVM is the zero value.
             */
            public static final int CVM_NO_CVM = 0;
            public static final int CVM_SIGNATURE = 1;
            public static final int CVM_CONFIRMATION_CODE_VERIFIED = 2;

            /**
             * ENCRYPT_RESULT and the three APPLE_ keys below repeat in EmvOnlineConstraints with
             * identical strings.
             */
            public static final String ENCRYPT_RESULT = "encryptResult";
            public static final String APPLE_RESULT = "appleResult";
            public static final String APPLE_DATA = "appleData";
            public static final String APPLE_MERCHANT = "appleMerchant";
            public static final String SECOND_TAP_RESULT = "secondTapResult";

            /**
             * SECOND_TAP_SUCCESS is 0, while cancel and timeout are 3 and 2. In PosEmvErrorCode,
             * by contrast, success-type outcomes are positive and EMV_CANCEL and EMV_TIMEOUT are
             * negative, so these codes cannot be compared against PosEmvErrorCode values.
             */
            public static final int SECOND_TAP_SUCCESS = 0;
            public static final int SECOND_TAP_FAIL = 1;
            public static final int SECOND_TAP_TIMEOUT = 2;
            public static final int SECOND_TAP_CANCEL = 3;


        }

        /**
         * Keys and result numbers for handing an online authorisation outcome back. The
         * EMV_ONLINE_ results are 0 to 3, with 0 meaning approved. This numbering is separate from
         * PosEmvErrorCode, where EMV_APPROVED is 1 and 0 is EMV_OK.
         */
        public static class EmvOnlineConstraints {

            /** Authorization result code */
            public static final String OUT_AUTH_RESP_CODE = "outAuthRespCode";

            /** Online response code */
            public static final String OUT_SPECIAL_AUTH_RESP_CODE = "outSpecialAuthRespCode";

            /** Issuer Authentication data */
            public static final String OUT_AUTH_DATA = "outAuthData";

            /** Authorization code */
            public static final String OUT_AUTH_CODE = "outAuthCode";

            /** Issuer script */
            public static final String OUT_ISSUER_SCRIPT = "outIssuerScript";

            /**Tlv data*/
            public static final String EMV_DATA = "emvData";
            /**
             * Same "encryptData" literal as EmvResultConstraints.ENCRYPT_DATA, just as EMV_DATA
             * above matches its "emvData".
             */
            public static final String ENCRYPT_DATA = "encryptData";

            /** Approved */
            public static final int EMV_ONLINE_APPROVE = 0;

            /** Network Error */
            public static final int EMV_ONLINE_FAIL = 1;

            /** Transaction Declined */
            public static final int EMV_ONLINE_DENIAL = 2;

            /** Declined On Issuer  */
            public static final int EMV_ONLINE_REFER_TO_CARD_ISSUER = 3;

            /**
             * ENCRYPT_RESULT and the APPLE_ keys below match the strings in EmvResultConstraints,
             * so entries can be moved between the two key sets without renaming.
             */
            public static final String ENCRYPT_RESULT = "encryptResult";

            public static final String APPLE_RESULT = "appleResult";
            public static final String APPLE_DATA = "appleData";
            public static final String APPLE_MERCHANT = "appleMerchant";





        }

        /**
         * Keys and numeric options for PIN entry, PIN encryption and PIN verification. The String
         * fields are map keys, while the int fields give allowed values such as the key mode,
         * algorithm, block format and verification status.
         */
        public static class EmvPinConstraints {

            /** PIN Block */
            public static final String OUT_PIN_BLOCK = "outPinBlock";

            /** Remain PIN Input Times */
            public static final String OUT_PIN_TRY_COUNTER = "outPinTryCounter";

            /** PIN Calibration Result */
            public static final String OUT_PIN_VERIFY_RESULT = "outPinVerifyResult";

            /** PIN Bypass Support Mode */
            public static final String PIN_BYPASS_ALL_TYPE = "pinBypassAllType";

            /** Public Key Encoded With PIN */
            public static final String PIN_CARD = "pinCard";

            /** Public Key Encryption Coding Random Function */
            public static final String PIN_CARD_RANDOM = "pinCardRandom";

            /** Remain PIN Input Times */
            public static final String PIN_COUNTER = "pinCounter";

            /** PIN To Disable */
            public static final String PIN_BYPASS = "pinBypass";

            /** PIN Module */
            public static final String PIN_MODULE = "pinModule";

            /** DUKPT Key Length */
            public static final String PIN_DUKPT_KEY_LENGTH = "pinDukptKeyLength";

            /** PIN Block Format */
            public static final String PIN_BLOCK_FORMAT = "pinBlockFormat";

            /** PIN Encryption Public Key */
            public static final String PIN_ENCRYPT = "pinEncrypt";

            /** PIN Length Limit */
            /**Array of Int*
             * For example, if the PIN length limit is 4-8,
             * the value is {4,8}
             * 0,3,13 are represented as  {0,3,13}
             * Array of int*/
            public static final String PIN_LENGTH_LIMIT = "lengthLimit";

            /** PIN Key Mode
             * PIN_KEY_TPK, TPK
             * PIN_KEY_DUKPT DUKPT */
            public static final String PIN_KEY_MODE = "pinKeyMode";

            /** PIN Key Algorithm
             Kernel decrypt PIN mode*
             * PIN_KEY_ALGORITHM_TDES
             * PIN_KEY_ALGORITHM_AES*/
            public static final String PIN_KEY_ALGORITHM = "pinKeyAlgorithm";

            /** PIN Key ID */
            public static final String PIN_KEY_INDEX = "pinKeyId";

            /** Plain PIN type */
            public static final String PIN_TYPE = "pinType";

            /** PIN Timeout */
            public static final String PIN_TIMEOUT = "pinTimeout";
            /**PIN index*/
            public static final String PIN_IS_ORDER = "isOrder";

            /**exponential index*/
            public static final String PIN_EXPONENT = "pinExponent";

            /**
             * Return byte[] value, the first byte: check state
             * 0x00 pins verification done
             * 0x01 no light
             * 0x02 PinBlock error
             * 0x03 input device error
             * 0x04 Cancel *
             * 0x05 Keyboard lock
             * 0x06 Time out
             */
            public static final int PIN_KEY_MODE_TPK = 1;
            /**
             * The PIN_KEY_MODE_ values start at 1, so 0 is not a key mode in this set, whereas
             * PIN_KEY_ALGORITHM_TDES below is 0.
             */
            public static final int PIN_KEY_MODE_DUKPT = 2;

            /**
             * The algorithm numbers are 0 and 16 (0x10), not 0 and 1. TDES is the zero value, so
             * an int left at its Java default selects it.
             */
            public static final int PIN_KEY_ALGORITHM_TDES = 0;
            public static final int PIN_KEY_ALGORITHM_AES = 16;

            /**
             * SKIP_PIN_VERIFY is 100, far outside the VERIFY_ range 0x00 to 0x06 below, so it
             * cannot be mistaken for a verification status.
             */
            public static final int SKIP_PIN_VERIFY = 100;

            /**
             * PIN_ISO_FMT0 to PIN_ISO_FMT4 carry their ISO format digit 0 to 4 as their value, so
             * for these five the constant and the format number coincide.
             */
            public static final int PIN_ISO_FMT0 = 0;
            public static final int PIN_ISO_FMT1 = 1;
            public static final int PIN_ISO_FMT2 = 2;
            public static final int PIN_ISO_FMT3 = 3;
            public static final int PIN_ISO_FMT4 = 4;
            /**
             * For the SM4 entries the constant is not the format digit: PIN_ISO_FMT1_SM4 is 5,
             * PIN_ISO_FMT2_SM4 is 6 and PIN_ISO_FMT3_SM4 is 7, each being the digit plus 4.
             */
            public static final int PIN_ISO_FMT1_SM4 = 5;
            public static final int PIN_ISO_FMT2_SM4 = 6;
            public static final int PIN_ISO_FMT3_SM4 = 7;

            /**
             * VERIFY_SUCCESS through VERIFY_TIMEOUT use the 0x00 to 0x06 range of the status byte
             * described above PIN_KEY_MODE_TPK, so the first byte of that result can be compared
             * directly with these names.
             */
            public static final int VERIFY_SUCCESS = 0x00;
            public static final int VERIFY_NO_PASSWORD = 0x01;
            public static final int VERIFY_PIN_BLOCK = 0x02;
            public static final int VERIFY_ERROR = 0x03;
            public static final int VERIFY_CANCELED = 0x04;
            public static final int VERIFY_MANUALLY_CANCELED = 0x05;
            /**
             * VERIFY_TIMEOUT (0x06) is the highest status, so a first byte above 0x06 matches none
             * of these names.
             */
            public static final int VERIFY_TIMEOUT = 0x06;
        }

        /**
         * Keys for card data handed back: TLV data, the TVR and the amounts, plus raw card input
         * such as the ATR and track data. DATA is the same "data" literal as
         * AppleTerminalConstraints.DATA.
         */
        public static class EmvCardInfoConstraints {
            public static final String OUT_TLV = "tlv";
            public static final String OUT_TVR = "tvr";
            public static final String OUT_AMOUNT = "amount";
            public static final String OUT_AMOUNT_OTHER = "amountOther";
            public static final String OUT_CONFIRM = "confirm";

            public static final String DATA = "data";
            public static final String CARD = "card";
            public static final String ATR = "atr";
            public static final String TRACK1 = "track1";
            public static final String TRACK2 = "track2";
            public static final String TRACK3  = "track3";
        }

        /**
         * Keys controlling a single transaction: amounts, type, date and time, account-number
         * masking, many on/off feature switches and the encryption settings. The int fields in
         * this class are not keys but allowed values, such as START_A to START_D, the
         * ENCRYPT_MODE_ values and the ENCRYPT_TYPE_ numbers.
         */
        public static class EmvTransDataConstraints {

            /**
             * PAN_MASK_LEFT_KEEP_COUNT and PAN_MASK_RIGHT_KEEP_COUNT are a second pair of masking
             * keys, next to ACCOUNT_MASK_HEAD and ACCOUNT_MASK_TAIL; USE_PAN_MASK_KEEP_MODE is a
             * separate switch key.
             */
            public static final String PAN_MASK_LEFT_KEEP_COUNT = "panMaskLeftKeepCount";
            public static final String PAN_MASK_RIGHT_KEEP_COUNT = "panMaskRightKeepCount";

            /** Transaction Type*/
            public static final String TRANS_TYPE = "transType";

            /** Transaction Amount*/
            public static final String TRANS_AMOUNT = "transAmount";

            /** Other Amount */
            public static final String TRANS_AMOUNT_OTHER = "transAmountOther";

            /** Transaction Time */
            public static final String TRANS_TIME = "transTime";

            /** Transaction Date */
            public static final String TRANS_DATE = "transDate";

            /** Transaction Counter */
            public static final String TARNS_COUNTER = "tarnsCounter";

            /** Transaction timeout*/
            public static final String TRANS_TIMEOUT = "transTimeout";

            /** Transaction mode*/
            public static final String TRANS_MODE = "transMode";

            /** Bank Card Number Start Number Display */
            public static final String ACCOUNT_MASK_HEAD = "accountMaskHead";

            /** Bank Card Number End Number Display */
            public static final String ACCOUNT_MASK_TAIL = "accountMaskTail";

            /** Account Type */
            public static final String ACCOUNT_TYPE = "accountType";

            /** If Fill */
            public static final String DOUBLE_BCD = "doubleBCD";

            /** Use Integrated UAT Card Kernel And Terminal Contact */
            public static final String CT_SPECIAL_TYPE = "ctSpecialType";

            /** Use Integrated UAT Card Kernel And Nocontact */
            public static final String CL_SPECIAL_TYPE = "clSpecialType";

            /** Use UA CARD Kernel*/
            public static final String SPECIAL_TYPE = "specialType";

            /** Use UA CARD Special*/
            public static final String SPECIAL_START_MODE = "specialStartMode";

            /**
             * Placed directly after SPECIAL_START_MODE. These are sequence numbers 0 to 3, not
             * flags, and START_A is the zero value.
             */
            public static final int START_A = 0;
            public static final int START_B = 1;
            public static final int START_C = 2;
            public static final int START_D = 3;

            /** Use UA CARD Select Contact */
            public static final String SPECIAL_CONTACT = "specialContact";

            /** Use UA CARD Select Contact Time */
            public static final String SPECIAL_CONTACT_TIME = "specialContactTime";

            /** Use UA CARD Select Magstripe */
            public static final String SPECIAL_MAGSTRIPE = "specialMagstripe";

            /** Use UA CARD Select Magstripe Time */
            public static final String SPECIAL_MAGSTRIPE_TIME = "specialMagstripeTime";

            /** Use TSYS */
            public static final String USE_TSYS = "useTSYS";

            /** Use APDU log and kernel log*/
            public static final String USE_APDU_LOG = "apduLog";
            /**
             * USE_APDU_LOG is "apduLog" and USE_KERNEL_LOG is "kernelLog", without the "use"
             * prefix most other USE_ strings carry. DISABLE_APDU_LOG and USE_LOG ("log") are
             * further separate keys.
             */
            public static final String USE_KERNEL_LOG = "kernelLog";
            /** Disable APDU log and kernel log*/
            public static final String DISABLE_APDU_LOG = "disableApduLog";

            /** Use A Delayed Plaintext PIN Command*/
            public static final String USE_DELAY_PIN = "useDelayPIN";

            /** Use US Visa*/
            public static final String USE_USA_VISA = "useUSAVisa";

            /** Use gac1 filter*/
            public static final String USE_GAC1_FILTER = "useGac1Filter";

            /** Use gac2 filter*/
            public static final String USE_GAC2_FILTER = "useGac2Filter";

            /** Use magstripe filter*/
            public static final String USE_MAGSTRIPE_FILTER = "useMagstripeFilter";

            /** Use gpo before filter*/
            public static final String USE_GPO_BEFORE_FILTER = "useGpoBeforeFilter";

            /** Use select after filter*/
            public static final String USE_SELECT_AFTER_FILTER = "useSelectAfterFilter";
            public static final String USE_CARD_READ_SUCCESS = "useCardReadSuccess";

            /**
             * Most USE_ key strings follow the constant name in lower camel case, but
             * USE_TERMINATE_ON_CARD_READ_ERROR is "terminateOnCardReadError" and USE_LOG is "log".
             * The string therefore has to be taken from the constant, not derived from its name.
             */
            public static final String USE_SELECT_KERNEL = "useSelectKernel";
            public static final String USE_ABECS = "useABECS";
            public static final String USE_FASTBOY = "useFastboy";
            public static final String USE_MCCS = "useMCCS";
            public static final String USE_ENCRYPT_AMEX_TRACK = "useEncryptAmexTrack";
            public static final String USE_TERMINATE_ON_CARD_READ_ERROR = "terminateOnCardReadError";
            public static final String USE_ENCRYPT_MAGSTRIPE_CONFIGURE = "useEncryptMagstripeConfigure";
            public static final String USE_FILTER = "useFilter";
            public static final String USE_LOG = "log";
            public static final String USE_PPSE_FAIL_SEND_AIDS_OPTION = "usePPSEFailSendAidsOption";
            public static final String USE_DSPREAD_ENCRYPT_MAGSTRIPE_CONFIGURE = "useDspreadEncryptMagstripeConfigure";
            public static final String USE_MOSAMBEE_ENCRYPT_MAGSTRIPE_CONFIGURE = "useMosambeeEncryptMagstripeConfigure";
            public static final String USE_PAN_MASK_KEEP_MODE = "usePanMaskKeepMode";

            public static final String USE_SPECIAL_AID_SELECTION = "useSpecialAIDSelection";
            public static final String USE_FORCED_AID_SELECTION = "useForcedAIDSelection";
            public static final String USE_FORCED_ICC_AID_SELECTION = "useForcedIccAIDSelection";
            public static final String USE_FORCED_RETURN_OF_CARD = "useForcedReturnOfCard";
            public static final String USE_CTLS_PIN_BYPASS = "useCtlsPinBypass";
            /**
             * USE_CT_RUPAY is spelt "useCTRupay" with CT in capitals; key strings are
             * case-sensitive.
             */
            public static final String USE_CT_RUPAY = "useCTRupay";


            public static final String USE_ENCRYPT_KSN = "useEncryptKsn";


            /** Unencrypted Bank Card Number Handle Mode*/
            public static final String OPEN_ENCRYPT = "openEncrypt";

            /** RSA key Index*/
            public static final String RSA_TRANS_ARMOR_KEY_ID = "rsaTransArmorKeyId";

            /** RSA Merchant Serial Number*/
            public static final String RSA_TRANS_ARMOR_POS_ID = "rsaTransArmorPosId";

            /** Data Encryption Mode */
            public static final String ENCRYPT_MODE = "encryptMode";

            /**
             * The ENCRYPT_MODE_ values start at 0x01, so 0 is not a defined mode; the AES initial
             * vector is passed under its own key, ENCRYPT_AES_IV.
             */
            public static final int ENCRYPT_MODE_ECB = 0x01;
            public static final int ENCRYPT_MODE_CBC = 0x02;

            public static final String ENCRYPT_AES_IV = "encryptAesIv";

            public static final String ENCRYPT_KEY_MODE = "encryptKeyMode";

            /**
             * ENCRYPT_KEY_MODE_TRANS_ARMOR (1) is the only value declared here next to the
             * ENCRYPT_KEY_MODE key.
             */
            public static final int ENCRYPT_KEY_MODE_TRANS_ARMOR = 1;

            public static final String ENCRYPT_VECTOR = "encryptVector";

            public static final String ENCRYPT_KEY_INDEX = "encryptKeyIndex";

            /** Encrypted Data Log*/
            public static final String ENCRYPT_EMV_DATA = "encryptEmvData";

            /** Data Encryption Type */
            public static final String ENCRYPT_TYPE = "encryptType";

            /**
             * The ENCRYPT_OPEN_ values are single bits 1, 2 and 4, so interfaces combine with |.
             * Contact plus magstripe gives 0x5, all three give 0x7, and one interface is tested
             * with (value & ENCRYPT_OPEN_CONTACTLESS) != 0.
             */
            public static final int ENCRYPT_OPEN_CONTACT = 0x00000001;
            public static final int ENCRYPT_OPEN_CONTACTLESS = 0x00000002;
            public static final int ENCRYPT_OPEN_MAGSTRIPE = 0x00000004;

            /** Encryption Length With Type*/
            public static final String ENCRYPT_PADDING = "encryptPadding";

            /** If this data is generated*/
            public static final String ENCRYPT_SHA1 = "encryptSHA1";

            /**
             * ENCRYPT_MAGSTRIPE, ENCRYPT_CONTACT and ENCRYPT_CONTACTLESS are String keys, distinct
             * from the int ENCRYPT_OPEN_ flags above despite the similar names.
             */
            public static final String ENCRYPT_MAGSTRIPE = "encryptMagstripe";
            public static final String ENCRYPT_CONTACT = "encryptContact";
            public static final String ENCRYPT_CONTACTLESS = "encryptContactless";

            public static final String ENCRYPT_BASE64 = "encryptBase64";

            public static final String ENCRYPT_TRACK_USE_BCD = "encryptTrackUseBCD";

            /**
             * The key string ends in "ExpirationData" while the constant name ends in
             * EXPIRATION_DATE, so the exact string comes only from this constant.
             */
            public static final String ENCRYPT_TRACK2_EXPIRATION_DATE = "encryptTrack2ExpirationData";

            // DUKPT
            public static final int ENCRYPT_TYPE_TDK = 0x01;
            /**
             * The ENCRYPT_TYPE_ values run from 0x01 to 0x07 and then jump to 0x10 to 0x12 for the
             * AES types; 0x08 to 0x0F are not assigned here. They are sequence numbers, not bits:
             * 0x03 is a type of its own, not 0x01 | 0x02.
             */
            public static final int ENCRYPT_TYPE_DUKPT_MAC = 0x02;
            public static final int ENCRYPT_TYPE_DUKPT_DATA_REQUEST = 0x03;
            public static final int ENCRYPT_TYPE_DUKPT_DATA_RESPONSE = 0x04;
            public static final int ENCRYPT_TYPE_DUKPT_PIN = 0x05;
            public static final int ENCRYPT_TYPE_RSA = 0x06;
            public static final int ENCRYPT_TYPE_TTK = 0x07;
            public static final int ENCRYPT_TYPE_DUKPT_AES_ENCRYPT = 0x10;
            public static final int ENCRYPT_TYPE_DUKPT_AES_DECRYPT = 0x11;
            public static final int ENCRYPT_TYPE_DUKPT_AES_ENCRYPT_DECRYPT = 0x12;




            // AES-DUKPT
            public static final int ENCRYPT_WORK_KEY_TYPE_2TDEA = 0x00;
            /**
             * The ENCRYPT_WORK_KEY_TYPE_ values 0 to 4 are declared just before the
             * ENCRYPT_WORK_KEY_TYPE key. ENCRYPT_WORK_KEY_TYPE_2TDEA is the zero value, so an int
             * left at its Java default selects it.
             */
            public static final int ENCRYPT_WORK_KEY_TYPE_3TDEA = 0x01;
            public static final int ENCRYPT_WORK_KEY_TYPE_AES_128 = 0x02;
            public static final int ENCRYPT_WORK_KEY_TYPE_AES_192 = 0x03;
            public static final int ENCRYPT_WORK_KEY_TYPE_AES_256 = 0x04;

            public static final String ENCRYPT_WORK_KEY_TYPE = "encryptWorkKeyType";

            public static final String USE_57_SPECIAL_FILL = "use57SpecialFill";
            public static final String GOOGLE_SMART_TAP = "googleSmartTap";
            /**
             * AMOUNT_CONFIG is a String key here, while CMD_AMOUNT_CONFIG in POIEmvCoreManager is
             * the int command 0x01; the similar names do not make them interchangeable.
             */
            public static final String AMOUNT_CONFIG = "amountConfig";
            public static final String APPLE_VAS = "appleVas";

        }
    }
}
