/*
 * Builds the grouped menu for repeated timing tests and routes each tapped entry: it opens the EMV
 * transaction or card-reader test screens, shows their saved history, or clears that history. The
 * history lives in two in-memory lists in the companion object. Other screens add records through
 * its functions, and the detail screen reads them back.
 */
package com.pelvelin.sdk.demo.test

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvelin.sdk.demo.R
import com.pelvelin.sdk.demo.adapter.GroupedAdapter
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.data.TimingCardReaderRecord
import com.pelvelin.sdk.demo.data.TimingTransRecord
import com.pelvelin.sdk.demo.databinding.ActivityTimingTestBinding
import com.pelvelin.sdk.demo.enums.TimingTestEnum

/**
 * 多次测试功能的入口菜单activity
 * 支持EMV支付测试和IC卡读卡测试的历史记录保存功能
 *
 */
class TimingTestActivity : BaseActivity<ActivityTimingTestBinding>() {
    private lateinit var adapter: GroupedAdapter

    private val TAG = "ExecuteTimeTestActivity"
    /**
     * Groups the enum entries, keeping the order in which each group first appears, and puts a
     * Header before each group's items; a null group becomes header -1. For example, entries in
     * groups A, A, B give Header(A), item, item, Header(B), item.
     */
    private val timingEnum: List<Function> by lazy {
        TimingTestEnum.values().map { it -> Function.FunctionItem(it) }.groupBy { it -> it.functionEnum.group }
            .flatMap { (group, functions) -> listOf(Function.Header(group ?: -1)) + functions }
    }

    private lateinit var testBinding: ActivityTimingTestBinding
    
    companion object {
        // 测试记录单例管理器
        // 使用简单的可变列表来管理测试记录
        private val timingTransRecords = mutableListOf<TimingTransRecord>()
        private val timingCardReaderRecords = mutableListOf<TimingCardReaderRecord>()

        fun addTimingTransRecord(record: TimingTransRecord) {
            timingTransRecords.add(record)
        }

        /**
         * Returns a copy, so callers cannot change the stored list, and records added later do not
         * show up in a list already returned.
         */
        fun getTimingTransRecords(): List<TimingTransRecord> = timingTransRecords.toList()

        fun clearTimingTransRecords() {
            timingTransRecords.clear()
        }

        fun addTimingCardReaderRecord(record: TimingCardReaderRecord) {
            timingCardReaderRecords.add(record)
        }

        fun getTimingCardReaderRecords(): List<TimingCardReaderRecord> = timingCardReaderRecords.toList()

        fun clearTimingCardReaderRecords() {
            timingCardReaderRecords.clear()
        }
    }



    override fun getContentViewBinding(): ActivityTimingTestBinding {
        // The binding is kept in testBinding because onCreateView reaches the RecyclerView through
        // it.
        testBinding = ActivityTimingTestBinding.inflate(layoutInflater)
        return testBinding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {

        setTitle(resources.getString(R.string.activity_timing_title))

        // The right icon opens the timing configuration screen.
        showRightIcon(true) {
            startActivity(Intent(this,TimingConfigActivity::class.java))
        }

        adapter = GroupedAdapter(
            timingEnum,
            onItemClick = { link ->
                onItemClicked(link)
            }
        )
        testBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        testBinding.recyclerView.adapter = adapter
    }

    private fun onItemClicked(item: Function.FunctionItem) {
        // Each clear branch empties only its own list, so clearing EMV records leaves card-reader
        // records untouched.
        when (item.functionEnum) {
            TimingTestEnum.TIMING_EMV -> {//跳转交易测试页面
                startActivity(Intent(this, TimingTransActivity::class.java))
            }

            TimingTestEnum.TIMING_EMV_CLEAR -> {//清除存储记录
                clearTimingTransRecords()
                Toast.makeText(this, "clear success.", Toast.LENGTH_SHORT).show()
            }

            TimingTestEnum.TIMING_EMV_VIEW_RECORD -> {
                TimingDetailActivity.startForTrans(this)
            }

            TimingTestEnum.TIMING_CARDREADER -> {//跳转读取页面
                startActivity(Intent(this, TimingCardReaderActivity::class.java))
            }

            TimingTestEnum.TIMING_CARDREADER_CLEAR -> {//清除读取历史存储
                clearTimingCardReaderRecords()
                Toast.makeText(this, "clear success.", Toast.LENGTH_SHORT).show()
            }

            TimingTestEnum.TIMING_CARDREADER_VIEW_RECORD -> {//跳转查看历史读取页面
                TimingDetailActivity.startForCardReader(this)
            }
        }
    }
}
