/*
 * Lets this terminal pair with an ECR peer in one of three ways: show its own Bluetooth QR code,
 * show its own network host QR code, or scan a peer's QR code with a camera or scanner. Each path
 * ends in openOrConnect on the shared ECR manager, and the resulting connector is stored in
 * currentDevice. A single ConnectionListener, registered in onCreateView, reacts to connection
 * states by hiding the host QR code and showing toasts. On CONNECTED, the listener adds the stored
 * device to MyApplication. onDestroy hides any host QR code that is still shown and unregisters
 * the listener.
 */
package com.pelvelin.sdk.demo

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.databinding.ActivityEcrQrBinding
import com.pelvelin.sdk.demo.model.DeviceData
import com.tordedex.financial.constant.ConstantEcr
import com.tordedex.financial.constant.ConstantScanner
import com.tordedex.financial.ecr.ConnectionListener
import com.tordedex.financial.ecr.EcrConnector
import com.tordedex.financial.engine.FinancialEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ECR连接模块（QR码方式）
 *
 * 功能说明：
 * 展示二维码并将二维码扫描的内容通过连接等待客户端与终端连接
 */
class EcrQrActivity : BaseActivity<ActivityEcrQrBinding>() ,View.OnClickListener {
    /**
     * This is a lateinit field, so getContentViewBinding must run before onCreateView reads it.
     */
    private lateinit var binding: ActivityEcrQrBinding
    val TAG = "EcrQrActivity"
    /**
     * Holds the most recent connection attempt, overwritten by every new attempt. It is recorded
     * in MyApplication only when CONNECTED arrives, so a late state from an earlier attempt would
     * record the latest device.
     */
    private var currentDevice:DeviceData?=null

    override fun getContentViewBinding(): ActivityEcrQrBinding {
        binding = ActivityEcrQrBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        val deviceName = BluetoothAdapter.getDefaultAdapter()?.name
        Log.d(TAG, "deviceName=${deviceName}")

        binding.btnBluetoothPairCode.setOnClickListener(this)
        binding.btnWifiPairCode.setOnClickListener(this)
        binding.btnScanQr.setOnClickListener(this)

        // UI work inside the callbacks is posted through lifecycleScope on Dispatchers.Main, so
        // the listener makes no assumption about which thread calls it.
        FinancialEngine.getEcrManager()?.registerConnectionListener(object :ConnectionListener{
            override fun onState(state: Int, msg: String, connection: String) {
                Log.d(TAG,"onState state=${state}")
                when (state) {
                    // The host could not be created, so the QR code is taken down; no toast is
                    // shown for this state.
                    ConstantEcr.ConnectState.SERVER_CREATE_ERROR.value ->{
                        FinancialEngine.getEcrManager()?.hideHost()
                    }
                    ConstantEcr.ConnectState.SERVER_LISTENING.value -> {
                        // 服务端监听中，无需处理
                    }
                    ConstantEcr.ConnectState.CONNECTED.value -> {
                        // 连接建立成功 - UI提示 + 记录已连接设备
                        FinancialEngine.getEcrManager()?.hideHost()

                        // 连接成功UI提示
                        lifecycleScope.launch(Dispatchers.Main) {
                            FinancialEngine.getEcrManager()?.hideHost()
                            Toast.makeText(application, getString(R.string.text_device_connected), Toast.LENGTH_SHORT).show()

                        }
                        // If no attempt was started from this screen, currentDevice is null and
                        // nothing is recorded.
                        currentDevice?.let {
                            (application as MyApplication).addDevice(it)
                            Log.d(TAG,"add connected device !")
                        }
                    }
                    ConstantEcr.ConnectState.CONNECTION_ERROR.value -> {
                        // 连接错误
                        FinancialEngine.getEcrManager()?.hideHost()
                        lifecycleScope.launch(Dispatchers.Main) {
                            FinancialEngine.getEcrManager()?.hideHost()
                            Toast.makeText(application, "connect error", Toast.LENGTH_SHORT).show()
                        }
                    }
                    ConstantEcr.ConnectState.CONNECT_TIMEOUT.value -> {
                        // 连接超时
                        FinancialEngine.getEcrManager()?.hideHost()
                        lifecycleScope.launch(Dispatchers.Main) {
                            FinancialEngine.getEcrManager()?.hideHost()
                            Toast.makeText(application, "connect timeout", Toast.LENGTH_SHORT).show()

                        }
                    }
                    ConstantEcr.ConnectState.DISCONNECTED.value -> {
                        // 连接断开
                        Log.d(TAG,"device disconnect")
                    }
                }
            }

            // Unlike the CONNECTED state, this callback only hides the host and shows a toast; it
            // never records currentDevice.
            override fun onConnected(connection: String) {
                Log.d(TAG,"onConnected connection=${connection}")
                lifecycleScope.launch(Dispatchers.Main) {
                    FinancialEngine.getEcrManager()?.hideHost()
                    Toast.makeText(application, getString(R.string.text_device_connected), Toast.LENGTH_SHORT).show()

                }

            }

        })
    }

