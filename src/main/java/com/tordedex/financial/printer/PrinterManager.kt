/*
 * Wraps a printer binder service behind the IPrinterManager interface, so every call first runs
 * VerifyUtil.verifyStatus for the printer permission and only reaches iBinder when that check
 * returns 0. Most methods share one shape: a nonzero check result is returned as is, a failed
 * argument check returns -10002, and any exception thrown by the binder call is logged and turned
 * into -50008. Content is added with addText, addBarcode, addBitmap and wrapLine before startPrint
 * is called, and startPrint relays the service's finish or error events to the caller's
 * IPrintResultCallback through mainThread. The enum getters fall back to a fixed default instead
 * of an error code, while close and forcedClose return nothing and report a failed check through
 * FinancialEngine's init callback. Print statistics are recorded in
 * HealthAnalysisStatisticsManager when a print is accepted and saved when it finishes.
 */
package com.tordedex.financial.printer

import android.content.Context
import android.util.Log
import com.tordedex.financial.aidl.printer.BarcodePrintLine
import com.tordedex.financial.aidl.printer.BitmapPrintLine
import com.tordedex.financial.aidl.printer.IPrintResultCallbackBinder
import com.tordedex.financial.aidl.printer.IPrinterBinder
import com.tordedex.financial.aidl.printer.TextPrintLine
import com.tordedex.financial.collection.HealthAnalysisStatisticsManager
import com.tordedex.financial.constant.ConstantPrinter
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.mainThread
import com.tordedex.financial.util.VerifyUtil

/**
 * 打印机管理实现类
 *
 * 提供打印机的基本操作功能，包括打开、关闭、状态查询、内容添加和打印执行
 * 实现 [IPrinterManager] 接口，封装底层 AIDL 调用
 *
 * **功能特性**：
 * - 打印机设备管理
 * - 打印参数设置
 * - 多种内容类型打印（文本、条码、图片）
 * - 打印状态监控
 * - 打印缓存管理
 * - 权限验证和安全控制
 *
 * 权限校验失败时，返回错误码的方法直接返回校验得到的错误码
 *
 * @property context Android 应用程序上下文
 * @property iBinder 打印机 AIDL 服务接口
 * @see IPrinterManager 打印机管理接口
 * @see IPrintResultCallback 打印结果回调
 */
