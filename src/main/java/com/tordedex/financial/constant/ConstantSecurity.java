/*
 * Int codes for the secure key module: encryption mechanism, algorithm and key-algorithm types,
 * operation direction and mode, KCV and padding modes, DUKPT key selection and KSN handling, MAC
 * algorithms, key ids, calculation modes and protected-write options. It also holds the Bundle key
 * names for RSA parts. Different groups reuse the same numbers. For example, 0x10 is
 * ENCRYPTION_ALGORITHM_AES, KEY_ALG_TYPE_3TDEA and WRITE_DUKPT_WITH_TMK_ALG_TYPE_TDES, so an int
 * only has meaning together with the parameter it is passed to.
 */
package com.tordedex.financial.constant;

public class ConstantSecurity {
    // 加密机制
    /**
     * 1：主密钥/工作密钥
     */
    public static final int ENCRYPTION_MECHANISM_MK_SK = 0x01;
    /**
     * 2：DUKPT
     */
    public static final int ENCRYPTION_MECHANISM_DUKPT = 0x02;

    // AES写入密钥算法类型
    /**
     * 16: 用TDES 算法写密钥
     * dukpt_tdes 和 tdes 的mk sk填0*/
    public static final int WRITE_DUKPT_WITH_TMK_ALG_TYPE_TDES = 0x10;
    /**用AES 算法写密钥
     * aes 和 dukpt_tdes 的mk sk填0
     */
    public static final int WRITE_DUKPT_WITH_TMK_ALG_TYPE_AES = 0x11;

    // 算法类型
    /**
     * 0： 用TDES算法, 即当写入DUKPT 时使用DUKPT-2009
     * 16：用AES算法，即当写入DUKPT 时使用DUKPT-2014
     * 32：用国密SM4算法
     */
    public static final int ENCRYPTION_ALGORITHM_TDES = 0x00;
    /**
     * The algorithm codes step by 0x10. KEY_ALG_TYPE below steps the same way but gives 0x10 to
     * 3TDEA and 0x20 to AES 128, so a value from one set does not mean the same thing in the
     * other.
     */
    public static final int ENCRYPTION_ALGORITHM_AES = 0x10;
    public static final int ENCRYPTION_ALGORITHM_SM4 = 0x20;

    // 密钥算法类型
    /**
     * 0: 2TDEA
     */
    public static final int KEY_ALG_TYPE_2TDEA = 0x00;
    
    /**
     * 16:3TDE
     */
    public static final int KEY_ALG_TYPE_3TDEA = 0x10;
    
    /**
     * 32: AES 128
     */
    public static final int KEY_ALG_TYPE_AES_128 = 0x20;
    
    /** 
     * 48： AES 192
     */
    public static final int KEY_ALG_TYPE_AES_192 = 0x30;
    
    /** 
     * 64：AES 256
     */
    public static final int KEY_ALG_TYPE_AES_256 = 0x40;

    /**
     *  操作方向
     */
    public static final int OPERATION_DIRECTION_DECRYPT = 0x00;
    /**
     * Direction is the low bit (decrypt 0, encrypt 1) and OPERATION_MODE_CBC is 2. So each
     * PED_CALC_DES_MODE code below equals mode OR direction; for example, CBC with ENCRYPT gives 2
     * | 1 = 3, which is PED_CALC_DES_MODE_CBC_ENC.
     */
    public static final int OPERATION_DIRECTION_ENCRYPT = 0x01;

    /**
     *  操作模式
     */
    public static final int OPERATION_MODE_ECB = 0x00;
    public static final int OPERATION_MODE_CBC = 0x02;


    /**
     * These are three separate codes, not flags. BOTH is 2, not GENERATION | VERIFICATION, which
     * would be 1.
     */
    public static final int AUTHENTICATION_GENERATION = 0x00;//生成IV
    public static final int AUTHENTICATION_VERIFICATION = 0x01; //验证IV
    public static final int AUTHENTICATION_BOTH = 0x02; //生成并验证IV

    //KCV模式
    public static final int KCV_MODE_NO_VERIFY = 0x00;//不验证
    /**
     * The KCV modes form one consecutive range from 0 to 3. Each is a single choice, so they are
     * not combined.
     */
    public static final int KCV_MODE_CHK_0 = 0x01; //0校验
    public static final int KCV_MODE_CHK_ODD = 0x02;//奇校验
    public static final int KCV_MODE_CHK_EVEN = 0x03;//偶校验

