/*
 * Stand-in for the device's thermal printer (a device, not rebuilt here): the IPrinterBinder that
 * FinancialService hands out. Plain and in memory: it keeps gray, font, line space, global font
 * size, the paper-out cache choice and the low-battery threshold, and answers the gets from them.
 * The added text lines are laid out at once on a 58 mm roll (384 dots, a character half as wide
 * as its font size): each cell placed by its alignment, a row marked with its size and bold;
 * barcodes are kept as their type and content, bitmaps as their size. startPrint hands the job to
 * one print thread, which writes it as plain text to standard output and then calls onFinish.
 * The system property printer.paperOut=true runs the paper out: the job then ends with onError
 * PRINTER_ERROR_NO_PAPER, its lines dropped or kept for the next job as
 * setClearPrintCacheOnPaperOut says. The failure policy is not used: every job ends on its own.
 */
package com.tordedex.financial.service

import com.tordedex.financial.aidl.printer.BarcodePrintLine
import com.tordedex.financial.aidl.printer.BitmapPrintLine
import com.tordedex.financial.aidl.printer.IPrintResultCallbackBinder
import com.tordedex.financial.aidl.printer.IPrinterBinder
import com.tordedex.financial.aidl.printer.TextPrintLine
import com.tordedex.financial.constant.ConstantPrinter
import com.tordedex.financial.constant.errorcode.PrinterError
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PrinterStandIn : IPrinterBinder.Stub() {
    private var gray = ConstantPrinter.GrayPercent.GRAY_80.gray
    private var font: String? = null
    private var lineSpace = ConstantPrinter.LineSpaceMultiplier.MULTIPLIER_10.lineSpace
    private var globalFontSize = ConstantPrinter.GlobalFontSize.NORMAL.fontSize
    private var clearCacheOnPaperOut = false
    private var lowBatteryThreshold = 5

    /** The rows of the job being built, already laid out. */
    private val content = mutableListOf<String>()
    private var jobCount = 0
    private val printThread = ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue()) {
        Thread(it, "printer").apply { isDaemon = true }
    }.apply { allowCoreThreadTimeOut(true) }

    override fun open() = 0

    override fun getPrinterStatus() = when {
        paperOut() -> ConstantPrinter.STATUS_NO_PAPER
        printThread.activeCount > 0 || printThread.queue.isNotEmpty() -> ConstantPrinter.STATUS_PRINTING
        else -> ConstantPrinter.STATUS_IDLE
    }

    /** Feeding is done at once, outside the job. */
    override fun feedPaper(lines: Int): Int {
        repeat(lines) { System.out.println() }
        return 0
    }

    @Synchronized override fun setGray(gray: Int) = 0.also { this.gray = gray }
    @Synchronized override fun getGray() = gray
    @Synchronized override fun setFont(path: String?) = 0.also { font = path }
    @Synchronized override fun setLineSpace(line: Int) = 0.also { lineSpace = line.toFloat() }
    @Synchronized override fun setGlobalFontSize(size: Float) = 0.also { globalFontSize = size }
    @Synchronized override fun getGlobalFontSize() = globalFontSize
    @Synchronized override fun setLineSpaceByMultiplier(multiplier: Float) = 0.also { lineSpace = multiplier }
    @Synchronized override fun getLineSpaceByMultiplier() = lineSpace

    @Synchronized override fun addText(line: TextPrintLine) = 0.also { layOut(listOf(line)) }
    @Synchronized override fun addTextLines(lines: List<TextPrintLine>) = 0.also { layOut(lines) }

    @Synchronized
    override fun wrapLine(lines: Int): Int {
        repeat(lines) { content += "|" + " ".repeat(columns(globalFontSize)) + "|" }
        return 0
    }

    @Synchronized
    override fun addBarcode(line: BarcodePrintLine): Int {
        content += "[${line.barcodeFormat} ${line.width}x${line.height} ${line.alignment}] ${line.content}"
        return 0
    }

    @Synchronized
    override fun addBitmap(line: BitmapPrintLine): Int {
        content += "[bitmap ${line.bitmap.width}x${line.bitmap.height} ${line.alignment}]"
        return 0
    }

    @Synchronized
    override fun startPrint(failurePolicy: Int, callback: IPrintResultCallbackBinder?): Int {
        val job = content.toList()
        val number = ++jobCount
        content.clear()
        printThread.execute { print(number, job, callback) }
        return 0
    }

    /** Drops the rows not yet printed. */
    @Synchronized override fun close() = content.clear()

    /** Also drops the jobs waiting for the print thread. */
    override fun forcedClose() {
        printThread.queue.clear()
        close()
    }

    @Synchronized override fun setClearPrintCacheOnPaperOut(isClear: Boolean) = 0.also { clearCacheOnPaperOut = isClear }
    @Synchronized override fun setLowBatteryPrintThreshold(percent: Int) = 0.also { lowBatteryThreshold = percent }
    @Synchronized override fun getLowBatteryPrintThreshold() = lowBatteryThreshold

    private fun print(number: Int, job: List<String>, callback: IPrintResultCallbackBinder?) {
        when {
            job.isEmpty() -> callback?.onError(PrinterError.PRINTER_ERROR_NO_CONTENT, "Nothing to print")
            paperOut() -> {
                synchronized(this) { if (!clearCacheOnPaperOut) content.addAll(0, job) }
                callback?.onError(PrinterError.PRINTER_ERROR_NO_PAPER, "Out of paper")
            }
            else -> {
                val header = synchronized(this) { "== print job $number: gray $gray, font ${font ?: "default"} ==" }
                val out = System.out
                out.println(header)
                job.forEach(out::println)
                out.println("== end of print job $number ==")
                out.flush()
                callback?.onFinish()
            }
        }
    }

    /** Lays out one row of cells (a single line is a row of one), wrapping text wider than the paper. */
    private fun layOut(cells: List<TextPrintLine>) {
        val size = cells.maxOf { if (it.size > 0) it.size else globalFontSize }
        val cols = columns(size)
        val style = " ${size.toInt()}" + if (cells.any { it.bold }) " bold" else ""
        val row = StringBuilder()
        fun flush() {
            if (row.isNotEmpty()) content += "|" + row.padEnd(cols) + "|" + style
            row.setLength(0)
        }
        for (cell in cells) {
            var text = cell.content.orEmpty()
            while (text.length > cols) {
                flush()
                content += "|" + text.take(cols) + "|" + style
                text = text.drop(cols)
            }
            val start = when (cell.alignment) {
                ConstantPrinter.Align.CENTER -> (cols - text.length) / 2
                ConstantPrinter.Align.RIGHT -> cols - text.length
                else -> 0
            }
            var at = if (row.isEmpty()) start else maxOf(start, row.length + 1)
            if (at + text.length > cols) {
                flush()
                at = start
            }
            row.append(" ".repeat(at - row.length)).append(text)
        }
        flush()
    }

    private fun columns(size: Float) = (PAPER_DOTS * 2 / size).toInt()

    private fun paperOut() = java.lang.Boolean.getBoolean(PAPER_OUT)

    companion object {
        /** System property that runs the paper out. */
        const val PAPER_OUT = "printer.paperOut"
        private const val PAPER_DOTS = 384
    }
}
