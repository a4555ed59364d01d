/*
 * Enumerates the security and key operations as GroupedFunction entries, each tied to string
 * resource ids for its category heading, title and summary. The categories cover key erasing,
 * DUKPT with triple DES and with AES, MK/SK keys, TR31 and RSA. Each category is formed by
 * consecutive entries that share one group id. In the DUKPT, MK/SK and TR31 groups a write-key
 * entry comes first, followed by encrypt, MAC, KSN or KCV entries. Declaration order fixes the
 * order of values() and the ordinals, and name() and valueOf work with the constant names.
 */
package com.pelvelin.sdk.demo.enums

import com.pelvelin.sdk.demo.R

enum class SecurityFunctionItemEnum(
    override val group: Int?,
    override val functionName: Int,
    override val functionSummary: Int?,
) : GroupedFunction {
    /**
     * Uses the same title and summary ids as ConfigEnum.PED_ERASE, so a change to those strings
     * affects both enums.
     */
    PED_ERASE(
        group = R.string.text_security_category_erase,
        functionName = R.string.btn_text_erase_key_title,
        functionSummary = R.string.btn_text_erase_key_summary,
    ),

    /**
     * Shares the erase category with PED_ERASE but has its own by-type title and summary ids.
     */
    PED_ERASE_KEY_BY_TYPE(
        group = R.string.text_security_category_erase,
        functionName = R.string.btn_text_erase_key_by_type_title,
        functionSummary = R.string.btn_text_erase_key_by_type_summary,
    ),

    // Group: DUKPT TDes

    WRITE_TIK_BY_DUKPT_TDES(
        group = R.string.text_security_category_dukpt_des,
        functionName = R.string.btn_text_dukpt_des_write_key_title,
        functionSummary = R.string.btn_text_dukpt_des_write_key_summary,
    ),

    ENCRYPT_BY_DUKPT_TDES(
        group = R.string.text_security_category_dukpt_des,
        functionName = R.string.btn_text_dukpt_des_encrypt_title,
        functionSummary = R.string.btn_text_dukpt_des_encrypt_summary,
    ),

    /**
     * Reuses the title id of ENCRYPT_BY_DUKPT_TDES, so only its own padding summary id tells the
     * two entries apart.
     */
    ENCRYPT_BY_DUKPT_TDES_WITH_PADDING(
        group = R.string.text_security_category_dukpt_des,
        functionName = R.string.btn_text_dukpt_des_encrypt_title,
        functionSummary = R.string.btn_text_dukpt_des_encrypt_with_padding_summary,
    ),

    GET_MAC_BY_DUKPT_TDES(
        group = R.string.text_security_category_dukpt_des,
        functionName = R.string.btn_text_dukpt_des_get_mac_title,
        functionSummary = R.string.btn_text_dukpt_des_get_mac_summary,
    ),

    GET_KSN_BY_DUKPT_TDES(
        group = R.string.text_security_category_dukpt_des,
        functionName = R.string.btn_text_dukpt_des_get_ksn_title,
        functionSummary = R.string.btn_text_dukpt_des_get_ksn_summary,
    ),

    /**
     * Comes right after the KSN read; the DUKPT TDES group runs write, two encrypts, MAC, KSN
     * read, KSN increase and then KCV.
     */
    INCREASE_KSN_BY_DUKPT_TDES(
        group = R.string.text_security_category_dukpt_des,
        functionName = R.string.btn_text_dukpt_des_increase_ksn_title,
        functionSummary = R.string.btn_text_dukpt_des_increase_ksn_summary,
    ),

    /**
     * The KCV entry closes the TDES group, and the AES group opens next under its own category id.
     */
    GET_KCV_BY_DUKPT_TDES(
        group = R.string.text_security_category_dukpt_des,
        functionName = R.string.btn_text_dukpt_des_get_kcv_title,
        functionSummary = R.string.btn_text_dukpt_des_get_kcv_summary,
    ),

    // Group: DUKPT AES

    WRITE_TIK_BY_DUKPT_AES(
        group = R.string.text_security_category_dukpt_aes,
        functionName = R.string.btn_text_dukpt_aes_write_key_title,
        functionSummary = R.string.btn_text_dukpt_aes_write_key_summary,
    ),

    ENCRYPT_BY_DUKPT_AES(
        group = R.string.text_security_category_dukpt_aes,
        functionName = R.string.btn_text_dukpt_aes_encrypt_title,
        functionSummary = R.string.btn_text_dukpt_aes_encrypt_summary,
    ),

    /**
     * As on the TDES side, the padding variant reuses the title id of ENCRYPT_BY_DUKPT_AES and
     * differs only in its summary id.
     */
    ENCRYPT_BY_DUKPT_AES_WITH_PADDING(
        group = R.string.text_security_category_dukpt_aes,
        functionName = R.string.btn_text_dukpt_aes_encrypt_title,
        functionSummary = R.string.btn_text_dukpt_aes_encrypt_summary_with_padding_summary,
    ),

    GET_MAC_BY_DUKPT_AES(
        group = R.string.text_security_category_dukpt_aes,
        functionName = R.string.btn_text_dukpt_aes_get_mac_title,
        functionSummary = R.string.btn_text_dukpt_aes_get_mac_summary,
    ),

    /**
     * The AES group has an extra MAC entry with its own ext title and summary ids, which the TDES
     * group lacks.
     */
    GET_MAC_BY_DUKPT_AES_EXT(
        group = R.string.text_security_category_dukpt_aes,
        functionName = R.string.btn_text_dukpt_aes_get_mac_ext_title,
        functionSummary = R.string.btn_text_dukpt_aes_get_mac_ext_summary,
    ),

    GET_KSN_BY_DUKPT_AES(
        group = R.string.text_security_category_dukpt_aes,
        functionName = R.string.btn_text_dukpt_aes_get_ksn_title,
        functionSummary = R.string.btn_text_dukpt_aes_get_ksn_summary,
    ),

    INCREASE_KSN_BY_DUKPT_AES(
        group = R.string.text_security_category_dukpt_aes,
        functionName = R.string.btn_text_dukpt_aes_increase_ksn_title,
        functionSummary = R.string.btn_text_dukpt_aes_increase_ksn_summary,
    ),

    /**
     * Closes the DUKPT AES group, which mirrors the TDES layout plus the extra MAC entry.
     */
    GET_KCV_BY_DUKPT_AES(
        group = R.string.text_security_category_dukpt_aes,
        functionName = R.string.btn_text_dukpt_aes_get_kcv_title,
        functionSummary = R.string.btn_text_dukpt_aes_get_kcv_summary,
    ),

    // Group: MK_SK

    WRITE_TARGET_KEY_BY_MK_SK(
        group = R.string.text_security_category_mk_sk,
        functionName = R.string.btn_text_mk_sk_write_key_title,
        functionSummary = R.string.btn_text_mk_sk_write_key_summary,
    ),

    ENCRYPT_BY_MK_SK(
        group = R.string.text_security_category_mk_sk,
        functionName = R.string.btn_text_mk_sk_encrypt_title,
        functionSummary = R.string.btn_text_mk_sk_encrypt_summary,
    ),

    GET_MAC_BY_MK_SK(
        group = R.string.text_security_category_mk_sk,
        functionName = R.string.btn_text_mk_sk_get_mac_title,
        functionSummary = R.string.btn_text_mk_sk_get_mac_summary,
    ),

    GET_KCV_BY_MK_SK(
        group = R.string.text_security_category_mk_sk,
        functionName = R.string.btn_text_mk_sk_get_kcv_title,
        functionSummary = R.string.btn_text_mk_sk_get_kcv_summary,
    ),

    /**
     * GET_RANDOM_BY_MK_SK carries the MK/SK category id, so it is grouped with the MK/SK key
     * entries.
     */
    GET_RANDOM_BY_MK_SK(
        group = R.string.text_security_category_mk_sk,
        functionName = R.string.btn_text_mk_sk_get_random_title,
        functionSummary = R.string.btn_text_mk_sk_get_random_summary,
    ),

    // Group: TR31


    WRITE_TARGET_KEY_BY_TR31(
        group = R.string.text_security_category_tr31,
        functionName = R.string.btn_text_tr31_write_key_title,
        functionSummary = R.string.btn_text_tr31_write_key_summary,
    ),

    /**
     * The TR31 group holds only the write entry and this KCV entry.
     */
    GET_KCV_BY_TR31(
        group = R.string.text_security_category_tr31,
        functionName = R.string.btn_text_tr31_get_kcv_title,
        functionSummary = R.string.btn_text_tr31_get_kcv_summary,
    ),

    // Group: RSA

    GENERATE_RSA_KEY(
        group = R.string.text_security_category_rsa,
        functionName = R.string.btn_text_generate_rsa_key_title,
        functionSummary = R.string.btn_text_generate_rsa_key_summary,
    ),

    /**
     * The RSA entries run in this order: generate, write, read, read with bundle, combined
     * encrypt-and-decrypt, then separate encrypt and decrypt.
     */
    WRITE_RSA_KEY(
        group = R.string.text_security_category_rsa,
        functionName = R.string.btn_text_write_rsa_key_title,
        functionSummary = R.string.btn_text_write_rsa_key_summary,
    ),

    READ_RSA_KEY(
        group = R.string.text_security_category_rsa,
        functionName = R.string.btn_text_read_rsa_key_title,
        functionSummary = R.string.btn_text_read_rsa_key_title,
    ),

    READ_RSA_WITH_BUNDLE(
        group = R.string.text_security_category_rsa,
        functionName = R.string.btn_text_read_rsa_key_with_bundle,
        functionSummary = R.string.btn_text_read_rsa_key_with_bundle,
    ),

    /**
     * A combined round-trip entry, separate from the standalone ENCRYPT_BY_RSA and DECRYPT_BY_RSA
     * that follow it.
     */
    ENCRYPT_AND_DECRYPT_BY_RSA(
        group = R.string.text_security_category_rsa,
        functionName = R.string.btn_text_rsa_encrypt_and_decrypt_title,
        functionSummary = R.string.btn_text_rsa_encrypt_and_decrypt_summary,
    ),

    ENCRYPT_BY_RSA(
        group = R.string.text_security_category_rsa,
        functionName = R.string.btn_text_rsa_encrypt_title,
        functionSummary = R.string.btn_text_rsa_encrypt_summary,
    ),

    /**
     * Last constant; the list ends on a trailing comma with no semicolon, which Kotlin allows
     * because the enum declares no members.
     */
    DECRYPT_BY_RSA(
        group = R.string.text_security_category_rsa,
        functionName = R.string.btn_text_rsa_decrypt_title,
        functionSummary = R.string.btn_text_rsa_decrypt_summary,
    ),
}
