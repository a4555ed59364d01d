/*
 * Defines the contract for a key store and cryptography service. It loads keys by type and index
 * in plain, MK/SK, TR-31 and DUKPT form, erases them, and reads check values and random bytes. It
 * also runs DES, SM4, RSA, MAC and DUKPT calculations against the stored keys. Every method
 * reports only an int status, documented as negative for failure and zero for success, so results
 * come back through byte arrays or a Bundle that the caller supplies. The calculation methods name
 * a key with the same type and index values that the write methods take, so a key is addressed the
 * same way when it is loaded and when it is used.
 */
package com.tordedex.financial.security;

import android.os.Bundle;

/**
 * A Java method can fill an array it is given but cannot replace it. So every output parameter
 * here, such as macData, dataDest, kcv, ksn, output and outData, must be allocated by the caller
 * with enough room before the call. The documented zero return is what marks the contents as
 * valid. Key indexes are passed as byte[] in calcDes, calcSM4 and calcMac but as int everywhere
 * else. Several overloads differ only by an extra argument such as kcvType or mac2, or by an
 * inserted algorithm argument as in writeKeyDukptDes, so the argument count decides which one
 * runs.
 */
public interface ISecurityManager {

    /**
     * des calculation。
     *
     * @param mode:
     *              对应的加密模式，/ encryption mode.
     *              ENC_ECB 0
     *              ENC_CBC 1
     *              DEC_ECB 2
     *              DEC_CBC 3
     * @param keyType:        使用的密钥类型 / key type.
     *              TDK 	0
     *              TPK 	1
     *              TAK		2
     *              SM4TDK  3
     * @param keyIndex:       密钥索引 / key index
     * @param data:           数据 / data
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int calcDes(int mode, int keyType, byte[] keyIndex, byte[] data);

    /**
     * SM4 calculation。
     *
     * @param mode:           对应的加密模式，/ encryption mode.
     * @param keyType:        使用的密钥类型 / key type.
     * @param keyIndex:       密钥索引 / key index
     * @param data:           数据 / data
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int calcSM4(int mode, int keyType, byte[] keyIndex, byte[] data);

    /**
     * TR-31 wite key。
     *
     * @param TR31Data:     数据 / data
     * @param newkeyType:        要写入密钥类型 / new key type.
     *                  TDK    0
     *                  TPK    1
     *                  TAK    2
     *                  SM4TDK 3
     * @param newkeyindex:       要写入密钥索引 / new key index
     * @param keyUsage:       对应算法类型 / algorithm type.
     * @param algName：       对应算法模式，/ encryption mode.
     *              KEY_3DES = 0
     *              KEY_AES = 1
     *              KEY_SM4 = 2
     * @param keyVersion:     密钥版本 / key version.
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int writeKeyTR31(String TR31Data, int newkeyType, int newkeyindex,
                     int keyUsage, int algName, int keyVersion);

    /**
     * des mks_sk write key。
     *
     * @param mks_keyindex:   mks密钥索引 / mks key index
     * @param newkeyType:     要写入的密钥类型 / key type.
     *              TDK 	0
     *              TPK 	1
     *              TAK		2
     *              SM4TDK  3
     * @param newkeyindex:    要写入的密钥索引 / key index
     * @param algorithm：     对应算法模式，/ encryption mode.
     *                   EMV_KT_TLK = 0x01
     *                   EMV_KT_MK_AC = 0x02
     *                   EMV_KT_MK_SMI = 0x03 * 通用模式：0：通用 1：国密。/ currency mode  0：currency 1：SM4
     *                   EMV_KT_MK_SMC = 0x04 * 可选模式：0：通用 1：国密。/ optional mode  0：currency 1：SM4
     *                   EMV_KT_MK_CVN18 = 0x05 * 可选模式：0：通用 1：国密。/ optional mode  0：currency 1：SM4
     * @param mode:           对应加密模式，/ encryption mode.
     *              (ENC=1, DEC=2, MAC=3)
     * @param mksk_TDKWrite:  加密/解密数据 data符合TDK规范 / data.
     * @param newkeyKcv:      新密钥kcv byteArray[3] / the byteArray of kcv
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     * -1 index error
     */
    int writeKeyMKSK(int mks_keyindex, int newkeyType, int newkeyindex,
                     int algorithm, int mode,
                     byte[] mksk_TDKWrite, byte[] newkeyKcv);

