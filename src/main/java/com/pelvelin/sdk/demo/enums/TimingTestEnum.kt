/*
 * Enumerates the timing test actions as GroupedFunction entries in two groups, EMV and card
 * reader. Each group has a test-run entry, a record-view entry and a clear entry. Every entry
 * carries string resource ids for its group, title and summary, and consecutive entries share each
 * group id.
 */
package com.pelvelin.sdk.demo.enums

import com.pelvelin.sdk.demo.R

enum class TimingTestEnum(
    override val group: Int?,
    override val functionName: Int,
    override val functionSummary: Int?,
) : GroupedFunction {
    // Group: EMV
    TIMING_EMV(
        group = R.string.group_timing_emv,
        functionName = R.string.btn_text_emv_time_test_title,
        functionSummary = R.string.btn_text_emv_time_test_summary,
    ),

    TIMING_EMV_VIEW_RECORD(
        group = R.string.group_timing_emv,
        functionName = R.string.btn_text_emv_time_view_record_title,
        functionSummary = R.string.btn_text_emv_time_view_record_summary,
    ),

    TIMING_EMV_CLEAR(
        group = R.string.group_timing_emv,
        functionName = R.string.btn_text_emv_time_clear_title,
        functionSummary = R.string.btn_text_emv_time_clear_summary,
    ),

    // Group: Card Reader
    TIMING_CARDREADER(
        group = R.string.group_timing_cardreader,
        functionName = R.string.btn_text_cardreader_time_test_title,
        functionSummary = R.string.btn_text_cardreader_time_test_summary,
    ),
    TIMING_CARDREADER_VIEW_RECORD(
        group = R.string.group_timing_cardreader,
        functionName = R.string.btn_text_cardreader_time_view_record_title,
        functionSummary = R.string.btn_text_cardreader_time_view_record_summary,
    ),
    TIMING_CARDREADER_CLEAR(
        group = R.string.group_timing_cardreader,
        functionName = R.string.btn_text_cardreader_time_clear_title,
        functionSummary = R.string.btn_text_cardreader_time_clear_summary,
    ),


    /**
     * The semicolon ends the entry list; it is optional here because no members follow it, and the
     * entry before it keeps its trailing comma.
     */
    ;
}
