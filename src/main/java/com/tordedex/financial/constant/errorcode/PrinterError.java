package com.tordedex.financial.constant.errorcode;

/**
 * 打印模块错误码
 */

public class PrinterError {
    /**
     * 未初始化
     */
    public static final int PRINTER_ERROR_INIT = -50000;

    /**
     * 无打印设备
     */
    public static final int PRINTER_ERROR_NO_PRINTER = -50001;

    /**
     * 未打开
     */
    public static final int PRINTER_ERROR_NOT_OPENED = -50002;

    /**
     * 打印问题
     */
    public static final int PRINTER_ERROR_PRINT = -50003;

    /**
     * 温度过高
     */
    public static final int PRINTER_ERROR_OVERHEAT = -50004;

    /**
     * 缺纸
     */
    public static final int PRINTER_ERROR_NO_PAPER = -50005;

    /**
     * 电量过低
     */
    public static final int PRINTER_ERROR_LOW_POWER = -50006;

    /**
     * 内容为空
     */
    public static final int PRINTER_ERROR_NO_CONTENT = -50007;

    /**
     * 其他错误
     */
    public static final int PRINTER_ERROR_OTHER = -50008;

    /**
     * 打印队列满
     */
    public static final int PRINTER_ERROR_QUEUE_OVER_FLOW = -50009;

    /**
     * 息屏状态下打印失败
     */
    public static final int PRINTER_ERROR_SCREEN_OFF = -50010;

    /**
     * 当前版本不支持打印功能
     */
    public static final int PRINTER_ERROR_NOT_SUPPORT = -50011;

    /**
     * 正在打印中
     */
    public static final int PRINTER_ERROR_PRINTING = -50012;
}