    /**
     * des mks_sk write key。
     *
     * @param mks_keyindex:   主密钥索引
     *                  3DES 00-99
     *                  AES 0~4
     * @param newkeyType:     要写入的密钥类型 / key type.
     *              TDK 	0
     *              TPK 	1
     *              TAK		2
     *              SM4TDK  3
     * @param newkeyindex:    要写入的密钥索引 / key index
     * @param algorithm：     对应算法模式，/ encryption mode.
     * KEY_3DES = 0x0000;
     * KEY_AES = 0x0001;
     * KEY_SM4 = 0x0002;
     * @param mode:           对应加密模式，/ encryption mode.
     *              MKSK_ENC = 0x0001
     *              MKSK_DEC = 0x0002
     *              MKSK_CMAC = 0x0003
     *              MKSK_CBCMAC = 0x0004
     * @param mksk_TDKWrite:  加密/解密数据 data符合TDK规范 / data.
     * @param kcvType:        校验模式 / the length of KCV should be 3 or 0
     *                  0x0000 不做校验
     *                  0x0002 用cmac做校验
     *                  0x0003 用cbc-mac做校验
     *                  0x5001 用十六进制密钥开始21个0的sha1hash值的前6个字节
     * @param newkeyKcv:      新密钥kcv byteArray[3] / the byteArray of kcv
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     * -1 index error
     */
    int writeKeyMKSK(int mks_keyindex, int newkeyType, int newkeyindex, int algorithm, int mode,
                     byte[] mksk_TDKWrite, int kcvType,
                     byte[] newkeyKcv);

    /**
     * des write key。
     *
     * @param destDeskeyType: 要写入的密钥类型 / key type.
     *                  TDK 	0
     *                  TPK 	1
     *                  TAK		2
     *                  SM4TDK  3
     * @param keyIndex:       密钥索引 / key index
     * @param KeyPermission:  密钥的使用类型 / Key usage type
     * @param algorithm:      对应算法类型 / algorithm type.
     *                  KEY_3DES 0
     *                  KEY_AES  1
     *                  KEY_SM4		  2
     * @param TRK:            加密/解密数据 data符合TRK规范 / data.
     * @param TDK:            新密钥kcv byteArray[3] / the byteArray of kcv
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    @Deprecated
    int writeKey(int destDeskeyType, int keyIndex, int KeyPermission,
                 int algorithm, byte[] TRK, byte[] TDK);

    /**
     * des erase key。
     *
     * @param nType:          密钥类型 / key type.
     *              TDK 	0
     *              TPK 	1
     *              TAK		2
     *              SM4TDK  3
     * @param nIndex:         密钥索引 /key index
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int eraseKey(int nType, int nIndex);

    /**
     * des erase all key。
     *
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int eraseAllKey();

    /**
     * des mac。
     *
     * @param mode:           对应算法类型 / algorithm type.
     *                  MAC_ALG_ANSIX919 1 / mode 1 is not supported
     *                  MAC_ALG_ECB 3
     *                  MAC_ALG_CBC 4
     *                  MAC_ALG_AES 5
     * @param keyType:        密钥类型 / Key type.
     *              TDK 	0
     *              TPK 	1
     *              TAK		2
     *              SM4TDK  3
     * @param keyIndex:       密钥索引 / Key index
     * @param data:           数据 /Data
     * @param macData:        计算后的mac返回 / data for mac.
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int calcMac(int mode, int keyType, byte[] keyIndex, byte[] data, byte[] macData);

    /**
     * DUKPT mac。
     *
     * @param mode:           对应算法类型 / algorithm type.
     * @param keyType:        密钥类型 / Key type.
     * @param keyIndex:       密钥索引 / Key index
     * @param data:           数据 /Data
     * @param macData:        计算后的mac返回 / data for mac.
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int calcMacDukpt(int mode, int keyType, int keyIndex, byte[] data, byte[] macData);

    /**
     * rsa calcs ecb data。
     *
     * @param keyIndex:       密钥索引 / key index
     * @param mode:           对应算法类型 / algorithm type.
     *                  RSA_PKCS1_PADDING = 0;
     *                  RSA_NO_PADDING = 1;
     * @param dataSrc:        加密/解密数据 data.
     * @param dataDest:       输出运算结果 / output result.
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    @Deprecated
    int calcRsa(int keyIndex, int mode, byte[] dataSrc, byte[] dataDest);

    /**
     * rsa calcs ecb data Encryption only。
     *
     * @param keyIndex:       密钥索引，0 / key index, 0 (dual) 1 (public)
     * @param mode:           对应算法类型 / algorithm type.
     *                  RSA_PKCS1_PADDING = 0;
     *                  RSA_NO_PADDING = 1;
     * @param dataSrc:        加密数据 data.
     * @param dataDest:       输出运算结果 / output result.
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int calcRsaEncrypt(int keyIndex, int mode, byte[] dataSrc, byte[] dataDest);

    /**
     * rsa calcs ecb data Decryption only。
     *
     * @param keyIndex:       密钥索引，0 / key index, 0 (dual) 1 (public)
     * @param mode:           对应算法类型 / algorithm type.
     *                  RSA_PKCS1_PADDING = 0;
     *                  RSA_NO_PADDING = 1;
     * @param dataSrc:        加密数据 data.
     * @param dataDest:       输出运算结果 / output result.
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int calcRsaDecrypt(int keyIndex, int mode, byte[] dataSrc, byte[] dataDest);

    /**
     * 密钥校验值 /KCV.
     */
    int getKCV(int keyType, int keyIndex, byte[] kcv);