internal class PrinterManager(
    private val context: Context,
    private val iBinder: IPrinterBinder
) : IPrinterManager {

    /**
     * 打开打印机设备
     *
     * 初始化打印机硬件连接和驱动程序
     * 这是使用打印机功能的必要步骤
     *
     * **使用场景**：
     * - 应用启动时初始化打印机
     * - 打印前准备打印机环境
     * - 重新连接断开的打印机
     *
     * @return Int 操作结果错误码
     * - 0: 打开成功
     * - 负数错误码: 打开失败
     *
     * @look [close] 关闭打印机
     */
    override fun open(): Int {
        // Every public method starts with this same check. A result of 0 lets the call go on to
        // the printer, and any other value is the error code that comes back unchanged.
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        // takeIf turns a nonzero status into null, so let is skipped and the elvis returns the
        // status. For example, a check result of -10010 comes back as -10010 without touching
        // iBinder. The let block always yields a non-null Int, so the elvis fires only when the
        // check fails.
        return status
            .takeIf { it == 0 }
            ?.let {
                // runCatching catches anything thrown by iBinder.open and getOrElse maps it to
                // -50008. A call that does not throw returns the service's own code unchanged.
                runCatching { iBinder.open() }
                .getOrElse { e ->
                    Log.e(TAG, "open Exception: ${e.message}")
                    // 调用异常时返回 -50008
                    -50008
                }
            } ?: status
    }

    /**
     * 获取打印机设备状态
     *
     * 查询打印机当前的运行状态和错误信息
     * 用于监控打印机健康状况和故障诊断
     *
     * **状态类型**：
     * - 正常状态：打印机正常工作
     * - 缺纸：纸张用完或堵塞
     * - 开盖：打印机开盖状态
     * - 过热：打印头温度过高
     * - 其他硬件故障
     *
     * @return Int 返回打印机状态值
     * - [PrinterStatus] 状态常量
     * - 负数: 查询失败
     *
     * @look [PrinterStatus] 状态常量定义
     */
    override fun getPrinterStatus(): Int {
        // This uses the same gate as open. Note that a failed check, a thrown exception and a
        // failing query all come back as negative numbers, so a negative result alone does not say
        // which of them happened.
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                runCatching { iBinder.getPrinterStatus() }
                .getOrElse { e ->
                    Log.e(TAG, "getPrinterStatus Exception: ${e.message}")
                    -50008
                }
            }
            ?: status
    }


    /**
     * 进纸
     *
     * 通过控制打印机马达来送纸,供其他应用打印小票后进纸
     * 该指令不受打印队列中消息的影响，会立即被执行
     *
     * @param lines 进纸行数
     * @return Int 操作结果错误码
     * - 0: 进纸成功
     * - 负数错误码: 进纸失败
     *
     */
    override fun feedPaper(lines: Int): Int {
        // 参数验证，无效参数返回 -10002
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                // The lines check runs only after the permission check, so with a failed check
                // even lines = 0 returns the check code. With a passing check, lines = 0 or -1
                // returns -10002 and only positive counts reach iBinder.feedPaper.
                runCatching { if (lines<=0) {-10002} else { iBinder.feedPaper(lines)}}
                .getOrElse { e ->
                    Log.e(TAG, "feedPaper Exception: ${e.message}")
                    -50008
                }
            }
            ?: status
    }

    /**
     * 设置打印灰度等级
     *
     * 控制打印内容的明暗程度，影响打印质量和耗材消耗
     * 灰度值越高，打印内容越黑，耗材消耗越大
     *
     * **推荐取值范围**：
     * - 300-1000：适合普通文本打印
     * - 1000-3000：适合图片和条码打印
     * - 3000-5000：适合高对比度需求（会增加耗材消耗）
     *
     * **参数说明**：
     * - 小于 300 或大于 5000：无效参数，返回参数错误码
     * - 300-5000：设置为指定值
     *
     * @param gray 灰度等级值
     * @return Int 操作结果错误码
     * - 0: 设置成功
     * - 负数错误码: 设置失败
     *
     */
    override fun setGray(gray: Int): Int {
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                // Both ends of the range are inclusive: 300 and 5000 are sent to iBinder.setGray,
                // while 299 or 5001 return -10002 without a binder call.
                runCatching { if (gray<300 || gray>5000) {-10002} else { iBinder.setGray(gray)}}
                .getOrElse { e ->
                    Log.e(TAG, "setGray Exception: ${e.message}")
                    -50008
                }
            }
            ?: status
    }

    /**
     * 设置打印字体类型（仅支持文本打印）
     *
     * 更改打印输出使用的字体类型，影响文本的显示效果
     * 需要提供字体文件的路径，文件必须是设备可访问的字体格式
     *
     * **支持的字体格式**：
     * - `.ttf` (TrueType字体)
     * - `.otf` (OpenType字体)
     * - `.ttc` (TrueType字体集合)
     *
     * **使用场景**：
     * - 应用品牌字体定制
     * - 支持特殊字符显示
     * - 改善打印效果和可读性
     *
     * **注意事项**：
     * - 字体文件必须存在于设备文件系统中
     * - 过大的字体文件可能影响性能
     * - 某些字体可能不支持完整的字符集
     *
     * @param path 字体文件的完整路径
     * @return Int 操作结果错误码
     * - 0: 设置成功
     * - 负数错误码: 设置失败
     *
     * @look [setGray] 设置打印灰度
     */
    override fun setFont(path: String?): Int {
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                // isNullOrBlank rejects null, empty and whitespace-only paths with -10002. Past
                // that test the compiler smart-casts path to a non-null String for
                // iBinder.setFont, and whether the file exists is not checked in this method.
                runCatching { if (path.isNullOrBlank()) {-10002} else {iBinder.setFont(path)}}
                .getOrElse { e ->
                    Log.e(TAG, "setFont Exception: ${e.message}")
                    -50008
                }
            }
            ?: status
    }

    /**
     * 设置行间距（仅支持文本打印）
     *
     * 控制打印内容的行间距大小，影响文本的布局和可读性
     * 行间距越大，文本行之间的垂直空间越多，越易读
     *
     * **参数说明**：
     * - 小于等于 0：无效参数，返回参数错误码
     * - 大于 0：设置为指定的行间距值（像素）
     *
     * **推荐取值范围**：
     * - 普通文本：20-30像素
     * - 大字号文本：30-40像素
     * - 表格打印：15-25像素
     *
     * @param line 行间距值，单位为像素
     * @return Int 操作结果错误码
     * - 0: 设置成功
     * - 负数错误码: 设置失败
     *
     */
    override fun setLineSpace(line: Int): Int {
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                // Only positive spacing is forwarded, and 0 or a negative value returns -10002. No
                // upper bound is applied before the binder call.
                runCatching { if (line <= 0) {-10002}else {iBinder.setLineSpace(line)}}
                .getOrElse { e ->
                    Log.e(TAG, "setLineSpace Exception: ${e.message}")
                    -50008
                }
            }
            ?: status
    }



    /**
     * 通过枚举百分比设置打印灰度
     *
     * @param percent 灰度百分比枚举值
     * @return 操作结果错误码
     */
    override fun setGrayByPercent(percent: ConstantPrinter.GrayPercent): Int {
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                // Unlike setGray, no range check is done here. The enum's gray value goes straight
                // to the same iBinder.setGray call, so the enum constants decide which levels can
                // be reached through this method.
                runCatching {
                    val grayValue = percent.gray
                    iBinder.setGray(grayValue)
                }.getOrElse { e ->
                    Log.e(TAG, "setGrayByPercent Exception: ${e.message}")
                    -50008
                }
            } ?: status
    }

    /**
     * 获取当前灰度设置（百分比）
     *
     * @return 当前灰度百分比枚举值
     */
    override fun getGrayByPercent(): ConstantPrinter.GrayPercent {
        // This returns an enum rather than an error code. A failed permission check, a null or
        // non-positive reading and a thrown exception therefore all collapse to GRAY_80, and
        // callers cannot tell them apart from a real GRAY_80 setting.
        return VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
            .takeIf { it == 0 }
            ?.let {
                runCatching {
                    val grayValue = iBinder.getGray()
                    // getGray's result is compared with null, so the binder call may yield no
                    // value. Only a positive reading is passed to GrayPercent.fromInt.
                    if (grayValue != null && grayValue > 0) {
                        ConstantPrinter.GrayPercent.fromInt(grayValue)
                    } else {
                        ConstantPrinter.GrayPercent.GRAY_80
                    }
                }.getOrElse { e ->
                    Log.e(TAG, "getGrayByPercent Exception: ${e.message}")
                    ConstantPrinter.GrayPercent.GRAY_80
                }
            } ?: ConstantPrinter.GrayPercent.GRAY_80
    }

    /**
     * 通过枚举设置全局字体标准大小
     *
     * @param size 全局字体大小枚举值
     * @return 操作结果错误码
     */
    override fun setGlobalFontSize(size: ConstantPrinter.GlobalFontSize): Int {
        // There is no local validation here: the enum's fontSize is forwarded as is, so only the
        // permission check, the service's own code or -50008 can come back.
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                runCatching {
                    val fontSizeValue = size.fontSize
                    iBinder.setGlobalFontSize(fontSizeValue)
                }.getOrElse { e ->
                    Log.e(TAG, "setGlobalFontSize Exception: ${e.message}")
                    -50008
                }
            } ?: status
    }

    /**
     * 获取当前全局字体标准大小
     *
     * @return 当前全局字体大小枚举值
     */
    override fun getGlobalFontSize(): ConstantPrinter.GlobalFontSize {
        // This follows the same fallback scheme as getGrayByPercent. NORMAL is returned for a
        // failed check, a missing or non-positive size, or an exception.
        return VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
            .takeIf { it == 0 }
            ?.let {
                runCatching {
                    val fontSizeValue = iBinder.getGlobalFontSize()
                    // The size comes back as a number that GlobalFontSize.fromFloat maps to an
                    // enum. Zero or below is treated like a missing value.
                    if (fontSizeValue != null && fontSizeValue > 0) {
                        ConstantPrinter.GlobalFontSize.fromFloat(fontSizeValue)
                    } else {
                        ConstantPrinter.GlobalFontSize.NORMAL
                    }
                }.getOrElse { e ->
                    Log.e(TAG, "getGlobalFontSize Exception: ${e.message}")
                    ConstantPrinter.GlobalFontSize.NORMAL
                }
            } ?: ConstantPrinter.GlobalFontSize.NORMAL
    }

    /**
     * 通过枚举设置行间距倍数
     *
     * @param lineSpaceMultiplier 行间距倍数枚举值
     * @return 操作结果错误码
     */
    override fun setLineSpaceByMultiplier(lineSpaceMultiplier: ConstantPrinter.LineSpaceMultiplier): Int {
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                runCatching {
                    // The multiplier goes to iBinder.setLineSpaceByMultiplier, which is a
                    // different binder method from the pixel-based setLineSpace above.
                    val multiplierValue = lineSpaceMultiplier.lineSpace
                    iBinder.setLineSpaceByMultiplier(multiplierValue)
                }.getOrElse { e ->
                    Log.e(TAG, "setLineSpaceByMultiplier Exception: ${e.message}")
                    -50008
                }
            } ?: status
    }

    /**
     * 获取当前行间距倍数设置
     *
     * @return 当前行间距倍数枚举值
     */
    override fun getLineSpaceByMultiplier(): ConstantPrinter.LineSpaceMultiplier {
        // Every failure path here yields MULTIPLIER_10, just as the other enum getters use their
        // own fixed default.
        return VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
            .takeIf { it == 0 }
            ?.let {
                runCatching {
                    val multiplierValue = iBinder.getLineSpaceByMultiplier()
                    // Only a positive multiplier is passed to LineSpaceMultiplier.fromFloat. Null,
                    // zero or a negative value falls back to MULTIPLIER_10.
                    if (multiplierValue != null && multiplierValue > 0) {
                        ConstantPrinter.LineSpaceMultiplier.fromFloat(multiplierValue)
                    } else {
                        ConstantPrinter.LineSpaceMultiplier.MULTIPLIER_10
                    }
                }.getOrElse { e ->
                    Log.e(TAG, "getLineSpaceByMultiplier Exception: ${e.message}")
                    ConstantPrinter.LineSpaceMultiplier.MULTIPLIER_10
                }
            } ?: ConstantPrinter.LineSpaceMultiplier.MULTIPLIER_10
    }

    /**
     * 添加打印文本内容
     *
     * 将文本内容添加到打印队列中，等待打印输出
     * 支持普通文本、混合文本和单字体文本打印
     *
     * **注意事项**：
     * - 文本内容不能为空
     * - 文本信息不能为空
     * - 该方法只会将内容缓存到缓冲区,不能立即打印的
     * - 需要执行 [startPrint] 才能输出内容
     *
     * @param textLine 文本打印实体 [TextPrintLine]
     * @return Int 操作结果错误码
     * - 0: 添加成功
     * - 负数错误码: 添加失败
     *
     * @look [TextPrintLine] 文本行实体
     * @look [addBarcode] 添加条码
     * @look [addBitmap] 添加图片
     * @look [startPrint] 开始打印
     */
    override fun addText(textLine: TextPrintLine?): Int {
        // The text, barcode and bitmap adders each check only their own required fields, and
        // always after the permission check has passed.
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                // Only a null line is rejected here. The fields inside the TextPrintLine are not
                // checked in this method and are passed to iBinder.addText as given.
                runCatching { if(textLine == null){-10002} else{iBinder.addText(textLine) } }
                    .getOrElse { e ->
                        Log.e(TAG, "addText Exception: ${e.message}")
                        -50008
                    }
            } ?:status

    }

    /**
     * 批量添加打印文本行
     *
     * 一次性添加多个文本行到打印队列，比多次调用 [addText] 更高效
     * 适用于打印大量文本内容的场景，如小票、流水单等
     *
     * **性能优势**：
     * - 减少跨进程通信开销
     * - 提高批量数据处理效率
     * - 支持大规模数据打印
     *
     * **使用场景**：
     * - 交易流水打印
     * - 销售小票打印
     * - 报表数据输出
     *
     * **注意事项**：
     * - 每个文本行都需要有效的内容
     * - 列表不能为空
     *
     * @param textLines 文本打印行列表
     * @return Int 错误码
     *
     */
    override fun addText(textLines: List<TextPrintLine>?): Int {
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                // A null list and an empty list both return -10002. A non-empty list is sent in
                // one iBinder.addTextLines call without checking its individual lines, and the log
                // message uses the binder method's name.
                runCatching { if(textLines.isNullOrEmpty()){-10002} else{iBinder.addTextLines(textLines) } }
                .getOrElse { e ->
                    Log.e(TAG, "addTextLines Exception: ${e.message}")
                    -50008
                }
            } ?: status
    }

    /**
     * 添加换行到缓冲区
     *
     * 向打印队列中添加指定数量的空行，用于控制内容之间的间距
     * 在不同类型内容之间添加换行，改善打印布局效果
     *
     * **使用场景**：
     * - 文本段落分隔
     * - 内容与条码之间的间距
     * - 打印结束后的进纸
     * - 页面边距控制
     *
     * **参数说明**：
     * - 小于等于 0：无效参数，返回参数错误码
     * - 大于 0：添加指定数量的空行
     *
     * **推荐使用**：
     * - 1-2行：内容之间基本分隔
     * - 3-5行：段落之间分隔
     * - 6-10行：重要内容之间分隔
     *
     * @param lines 要添加的空行数量
     * @return Int 操作结果错误码
     * - 0: 添加成功
     * - 负数错误码: 添加失败
     *
     */
    override fun wrapLine(lines: Int): Int {
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                // Like feedPaper, only a positive count reaches the binder, and 0 or a negative
                // count returns -10002. Here, though, the lines are added to the content instead
                // of driving the paper motor at once.
                runCatching { if (lines <= 0) {-10002} else {iBinder.wrapLine(lines)} }
                .getOrElse { e ->
                    Log.e(TAG, "wrapLine Exception: ${e.message}")
                    -50008
                }
            } ?: status
    }

    /**
     * 添加条码/二维码打印内容
     *
     * 将条码或二维码添加到打印队列中，支持多种条码格式
     * 提供灵活的条码配置选项和位置控制
     *
     * **注意事项**：
     * - 条码内容不能为空
     * - 条码尺寸（宽高）必须大于0
     * - 条码内容长度需符合格式要求
     * - 该方法只会将内容缓存到缓冲区,不能立即打印的
     * - 需要执行 [startPrint] 才能输出内容
     *
     * @param barcodeLine 条码打印实体 [BarcodePrintLine]
     * @return Int 操作结果错误码
     * - 0: 添加成功
     * - 负数错误码: 添加失败
     *
     * @look [BarcodePrintLine] 条码打印实体
     * @look [addText] 添加文本
     * @look [addBitmap] 添加图片
     * @look [startPrint] 开始打印
     */
    override fun addBarcode(barcodeLine: BarcodePrintLine?): Int {
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                // The || chain short-circuits, so width and height are read only when barcodeLine
                // is not null. A line with width 0 or height -1 returns -10002 before any binder
                // call is made.
                runCatching { if(barcodeLine ==null || barcodeLine.width <=0 || barcodeLine.height <=0){-10002} else{iBinder.addBarcode(barcodeLine) } }
                    .getOrElse { e ->
                        Log.e(TAG, "addBarcode Exception: ${e.message}")
                        -50008
                    }
            } ?: status
    }

    /**
     * 添加图片打印内容
     *
     * 将位图图片添加到打印队列中，支持多种图片处理选项
     * 提供灰度化、黑白化、居中等图像处理功能
     *
     * **注意事项**：
     * - 位图对象不能为空
     * - 该方法只会将内容缓存到缓冲区,不能立即打印的
     * - 需要执行 [startPrint] 才能输出内容
     * - 大图片建议压缩后再打印，避免内存占用过大
     *
     * **建议**：
     * - 建议使用宽度200px，高度200px，因为这样打印的内容较来清晰些
     *
     * @param bitmapLine 位图打印实体 [BitmapPrintLine]
     * @return Int 操作结果错误码
     * - 0: 添加成功
     * - 负数错误码: 添加失败
     *
     * @look [BitmapPrintLine] 位图打印实体
     * @look [addText] 添加文本
     * @look [addBarcode] 添加条码
     * @look [startPrint] 开始打印
     */


    override fun addBitmap(bitmapLine: BitmapPrintLine?): Int {
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }?.let {
                // With the safe call, a null bitmapLine and a bitmapLine whose bitmap is null both
                // compare equal to null, so both return -10002. The image size is not checked
                // here.
                runCatching { if(bitmapLine?.bitmap ==null ){-10002} else{iBinder.addBitmap(bitmapLine) }}.getOrElse { e ->
                        Log.e(TAG, "addBitmap Exception: ${e.message}")
                        -50008
                    }
            } ?: status
    }

    /**
     * 开始执行打印任务
     *
     * 将缓存区内的所有打印内容发送到打印机执行输出
     * 使用默认的忽略并继续策略处理错误
     *
     * **默认策略**：
     * - [ConstantPrinter.PrintFailurePolicy.IGNORE_AND_CONTINUE]：忽略错误并继续
     */
    override fun startPrint(callback: IPrintResultCallback?): Int {
        // When this check fails, no callback object is created and so neither callback method will
        // ever run. The caller has to act on the returned code instead.
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                // errorCode is either the service's result or -50008, and the service's result is
                // returned even when it is nonzero.
                val errorCode = runCatching {
                    // The policy is sent as the enum's ordinal, so what the service receives is
                    // IGNORE_AND_CONTINUE's position within PrintFailurePolicy. Reordering the
                    // enum constants changes the number sent.
                    val result = iBinder.startPrint(
                        ConstantPrinter.PrintFailurePolicy.IGNORE_AND_CONTINUE.ordinal,
                        object : IPrintResultCallbackBinder.Stub() {
                            // A fresh Stub is created for each print, holding the caller's
                            // callback, which may be null. With a null callback only the
                            // statistics save still runs when the print finishes.
                            override fun onFinish() {
                                // The caller's onFinish is handed to mainThread, while the
                                // statistics save on the next line runs on whatever thread
                                // delivered this binder call.
                                mainThread { callback?.onFinish() }
                                // 打印完成后立即保存统计数据
                                savePrintStatisticsImmediately()
                            }

                            // Errors are only relayed to the caller; nothing is saved to the
                            // statistics on this path.
                            override fun onError(error: Int, msg: String?) {
                                mainThread { callback?.onError(error, msg) }
                            }
                        })
                    
                    // 打印任务提交成功时记录统计
                    if (result == 0) {
                        // recordPrintStatistics catches its own exceptions, and that matters here.
                        // It runs inside runCatching, so an exception escaping it would turn an
                        // accepted print's 0 into -50008.
                        recordPrintStatistics()
                    }
                    
                    // This is the value of the runCatching block, so the caller sees the service's
                    // code, for example 0 for an accepted job.
                    result
                }.getOrElse { e ->
                    Log.e(TAG, "startPrint Exception: ${e.message}")
                    -50008
                }
                
                // A nonzero service code is not logged here; only thrown exceptions are.
                errorCode
            } ?: status
    }

    /**
     * 开始执行打印任务（指定策略）
     *
     * 按照指定策略执行打印任务，打印结果通过回调返回
     *
     * **回调处理**：
     * - onFinish(): 打印完成回调
     * - onError(code, msg): 打印错误回调，包含错误码和消息
     *
     * @param failurePolicy 打印错误处理策略 [PrintFailurePolicy]
     * @param callback 打印结果回调 [IPrintResultCallback]
     * @return Int 操作结果错误码
     * - 0: 启动成功
     * - 负数错误码: 启动失败
     *
     * @look [PrintFailurePolicy] 打印错误处理策略
     * @look [IPrintResultCallback] 打印结果回调接口
     * @look [startPrint] 默认策略打印
     */
    override fun startPrint(
        failurePolicy: ConstantPrinter.PrintFailurePolicy,
        callback: IPrintResultCallback?
    ): Int {
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                val errorCode = runCatching {
                    // This is identical to the default overload except that the caller's policy
                    // ordinal is sent. Keep the two callback objects in step when changing either
                    // one.
                    val result = iBinder.startPrint(
                        failurePolicy.ordinal,
                        object : IPrintResultCallbackBinder.Stub() {
                            override fun onFinish() {
                                mainThread { callback?.onFinish() }
                                // 打印完成后立即保存统计数据
                                savePrintStatisticsImmediately()
                            }

                            override fun onError(error: Int, msg: String?) {
                                mainThread { callback?.onError(error, msg) }
                            }
                        })
                    
                    // 打印任务提交成功时记录统计
                    if (result == 0) {
                        // The event is recorded only when the service returns exactly 0, so
                        // rejected submissions are not counted.
                        recordPrintStatistics()
                    }
                    
                    result
                }.getOrElse { e ->
                    Log.e(TAG, "startPrint Exception: ${e.message}")
                    -50008
                }
                
                errorCode
            } ?: status
    }
    
    /**
     * 记录打印统计
     * 
     * 内部方法，用于记录打印操作统计数据
     */
    private fun recordPrintStatistics() {
        // This records one "printer" / "start_print" event with no extra data, using the
        // HealthAnalysisStatisticsManager instance obtained for this context.
        try {
            HealthAnalysisStatisticsManager.getInstance(context).recordEvent("printer", "start_print", null)
        } catch (e: Exception) {
            // Failures are logged with the stack trace and swallowed, so a statistics problem does
            // not change the print result returned by startPrint.
            Log.e(TAG, "recordPrintStatistics Exception: ${e.message}", e)
        }
    }
    
    /**
     * 立即保存打印统计数据
     */
    private fun savePrintStatisticsImmediately() {
        try {
            // getInstance is called each time rather than kept in a field.
            val statisticsManager = HealthAnalysisStatisticsManager.getInstance(context)
            // This forces the collected statistics to be written now, right after a print
            // finishes.
            statisticsManager.saveStatisticsImmediately()
            Log.d(TAG, "Saved print statistics immediately")
        } catch (e: Exception) {
            Log.e(TAG, "savePrintStatisticsImmediately Exception: ${e.message}", e)
        }
    }
    /**
     * 关闭打印机设备
     *
     * 释放打印机资源并断开硬件连接
     * 在使用完毕后应该调用此方法释放资源
     *
     * **使用场景**：
     * - 应用退出时释放资源
     * - 切换到其他应用时
     * - 系统内存不足时
     */
    override fun close() {
        // close returns nothing, so a failed check cannot be passed back as a result. It is
        // reported through the engine's init callback instead.
        val errorCode = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        if (errorCode != 0) {
            // Only three check codes have messages, and any other nonzero code is reported with an
            // empty message. For example, -10010 is reported as "Feature no permission."
            val errorMsg = when(errorCode){
                -10001 ->  "Financial service disconnect."
                -10010 ->  "Feature no permission."
                -10011 ->  "Feature unsupported."
                else ->  ""
            }
            // If no init callback is registered, the safe call skips the report and only the log
            // line below records the failure.
            FinancialEngine.initCallBack?.onResult(errorCode, errorMsg)
            Log.e(TAG, "close ErrorCode: $errorCode")
        } else {
            // Exceptions from iBinder.close are only logged, so the caller gets no signal that
            // closing failed.
            runCatching { iBinder.close() }.onFailure { e ->
                Log.e(TAG, "close Exception: ${e.message}")
            }
        }
    }

    /**
     * This mirrors close step for step, with the same messages and the same report through the
     * init callback, but calls iBinder.forcedClose when the check passes.
     */
    override fun forcedClose() {
        val errorCode = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        if (errorCode != 0) {
            val errorMsg = when(errorCode){
                -10001 ->  "Financial service disconnect."
                -10010 ->  "Feature no permission."
                -10011 ->  "Feature unsupported."
                else ->  ""
            }
            FinancialEngine.initCallBack?.onResult(errorCode, errorMsg)
            Log.e(TAG, "forcedClose ErrorCode: $errorCode")
        } else {
            runCatching { iBinder.forcedClose() }.onFailure { e ->
                Log.e(TAG, "forcedClose Exception: ${e.message}")
            }
        }
    }

    /**
     * 设置缺纸时清空打印缓存
     *
     * 控制当打印机缺纸时是否自动清空打印缓存
     * 应该尽早调用此方法进行配置
     *
     * **清空策略**：
     * - true: 缺纸时自动清空所有缓存的打印内容
     * - false: 保持缓存，等待纸张补充后继续打印
     *
     * **使用建议**：
     * - 批量打印时建议设置为 false（避免丢失未打印内容）
     * - 单张打印时可设置为 true（避免缓存累积）
     * - 查询操作建议始终设置为 true
     *
     * @param isClear true值清空打印缓存，false不清空缓存
     * @return Int 操作结果错误码
     * - 0: 设置成功
     * - 负数错误码: 设置失败
     *
     */
    override fun setClearPrintCacheOnPaperOut(isClear: Boolean): Int {
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }
            ?.let {
                // isClear is forwarded as given with no argument check. The only codes produced
                // locally are the check result and -50008.
                runCatching { iBinder.setClearPrintCacheOnPaperOut(isClear) }
                .getOrElse { e ->
                    Log.e(TAG, "setClearPrintCacheOnPaperOut Exception: ${e.message}")
                    -50008
                }
            }
            ?: status
    }

    /**
     * 设置低电量打印阈值
     *
     * 设置低电量打印提示的阈值（0-10%）
     *
     * **注意事项**：
     * - 阈值范围：0-10%
     * - 超出范围会被自动限制在有效范围内
     *
     * @param percent  阈值百分比（0-10）
     * @return Int 操作结果错误码
     * - 0: 设置成功
     * - 负数错误码: 设置失败
     *
     */
    override fun setLowBatteryPrintThreshold(percent: Int): Int {
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }?.let {
                runCatching {
                    // 限制阈值范围为0-10%
                    val clampedPercent = percent.coerceIn(0, 10)
                    // coerceIn clamps the value instead of rejecting it, so this setter produces
                    // no -10002 of its own. For example, 15 is sent as 10, -3 is sent as 0, and 7
                    // stays 7.
                    iBinder.setLowBatteryPrintThreshold(clampedPercent)
                }.getOrElse { e ->
                    Log.e(TAG, "setLowBatteryPrintThreshold Exception: ${e.message}")
                    -50008
                }
            } ?: status
    }

    /**
     * 获取低电量打印阈值
     *
     * 获取当前设置的低电量打印提示阈值
     *
     * @return Int 阈值百分比（0-10），负数表示查询失败
     *
     */
    override fun getLowBatteryPrintThreshold(): Int {
        val status = VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_PRINTER", false)
        return status
            .takeIf { it == 0 }?.let {
                // The service's value is returned as is. A negative result may be the check code,
                // -50008 or a value from the service itself.
                runCatching { iBinder.getLowBatteryPrintThreshold() }
                .getOrElse { e ->
                    Log.e(TAG, "getLowBatteryPrintThreshold Exception: ${e.message}")
                    -50008
                }
            } ?: status
    }

    /**
     * 伴生对象，包含常量定义
     */
    companion object {
        /** 日志标签 */
        private const val TAG = "PrinterManager"
    }
}
