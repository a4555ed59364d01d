/*
 * Demonstrates RSA through the security manager: generating a 2048-bit key pair, reading its
 * public parts back, and running calcRsa on fixed input. All buttons share one click handler that
 * picks the action by view id. Every result is appended to one text view, so output builds up
 * across taps. Generate, read and encode pass index 3, while decode passes index 4, the second
 * number given to generateRsaKey.
 */
package com.pelvelin.sdk.demo

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.allViews
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.databinding.ActivityRsaBinding
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.emv.tlv.HexUtil

/**
 * @ClassName RsaActivity
 * @Description:  RSA密钥
 */
class RsaActivity : BaseActivity<ActivityRsaBinding>(), View.OnClickListener {

    private lateinit var binding: ActivityRsaBinding
    override fun getContentViewBinding(): ActivityRsaBinding {
        binding = ActivityRsaBinding.inflate(layoutInflater)
        return binding
    }
    private val TAG: String = "RsaActivity"
    private var encodedHex: String = ""

    override fun onCreateView(savedInstanceState: Bundle?) {
        val btnTitle = resources.getString(R.string.btn_text_key_mode_rsa)
        setTitle(btnTitle)
        initClick()
    }

    /**
     * Sets this activity as the listener on every view in the tree, root and text view included; a
     * click on a view with no matching id falls through the when and does nothing.
     */
    private fun initClick() {
        val rootView = binding.root
        rootView.allViews.forEach {
            it.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.btnInjectKeyRsa.id -> {
                //注入RSA公私密钥对
                val resultSet = injectKeyRsa()
                // Only a result of 0 is shown as success; any other value, including the -1 from a
                // null manager or an exception, is shown as fail.
                binding.textRsaInfo.append(getString(R.string.btn_text_inject_key_rsa)+": "+(if(resultSet == 0)"success"  else "fail")+" \n\n")
            }
            binding.btnReadRsaInfo.id -> {
                readRsaInfo()
            }
            binding.btnEncodeDataNoPadding.id -> {
                //用数据 3132333435363738明文原始数据,演示RSA密文数据
                val originData = HexUtil.parseHex("3132333435363738")
                val encodeData = calcRsa(3, originData, 0)
                if (encodeData != "fail") encodedHex = encodeData
                binding.textRsaInfo.append(getString(R.string.text_origin_data, "3132333435363738")+"\n")
                binding.textRsaInfo.append(getString(R.string.text_encoded_data, encodeData)+"\n\n")
            }
            binding.btnDecodeDataNoPadding.id -> {
                val originData = HexUtil.parseHex(encodedHex)
                // Decode passes the last encoded data with key index 4, while encode passes eight
                // bytes with index 3; both use mode 0.
                val decodeData = calcRsa(4, originData, 0)
                binding.textRsaInfo.append(getString(R.string.text_origin_data, encodedHex)+"\n")
                binding.textRsaInfo.append(getString(R.string.text_decoded_data, decodeData)+"\n\n")
            }
        }
    }

    /**
     * 注入RSA密钥
     */
    private fun injectKeyRsa(): Int {
        var result = -1
        try {
            // The elvis operator turns a null manager into -1, and a thrown exception also leaves
            // -1 because result is reassigned only when the call returns.
            result = FinancialEngine.securityManager?.generateRsaKey(3, 4, 2048)?:-1
            Log.d(TAG, "injectKeyRsa result=$result")
        }catch (e: Exception){
            e.printStackTrace()
        }
        return result
    }

    /**
     * The modulus buffer holds 256 bytes, which matches a 2048-bit key (2048 / 8 = 256); the key
     * and exponent buffers hold 10 bytes each. All three are printed in full whatever the call
     * returns, so a null manager shows all zeros. strLen is only logged.
     */
    private fun readRsaInfo(){
        var strLen: Int? = -1
        try {
            val keyOut = ByteArray(10)
            val modulusOut = ByteArray(256)
            val exponentOut = ByteArray(10)
            strLen = FinancialEngine.securityManager?.readRsaKey(3,keyOut,modulusOut,exponentOut)
            binding.textRsaInfo.append(getString(R.string.text_rsa_pub)+"\n")
            binding.textRsaInfo.append(getString(R.string.text_rsa_info_key, HexUtil.toHexString(keyOut))+"\n")
            binding.textRsaInfo.append(getString(R.string.text_rsa_info_modulus, HexUtil.toHexString(modulusOut))+"\n")
            binding.textRsaInfo.append(getString(R.string.text_rsa_info_exponent, HexUtil.toHexString(exponentOut))+"\n\n")
            Log.d(TAG, "write key keyOut =" + HexUtil.toHexString(keyOut));
            Log.d(TAG, "write key modulusOut =" + HexUtil.toHexString(modulusOut));
            Log.d(TAG, "write key exponentOut =" + HexUtil.toHexString(exponentOut));
            Log.d(TAG, "readRsaInfo pub result="+strLen)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    /**
     * RSA使用公钥对数据加密，或使用私钥对数据解密
     */
    private fun calcRsa(keyIndex: Int, data: ByteArray, mode:Int): String {
        // A null or negative return code gives "fail"; otherwise the returned hex covers only the
        // number of bytes of calcData given by the return code.
        var result: Int? = -1
        val calcData = ByteArray(2048)
        result = FinancialEngine.securityManager?.calcRsa(keyIndex,mode,data,calcData)
        Log.d(TAG, "calcRsa result=$result")
        Log.d(TAG, "calcRsa calc result=" + HexUtil.toHexString(calcData))
        if (result == null || result < 0) return "fail"
        return HexUtil.toHexString(calcData.copyOf(result))
    }
}