    /**
     * get random number.
     */
    int getRandom(int size, byte[] randomout);

    /**
     * 传统DES密钥写入 / DES key write.
     *
     * @param keyType   密钥类型 / key type
     *                  TDK 	0
     *                  TPK 	1
     *                  TAK		2
     *                  SM4TDK  3
     * @param keyIndex  密钥索引 / key index
     * @param keyData	密钥数据 / Key Data
     * @param kcv		密钥校验值 / KCV
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int writeKeyDukptDes(int keyType,int keyIndex,  byte[] keyData,byte[] ksn, byte[] kcv);
    /**
     * DUKPT密钥写入 / DUKPT key write
     *
     * @param keyIndex   DUKPT密钥索引 / keyIndex
     * @param keyData    DUKPT密钥数据 / key Data
     * @param ksn        DUKPT的KSN / the KSN data
     * @param kcv        密钥校验值 / KCV
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    @Deprecated
    int writeKeyDukpt(int keyIndex, byte[] keyData, byte[] ksn, byte[] kcv);

    /**
     * DUKPT密钥写入 / DUKPT key write
     *
     * @param keyType   密钥类型 / key type
     *                  DUKPT_DES_IPEK 0x100
     *                  DUKPT_AES_128_IPEK 0x101
     *                  DUKPT_AES_256_IPEK 0x102
     *                  对应密钥桉表 / Corresponding key table
     * @param DukeyIndex   DUKPT密钥索引 / keyIndex
     * @param keyData    DUKPT密钥数据 / key Data
     * @param algorithm        DUKPT算法 / algorithm
     *                 对应密钥桉表 / Corresponding key table
     * @param ksn        DUKPT的KSN / the KSN data
     * @param kcv        密钥校验值 / KCV
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     * -1 algorithm error.
     * -2 keytype error.
     * -3 index > maxKeySection.
     */
    int writeKeyDukptDes(int keyType, int DukeyIndex, byte[] keyData, byte[] ksn, int algorithm, byte[] kcv);
    /**
     * DUKPT密钥写入 / DUKPT key write
     *
     * @param keyType      密钥类型 / key type
     *                     DUKPT_AES_128_IPEK 0x101
     *                     DUKPT_AES_256_IPEK 0x102
     *                     对应密钥桉表 / Corresponding key table
     * @param DukeyIndex   DUKPT密钥索引 / keyIndex
     * @param keyData      DUKPT密钥数据 / key Data
     * @param algorithm    DUKPT算法 / algorithm
     *                     对应密钥桉表 / Corresponding key table
     * @param ksn          DUKPT的KSN / the KSN data
     * @param outKcv       密钥校验值 / KCV
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     * -1 algorithm error.
     * -2 keytype error.
     * -3 index > maxKeySection.
     */
    int writeKeyDukptAes(int keyType, int DukeyIndex,byte[] keyData,byte[] ksn, int algorithm , byte[] outKcv);
    /**
     * DUKPT计算 / DUKPT calculation
     * @param runType              运算类型  / key Fonction
     *                             对应密钥桉表 / Corresponding key table
     * @param DukeyIndex           DUKPT加密算法,目前不做加密算法区分，手动IPEK会传4，读取IPEK孔会传0，计算数据或pin使用5和7 / encryption
     *                             algorithm, if IPEK type is 4, 0 for reading key, if calculate data or pin, 5 and 7
     * @param algorithm            DUKPT算法 / algorithm
     *                             对应密钥桉表 / Corresponding key table
     * @param mode                 电子密码算法 / mode
     *                             DUKPT_ENC = 0
     *                             DUKPT_DEC = 1
     *                             DUKPT_CMAC = 4
     *                             DUKPT_CBCMAC = 5
     *                             PMK_ENC = 6
     *                             Message to DUKPT_ENC for protocol 3 and algorithm of common
     * @param changeKey            计算类型 / calcType
     *                             对应密钥桉表 / Corresponding key table
     * @param input                电子密码输入信息 / Electronic password input information
     * @param initVector           电子密码加密向量 / encrypted initialization vector
     * @param ksn                  DUKPT的KSN / ksn data
     * @param output               输出结果 / output
     * @return                     < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     *                             -1 algorithm error.
     *                             -5 change key or cmac too long.
     *                             -7 n 5 or changeKey not support.
     */
    int calcDukptDes(int runType, int DukeyIndex, int algorithm,int mode, int changeKey, byte[] input, byte[] initVector, byte[]ksn, byte[] output);
    /**
     * DUKPT计算 / DUKPT calculation
     * @param runType              运算类型  / key Fonction
     *                             对应密钥桉表 / Corresponding key table
     * @param DukeyIndex           DUKPT加密算法,目前不做加密算法区分，手动IPEK会传4，读取IPEK孔会传0，计算数据或pin使用5和7 / encryption
     *                             algorithm, if IPEK type is 4, 0 for reading key, if calculate data or pin, 5 and 7
     * @param algorithm            DUKPT算法 / algorithm
     *                             对应密钥桉表 / Corresponding key table
     * @param mode                 电子密码算法 / mode
     *                             DUKPT_ENC = 0
     *                             DUKPT_DEC = 1
     *                             DUKPT_CMAC = 4
     *                             DUKPT_CBCMAC = 5
     *                             PMK_ENC = 6
     *                             Message to DUKPT_ENC for protocol 3 and algorithm of common
     * @param changeKey            计算类型 / mode
     *                             对应密钥桉表 / Corresponding key table
     * @param input                电子密码输入信息 / Electronic password input information
     * @param initVector           电子密码加密向量 / encrypted initialization vector
     * @param ksn                  DUKPT的KSN / ksn data
     * @param output               输出结果 / output
     * @param mac2                 附加参数 / additional parameter
     * @return                     < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     *                             -1 algorithm error.
     *                             -5 change key or cmac too long.
     *                             -7 n 5 or changeKey not support.
     */
    int calcDukptDes(int runType, int DukeyIndex, int algorithm,int mode, int changeKey,
                     byte[] input, byte[] initVector, byte[]ksn, byte[] output, int mac2);
    /**
     * DUKPT KSN 递增 / increase DUKPT KSN
     * @param DukeyIndex           DUKPT密钥索引 / keyIndex
     * @return                     < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int increaseKsnDukpt(int DukeyIndex);

    /**
     * 读取DUKPT的KSN / read DUKPT KSN
     * @param DukeyIndex           DUKPT密钥索引 / keyIndex
     * @param ksn                  DUKPT的KSN / ksn data
     * @return                     < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int getKsnDukpt(int DukeyIndex, byte[] ksn);

    /**
     * DUKPT计算 / DUKPT calculation
     *
     * @param runType 运算类型 / key Fonction
     *                对应密钥桉表 / Corresponding key table
     * @param keyType 加密算法 / encryption algorithm
     *                对应密钥桉表 / Corresponding key table
     * @param algorithm 算法 / algorithm
     *                  对应密钥桉表 / Corresponding key table
     * @param changeKey 计算类型 / calcType
     *                对应密钥桉表 / Corresponding key table
     * @param inData 电子密码输入信息 / Electronic password input information
     * @param ksn DUKPT的KSN / ksn data
     * @param outData 输出结果 / result
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     * @deprecated
     */
    @Deprecated
    public int calcDukpt(int runType, int keyType, int algorithm, int changeKey, byte[] inData, byte[] ksn, byte[] outData);

