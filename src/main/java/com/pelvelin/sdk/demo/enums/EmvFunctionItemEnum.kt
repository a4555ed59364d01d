/*
 * Enumerates the EMV parameter operations as GroupedFunction entries, pairing each one with string
 * resource ids for its category, title and summary. Consecutive entries that share a category id
 * make up a group, and every entry here fills in both nullable parameters. Most categories follow
 * a set, delete and get pattern over one kind of stored record, while the default, terminal and
 * common groups have no delete. Declaration order fixes the ordinals and the order of values(),
 * and name() returns the constant name, so renaming or reordering entries changes both.
 */
package com.pelvelin.sdk.demo.enums

import com.pelvelin.sdk.demo.R

/**
 * The constructor parameters override the GroupedFunction properties directly, so each entry is a
 * complete implementation with no extra members.
 */
enum class EmvFunctionItemEnum(
    override val group: Int?,
    override val functionName: Int,
    override val functionSummary: Int?,
) : GroupedFunction {
    // Group: Default Parameters
    LOAD_DEFAULT_EMV_PARAM(
        group = R.string.text_emv_category_default,
        functionName = R.string.btn_text_emv_load_default_param_title,
        functionSummary = R.string.btn_text_emv_load_default_param_summary,
    ),

    // Group: Terminal Parameters
    EMV_SET_TERMINAL(
        group = R.string.text_emv_category_terminal,
        functionName = R.string.btn_text_emv_set_terminal_title,
        functionSummary = R.string.btn_text_emv_set_terminal_summary,
    ),

    /**
     * Read counterpart of EMV_SET_TERMINAL; this enum has no delete entry for terminal parameters.
     */
    EMV_GET_TERMINAL(
        group = R.string.text_emv_category_terminal,
        functionName = R.string.btn_text_emv_get_terminal_title,
        functionSummary = R.string.btn_text_emv_get_terminal_summary,
    ),

    // Group: AID Parameters

    EMV_SET_AID(
        group = R.string.text_emv_category_aid,
        functionName = R.string.btn_text_emv_set_aid_title,
        functionSummary = R.string.btn_text_emv_set_aid_summary,
    ),

    /**
     * The AID group is the only one with four entries: besides set, delete and get, it has a
     * separate single-AID set with its own resource ids.
     */
    EMV_DELETE_AID(
        group = R.string.text_emv_category_aid,
        functionName = R.string.btn_text_emv_delete_aid_title,
        functionSummary = R.string.btn_text_emv_delete_aid_summary,
    ),

    EMV_SET_SINGLE_AID(
        group = R.string.text_emv_category_aid,
        functionName = R.string.btn_text_emv_set_single_aid_title,
        functionSummary = R.string.btn_text_emv_set_single_aid_summary,
    ),

    EMV_GET_AID(
        group = R.string.text_emv_category_aid,
        functionName = R.string.btn_text_emv_get_aid_title,
        functionSummary = R.string.btn_text_emv_get_aid_summary,
    ),

    // Group: CA Public Key Parameters

    EMV_SET_CAPK(
        group = R.string.text_emv_category_capk,
        functionName = R.string.btn_text_emv_set_capk_title,
        functionSummary = R.string.btn_text_emv_set_capk_summary,
    ),

    /**
     * CAPK delete sits between set and get, and the exception file, revocation, DRL and Rupay
     * groups repeat this set, delete, get order.
     */
    EMV_DELETE_CAPK(
        group = R.string.text_emv_category_capk,
        functionName = R.string.btn_text_emv_delete_capk_title,
        functionSummary = R.string.btn_text_emv_delete_capk_summary,
    ),

    EMV_GET_CAPK(
        group = R.string.text_emv_category_capk,
        functionName = R.string.btn_text_emv_get_capk_title,
        functionSummary = R.string.btn_text_emv_get_capk_summary,
    ),

    // Group: Exception File Parameters

    EMV_SET_EXCEPTION_FILE(
        group = R.string.text_emv_category_exception_file,
        functionName = R.string.btn_text_emv_set_exception_file_title,
        functionSummary = R.string.btn_text_emv_set_exception_file_summary,
    ),

    EMV_DELETE_EXCEPTION_FILE(
        group = R.string.text_emv_category_exception_file,
        functionName = R.string.btn_text_emv_delete_exception_file_title,
        functionSummary = R.string.btn_text_emv_delete_exception_file_summary,
    ),

    /**
     * All three exception file entries name text_emv_category_exception_file, and that shared id
     * is the only thing linking them as one group.
     */
    EMV_GET_EXCEPTION_FILE(
        group = R.string.text_emv_category_exception_file,
        functionName = R.string.btn_text_emv_get_exception_file_title,
        functionSummary = R.string.btn_text_emv_get_exception_file_summary,
    ),

    // Group: Revocation Public Key

    EMV_SET_REVOCATION_IPK(
        group = R.string.text_emv_category_revocation_ipk,
        functionName = R.string.btn_text_emv_set_revocation_ipk_title,
        functionSummary = R.string.btn_text_emv_set_revocation_ipk_summary,
    ),

    EMV_DELETE_REVOCATION_IPK(
        group = R.string.text_emv_category_revocation_ipk,
        functionName = R.string.btn_text_emv_delete_revocation_ipk_title,
        functionSummary = R.string.btn_text_emv_delete_revocation_ipk_summary,
    ),

    /**
     * The revocation IPK entries mirror the CAPK trio and differ only in their resource ids.
     */
    EMV_GET_REVOCATION_IPK(
        group = R.string.text_emv_category_revocation_ipk,
        functionName = R.string.btn_text_emv_get_revocation_ipk_title,
        functionSummary = R.string.btn_text_emv_get_revocation_ipk_summary,
    ),

    // Group: DRL


    EMV_SET_DRL(
        group = R.string.text_emv_category_drl,
        functionName = R.string.btn_text_emv_set_drl_title,
        functionSummary = R.string.btn_text_emv_set_drl_summary,
    ),

    EMV_DELETE_DRL(
        group = R.string.text_emv_category_drl,
        functionName = R.string.btn_text_emv_delete_drl_title,
        functionSummary = R.string.btn_text_emv_delete_drl_summary,
    ),

    /**
     * Ends the DRL trio; the Rupay group that follows reuses the same three-verb layout under its
     * own category id.
     */
    EMV_GET_DRL(
        group = R.string.text_emv_category_drl,
        functionName = R.string.btn_text_emv_get_drl_title,
        functionSummary = R.string.btn_text_emv_get_drl_summary,
    ),

    // Group: Rupay Services

    EMV_SET_RUPAY_SERVICE(
        group = R.string.text_emv_category_rupay_service,
        functionName = R.string.btn_text_emv_set_rupay_service_title,
        functionSummary = R.string.btn_text_emv_set_rupay_service_summary,
    ),

    /**
     * The Rupay delete follows the same pattern, placed between its set and get entries.
     */
    EMV_DELETE_RUPAY_SERVICE(
        group = R.string.text_emv_category_rupay_service,
        functionName = R.string.btn_text_emv_delete_rupay_service_title,
        functionSummary = R.string.btn_text_emv_delete_rupay_service_summary,
    ),

    EMV_GET_RUPAY_SERVICE(
        group = R.string.text_emv_category_rupay_service,
        functionName = R.string.btn_text_emv_get_rupay_service_title,
        functionSummary = R.string.btn_text_emv_get_rupay_service_summary,
    ),

    // Group: Apple

    EMV_SET_APPLE_TERMINAL(
        group = R.string.text_emv_category_apple,
        functionName = R.string.btn_text_emv_set_apple_terminal_title,
        functionSummary = R.string.btn_text_emv_set_apple_terminal_summary,
    ),

    /**
     * Apple terminal data has only set and get, unlike the Apple merchant entries below, which
     * also have a delete.
     */
    EMV_GET_APPLE_TERMINAL(
        group = R.string.text_emv_category_apple,
        functionName = R.string.btn_text_emv_get_apple_terminal_title,
        functionSummary = R.string.btn_text_emv_get_apple_terminal_summary,
    ),

    EMV_SET_APPLE_MERCHANT(
        group = R.string.text_emv_category_apple,
        functionName = R.string.btn_text_emv_set_apple_merchant_title,
        functionSummary = R.string.btn_text_emv_set_apple_merchant_summary,
    ),

    /**
     * Deletes Apple merchant data; together with its set and get neighbours it shares
     * text_emv_category_apple with the terminal pair.
     */
    EMV_DELETE_APPLE_MERCHANT(
        group = R.string.text_emv_category_apple,
        functionName = R.string.btn_text_emv_delete_apple_merchant_title,
        functionSummary = R.string.btn_text_emv_delete_apple_merchant_summary,
    ),

    EMV_GET_APPLE_MERCHANT(
        group = R.string.text_emv_category_apple,
        functionName = R.string.btn_text_emv_get_apple_merchant_title,
        functionSummary = R.string.btn_text_emv_get_apple_merchant_summary,
    ),

    // Group: Common
    EMV_GET_VERSION(
        group = R.string.text_emv_category_common,
        functionName = R.string.btn_text_emv_get_version_title,
        functionSummary = R.string.btn_text_emv_get_version_summary,
    ),
    /**
     * Last entry, and like EMV_GET_VERSION it is read-only and in the common category; appending
     * new entries after it leaves every earlier ordinal unchanged.
     */
    EMV_GET_KERNEL(
        group = R.string.text_emv_category_common,
        functionName = R.string.btn_text_emv_get_kernel_title,
        functionSummary = R.string.btn_text_emv_get_kernel_summary,
    ),
}
