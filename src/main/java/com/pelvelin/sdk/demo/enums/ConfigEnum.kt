/*
 * Lists the configuration actions as enum entries. Each entry carries Android string resource ids
 * for its group heading, title and summary, through the GroupedFunction contract. Several entries
 * reuse the exact resource ids of SecurityFunctionItemEnum entries, so editing one of those
 * strings changes both lists. values() returns the entries in declaration order, so inserting an
 * entry shifts the ordinals of every entry after it.
 */
package com.pelvelin.sdk.demo.enums

import com.pelvelin.sdk.demo.R

enum class ConfigEnum(
    override val group: Int?,
    override val functionName: Int,
    override val functionSummary: Int?,
) : GroupedFunction {
    /**
     * PED_ERASE uses the erase category id rather than group_security_key, so its group id differs
     * from the four key-loading entries that follow.
     */
    PED_ERASE(
        group = R.string.text_security_category_erase,
        functionName = R.string.btn_text_erase_key_title,
        functionSummary = R.string.btn_text_erase_key_summary,
    ),

    LOAD_DUKPT_DES(
        group = R.string.group_security_key,
        functionName = R.string.btn_text_dukpt_des_write_key_title,
        functionSummary = R.string.btn_text_dukpt_des_write_key_summary,
    ),

    LOAD_DUKPT_AES(
        group = R.string.group_security_key,
        functionName = R.string.btn_text_dukpt_aes_write_key_title,
        functionSummary = R.string.btn_text_dukpt_aes_write_key_summary,
    ),

    LOAD_MK_SK_KEY(
        group = R.string.group_security_key,
        functionName = R.string.btn_text_mk_sk_write_key_title,
        functionSummary = R.string.btn_text_mk_sk_write_key_summary,
    ),
    LOAD_TR31_KEY(
        group = R.string.group_security_key,
        functionName = R.string.btn_text_tr31_write_key_title,
        functionSummary = R.string.btn_text_tr31_write_key_summary,
    ),

    LOAD_EMV_PARAM(
        group = R.string.group_emv_param,
        functionName = R.string.btn_text_load_emv_param_title,
        functionSummary = R.string.btn_text_load_emv_param_summary,
    ),

    SELECT_ENCRYPTION_MECHANISM(
        group = R.string.group_transaction_config,
        functionName = R.string.btn_text_config_encryption_mechanism_title,
        functionSummary = R.string.btn_text_config_encryption_mechanism_summary,
    ),

    VIEW_CONFIG(
        group = R.string.group_transaction_config,
        functionName = R.string.btn_text_view_test_config_title,
        functionSummary = R.string.btn_text_view_test_config_summary,
    ),
}
