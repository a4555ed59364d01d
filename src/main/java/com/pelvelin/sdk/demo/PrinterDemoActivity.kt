/*
 * Builds and prints a sample receipt on the device printer when the single button is tapped. The
 * click handler opens the printer, applies spacing, gray level, font size and a font file, then
 * adds a title, an address line and a timestamp line, a three-column item table, a QR code and a
 * closing line. It then starts printing with a callback that closes the printer when the job ends.
 * Every printer call goes through a nullable manager, so when it is null each call is skipped and
 * nothing prints.
 */
package com.pelvelin.sdk.demo

import android.os.Bundle
import android.widget.Toast
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.databinding.ActivityPrinterDemoBinding
import com.tordedex.financial.aidl.printer.BarcodePrintLine
import com.tordedex.financial.aidl.printer.TextPrintLine
import com.tordedex.financial.constant.ConstantPrinter
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.printer.IPrintResultCallback
import com.tordedex.financial.printer.TextPrintLineHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @ClassName PrinterDemoActivity
 */
class PrinterDemoActivity : BaseActivity<ActivityPrinterDemoBinding>() {

    /**
     * Set only inside getContentViewBinding, so onCreateView and the click handler depend on that
     * call having run first; an earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPrinterDemoBinding
    override fun getContentViewBinding(): ActivityPrinterDemoBinding {
        binding = ActivityPrinterDemoBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        val btnTitle = resources.getString(R.string.btn_text_printer_demo_test)
        setTitle(btnTitle)
        binding.btnExample1.setOnClickListener {
            startPrintExample1()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // forcedClose covers leaving the screen while a job may still be queued or printing, when
        // onFinish has not yet run to close the printer the normal way.
        FinancialEngine.printerManager?.forcedClose()
    }

    private fun startPrintExample1() {
        //open printer and add print info
        FinancialEngine.printerManager?.open()
        // Setup order is open first, then paper feed and the settings, all before any line is
        // added; each later setLineSpace call comes just before the block it is meant for (40,
        // then 10, then 1).
        FinancialEngine.printerManager?.feedPaper(5)
        FinancialEngine.printerManager?.setLineSpace(40)
        FinancialEngine.printerManager?.setGrayByPercent(ConstantPrinter.GrayPercent.GRAY_80)
        FinancialEngine.printerManager?.setGlobalFontSize(ConstantPrinter.GlobalFontSize.NORMAL)
        FinancialEngine.printerManager?.setFont("/system/fonts/Roboto-Regular.ttf")

        //add title info
        val titleLine = TextPrintLine("XXX Supermarket",ConstantPrinter.Align.CENTER,36f,true)
        // The size 36 and the true flag are given on this line alone, so the title is styled apart
        // from the 24-size lines that follow.
        FinancialEngine.printerManager?.addText(titleLine)

        //add base info
        FinancialEngine.printerManager?.setLineSpace(10)
        val addressLine = TextPrintLine("Address: No.1 Huayuan Road, Chaoyang District, Beijing")
        FinancialEngine.printerManager?.addText(addressLine)
        // Taken at click time, with 24-hour hours and seconds; the default locale is passed to the
        // formatter.
        val tradeTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val tradeTimeLine = TextPrintLine("Time：$tradeTime")
        FinancialEngine.printerManager?.addText(tradeTimeLine)
        FinancialEngine.printerManager?.wrapLine(1)

        //add List info
        FinancialEngine.printerManager?.setLineSpace(1)
        // Each setStyle is followed by one addContent, giving three parts on one row: Name at the
        // left, Price centered and Number at the right. Only the first setStyle passes a size and
        // the bold flag; the later ones pass only alignment.
        val headerLine = TextPrintLineHelper()
            .setStyle(ConstantPrinter.Align.LEFT,24f,true) // set left align
            .addContent("Name") // add text in left
            .setStyle(ConstantPrinter.Align.CENTER) // set center align
            .addContent("Price") // add text in center
            .setStyle(ConstantPrinter.Align.RIGHT) // set right align
            .addContent("Number") // add text in right
            .build()
        FinancialEngine.printerManager?.addText(headerLine)

        // Repeats the header's pattern with the flag false, so each item's name, price and count
        // share the header's three alignments.
        val itemLine1 = TextPrintLineHelper()
            .setStyle(ConstantPrinter.Align.LEFT,24f,false) // set left align
            .addContent("Milk") // add text in left
            .setStyle(ConstantPrinter.Align.CENTER) // set center align
            .addContent("￥6.99") // add text in center
            .setStyle(ConstantPrinter.Align.RIGHT) // set right align
            .addContent("2") // add text in right
            .build()
        FinancialEngine.printerManager?.addText(itemLine1)

        val itemLine2 = TextPrintLineHelper()
            .setStyle(ConstantPrinter.Align.LEFT,24f,false) // set left align
            .addContent("Break") // add text in left
            .setStyle(ConstantPrinter.Align.CENTER) // set center align
            .addContent("￥2.5") // add text in center
            .setStyle(ConstantPrinter.Align.RIGHT) // set right align
            .addContent("1") // add text in right
            .build()
        FinancialEngine.printerManager?.addText(itemLine2)
        FinancialEngine.printerManager?.wrapLine(1)

        //add barcode info
        val barCodeLine = BarcodePrintLine("HelloXC888",10,400,ConstantPrinter.BarcodeFormat.QR_CODE)
        FinancialEngine.printerManager?.addBarcode(barCodeLine)
        FinancialEngine.printerManager?.wrapLine(1)

        //add end text line
        val endTextLine = TextPrintLine("Thanks for Your Patronage! Looking forward to visiting again!",ConstantPrinter.Align.LEFT,24f,false)
        FinancialEngine.printerManager?.addText(endTextLine)

        // The add and wrap calls above all come before startPrint; this adds four line wraps below
        // the closing text before printing begins.
        FinancialEngine.printerManager?.wrapLine(4)

        //start print
        FinancialEngine.printerManager?.startPrint(object : IPrintResultCallback {
            // Closing here on success means the next tap's open call is not made on a printer left
            // open by this job.
            override fun onFinish() {
                //close printer
                FinancialEngine.printerManager?.close()
                showToast("Print successful, turn off the printer")
            }

            override fun onError(error: Int, msg: String?) {
                //close printer
                FinancialEngine.printerManager?.close()
                showToast("Print fail，code = $error, msg = $msg")
            }
        })
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
