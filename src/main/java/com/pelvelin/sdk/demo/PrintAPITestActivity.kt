/*
 * Drives a printer test screen: each button calls one operation on FinancialEngine.printerManager
 * and writes the command and its result code into a scrolling log. Printing takes two steps: the
 * add methods queue text, barcode and bitmap lines, then startPrint sends the queue with a
 * callback that reports finish or an error code. Every result goes through showOperationMsg, which
 * turns null (no manager), zero or a negative code into readable text. It then goes through
 * appendMsg, which posts to the main thread, caps the shared testResultStr buffer and scrolls the
 * view. Loop print repeats the queue-and-print cycle ten times on a background coroutine.
 */
package com.pelvelin.sdk.demo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.method.ScrollingMovementMethod
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pelvelin.sdk.demo.base.BaseActivity
import com.pelvelin.sdk.demo.databinding.ActivityPrinterApiTestBinding
import com.pelvelin.sdk.demo.util.DialogUtil
import com.tordedex.financial.aidl.printer.BarcodePrintLine
import com.tordedex.financial.aidl.printer.BitmapPrintLine
import com.tordedex.financial.aidl.printer.TextPrintLine
import com.tordedex.financial.constant.ConstantPrinter
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.printer.IPrintResultCallback
import com.tordedex.financial.printer.TextPrintLineHelper
import com.tordedex.financial.util.mainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrintAPITestActivity : BaseActivity<ActivityPrinterApiTestBinding>() {

    companion object {
        /**
         * Compared with the code returned by setFont; zero also means success in showOperationMsg.
         */
        private val SUCCESS = 0
        private val TAG = "PrintAPITest"
        //one dimensional
        private val UPCE_CONTENT = "0123456"
        private val EAN8_CONTENT = "1234567"
        private val BARCODE_CONTENT_ONE = "88866688"
        //two dimensional
        private val BARCODE_CONTENT_TWO = "HelloXC888"

        /**
         * Log length in characters at or above which appendMsg empties the buffer before its next
         * append.
         */
        private val TEST_RESULT_THRESHOLD = 1000
    }

    /**
     * Set in getContentViewBinding; initView and every log write read it, so that method must have
     * run before onCreateView.
     */
    private lateinit var binding: ActivityPrinterApiTestBinding

    /**
     * The one log buffer behind tvResult, shared by every operation and by the print callbacks; it
     * is changed only on the main thread, through appendMsg or the clear button.
     */
    private val testResultStr = StringBuilder()

    /**
     * Picks which of two system font files setFont sends next; it starts false, so the first tap
     * sends the second path in the if.
     */
    private var changeOtherTtf: Boolean = false

    /**
     * Inflates the layout and also keeps the binding in the field, because the private helpers use
     * binding directly.
     */
    override fun getContentViewBinding(): ActivityPrinterApiTestBinding {
        binding = ActivityPrinterApiTestBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.btn_text_printer_interfacle_test))
        initView()
    }

    /**
     * Runs a forced close on every destroy, so printer work started here does not outlive the
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        forceClose()
    }

    private fun initView() {
        testResultStr.clear()
        // Lets the result view scroll by itself; scrollResultToBottom moves it to the last line
        // after each append.
        binding.tvResult.movementMethod = ScrollingMovementMethod.getInstance()

        binding.btnClearMsg.setOnClickListener {
            testResultStr.clear()
            binding.tvResult.text = testResultStr.toString()
        }

        binding.btnOpen.setOnClickListener { open() }
        binding.btnFeedpaper.setOnClickListener { feedPaper() }

        binding.btnClose.setOnClickListener { close() }
        binding.btnSetGray.setOnClickListener { setGray() }

        binding.btnSetgrayPercent.setOnClickListener {
            // The dialog index is used as an enum ordinal, so the order of print_gray_percent must
            // match the declaration order of GrayPercent; a longer array would index past the
            // entries.
            DialogUtil.showSingleChoiceDialog(
                this,
                getString(R.string.select_gray_percent),
                R.array.print_gray_percent
            ) { which ->
                val result =
                    FinancialEngine.printerManager?.setGrayByPercent(ConstantPrinter.GrayPercent.entries[which])
                showOperationMsg("${getString(R.string.btn_set_gray_percent)}::${result}", result)
            }
        }
        binding.btnGetgray.setOnClickListener {
            val percent: ConstantPrinter.GrayPercent? =
                FinancialEngine.printerManager?.grayByPercent
            // The code passed is always 0, so a successful line is logged even when the manager is
            // null and percent shows as null.
            showOperationMsg("${getString(R.string.btn_text_printer_get_gray)}: $percent", 0)
        }

        binding.btnSetfont.setOnClickListener { setFont() }
        binding.btnSetLinespace.setOnClickListener { setLineSpace() }

        binding.btnSetLinespaceMu.setOnClickListener {
            DialogUtil.showSingleChoiceDialog(
                this,
                getString(R.string.select_linespace_mu),
                R.array.print_linespace
            ) { which ->
                val result =
                    FinancialEngine.printerManager?.setLineSpaceByMultiplier(ConstantPrinter.LineSpaceMultiplier.entries[which])
                showOperationMsg("${getString(R.string.btn_set_line_space_mu)}::${result}", result)
            }
        }

        binding.btnGetlinespace.setOnClickListener {
            val multiplier: ConstantPrinter.LineSpaceMultiplier? =
                FinancialEngine.printerManager?.lineSpaceByMultiplier
            showOperationMsg(
                "${getString(R.string.btn_text_printer_get_linespace)}: $multiplier",
                0
            )
        }

        binding.btnSetGlobalFontsize.setOnClickListener {
            DialogUtil.showSingleChoiceDialog(
                this,
                getString(R.string.select_global_font_size),
                R.array.print_global_font_size
            ) { which ->
                val result =
                    FinancialEngine.printerManager?.setGlobalFontSize(ConstantPrinter.GlobalFontSize.entries[which])
                showOperationMsg("${getString(R.string.btn_set_global_font_size)}::${result}", result)
            }
        }

        binding.btnGetGlobalFontsize.setOnClickListener {
            val size: ConstantPrinter.GlobalFontSize? =
                FinancialEngine.printerManager?.globalFontSize
            showOperationMsg("${getString(R.string.btn_get_global_font_size)}::${size}", 0)
        }

        binding.btnAddtextSingle.setOnClickListener { addText() }

        binding.btnAddtextMore.setOnClickListener { addTextLines() }
        binding.btnOneDimensional.setOnClickListener { addOneBarcode() }
        binding.btnTwoDimensional.setOnClickListener { addTwoBarcode() }
        binding.btnAddbitmap.setOnClickListener { addBitmap() }
        binding.btnWrapline.setOnClickListener { wrapLine() }
        binding.btnStatus.setOnClickListener { getPrintStatus() }
        binding.btnStartprint.setOnClickListener { startPrint() }
        binding.btnLoopPrint.setOnClickListener { loopPrint() }
        binding.btnForceClose.setOnClickListener { forceClose() }
        binding.btnNopaperClearCache.setOnClickListener {
            // true asks the manager to drop the queued content when paper runs out; false keeps
            // it, as the two button labels describe.
            val result = FinancialEngine.printerManager?.setClearPrintCacheOnPaperOut(true)
            showOperationMsg(getString(R.string.show_nopaper_dialog_one_time), result)
        }
        binding.btnNopaperContinue.setOnClickListener {
            val result = FinancialEngine.printerManager?.setClearPrintCacheOnPaperOut(false)
            showOperationMsg(getString(R.string.show_nopaper_dialog_until_normal), result)
        }
        binding.btnGetLowBatteryThreshold.setOnClickListener {
            val result = FinancialEngine.printerManager?.lowBatteryPrintThreshold
            // A positive threshold produces no code line in showOperationMsg, so the value shows
            // only through the command text.
            showOperationMsg(getString(R.string.get_low_battery_threshold) + "::" + result, result)
        }

        binding.btnSetLowBatteryThreshold.setOnClickListener {
            // Empty or non-numeric input is sent as 0 rather than being rejected.
            val threshold = binding.etLowBatteryThreshold.text.toString().toIntOrNull() ?: 0
            val result = FinancialEngine.printerManager?.setLowBatteryPrintThreshold(threshold)
            showOperationMsg(getString(R.string.set_low_battery_threshold), result)
        }
    }


    private fun open() {
        val result = FinancialEngine.printerManager?.open()
        // A null result means printerManager was null; showOperationMsg reports that as an SDK
        // that is not initialised.
        showOperationMsg("open", result)
    }

    private fun close() {
        // close returns nothing here, so only a fixed message is logged whatever the outcome.
        FinancialEngine.printerManager?.close()
        appendMsg("\n\n" + getString(R.string.btn_text_printer_shut_down))
    }

    private fun forceClose() {
        FinancialEngine.printerManager?.forcedClose()
        appendMsg("\n\n" + "Forced shut down printer")
    }

    private fun getPrintStatus() {
        // Keeps the status query off the UI thread; the result is posted back with runOnUiThread
        // before any view is touched.
        Thread {
            val status: Int? = FinancialEngine.printerManager?.getPrinterStatus()
            runOnUiThread {
                showOperationMsg(getString(R.string.btn_text_printer_status), status)
                // Stays as the unknown text for null or for any code outside 0 to 4.
                var statusText = getString(R.string.text_printer_status_unknow)
                // Map the raw printer status code to a readable description
                when (status) {
                    0 -> {
                        statusText = getString(R.string.text_printer_status_idle)
                    }

                    2 -> {
                        statusText = getString(R.string.text_printer_status_over_heat)
                    }

                    3 -> {
                        statusText = getString(R.string.text_printer_status_lack_of_paper)
                    }

                    1 -> {
                        statusText = getString(R.string.text_printer_status_printing)
                    }

                    4 -> {
                        statusText = getString(R.string.text_printer_status_usable)
                    }
                }
                appendMsg(
                    "\n" + getString(R.string.btn_text_printer_status) + ": " + status + " = " + statusText
                )
            }
        }.start()
    }

    private fun feedPaper() {
        // Passes 1 as the only argument, as the "param1" label records.
        val result = FinancialEngine.printerManager?.feedPaper(1)
        showOperationMsg("Feed paper::param1", result)
    }

    private fun wrapLine() {
        val result = FinancialEngine.printerManager?.wrapLine(1)
        showOperationMsg("${getString(R.string.btn_text_printer_wrap_line)}::Param1", result)
    }

    private fun setGray() {
        // A blank gray field is sent as 0.
        val value = binding.etGray.text.toString().toIntOrNull() ?: 0
        val result = FinancialEngine.printerManager?.setGray(value)
        showOperationMsg("${getString(R.string.btn_text_printer_set_gray)}::$value", result)
    }

    private fun setFont() {
        val font =
            if (changeOtherTtf) "/system/fonts/ComingSoon.ttf" else "/system/fonts/Roboto-Regular.ttf"
        val result = FinancialEngine.printerManager?.setFont(font)

        // Toggles only on success, so a failed call sends the same font path again on the next
        // tap.
        if (result == SUCCESS) {
            changeOtherTtf = !changeOtherTtf
        }

        showOperationMsg("${getString(R.string.btn_text_printer_font)}::$font", result)
    }

    private fun setLineSpace() {
        // A blank line-space field is sent as 0.
        val lineSpace = binding.etLineSpace.text.toString().toIntOrNull() ?: 0
        val result = FinancialEngine.printerManager?.setLineSpace(lineSpace)
        showOperationMsg("${getString(R.string.btn_text_printer_line_space)}::$lineSpace", result)
    }

    /**
     * Queues five single lines that test explicit alignment and size, the global settings and the
     * builder; nothing prints until startPrint is called.
     */
    private fun addText() {
        val textPrintLine = TextPrintLine(
            "Shanghai, China[LEFT,SMALL,false]",
            ConstantPrinter.Align.LEFT,
            16f,
            false
        );
        // Each addText result is logged on its own, so one rejected line does not stop the rest
        // from being queued.
        val result: Int? = FinancialEngine.printerManager?.addText(textPrintLine)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_single_line_text)}::LEFT,SMALL,false",
            result
        )

        val textPrintLine1 =
            TextPrintLine(
                "Shanghai, China[CENTER,LARGE,false]",
                ConstantPrinter.Align.CENTER,
                36f,
                false
            )
        val result1 = FinancialEngine.printerManager?.addText(textPrintLine1)
        showOperationMsg(
            "${getString(R.string.text_printer_single_style_text)}::CENTER,LARGE,false",
            result1
        )

        val textPrintLine2 =
            TextPrintLine(
                "Shanghai, China[RIGHT,NORMAL,false]",
                ConstantPrinter.Align.RIGHT,
                24f,
                false
            )
        val result2 = FinancialEngine.printerManager?.addText(textPrintLine2)
        showOperationMsg(
            "${getString(R.string.text_printer_single_style_text)}::RIGHT,NORMAL,false",
            result2
        )

        val textPrintLine3 =
            TextPrintLine("Shanghai, China[LEFT,GLOBAL,false]") //Use global settings
        val result3 = FinancialEngine.printerManager?.addText(textPrintLine3)
        showOperationMsg(
            "${getString(R.string.text_printer_single_style_text)}::LEFT,GLOBAL,false",
            result3
        )

        // The builder's result is passed straight to addText, the same way as the multi-column
        // rows in addTextLines.
        val textPrintLine4 = TextPrintLineHelper() //Use the builder pattern to generate and print directly
            .setStyle(ConstantPrinter.Align.RIGHT)
            .setStyle(true)
            .addContent("Shanghai, China[RIGHT,GLOBAL,true]")
            .build()

        val result4 = FinancialEngine.printerManager?.addText(textPrintLine4)
        showOperationMsg(
            "${getString(R.string.text_printer_single_style_text)}::RIGHT,GLOBAL,true",
            result4
        )
    }

    /**
     * Each builder chain makes one row of three cells, with each addContent taking the alignment
     * set just before it; the first row is the header and the second a sample item.
     */
    private fun addTextLines() {
        // The size and flag given here are not repeated in the later setStyle calls, which pass
        // only an alignment.
        val textPrintLines: List<TextPrintLine> = TextPrintLineHelper()
            .setStyle(ConstantPrinter.Align.LEFT, 20f, true)
            .addContent("Item")
            .setStyle(ConstantPrinter.Align.CENTER)
            .addContent("Quantity")
            .setStyle(ConstantPrinter.Align.RIGHT)
            .addContent("Price")
            .build()

        val result = FinancialEngine.printerManager?.addText(textPrintLines)
        showOperationMsg(
            "${getString(R.string.text_printer_multi_style_text)}::LEFT/CENTER/RIGHT,20f,true",
            result
        )

        val textPrintLines1 = TextPrintLineHelper()
            .setStyle(ConstantPrinter.Align.LEFT, 24.0f, false)
            .addContent("Tomato")
            .setStyle(ConstantPrinter.Align.CENTER).addContent("1")
            .setStyle(ConstantPrinter.Align.RIGHT).addContent("$2.08")
            .build()

        val result1 = FinancialEngine.printerManager?.addText(textPrintLines1)
        showOperationMsg(
            "${getString(R.string.text_printer_multi_style_text)}::LEFT/CENTER/RIGHT,NORMAL,false",
            result1
        )
    }

    /**
     * Queues eight one-dimensional codes: six formats at one size, then CODE_128 at two more sizes
     * to test scaling.
     */
    private fun addOneBarcode() {
        // Without an Align argument the label records CENTER; the labels write the last two
        // numbers as width*height, e.g. 115 and 384 appear as 384*115.
        val barcodePrintLine = BarcodePrintLine(
            BARCODE_CONTENT_ONE,
            115,
            384,
            ConstantPrinter.BarcodeFormat.CODABAR
        )
        val result = FinancialEngine.printerManager?.addBarcode(barcodePrintLine)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_one_dimensional_code)}_CODABAR::CENTER,384*115",
            result
        )

        val barcodePrintLine1 = BarcodePrintLine(
            BARCODE_CONTENT_ONE,
            ConstantPrinter.Align.LEFT,
            115,
            384,
            ConstantPrinter.BarcodeFormat.CODE_39
        )

        val result1 = FinancialEngine.printerManager?.addBarcode(barcodePrintLine1)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_one_dimensional_code)}_CODE_39::LEFT,384*115",
            result1
        )

        val barcodePrintLine2 = BarcodePrintLine(
            BARCODE_CONTENT_ONE,
            ConstantPrinter.Align.RIGHT,
            115,
            384,
            ConstantPrinter.BarcodeFormat.CODE_93
        )
        val result2 = FinancialEngine.printerManager?.addBarcode(barcodePrintLine2)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_one_dimensional_code)}_CODE_93::RIGHT,384*115",
            result2
        )

        // EAN_8 and UPC_E get their own constants because those formats take shorter numeric
        // content than BARCODE_CONTENT_ONE.
        val barcodePrintLine3 = BarcodePrintLine(EAN8_CONTENT, 115, 384, ConstantPrinter.BarcodeFormat.EAN_8)
        val result3 = FinancialEngine.printerManager?.addBarcode(barcodePrintLine3)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_one_dimensional_code)}_EAN_8::CENTER,384*115",
            result3
        )

        val barcodePrintLine4 = BarcodePrintLine(UPCE_CONTENT, 115, 384, ConstantPrinter.BarcodeFormat.UPC_E)
        val result4 = FinancialEngine.printerManager?.addBarcode(barcodePrintLine4)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_one_dimensional_code)}_UPC_E::CENTER,384*115",
            result4
        )

        val barcodePrintLine5 =
            BarcodePrintLine(BARCODE_CONTENT_ONE, 115, 384, ConstantPrinter.BarcodeFormat.CODE_128)
        val result5 = FinancialEngine.printerManager?.addBarcode(barcodePrintLine5)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_one_dimensional_code)}_CODE_128::CENTER,384*115",
            result5
        )

        val barcodePrintLine6 = BarcodePrintLine(BARCODE_CONTENT_ONE, 160, 400, ConstantPrinter.BarcodeFormat.CODE_128)
        val result6 = FinancialEngine.printerManager?.addBarcode(barcodePrintLine6)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_one_dimensional_code)}_CODE_128::CENTER,400*160",
            result6
        )

        val barcodePrintLine7 = BarcodePrintLine(BARCODE_CONTENT_ONE, 120, 600, ConstantPrinter.BarcodeFormat.CODE_128)
        val result7 = FinancialEngine.printerManager?.addBarcode(barcodePrintLine7)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_one_dimensional_code)}_CODE_128::CENTER,600*120",
            result7
        )
    }

    /**
     * Queues two QR codes and one DATA_MATRIX from the same content at different sizes, down to a
     * 10 given in the third argument.
     */
    private fun addTwoBarcode() {
        val barcodePrintLine =
            BarcodePrintLine(BARCODE_CONTENT_TWO, 100, 200, ConstantPrinter.BarcodeFormat.QR_CODE)
        val result = FinancialEngine.printerManager?.addBarcode(barcodePrintLine)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_qr_code)}::CENTER,200*100",
            result
        )

        val barcodePrintLine1 =
            BarcodePrintLine(BARCODE_CONTENT_TWO, 10, 400, ConstantPrinter.BarcodeFormat.QR_CODE)
        val result1 = FinancialEngine.printerManager?.addBarcode(barcodePrintLine1)

        showOperationMsg(
            "${getString(R.string.btn_text_printer_qr_code)}::CENTER,400*10",
            result1
        )

        // 900 and 800 are far larger than the other codes, testing how the manager handles
        // oversized requests.
        val barcodePrintLine2 = BarcodePrintLine(
            BARCODE_CONTENT_TWO,
            900,
            800,
            ConstantPrinter.BarcodeFormat.DATA_MATRIX
        )
        val result2 = FinancialEngine.printerManager?.addBarcode(barcodePrintLine2)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_qr_code)}_DATA_MATRIX::CENTER,800*900",
            result2
        )
    }

    private fun addBitmap() {
        // Declared var so the larger image can reuse the name for the last line.
        var bitmap = convertPngFromResource(this, R.drawable.ic_good_64)
        // The single-argument constructor is labelled CENTER in the log; the next two pass LEFT
        // and RIGHT explicitly.
        val bitmapPrintLine = BitmapPrintLine(bitmap)
        val result = FinancialEngine.printerManager?.addBitmap(bitmapPrintLine)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_bitmap)}::CENTER," + getString(R.string.text_bitmap_style_little),
            result
        )

        val bitmapPrintLine1 = BitmapPrintLine(ConstantPrinter.Align.LEFT, bitmap)
        val result1 = FinancialEngine.printerManager?.addBitmap(bitmapPrintLine1)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_bitmap)}::LEFT," + getString(R.string.text_bitmap_style_little),
            result1
        )

        val bitmapPrintLine2 = BitmapPrintLine(ConstantPrinter.Align.RIGHT, bitmap)
        val result2 = FinancialEngine.printerManager?.addBitmap(bitmapPrintLine2)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_bitmap)}::RIGHT," + getString(R.string.text_bitmap_style_little),
            result2
        )

        bitmap = convertPngFromResource(this, R.drawable.ic_gold)
        val bitmapPrintLine3 = BitmapPrintLine(ConstantPrinter.Align.CENTER, bitmap)
        val result3 = FinancialEngine.printerManager?.addBitmap(bitmapPrintLine3)
        showOperationMsg(
            "${getString(R.string.btn_text_printer_bitmap)}::CENTER," + getString(R.string.text_bitmap_style_big),
            result3
        )
    }

    /**
     * Sends everything queued so far; the returned code reports only whether the job was accepted,
     * and the callback reports the outcome later.
     */
    private fun startPrint() {
        val result = FinancialEngine.printerManager?.startPrint(object : IPrintResultCallback {
            // May be called off the main thread; appendMsg posts to the main thread, so the log
            // update is safe to do here.
            override fun onFinish() {
                appendMsg("\n\nPrint success")
            }

            override fun onError(error: Int, msg: String?) {
                appendMsg("\n\nPrint fail，code = $error, msg = $msg")
            }
        })
        showOperationMsg("Start print", result)
    }

    /**
     * open and feed run on the calling thread before the loop, so the jobs start with the printer
     * opened and three feeds done.
     */
    private fun loopPrint() {
        appendMsg("\n\nLoop print:")
        FinancialEngine.printerManager?.open()
        FinancialEngine.printerManager?.feedPaper(3)

        val scope = lifecycleScope;
        // Each pass queues one receipt and starts it at once, so up to ten jobs are stacked
        // without waiting for earlier callbacks.
        scope.launch(Dispatchers.IO) {
            for (i in 1..10) {
                loadPrintContent(i)
                startLoopPrint(i)
            }
        }
    }

    /**
     * Builds one numbered receipt; the number also goes into the QR content, e.g. num 3 gives
     * BARCODE_CONTENT_TWO followed by 3.
     */
    private fun loadPrintContent(num: Int) {
        val textPrintLine = TextPrintLine(
            "Start print $num",
            ConstantPrinter.Align.LEFT,
            36f,
            true
        )
        FinancialEngine.printerManager?.addText(textPrintLine)

        val textPrintLines: List<TextPrintLine> = TextPrintLineHelper()
            .setStyle(ConstantPrinter.Align.LEFT, 20f, true)
            .addContent("Item$num")
            .setStyle(ConstantPrinter.Align.CENTER).addContent("Quantity$num")
            .setStyle(ConstantPrinter.Align.RIGHT).addContent("Price$num")
            .build()
        FinancialEngine.printerManager?.addText(textPrintLines)

        val bitmap = convertPngFromResource(this, R.drawable.ic_good_64)
        val bitmapPrintLine = BitmapPrintLine(bitmap)
        FinancialEngine.printerManager?.addBitmap(bitmapPrintLine)

        val barcodePrintLine =
            BarcodePrintLine(
                BARCODE_CONTENT_TWO + num,
                10,
                400,
                ConstantPrinter.BarcodeFormat.QR_CODE
            )
        FinancialEngine.printerManager?.addBarcode(barcodePrintLine)

        val textPrintLine2 = TextPrintLine(
            "Finish print $num",
            ConstantPrinter.Align.LEFT,
            36f,
            true
        )
        FinancialEngine.printerManager?.addText(textPrintLine2)

        // Two wrapped lines separate this receipt from the next one in the stack.
        FinancialEngine.printerManager?.wrapLine(2)
    }

    private fun startLoopPrint(num: Int) {
        appendMsg("\nStack printing task $num")
        FinancialEngine.printerManager?.startPrint(object : IPrintResultCallback {
            override fun onFinish() {
                appendMsg("\n$num onFinish")
            }

            // Only -50003, which errorCodeMean maps to the print-fail text, closes the module;
            // other errors are just logged.
            override fun onError(error: Int, msg: String?) {
                appendMsg("\n$num onError===> $error = $msg")
                // Print failure: shut the printer module down
                if (error == -50003) {
                    close()
                    appendMsg("\nclose printer module")
                }
            }
        })
    }

    //--------------------------------------------------Common----------------------------------------------------

    private fun convertPngFromResource(context: Context, resourceId: Int): Bitmap {
        // Decodes at the density scaling of the resources, so the printed size depends on the
        // device's drawable folder.
        return BitmapFactory.decodeResource(context.resources, resourceId)
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * All three arguments are optional; each part is dropped when absent, so the logged line can
     * be just spaces.
     */
    private fun showOperationMsg(
        operation: String? = null,
        code: Int? = null,
        msg: String? = null
    ) {
        val operationMsg = if (operation != null) "\n\nCommand：$operation" else ""
        val codeMsg = when {
            // A null code comes from the safe call on a null printerManager.
            code == null ->
                "\n" + "null = " + getString(R.string.sdk_not_initialized)

            code == 0 -> "\n" + "0 = " + "Operation successful"
            // For example, -50005 logs "-50005 = " followed by the no-paper text; an unknown
            // negative code is followed by its own number.
            code < 0 -> "\n" + code + " = " + errorCodeMean(code)
            else -> ""
        }
        val resultMsg = if (msg.isNullOrEmpty()) "" else "\n" + "msg = $msg"

        appendMsg("$operationMsg $codeMsg $resultMsg")
    }

    /**
     * Runs the whole update in mainThread, so the buffer and the view are only touched on one
     * thread even when print callbacks call from elsewhere.
     */
    private fun appendMsg(msg: String) {
        mainThread {
            // The check runs before the append, so the buffer can pass the limit by one message;
            // e.g. 990 characters plus a 50-character message gives 1040, and the next call clears
            // it first.
            if (testResultStr.length >= TEST_RESULT_THRESHOLD) {
                testResultStr.clear()
            }

            testResultStr.append(msg)

            binding.tvResult.text = testResultStr.toString()

            scrollResultToBottom()
        }
    }

    private fun scrollResultToBottom() {
        // The layout is null before the first layout pass, and the view then stays where it is.
        val layout: Layout? = binding.tvResult.layout
        if (layout != null) {
            // Bottom of the last line minus the view height; e.g. 40 lines of 20 px and a 500 px
            // view give 800 - 500 = 300.
            val scroll_amount =
                layout.getLineTop(binding.tvResult.lineCount) - binding.tvResult.height
            if (scroll_amount > 0) binding.tvResult.scrollTo(0, scroll_amount)
        }
    }

    /**
     * Maps a negative code to its string resource; any other code is returned as its decimal text.
     */
    private fun errorCodeMean(errorCode: Int): String {
        return when (errorCode) {
            -50001 ->
                getString(R.string.text_printer_error_no_printer)

            -50003 ->
                getString(R.string.text_printer_error_print_fail)

            -50004 ->
                getString(R.string.text_printer_error_over_heat)

            -50005 ->
                getString(R.string.text_printer_error_no_paper)

            -50006 ->
                getString(R.string.text_printer_error_low_power)

            -50007 ->
                getString(R.string.text_printer_error_no_content)

            -50008 ->
                getString(R.string.text_printer_error_other)

            -50000 ->
                getString(R.string.text_printer_error_printer_not_initialized)

            -50002 ->
                getString(R.string.text_printer_error_printer_not_open)

            -10001 ->
                getString(R.string.financial_service_disconnected)

            -10002 ->
                getString(R.string.text_printer_error_param_invalid)

            -50012 -> getString(R.string.err_config_printing)

            -50011 ->
                getString(R.string.text_printer_err_not_support)

            else ->
                return errorCode.toString()
        }
    }

}
