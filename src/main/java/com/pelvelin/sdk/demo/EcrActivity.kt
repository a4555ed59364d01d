/*
 * The ECR screen, opened from the main menu. Its pairing buttons open EcrQrActivity and
 * EcrTouchActivity; the paired devices (MyApplication's list) are shown by DeviceListAdapter and
 * refreshed on every return to the screen, and clearing them closes their connections. The local
 * ports from EcrManager.getLocal are shown by PortAdapter, whose open button adds the opened port
 * to the devices. Virtual COM is switched on and off, after which the port list is read again.
 * Send writes the text to the selected device's connector and shows what its read returns.
 */
package com.pelvelin.sdk.demo

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvelin.sdk.demo.adapter.DeviceListAdapter
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.databinding.ActivityEcrBinding
import com.pelvelin.sdk.demo.model.DeviceData
import com.pelvelin.sdk.demo.view.adapter.PortAdapter
import com.tordedex.financial.engine.FinancialEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EcrActivity : BaseActivity<ActivityEcrBinding>(), View.OnClickListener {

    private lateinit var binding: ActivityEcrBinding
    private val TAG = "EcrActivity"
    private lateinit var deviceListAdapter: DeviceListAdapter
    private lateinit var portAdapter: PortAdapter

    /** The device tapped in the paired list; send writes to its connector. */
    private var selectedDevice: DeviceData? = null

    override fun getContentViewBinding(): ActivityEcrBinding {
        binding = ActivityEcrBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.ecr_test_title))

        deviceListAdapter = DeviceListAdapter { device -> selectedDevice = device }
        binding.listMatchDevice.layoutManager = LinearLayoutManager(this)
        binding.listMatchDevice.adapter = deviceListAdapter

        portAdapter = PortAdapter(application as MyApplication, this, mutableListOf()) { devices ->
            showDevices(devices)
        }
        binding.listPort.layoutManager = LinearLayoutManager(this)
        binding.listPort.adapter = portAdapter
        refreshPorts()

        binding.btnScan.setOnClickListener(this)
        binding.btnTouch.setOnClickListener(this)
        binding.btnClear.setOnClickListener(this)
        binding.textRefreshPort.setOnClickListener(this)
        binding.btnOpenVcom.setOnClickListener(this)
        binding.btnCloseVcom.setOnClickListener(this)
        binding.btnSend.setOnClickListener(this)
        binding.btnClearData.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Pairing on the QR and touch screens adds devices to MyApplication meanwhile.
        showDevices((application as MyApplication).getDevicesList())
    }

    private fun showDevices(devices: List<DeviceData>) {
        // updateData drops the highlighted row, so the selection goes with it.
        selectedDevice = null
        deviceListAdapter.updateData(devices)
    }

    private fun refreshPorts() {
        val ports = FinancialEngine.getEcrManager()?.getLocal() ?: arrayListOf()
        Log.d(TAG, "ports=${ports}")
        portAdapter.refreshPort(ports)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.btnScan -> startActivity(Intent(this, EcrQrActivity::class.java))
            binding.btnTouch -> startActivity(Intent(this, EcrTouchActivity::class.java))
            binding.btnClear -> {
                val myApplication = application as MyApplication
                myApplication.getDevicesList().forEach { device ->
                    device.connector?.let { FinancialEngine.getEcrManager()?.close(it.connectInfo) }
                }
                myApplication.clearAllDevices()
                selectedDevice = null
                deviceListAdapter.clearData()
            }
            binding.textRefreshPort -> refreshPorts()
            binding.btnOpenVcom -> {
                FinancialEngine.getEcrManager()?.enableVirtualCom(true)
                refreshPorts()
            }
            binding.btnCloseVcom -> {
                FinancialEngine.getEcrManager()?.enableVirtualCom(false)
                refreshPorts()
            }
            binding.btnSend -> sendData()
            binding.btnClearData -> binding.textReceiveData.text = ""
        }
    }

    /**
     * Writes the typed text to the selected device and shows what comes back. The connector may
     * block, so both calls run on Dispatchers.IO.
     */
    private fun sendData() {
        val connector = selectedDevice?.connector
        if (connector == null) {
            Toast.makeText(this, getString(R.string.text_send_fail), Toast.LENGTH_SHORT).show()
            return
        }
        val data = binding.editSendData.text.toString().toByteArray()
        lifecycleScope.launch(Dispatchers.IO) {
            connector.write(data)
            val received = connector.read()
            Log.d(TAG, "received ${received?.size} bytes")
            withContext(Dispatchers.Main) {
                Toast.makeText(application, getString(R.string.text_send_succ), Toast.LENGTH_SHORT).show()
                if (received != null && received.isNotEmpty()) {
                    if (binding.textReceiveData.text.isNotEmpty()) binding.textReceiveData.append("\n")
                    binding.textReceiveData.append(String(received))
                }
            }
        }
    }
}
