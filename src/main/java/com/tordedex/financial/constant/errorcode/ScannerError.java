package com.tordedex.financial.constant.errorcode;

/**
 * 扫码模块错误码
 */

public class ScannerError {

    /**
     * 项目引用扫描模块库，但工程无法找到.so依赖库
     */
    public static final int SCANNER_SERVICE_NOT_FIND = -30000;

    /**
     * 扫码模块服务当前不可用
     */
    public static final int SCANNER_SERVICE_UNAVAILABLE = -30001;

    /**
     * 扫描模块库初始化失败,导致无法连接扫码模块服务
     */
    public static final int SCANNER_SERVICE_CONNECT_FAILED = -30002;

    /**
     * 扫码模块服务连接断开，导致无法提供服务
     */
    public static final int SCANNER_SERVICE_DISCONNECT = -30003;

    /**
     * 扫码模块服务其他错误
     */
    public static final int SCANNER_OTHER_ERROR = -30004;

    /**
     * 摄像头被占用
     */
    public static final int CAMERA_OCCUPIED = -30005;

    /**
     * 摄像头未知错误
     */
    public static final int CAMERA_UNKNOWN = -30006;

    /**
     * 摄像头信息获取失败
     */
    public static final int GET_CAMERA_INFO_ERROR = -30007;

    /**
     * 摄像头初始化失败
     */
    public static final int INIT_CAMERA_ERROR = -30008;

    /**
     * 暂不支持摄像头闪光灯操作
     */
    public static final int NOT_SUPPORT_LIGHT_CONTROL = -30009;

    /**
     * 开启闪光灯失败
     */
    public static final int OPEN_LIGHT_FAILED = -30010;

    /**
     * 未指定扫码类型
     */
    public static final int NO_SCAN_TYPE_SET = -30011;

    /**
     * 设置扫码类型失败，获取回调发生异常
     */
    public static final int SET_SCAN_TYPE_FAILED = -30012;

    /**
     * 函数调用入参异常
     */
    public static final int PARAMETER_EXCEPTION = -30013;

    /**
     * 不支持该功能操作
     */
    public static final int NOT_SUPPORTED_FEATURE = -30014;
    /**
     * 开启预览模式异常
     */
    public static final int PREVIEW_MODE_EXCEPTION = -30015;
    /**
     * Session创建失败
     */
    public static final int CAMERA_SESSION_ERROR = -30016;

    /**
     * 关闭摄像头异常
     */
    public static final int CAMERA_CLOSED_ERROR = -30017;


    /**
     * 照片转化为二维码失败
     */
    public static final int DECODE_BMP_TRANS_FAILED = -30018;

    /**
     * 解析二维码异常
     */
    public static final int DECODE_BMP_EXCEPTION = -30019;

    /**
     * 图片大小过大
     */
    public static final int DECODE_BMP_TOO_LARGE = -30020;

    /**
     * 图片参数错误
     */
    public static final int DECODE_BMP_NOT_AVAILABLE = -30021;
}