    //使用密钥标识
    /**
     * 使用mac&rsq密钥
     */
    public static final int DUKPT_KEY_SELECT_MAC_REQUEST_OR_RESPONSE = 0X00;

    /**
     * 使用数据加密请求密钥
     */
    public static final int DUKPT_KEY_SELECT_DATA_REQUEST = 0X01;

    /**
     * 使用数据加密应答密钥
     */
    public static final int DUKPT_KEY_SELECT_DATA_RESPONSE = 0X02;

    /**
     * 使用pin加密密钥
     */
    public static final int DUKPT_KEY_SELECT_PIN_ENCRYPTION = 0X03;

    // DUKPT MAC密钥模式
    public static final int DUKPT_MAC_MODE_ECB = 0X00;
    /**
     * The DUKPT MAC modes reuse the numbers of OPERATION_MODE_ECB and OPERATION_MODE_CBC, 0 and 2.
     * The value 1 is unassigned in both sets.
     */
    public static final int DUKPT_MAC_MODE_CBC = 0X02;

    /**
     * The padding codes 0 to 3 are consecutive. DUKPT_MODE_AES_MODE below is 0x80, which lies
     * outside this range.
     */
    public static final int DUKPT_PADDING_MODE_NONE = 0X00; // 不填充
    public static final int DUKPT_PADDING_MODE_9797_1_M1 = 0X01; // 填充0
    public static final int DUKPT_PADDING_MODE_9797_1_M2 = 0X02; // 9797_1_M2填充
    public static final int DUKPT_PADDING_MODE_PKCS7 = 0X03; // PKCS7填充

    public static final int DUKPT_MODE_AES_MODE = 0X80; // DUKPT密钥为AES密钥
    // ksn类型
    public static final int KSN_AUTO_INCREASING_BY_DUKPT_TDES_MAC_BOTH_KEY = 0x00;
    /**
     * NOT_SELF_INCREASING has the same value, 0x00, as
     * KSN_AUTO_INCREASING_BY_DUKPT_TDES_MAC_BOTH_KEY just above, so the two cannot be told apart
     * by value. SELF_INCREASING is 0x40.
     */
    public static final int NOT_SELF_INCREASING = 0x00; // KSN不自增
    /**
     * KSN不自增方式
     */
    public static final int KSN_NOT_AUTO_INCREASING_BY_DUKPT_TDES_MAC_BOTH_KEY = 0x14;

    public static final int KSN_NOT_AUTO_INCREASING_BY_DUKPT_TDES_MAC_RSP_KEY = 0x28;

    // DUKPT Encryption functions 可选属性
    /**
     * KSN自增
     */
    public static final int SELF_INCREASING = 0x40;

    /**
     * Mac算法, 请参考MAC_ALGORITHM_*
     */
    public static final int MAC_ALGORITHM_CBC = 0;//CBC-MAC
    /**
     * MAC algorithm codes 0 to 3 equal MAC_MODE_CBC through MAC_MODE_ANSI_X9_9 below, value for
     * value. CMAC, at 7, has no MAC_MODE counterpart, and 4 to 6 are unassigned.
     */
    public static final int MAC_ALGORITHM_XOR_ECB_MAC = 1;//X9.19 ECB MAC
    public static final int MAC_ALGORITHM_ANSI_X9_19 = 2;//ANSI X9.19
    public static final int MAC_ALGORITHM_ANSI_X9_9 = 3;//ANSI X9.9
    public static final int MAC_ALGORITHM_CMAC = 7;//CMAC

    /**
     * Mac属性, 请参考MAC_MODE_ANSI_*
     */
    public static final int MAC_MODE_CBC = 0; // 表明用CBC-MAC
    public static final int MAC_MODE_XOR_ECB_MAC = 1;; //表明用X9.19 ECB MAC
    public static final int MAC_MODE_ANSI_X9_19 = 2;//表明用ANSI X9.19 而不是ANSI X9.9
    public static final int MAC_MODE_ANSI_X9_9 = 3;//表明用ANSI X9.9 而不是ANSI X9.19

    // 使用用途
    public static final int USE_DATA_ENCRYPT_KEY = 0x0;//数据加密
    /**
     * The usage codes are exclusive, not bits. BOTH_WAYS is 2, not DATA_ENCRYPT | DATA_DECRYPT,
     * which would be 1.
     */
    public static final int USE_DATA_DECRYPT_KEY = 0x1; //数据解密
    public static final int USE_BOTH_WAYS_KEY = 0x2;//加密或者解密数据

