/*
 * Shows a list of timing records for one of two modes, chosen by an intent extra: transaction
 * timing or card-reader timing. Callers open it through startForTrans or startForCardReader, which
 * set that extra. onCreateView sets up the adapter and then calls refreshData. refreshData reads
 * records from TimingTestActivity, pushes them to the adapter and fills the average labels. The
 * clear button empties the record store for the current mode, then refreshes the list, so what is
 * shown always matches that shared store.
 */
package com.pelvelin.sdk.demo.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvelin.sdk.demo.R
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.databinding.ActivityTimingDetailBinding
import com.pelvelin.sdk.demo.util.TimingUtil

/**
 * 计时详情页面：显示计时记录列表
 */
class TimingDetailActivity : BaseActivity<ActivityTimingDetailBinding>() {
    
    /**
     * EXTRA_TYPE carries TYPE_TRANS or TYPE_CARD_READER; isCardReaderMode treats a missing extra
     * as TYPE_TRANS.
     */
    companion object {
        private const val EXTRA_TYPE = "type"
        private const val TYPE_TRANS = 1
        private const val TYPE_CARD_READER = 2
        
        fun startForTrans(context: Context) {
            val intent = Intent(context, TimingDetailActivity::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_TRANS)
            context.startActivity(intent)
        }
        
        fun startForCardReader(context: Context) {
            val intent = Intent(context, TimingDetailActivity::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_CARD_READER)
            context.startActivity(intent)
        }
    }
    
    /**
     * Set in getContentViewBinding; because it is lateinit, reading it before that call throws.
     */
    private lateinit var binding: ActivityTimingDetailBinding
    /**
     * Created in onCreateView before the first refreshData call, which depends on it already
     * existing.
     */
    private lateinit var adapter: TimingDetailAdapter
    
    override fun getContentViewBinding(): ActivityTimingDetailBinding {
        binding = ActivityTimingDetailBinding.inflate(layoutInflater)
        return binding
    }
    
    override fun onCreateView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.activity_timing_detail_title))
        
        // 初始化适配器
        adapter = TimingDetailAdapter()
        
        // 设置 RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        
        // 设置一键清空按钮
        binding.btnClearData.setOnClickListener {
            // The mode comes from the launching intent, so the clear action only touches the store
            // for the mode shown on this page.
            val isCardReader = isCardReaderMode()
            if (isCardReader) {
                TimingTestActivity.clearTimingCardReaderRecords()
            } else {
                TimingTestActivity.clearTimingTransRecords()
            }
            
            // 清空后刷新数据
            refreshData()
            
            // The toast is shown after refreshData, so the list and empty view are already updated
            // when it appears.
            Toast.makeText(this, R.string.toast_timing_data_cleared, Toast.LENGTH_SHORT).show()
        }
        
        // 刷新数据
        refreshData()
    }
    
    /**
     * 刷新计时记录列表
     */
    private fun refreshData() {
        // Every label, title and visibility is set in both branches, so each refresh fully
        // overwrites the previous view state.
        val isCardReader = isCardReaderMode()
        
        if (isCardReader) {
            // 读卡计时
            val cardRecords = TimingTestActivity.getTimingCardReaderRecords()
            adapter.updateCardRecords(cardRecords)
            binding.tvRecordListTitle.text = getString(R.string.timing_card_record_list_title)
            binding.tvEmpty.text = getString(R.string.timing_card_record_empty)
            
            // 隐藏选择卡类型耗时统计（读卡计时没有此数据）
            binding.tvAvgConfirmCardTypeTime.visibility = android.view.View.GONE
            
            // 检查是否为空
            if (cardRecords.isEmpty()) {
                // average() of an empty list is NaN, so this branch writes 0 directly instead of
                // averaging.
                binding.tvEmpty.visibility = android.view.View.VISIBLE
                binding.recyclerView.visibility = android.view.View.GONE
                binding.tvAvgCardReadSuccessTime.text = getString(
                    R.string.label_avg_check_card_duration,
                    TimingUtil.formatTimeMs(0L)
                )
            } else {
                binding.tvEmpty.visibility = android.view.View.GONE
                binding.recyclerView.visibility = android.view.View.VISIBLE
                
                // 计算并显示平均刷卡耗时
                val avgCheckCardTime = cardRecords.map { it.cardReadSuccessTime }.average().toLong()
                // toLong truncates the mean toward zero; for example, reads of 120, 135 and 140 ms
                // average 131.67 and are shown as 131.
                binding.tvAvgCardReadSuccessTime.text = getString(
                    R.string.label_avg_check_card_duration,
                    TimingUtil.formatTimeMs(avgCheckCardTime)
                )
            }
        } else {
            // 交易计时
            val transRecords = TimingTestActivity.getTimingTransRecords()
            // The adapter receives transaction records here and card records in the other branch,
            // so it only holds the kind of data for the current mode.
            adapter.updateTransRecords(transRecords)
            binding.tvRecordListTitle.text = getString(R.string.timing_record_list_title)
            binding.tvEmpty.text = getString(R.string.timing_trans_record_empty)
            
            // 显示选择卡类型耗时统计
            binding.tvAvgConfirmCardTypeTime.visibility = android.view.View.VISIBLE
            
            // 检查是否为空
            if (transRecords.isEmpty()) {
                binding.tvEmpty.visibility = android.view.View.VISIBLE
                binding.recyclerView.visibility = android.view.View.GONE
                binding.tvAvgConfirmCardTypeTime.text = getString(
                    R.string.label_avg_confirm_card_type_duration,
                    TimingUtil.formatTimeMs(0L)
                )
                // In transaction mode this label uses label_avg_card_read_success_duration, not
                // the label_avg_check_card_duration text used in card-reader mode.
                binding.tvAvgCardReadSuccessTime.text = getString(
                    R.string.label_avg_card_read_success_duration,
                    TimingUtil.formatTimeMs(0L)
                )
            } else {
                binding.tvEmpty.visibility = android.view.View.GONE
                binding.recyclerView.visibility = android.view.View.VISIBLE
                
                // 计算并显示平均选择卡类型耗时
                val avgConfirmCardTypeTime = transRecords.map { it.confirmCardTypeTime }.average().toLong()
                
                // 计算并显示平均刷卡成功耗时
                val avgCheckCardTime = transRecords.map { it.cardReadSuccessTime }.average().toLong()
                
                // Both averages are taken over the same non-empty record list, each truncated to
                // whole milliseconds on its own.
                binding.tvAvgConfirmCardTypeTime.text = getString(
                    R.string.label_avg_confirm_card_type_duration,
                    TimingUtil.formatTimeMs(avgConfirmCardTypeTime)
                )
                binding.tvAvgCardReadSuccessTime.text = getString(
                    R.string.label_avg_card_read_success_duration,
                    TimingUtil.formatTimeMs(avgCheckCardTime)
                )
            }
        }
    }
    
    /**
     * 判断是否为读卡模式
     */
    private fun isCardReaderMode(): Boolean {
        // Any value other than TYPE_CARD_READER, including a missing extra, selects transaction
        // mode.
        return intent.getIntExtra(EXTRA_TYPE, TYPE_TRANS) == TYPE_CARD_READER
    }
}