    /**
     * Legacy read of RSA key material into three caller-allocated arrays, keyN, keyE and
     * keyPrivate, selected by optype. Unlike most methods here, it carries no documented return
     * convention. The Bundle overload below takes the same optype but returns its results through
     * a Bundle. The entries of a Bundle are not bound to array lengths chosen before the call, so
     * that form does not need the caller to size buffers in advance.
     */
    @Deprecated
    int readRsaKey(int optype, byte[] keyN, byte[] keyE, byte[] keyPrivate);



    /**
     * An Android Bundle is a mutable key-value container, so the implementation can put its
     * results into the instance the caller passes. This interface does not name the keys it uses,
     * so callers must agree on them with the implementation. They should check the int status
     * before reading anything from the Bundle.
     */
    int readRsaKey( int optype, Bundle bundle);
    /**
     * Loads an RSA key from a modulus and a private exponent only. There is no public exponent
     * argument and no separate index, so keyType is the only argument that names the destination.
     * The interface does not fix whether keyType shares its numbering with the optype of
     * readRsaKey and generateRsaKey, so callers must keep those values consistent themselves.
     */
    int writeRsaKey(int keyType,byte[] modulus, byte[] privateExp);


    /**
     * Asks the service to generate an RSA key of the given size, with its exponent chosen by
     * exponentType. Only an int comes back, so no key material leaves through this call;
     * readRsaKey is the shown way to fetch RSA key data afterwards. No ranges are documented here
     * for size or exponentType.
     */
    int generateRsaKey(int optype,int size, int exponentType);

