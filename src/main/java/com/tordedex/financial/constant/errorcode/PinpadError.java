package com.tordedex.financial.constant.errorcode;

/**
 * 输入Pin时的异常错误
 *
 */

public class PinpadError {

    /**
     * 输入明文密码。
     */
    public static final int PINPAD_ERROR_CHANGE_PASSWD = -69004;

    /**
     * 输入终端参数密码错误
     */
    public static final int PINPAD_ERROR_PASSWD = -69003;

    /**
     * 输入终端参数密码
     */
    public static final int PINPAD_ERROR_PIN_USER = -69002;

    /**
     * 无主密钥KEK
     */
    public static final int PINPAD_ERROR_NO_KEY = -69001;

    /**
     * 终端参数密码多次错误
     */
    public static final int PINPAD_ERROR_TRY_PASSWD_EXCEED = -69005;

    /**
     * 密码安全控件PINPAD超时
     */
    public static final int PINPAD_ERROR_PIN_TIMEOUT = -69006;

    /**
     * 输入PIN时主动取消
     */
    public static final int PINPAD_ERROR_INPUT_ESC = -69007;

    /**
     * IC卡已经被拔走，不允许再输入PIN
     */
    public static final int PINPAD_ERROR_PIN_ICC_OUT = -69008;

    /**
     * 输入PIN码长度溢出
     */
    public static final int PINPAD_ERROR_PIN_INPUT_LEN = -69009;

    /**
     * pinpad硬件故障
     */
    public static final int PINPAD_ERROR_PIN_KEYPAD = -69010;

    /**
     * 无输入时直接按取消
     */
    public static final int PINPAD_ERROR_NO_PIN_INPUT = -69011;

    /**
     * 用户输入中按取消
     */
    public static final int PINPAD_ERROR_INPUT_CANCEL = -69012;

    /**
     * 输入PIN码长度错误
     */
    public static final int PINPAD_ERROR_EXPLEN = -69013;

    /**
     * 第一次输入到第二次输入超时
     */
    public static final int PINPAD_ERROR_INPUT_TIMEOUT = -69014;

    /**
     * 输入时清空事件
     */
    public static final int PINPAD_ERROR_INPUT_CLEAR = -69015;

    /**
     * 用户取消输入
     */
    public static final int PINPAD_ERROR_PIN_BYPASS_BYFUNKEY = -69016;

    /**
     * pin block格式不对
     */
    public static final int PINPAD_ERROR_PINBLOCK_FMT = -69017;

    /**
     * Pin码长度不正确
     */
    public static final int PINPAD_ERROR_PIN_LEN = -69018;

    /**
     * 键盘参数错误
     */
    public static final int PINPAD_ERROR_KBD_PARA = -69019;

    /**
     * 底层拒绝操作
     */
    public static final int PINPAD_ERROR_KBD_REJECT = -69020;

    /**
     * 硬件出错，如无响应、无PINPAD、口被占用
     */
    public static final int PINPAD_ERROR_KBD_CLOSE = -69021;

    /**
     * 键盘认证被拒绝
     */
    public static final int PINPAD_ERROR_KBD_AUTHCODE = -69022;

    /**
     * 未输入PIN码或未输入PIN码密钥类型不合法
     */
    public static final int PINPAD_ERROR_KBD_ENCRYPT = -69023;

    /**
     * 校验PIN错误
     */
    public static final int PINPAD_ERROR_VERIFY_ERROR = -69024;

    /**
     * 其他错误
     */
    public static final int PINPAD_OTHER_ERROR = -60000;
    /**
     * 启动Pin
     */
    public static final int PINPAD_START_ERROR = -60001;
    /**
     * 取消Pin
     */
    public static final int PINPAD_CANCEL_ERROR = -60002;
    /**
     * 设备屏幕旋转了
     */
    public static final int PINPAD_SCREEN_ORIENTATION_CHANGED = -60003;

    /**
     * 根据输入界面的参数计算假密码键盘的每个键的坐标时出错
     */
    public static final int PIN_KEY_COORDINATE_CALCULATION_ERROR = -60004;

    /**
     * 切换非盲打模式时错误
     */
    public static final int PIN_SWITCH_BLIND_MODE_ERROR = -60005;

    /**
     * 计算实体密码键盘坐标数据时错误
     */
    public static final int SP_ERROR_PHYSICAL_PINPAD_CALCULATE_KEY_POSITION_ERROR = -60006;

    /**
     * 当前平台不支持获取键盘的类别
     */
    public static final int CURRENT_SP_NOT_SUPPORT_GET_PINPAD_TYPE_ERROR = -60007;

    /**
     * 当前平台不支持获取实体密码键盘
     */
    public static final int CURRENT_SP_NOT_SUPPORT_PHYSICAL_PINPAD_ERROR = -60008;

    /**
     * 入参视图或键盘参数有误
     */
    public static final int PHYSICAL_PINPAD_NOT_SUPPORT_KEY_POSITION_PARAM_ERROR = -60009;

    /**
     * 键盘参数有误
     */
    public static final int PINPAD_KEY_VIEW_POSITION_PARAM_ERROR = -60010;

    /**
     * 默认密码键盘UI启动失败
     */
    public static final int DEFAULT_PINPAD_START_ERROR = -60011;

    /**
     * 自定义密码键盘UI启动失败
     */
    public static final int CUSTOM_PINPAD_START_ERROR = -60012;

    /**
     * 盲打界面启动失败
     */
    public static final int BLIND_PINPAD_START_ERROR = -60013;

}