    /**
     * Turns a scanned payload into a connection. "HOST:1:<ip>:<port>" opens "HOST:0:<ip>:<port>".
     * "BT:1:<f2>:<f3>|<code>" opens "BT:0:<f2>:<f3>|<code>". An empty payload, or one matching
     * neither marker, or one with too few fields, leaves currentDevice unchanged.
     */
    fun connectDevice(barcode:String){
        if (barcode.isNotEmpty()){
            var ecrConnector:EcrConnector?=null
            // contains matches the marker anywhere in the string, not just as a prefix.
            if (barcode.contains("HOST:1")){
                //网络连接
                val ip = barcode.split(":").getOrNull(2) ?: return
                val port = barcode.split(":").getOrNull(3) ?: return
                ecrConnector =FinancialEngine.getEcrManager()?.openOrConnect("HOST:0:${ip}:${port}")


                currentDevice= DeviceData("net", DeviceData.DeviceType.HOST,ip,false,ecrConnector)
            }else if (barcode.contains("BT:1")){
                //蓝牙连接
                val mac = barcode.split("|")[0].split(":").getOrNull(2) ?: return
                val name = barcode.split("|")[0].split(":").getOrNull(3) ?: return
                val pairCode = barcode.split("|").getOrNull(1) ?: return

                ecrConnector =FinancialEngine.getEcrManager()?.openOrConnect("BT:0:${mac}:${name}|${pairCode}")


                currentDevice= DeviceData("bt", DeviceData.DeviceType.BLUETOOTH,mac,false,ecrConnector)
            }
        }

    }

    /**
     * Returns false when there is no adapter. When Bluetooth is off, it launches the enable
     * request with request code 1 but still returns the current, disabled state, because the
     * request does not wait for the user. So the button must be pressed again once Bluetooth is
     * enabled.
     */
    fun checkBluetoothState(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            // 设备不支持蓝牙
            return false
        }

        if (!bluetoothAdapter.isEnabled()) {
            // 蓝牙未开启，请求用户开启蓝牙
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableBtIntent, 1)
        }
        return bluetoothAdapter.isEnabled()
    }


    override fun onClick(v: View) {
        if(v == binding.btnScanQr){
            showSelectCameraDialog()
        }
        else if (v == binding.btnBluetoothPairCode) {
            // 绑定蓝牙
            if (checkBluetoothState()) {
                // The returned string is split with the same layout as a scanned BT payload, and
                // the whole string is passed to openOrConnect unchanged.
                val result = FinancialEngine.getEcrManager()?.showHostByQR(ConstantEcr.ConnectType.BT)
                Log.d(TAG,"result=${result}")

                val mac = result?.split("|")?.get(0)?.split(":")?.get(2);
                val deviceName = result?.split("|")?.get(0)?.split(":")?.get(3);
                Log.d(TAG,"deviceName=${deviceName}")
                val ecrConnector =FinancialEngine.getEcrManager()?.openOrConnect(result)

                // If result is null, toString turns both mac and deviceName into the literal text
                // "null".
                currentDevice= DeviceData(deviceName.toString(), DeviceData.DeviceType.BLUETOOTH,mac.toString(),false,ecrConnector)
            }

        }else if (v == binding.btnWifiPairCode) {
            // 绑定Wifi
            val result = FinancialEngine.getEcrManager()?.showHostByQR(ConstantEcr.ConnectType.HOST)
            Log.d(TAG,"result=${result}")
            // This compares against the text "null". A real null result is not caught here; it
            // gives a null ip, which the check below skips.
            if (result.equals("null")){
                Toast.makeText(applicationContext,"get host error", Toast.LENGTH_SHORT).show()
                return
            }

            val ip = result?.split(":")?.get(2);
            val port = result?.split(":")?.get(3);
            // A connection is opened only when field 2 holds a non-blank value.
            if (!ip.isNullOrBlank()){
                val ecrConnector = FinancialEngine.getEcrManager()?.openOrConnect(result)

                currentDevice= DeviceData("net", DeviceData.DeviceType.HOST,ip.toString(),false,ecrConnector)
            }


        }
    }
    private fun showSelectCameraDialog() {
        val cameraTypeName = arrayOf(
            getString(R.string.text_camera_front),
            getString(R.string.text_camera_back),
            getString(R.string.text_scanner)
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.text_select_camera_type)
        var currentIndex:Int=-1
        // Index 3 is past the last of the three items, so no item starts selected. If OK is
        // pressed without a choice, currentIndex stays -1 and the else branch picks CAMERA_FRONT.
        builder.setSingleChoiceItems(cameraTypeName,3) { _ , which ->
            currentIndex = which
        }

        builder.setPositiveButton(R.string.text_ok) { _, _ ->
            Log.d(TAG,"currentIndex=${currentIndex}")
            // The scan call runs on Dispatchers.IO, so connectDevice also runs on that background
            // coroutine.
            lifecycleScope.launch(Dispatchers.IO) {
                val type = when(currentIndex){
                    0 -> ConstantScanner.ScannerCameraType.CAMERA_FRONT
                    1 -> ConstantScanner.ScannerCameraType.CAMERA_REAR
                    2 -> ConstantScanner.ScannerCameraType.SCANNER
                    else -> ConstantScanner.ScannerCameraType.CAMERA_FRONT

                }
                val result = FinancialEngine.getEcrManager()?.showClientByQR(15,type)
                Log.d(TAG,"result=${result}")


                // A null result starts no connection attempt and shows no message.
                if (result !=null) {
                    connectDevice(result)
                }
            }

        }
        builder.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any host QR code still shown when the screen is destroyed, and stops listening, so
        // a later connection made elsewhere does not record this screen's currentDevice again.
        FinancialEngine.getEcrManager()?.hideHost()
        FinancialEngine.getEcrManager()?.unregisterConnectionListener()
    }
}
