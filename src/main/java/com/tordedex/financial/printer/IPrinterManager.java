/*
 * Drives a print job. The caller opens the printer, queues text, barcode and bitmap lines with the
 * add methods, starts printing with results delivered to IPrintResultCallback, and closes it at
 * the end. Gray level and line spacing each have a raw int setter and an enum-based setter with a
 * matching getter. getPrinterStatus reads device state, and paper-out cache clearing and a
 * low-battery threshold are configured separately.
 */
package com.tordedex.financial.printer;

import com.tordedex.financial.aidl.printer.BarcodePrintLine;
import com.tordedex.financial.aidl.printer.BitmapPrintLine;
import com.tordedex.financial.aidl.printer.TextPrintLine;
import com.tordedex.financial.constant.ConstantPrinter;

import java.util.List;

public interface IPrinterManager {
    int open();

    void close();

    /**
     * 强制关闭打印服务实例。
     */
    void forcedClose();

    int addText(TextPrintLine line);

    int addBarcode(BarcodePrintLine line);

    int addBitmap(BitmapPrintLine line);

    int addText(List<TextPrintLine> lineList);

    /**
     * This overload takes no PrintFailurePolicy, so the caller has no say in how a failed print is
     * handled.
     */
    int startPrint(IPrintResultCallback callback);

    /**
     * 启动打印任务
     * @param policy 打印失败处理策略
     * @param callback 打印结果回调
     * @return 0: 操作成功(异步)；大于0: 操作失败
     */
    int startPrint(ConstantPrinter.PrintFailurePolicy policy, IPrintResultCallback callback);

    int feedPaper(int pixel);

    int setFont(String name);

    ConstantPrinter.GlobalFontSize getGlobalFontSize();

    int setGlobalFontSize(ConstantPrinter.GlobalFontSize fontSize);

    int setGray(int value);

    ConstantPrinter.GrayPercent getGrayByPercent();
    int setGrayByPercent(ConstantPrinter.GrayPercent value);

    int setLineSpace(int value);

    ConstantPrinter.LineSpaceMultiplier getLineSpaceByMultiplier();

    int setLineSpaceByMultiplier(ConstantPrinter.LineSpaceMultiplier value);

    int getPrinterStatus();

    int wrapLine(int numLine);

    int setClearPrintCacheOnPaperOut(boolean enable);

    int setLowBatteryPrintThreshold(int threshold);

    int getLowBatteryPrintThreshold();
}
