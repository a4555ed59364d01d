/*
 * Declares the negative int codes that name failures of key, DUKPT, MKSK, SM4, RSA, TR31, erase
 * and related security operations, so a status can be compared against a name instead of a
 * literal. Every value is negative and no two constants share one, so none is zero or positive and
 * each code maps to exactly one name. Codes fall into blocks by their hundreds: -400xx for general
 * input checks, -401xx for MKSK and SM4, -402xx for DUKPT, -403xx for RSA, -404xx for TR31, -405xx
 * for erase, and -490xx as a separate series. The fields are listed by name, not by value.
 */
package com.tordedex.financial.constant.errorcode;

/**
 * Holds only static constants; each is a static final int set from a literal, so Java copies the
 * value into every class that reads it, and a changed number here takes effect in a caller only
 * after that caller is recompiled.
 */
public class SecurityError {
    /**
     * The -400xx block runs without gaps from -40000 to -40014 and covers index, empty-input,
     * output-buffer and KCV checks; its members are scattered through the list by the alphabetical
     * order.
     */
    public static final int SECURITY_DATA_INDEX_OUT_OF_RANGE = -40005;
    public static final int SECURITY_DATA_IN_EMPTY_ERROR = -40008;
    public static final int SECURITY_DATA_OUT_LENGTH_ERROR = -40010;
    public static final int SECURITY_DATA_OUT_NULL_ERROR = -40009;
    /**
     * DUKPT codes run from -40200 to -40215 with no gaps, so the next free value in this block is
     * -40216.
     */
    public static final int SECURITY_DUKPT_AES_VECTOR_ERROR = -40206;
    public static final int SECURITY_DUKPT_CALC_OUT_OF_RANGE = -40212;
    public static final int SECURITY_DUKPT_INIT_VECTOR_ERROR = -40205;
    public static final int SECURITY_DUKPT_KEY_ALG_TYPE_ERROR = -40203;
    public static final int SECURITY_DUKPT_KEY_LENGTH_ERROR = -40211;
    public static final int SECURITY_DUKPT_KEY_TYPE_ERROR = -40207;
    public static final int SECURITY_DUKPT_KEY_USAGE_ERROR = -40202;
    public static final int SECURITY_DUKPT_KSN_MODE_ERROR = -40210;
    public static final int SECURITY_DUKPT_KSN_OUT_OF_RANGE = -40214;
    public static final int SECURITY_DUKPT_MAC_ALG_TYPE_ERROR = -40204;
    public static final int SECURITY_DUKPT_MAC_OUT_OF_RANGE = -40213;
    public static final int SECURITY_DUKPT_OPERATION_DIRECTION_ERROR = -40209;
    public static final int SECURITY_DUKPT_OPERATION_MODE_ERROR = -40208;
    public static final int SECURITY_DUKPT_PADDING_MODE_ERROR = -40215;
    public static final int SECURITY_DUKPT_SRC_KEY_INDEX_ERROR = -40201;
    public static final int SECURITY_DUKPT_TIK_INDEX_ERROR = -40200;
    /**
     * -40501 is the only code in the -405xx block; no constant here uses -40500.
     */
    public static final int SECURITY_ERASE_KEY_TYPE_ERROR = -40501;
    /**
     * The -490xx series runs unbroken from -49001 to -49070 and keeps its own numbering apart from
     * the -400xx to -405xx blocks, even where a condition looks alike.
     */
    public static final int SECURITY_ERROR_ALG_ERR = -49034;
    public static final int SECURITY_ERROR_CHECK_KEY_FAIL = -49004;
    public static final int SECURITY_ERROR_CHECK_MODE_ERR = -49006;
    public static final int SECURITY_ERROR_CMAC = -49044;
    public static final int SECURITY_ERROR_COMM_ERR = -49024;
    public static final int SECURITY_ERROR_CRC_ERR = -49033;
    public static final int SECURITY_ERROR_DATA_LEN = -49042;
    public static final int SECURITY_ERROR_DERIVED_TYPE = -49068;
    public static final int SECURITY_ERROR_DERIVE_ERR = -49003;
    public static final int SECURITY_ERROR_DSTKEY_IDX_ERR = -49009;
    public static final int SECURITY_ERROR_DUKPT_NEED_INC_KSN = -49030;
    public static final int SECURITY_ERROR_DUKPT_NO_KCV = -49031;
    public static final int SECURITY_ERROR_DUKPT_OVERFLOW = -49020;
    public static final int SECURITY_ERROR_FORBIDDEN = -49051;
    public static final int SECURITY_ERROR_GROUP_IDX_ERR = -49014;
    public static final int SECURITY_ERROR_ICC_CMD_ERR = -49026;
    public static final int SECURITY_ERROR_ICC_NO_INIT = -49013;
    public static final int SECURITY_ERROR_INIT = -40000;
    public static final int SECURITY_ERROR_INVALID_SIGN = -49052;
    public static final int SECURITY_ERROR_INVALID_USE = -49053;
    public static final int SECURITY_ERROR_KCV_CHECK_FAIL = -49021;
    public static final int SECURITY_ERROR_KEYBLOCK_VER = -49050;
    public static final int SECURITY_ERROR_KEYIDX_ERR = -49002;
    public static final int SECURITY_ERROR_KEY_INDEX = -49049;
    public static final int SECURITY_ERROR_KEY_INDEX_NOT_SELECT_OR_NOT_MATCH = -49029;
    /**
     * SECURITY_ERROR_KEY_LEN (-49043) and SECURITY_ERROR_KEY_LEN_ERR (-49011) are distinct values
     * despite the close names, so a check for one never matches the other; the same holds for
     * SECURITY_ERROR_KEY_INDEX (-49049) and SECURITY_ERROR_KEYIDX_ERR (-49002).
     */
    public static final int SECURITY_ERROR_KEY_LEN = -49043;
    public static final int SECURITY_ERROR_KEY_LEN_ERR = -49011;
    public static final int SECURITY_ERROR_KEY_STRENGTH = -49046;
    public static final int SECURITY_ERROR_KEY_TYPE_ERR = -49008;
    public static final int SECURITY_ERROR_KEY_USAGE = -49065;
    public static final int SECURITY_ERROR_KEY_VALUE_EXIST = -49028;
    public static final int SECURITY_ERROR_KEY_VALUE_INVALID = -49027;
    public static final int SECURITY_ERROR_KSN_LEN = -49064;
    /**
     * SECURITY_ERROR_KSN_MODE (-49067) and SECURITY_DUKPT_KSN_MODE_ERROR (-40210) are separate
     * codes, so code that must react to either has to test both values.
     */
    public static final int SECURITY_ERROR_KSN_MODE = -49067;
    public static final int SECURITY_ERROR_KSN_OVERFLOW = -49066;
    public static final int SECURITY_ERROR_MAC_ERR = -49032;
    public static final int SECURITY_ERROR_MODE = -49070;
    public static final int SECURITY_ERROR_NEED_ADMIN = -49019;
    public static final int SECURITY_ERROR_NEED_RESET = -49037;
    public static final int SECURITY_ERROR_NEED_RMT_AUTH = -49039;
    public static final int SECURITY_ERROR_NOMORE_BUF = -49018;
    public static final int SECURITY_ERROR_NOT_INIT = -49056;
    public static final int SECURITY_ERROR_NO_ICC = -49012;
    public static final int SECURITY_ERROR_NO_KEY = -49001;
    public static final int SECURITY_ERROR_NO_RIGHT_USE = -49007;
    public static final int SECURITY_ERROR_PAN_LEN = -49041;
    public static final int SECURITY_ERROR_PARAM = -49047;
    public static final int SECURITY_ERROR_PARAM_PTR_NULL = -49015;
    public static final int SECURITY_ERROR_PED = -49017;
    public static final int SECURITY_ERROR_PED_DATA_RW_FAIL = -49025;
    public static final int SECURITY_ERROR_READ_CFG = -49045;
    public static final int SECURITY_ERROR_REQ_SSA = -49036;
    public static final int SECURITY_ERROR_RNG = -49038;
    public static final int SECURITY_ERROR_RSA_CALC = -49055;
    public static final int SECURITY_ERROR_RSA_GEN = -49054;
    public static final int SECURITY_ERROR_SEK_ACCESS_FAIL = -49057;
    public static final int SECURITY_ERROR_SEK_INVALID = -49058;
    public static final int SECURITY_ERROR_SM2_CALC = -49063;
    public static final int SECURITY_ERROR_SM2_ERASE = -49062;
    public static final int SECURITY_ERROR_SM2_GENKEY = -49060;
    public static final int SECURITY_ERROR_SM2_INIT = -49059;
    public static final int SECURITY_ERROR_SM2_WRITE = -49061;
    public static final int SECURITY_ERROR_SRCKEY_IDX_ERR = -49010;
    public static final int SECURITY_ERROR_SRCKEY_TYPE_ERR = -49022;
    public static final int SECURITY_ERROR_STATE = -49035;
    public static final int SECURITY_ERROR_TAMPERED = -49016;
    public static final int SECURITY_ERROR_TAMPER_HW = -49040;
    public static final int SECURITY_ERROR_TYPE_INVALID = -49069;
    public static final int SECURITY_ERROR_UNSPT_CMD = -49023;
    public static final int SECURITY_ERROR_WAIT_INTERVAL = -49005;
    public static final int SECURITY_ERROR_WORK_MODE = -49048;
    public static final int SECURITY_KCV_ERROR = -40012;
    public static final int SECURITY_KCV_MODE_ERROR = -40011;
    public static final int SECURITY_KCV_VALUE_OUT_OF_RANGE = -40014;
    public static final int SECURITY_KEY_INDEX_OUT_OF_RANGE = -40004;
    public static final int SECURITY_KEY_IN_EMPTY_ERROR = -40007;
    public static final int SECURITY_KEY_TYPE_OUT_OF_RANGE = -40003;
    /**
     * MKSK codes use -40100 to -40109, and the two SM4 codes continue the same hundred at -40110
     * and -40111, so both share the -401xx block.
     */
    public static final int SECURITY_MKSK_CALC_MODE_ERROR = -40106;
    public static final int SECURITY_MKSK_CALC_OUT_OF_RANGE = -40109;
    public static final int SECURITY_MKSK_ENCRYPTION_ALGORITHM_ERROR = -40105;
    public static final int SECURITY_MKSK_KEY_INDEX_ERROR = -40102;
    public static final int SECURITY_MKSK_KEY_LENGTH_ERROR = -40104;
    public static final int SECURITY_MKSK_KEY_TYPE_ERROR = -40100;
    public static final int SECURITY_MKSK_MAC_MODE_ERROR = -40107;
    public static final int SECURITY_MKSK_MAC_OUT_OF_RANGE = -40108;
    public static final int SECURITY_MKSK_SRC_KEY_INDEX_ERROR = -40103;
    public static final int SECURITY_MKSK_SRC_KEY_TYPE_ERROR = -40101;
    public static final int SECURITY_OTHER_ERROR = -40001;
    public static final int SECURITY_PARAMETERS_INVALID = -40002;
    public static final int SECURITY_RANDOM_KEY_OUT_OF_RANGE = -40013;
    /**
     * RSA codes occupy -40300 to -40303 with no gaps.
     */
    public static final int SECURITY_RSA_KEY_INDEX_OUT_OF_RANGE = -40300;
    public static final int SECURITY_RSA_OUT_DATA_LENGTH_OUT_OF_RANGE = -40303;
    public static final int SECURITY_RSA_PADDING_MODE_ERROR = -40301;
    public static final int SECURITY_RSA_RESPONSE_DATA_EMPTY = -40302;
    public static final int SECURITY_SM4_CALC_MODE_ERROR = -40110;
    public static final int SECURITY_SM4_CALC_OUT_OF_RANGE = -40111;
    public static final int SECURITY_TLK_INDEX_OUT_OF_RANGE = -40006;
    /**
     * TR31 codes run from -40401 to -40406; -40400 is unused, so this block starts one above its
     * base, unlike the DUKPT and RSA blocks.
     */
    public static final int SECURITY_TR31_KEY_ALGORITHM_ERROR = -40406;
    public static final int SECURITY_TR31_KEY_BLOCK_EMPTY_ERROR = -40405;
    public static final int SECURITY_TR31_KEY_INDEX_ERROR = -40404;
    public static final int SECURITY_TR31_KEY_TYPE_ERROR = -40403;
    public static final int SECURITY_TR31_SRC_KEY_INDEX_ERROR = -40402;
    public static final int SECURITY_TR31_SRC_KEY_TYPE_ERROR = -40401;

    /**
     * Public no-argument constructor; an instance carries no state, since every member is static.
     */
    public SecurityError() {
    }
}