    /******************************************密钥id定义***************************************************************************************************/
    public static final int PED_TLK = 0x01; //TLK的密钥id
    /**
     * Key ids run 0x01 to 0x07, then TTK is 0x09 and RSA is 0x0A, leaving 0x08 unassigned. RSA is
     * declared before TTK even though its id is higher.
     */
    public static final int PED_TMK = 0x02; //TMK的密钥id
    public static final int PED_TPK = 0x03; //TPK的密钥id
    public static final int PED_TAK = 0x04; //TAK的密钥id
    public static final int PED_TDK = 0x05; //TDK的密钥id
    public static final int PED_TEK = 0x06; //TEK的密钥id
    public static final int PED_TIK = 0x07; //TIK的密钥id
    public static final int PED_RSA = 0x0A; //RSA的密钥id
    public static final int PED_TTK = 0x09; //TTK的密钥id
    /*****************************************************************************************************************************************************/


    /*******************************************加解密模式 *************************************************************************************************/
    //PED_CalcDES函数中，使用tdes加解密时的加解密模式
    public static final int PED_CALC_DES_MODE_ECB_DEC = 0x0;
    /**
     * Bit 1 selects CBC over ECB and bit 0 selects encrypt over decrypt. For example, CBC_DEC = 2
     * | 0 = 2 and ECB_ENC = 0 | 1 = 1.
     */
    public static final int PED_CALC_DES_MODE_ECB_ENC = 0x1;
    public static final int PED_CALC_DES_MODE_CBC_DEC = 0x2;
    public static final int PED_CALC_DES_MODE_CBC_ENC = 0x3;

    //PED_CalcDUKPT函数中，使用dukpt加解密时的加解密模式
    public static final int PED_CALC_DUKPT_MODE_DEC = 0x0;
    /**
     * The DUKPT calculation codes carry only the direction bit, 0 or 1, matching
     * OPERATION_DIRECTION_DECRYPT and OPERATION_DIRECTION_ENCRYPT. They have no ECB or CBC choice.
     */
    public static final int PED_CALC_DUKPT_MODE_ENC = 0x1;
    //PED RSA padding modes
    public static final int PED_CALC_RSA_MODE_NO_PADDING = 0x0;
    /**
     * The RSA padding codes run 0 to 2, with no padding at 0.
     */
    public static final int PED_CALC_RSA_MODE_PKCS1_PADDING = 0x1;
    public static final int PED_CALC_RSA_MODE_OAEP_PADDING = 0x2;
    /*****************************************************************************************************************************************************/

    /*****************************************kekProtectWriteMode属性选择**************************************************************************************/
    public static final int PED_PROTECT_WRITE_TYPE_TLK = 0x0;//TLK方式写入RSA密钥
    /**
     * Each of the three option groups below (write type, protect type and protect key type) starts
     * at 0. So 0x0 means TLK, TR31 or MKSK depending on which parameter receives it.
     */
    public static final int PED_PROTECT_WRITE_TYPE_TMK = 0x1;//TMK方式写入RSA密钥
    public static final int PED_PROTECT_WRITE_TYPE_DUKPT = 0x2;//DUKPT方式写入RSA密钥
    /*****************************************************************************************************************************************************/

    /******************************************ActkeyProtectType属性选择************************************************************************************/
    public static final int PED_PROTECT_TYPE_TR31 = 0x0; //TR31密钥格式写入RSA外通道
    public static final int PED_PROTECT_TYPE_DEC = 0x1;//DEC_ID密钥格式写入RSA外通道
    /*****************************************************************************************************************************************************/

    /*****************************************ActkeyProtectMode属性选择**************************************************************************************/
    public static final int PED_PROTECT_KEY_TYPE_MKSK = 0x0; //主密钥/工作密钥保护写入RSA外通道
    public static final int PED_PROTECT_KEY_TYPE_DUKPT = 0x1; //DUKPT 密钥保护写入RSA外通道
    public static final int PED_PROTECT_KEY_TYPE_RSA = 0x2; //RSA 密钥保护写入RSA外通道
    /*****************************************************************************************************************************************************/


    // RSA密钥Bundle键名
    public static class RSA_BUNDLE_KEY {
        /**
         * String names for the RSA modulus, exponent and key entries of a Bundle. Lookups match
         * these string values exactly, so "rsaModule" must be used as written.
         */
        public static final String BUNDLE_RSA_MODULE = "rsaModule";
        public static final String BUNDLE_RSA_EXPONENT = "rsaExponent";
        public static final String BUNDLE_RSA_KEY = "rsaKey";
    }
}
