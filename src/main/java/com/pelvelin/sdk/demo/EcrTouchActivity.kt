/*
 * Pairs this terminal with another device over Wi‑Fi or Bluetooth by passing a connection string
 * through NFC, then opens the link through the ECR manager. Each button either shows this device's
 * host details or reads a peer's. It then splits the string on colons and pipes, calls
 * openOrConnect, and keeps the resulting DeviceData in currentDevice. The connection listener
 * registered at creation reports progress. Only a CONNECTED state adds currentDevice to the
 * application's device list, so a button click must come before that callback. The NFC logo is
 * hidden while this screen is open and shown again in onDestroy.
 */
package com.pelvelin.sdk.demo

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.databinding.ActivityEcrTouchBinding
import com.pelvelin.sdk.demo.model.DeviceData
import com.tordedex.financial.constant.ConstantEcr
import com.tordedex.financial.ecr.ConnectionListener
import com.tordedex.financial.engine.FinancialEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 使用WIFI和 Bluetooth 连接
 */
class EcrTouchActivity : BaseActivity<ActivityEcrTouchBinding>(), View.OnClickListener {

    private lateinit var binding : ActivityEcrTouchBinding
    /**
     * Set by the click handlers after openOrConnect and read when the CONNECTED state arrives. If
     * no button has produced a device, it stays null and nothing is added.
     */
    private var currentDevice : DeviceData? = null
    private val TAG = "[EcrTouchActivity]"

    override fun getContentViewBinding(): ActivityEcrTouchBinding {
        binding = ActivityEcrTouchBinding.inflate(layoutInflater)
        return binding
    }
    override fun onCreateView(savedInstanceState: Bundle?) {
        FinancialEngine.generalManager?.setNfcLogoVisible(false)

        binding.btnWifiNfcClient.setOnClickListener(this)
        binding.btnWifiNfcServer.setOnClickListener(this)

        binding.btnBluetoothNfcClient.setOnClickListener(this)
        binding.btnBluetoothNfcServer.setOnClickListener(this)

        // Every branch that touches the UI launches on Dispatchers.Main, so hideHost and the
        // toasts run on the main thread whatever thread the callback comes in on.
        FinancialEngine.getEcrManager()?.registerConnectionListener(object: ConnectionListener {
            override fun onConnected(connection: String?) {
                Log.d(TAG,"onConnected connection="+connection)

                lifecycleScope.launch(Dispatchers.Main) {
                    FinancialEngine.getEcrManager()?.hideHost()
                    // The literal 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(application,getString(R.string.text_device_connected),0).show()
                }
            }
            override fun onState(state: Int, msg: String?, connection: String?) {
                Log.d(TAG,"onState connection="+connection)

                when (state) {
                    ConstantEcr.ConnectState.SERVER_CREATE_ERROR.value -> {

                    }

                    ConstantEcr.ConnectState.SERVER_LISTENING.value -> {

                    }
                    ConstantEcr.ConnectState.CONNECTED.value -> {
                        Log.d(TAG,"onConnected connection="+connection)
                        lifecycleScope.launch(Dispatchers.Main) {
                            FinancialEngine.getEcrManager()?.hideHost()
                            Toast.makeText(application,getString(R.string.text_device_connected),0).show()
                        }


                        // Only this branch records the device. The onConnected callback alone
                        // hides the host and toasts but never adds anything to the application.
                        currentDevice?.apply {
                            (application as MyApplication).addDevice(this)
                            Log.d(TAG, "add connected device !")
                        }
                    }
                    ConstantEcr.ConnectState.CONNECTION_ERROR.value -> {
                        lifecycleScope.launch(Dispatchers.Main){
                            FinancialEngine.getEcrManager()?.hideHost()
                            Toast.makeText(application,"connect error",0).show()
                        }
                    }
                    ConstantEcr.ConnectState.CONNECT_TIMEOUT.value -> {
                        lifecycleScope.launch(Dispatchers.Main){
                            FinancialEngine.getEcrManager()?.hideHost()
                            Toast.makeText(application,"connect timeout",0).show()
                        }

                    }
                    ConstantEcr.ConnectState.DISCONNECTED.value -> {

                    }
                }
            }
        })
    }

