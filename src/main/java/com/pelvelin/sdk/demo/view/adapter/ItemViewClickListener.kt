/*
 * Opens the serial port shown on a tapped row. It connects through the ECR manager and wraps the
 * connector in a DeviceData. On success it registers that device with the application and passes
 * the updated device list to the callback, then shows a toast with the outcome.
 */
package com.pelvelin.sdk.demo.view.adapter

import android.content.Context
import android.view.View
import android.widget.Toast
import com.pelvelin.sdk.demo.MyApplication
import com.pelvelin.sdk.demo.R
import com.pelvelin.sdk.demo.model.DeviceData
import com.tordedex.financial.engine.FinancialEngine

class ItemViewClickListener(private val myApplication: MyApplication, private val mContext: Context, private val portName: String?, private val onClick1: (List<DeviceData>) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            // The address is built as SERIAL:<port>:115200, so port ttyS1 gives
            // SERIAL:ttyS1:115200; a null ECR manager leaves connector null.
            val connector = FinancialEngine.getEcrManager()?.openOrConnect("SERIAL:${portName}:115200")

            val deviceData: DeviceData = DeviceData(
                portName.toString(),
                DeviceData.DeviceType.SERIAL,
                portName.toString(),
                false, connector
            )

            // Only a non-null connector is added and announced; any exception above skips straight
            // to the failure toast.
            if (connector!=null){
                myApplication.addDevice(deviceData)
                onClick1(myApplication.getDevicesList())
                Toast.makeText(mContext,mContext.getString(R.string.text_port_open_success),Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(mContext,mContext.getString(R.string.text_port_open_failed),Toast.LENGTH_SHORT).show()
            }
        }catch (e: Exception){
            Toast.makeText(mContext,mContext.getString(R.string.text_port_open_failed),Toast.LENGTH_SHORT).show()
        }
    }
}