    /**
     * DUKPT AES计算 / DUKPT AES calculation
     *
     * @param dukptType Dukpt密钥类型 / Dukpt key type
     * @param keyId Dukpt密钥索引 / Dukpt key index
     * @param keyLength Dukpt密钥长度 / Dukpt key length
     * @param iv 初始向量 / iv
     * @param dataLen 数据长度 / Encryption length
     * @param cryptType 加密模式 / algorithm, crypt type
     *                  CRYPT_ALG_ECB 0
     *                  CRYPT_ALG_CBC 1
     * @param mode 运算模式 / key Fonction
     *                  对应密钥桉表 / Corresponding key table
     * @param data 电子密码输入信息 / Electronic password input information
     * @param ksn DUKPT的KSN / ksn data
     * @param macData 输出结果 / result
     * @param desData 输出pin或数据 / pin or data
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int calcDukptAes(int dukptType,int keyId,int keyLength,byte[] iv,int dataLen,int cryptType,int mode, byte[] data, byte[] ksn,byte[]macData,byte[]desData);

    /**
     * DUKPT AES计算 / DUKPT AES calculation
     *
     * @param dukptType Dukpt密钥类型 / Dukpt key type
     * @param keyId Dukpt密钥索引 / Dukpt key index
     * @param keyLength Dukpt密钥长度 / Dukpt key length
     * @param iv 初始向量 / iv
     * @param dataLen 数据长度 / Encryption length
     * @param cryptType 加密模式 / algorithm, crypt type
     *                  CRYPT_ALG_ECB 0
     *                  CRYPT_ALG_CBC 1
     * @param mode 运算模式 / key Fonction
     *                  对应密钥桉表 / Corresponding key table
     * @param data 电子密码输入信息 / Electronic password input information
     * @param ksn DUKPT的KSN / ksn data
     * @param macData 输出结果 / result
     * @param desData des加密数据 / des加密数据
     * @param mac2 cmac 密钥
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int calcDukptAes(int dukptType,int keyId,int keyLength,byte[] iv,int dataLen,int cryptType,int mode, byte[] data, byte[] ksn,byte[]macData,byte[]desData,int mac2);


    /**
     * AES DUKPT MAC calculation with no documentation. Its argument order differs from
     * calcDukptAes: dataLen and mac2 come before data and ksn, and it takes no iv, cryptType or
     * mode. dataLen is passed separately rather than taken from data.length, so callers must keep
     * it consistent with the array. outData is the only output array and must be allocated before
     * the call.
     */
    int calcMacDukptAes( int dukptType,int keyId,int keyLength, int dataLen,int mac2,byte[] data,byte[] ksn,byte[] outData);

    /**
     * DUKPT Mac计算 / DUKPT DES MAC calculation
     *
     * @param dukptType Dukpt密钥类型 / Dukpt key type
     * @param keyId Dukpt密钥索引 / Dukpt key index
     * @param keyLength Dukpt密钥长度 / Dukpt key length
     * @param input 电子密码输入信息 / Electronic password input information
     * @param ksn DUKPT的KSN / ksn data
     * @param outData 输出结果 / result
     * @param macAlg mac算法 / algorithm, mac
     *                  ANSI x9.19 0
     *                  CMAC 1
     * @return < 0 代表调用接口失败 / fail. 0代表调用接口成功 / success
     */
    int calcMacDukptDes(int dukptType, int keyId, int keyLength, int macAlg, byte[] input, byte[] ksn, byte[] initVector, byte[] outData);
}