    override fun onClick(v: View) {
        when(v) {
            binding.btnWifiNfcClient -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    // Runs on Dispatchers.IO so the NFC wait, given 30, does not block the main
                    // thread. A null result becomes "", which fails the contains check, so nothing
                    // happens.
                    val result = FinancialEngine.getEcrManager()?.showClientByNFC(30) ?: ""

                    Log.d(TAG,"client result="+result)

                    if(result.contains("HOST:1")) {
                        // For "HOST:1:a:9000", index 2 is "a" and index 3 is "9000". The string is
                        // rebuilt as "HOST:0:a:9000", with the second field changed from 1 to 0
                        // before openOrConnect. A result with too few fields is dropped.
                        val ip = result.split(":").getOrNull(2) ?: return@launch
                        val port = result.split(":").getOrNull(3) ?: return@launch

                        val connect = FinancialEngine.getEcrManager()?.openOrConnect("HOST:0:"+ip+":"+port)

                        currentDevice =(DeviceData(name="net",type=DeviceData.DeviceType.HOST,address=ip, connector = connect))
                    }
                }
            }
            binding.btnWifiNfcServer -> {
                // Unlike the client branches, this call runs synchronously on the main thread.
                val result = FinancialEngine.getEcrManager()?.showHostByNFC(ConstantEcr.ConnectType.HOST)
                Log.d(TAG,"server result="+result)
                // This compares against the text "null", not Kotlin null. A real null result
                // passes this check, ip becomes null, and the blank check below returns.
                if(result == "null") {
                    Toast.makeText(this.applicationContext,"get host error",0).show()
                    return
                }

                val ip = result?.split(":")?.get(2)?.toString()
                val port = result?.split(":")?.get(3)?.toString()
                if(ip.isNullOrBlank())
                    return

                // The host string is passed on unchanged, with its flag field left as it came
                // back.
                val connect = FinancialEngine.getEcrManager()?.openOrConnect(result)

                currentDevice =(DeviceData(name="net",type=DeviceData.DeviceType.HOST,address=ip.toString(), connector = connect))
            }


            binding.btnBluetoothNfcClient -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    val result = FinancialEngine.getEcrManager()?.showClientByNFC(30) ?: ""
                    Log.d(TAG,"client result="+result)
                    if(result.contains("BT:1")) {
                        // For "BT:1:m:u|h", the part before the pipe is "BT:1:m:u", so bt_address
                        // is "m" and uuid is "u". The "h" after the pipe is kept and the string is
                        // rebuilt as "BT:0:m:u|h". A result with too few fields is dropped.
                        val bt_address = result.split("|")[0].split(":").getOrNull(2) ?: return@launch
                        val uuid = result.split("|")[0].split(":").getOrNull(3) ?: return@launch

                        val architecture_hardware = result.split("|").getOrNull(1) ?: return@launch

                        val connect = FinancialEngine.getEcrManager()?.openOrConnect("BT:0:"+bt_address+":"+uuid+"|"+architecture_hardware)
                        currentDevice =(DeviceData(name="bt",type=DeviceData.DeviceType.BLUETOOTH,address=bt_address.toString(), connector = connect))

                    }
                }
            }

            binding.btnBluetoothNfcServer -> {
                // The Bluetooth state is checked before the host is offered, as on the QR screen. If
                // the adapter is off, the enable request starts and the click ends without offering.
                if(!checkBluetoothState())
                    return

                val result = FinancialEngine.getEcrManager()?.showHostByNFC(ConstantEcr.ConnectType.BT)
                // This branch reads the third field into uuid and the fourth into bt_address, the
                // reverse of the client branch. The value stored as the device address is uuid.
                val uuid = result?.split("|")?.get(0)?.split(":")?.get(2)?.toString()
                val bt_address = result?.split("|")?.get(0)?.split(":")?.get(3)?.toString()

                Log.d(TAG,"uuid="+uuid)

                val connect = FinancialEngine.getEcrManager()?.openOrConnect(result)

                currentDevice =(DeviceData(name="bt",type=DeviceData.DeviceType.BLUETOOTH,address=uuid.toString(), connector = connect))
            }
        }
    }

    /**
     * Returns false when the device has no adapter. If the adapter is disabled, it launches the
     * system enable request with request code 1 and returns isEnabled as read straight afterwards,
     * before the user has answered.
     */
    fun checkBluetoothState() : Boolean {
        var adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter() ?: return false

        if(!adapter!!.isEnabled) {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(intent,1)
        }

        return adapter.isEnabled
    }

    override fun onDestroy() {
        super.onDestroy()

        // Shows the logo again, undoing the hide done in onCreateView.
        FinancialEngine.generalManager?.setNfcLogoVisible(true)
        // Stops listening, so a later connection made elsewhere does not record currentDevice again.
        FinancialEngine.getEcrManager()?.unregisterConnectionListener()
    }
}
