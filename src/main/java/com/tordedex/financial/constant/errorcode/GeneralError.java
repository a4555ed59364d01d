package com.tordedex.financial.constant.errorcode;

/**
 * 全局错误码
 */

public class GeneralError {

    /**
     * 初始化失败
     */
    public static final int GENERAL_ERROR_INIT = -20000;

    /**
     * 参数错误
     */
    public static final int GENERAL_PARAMETERS_INVALID = -20002;

    /**
     * 不支持屏幕旋转
     */
    public static final int GENERAL_SCREEN_ROTATION_ERROR = -20004;

    /**
     * 不支持获取导航键类型
     * getCurrentNavigationButtonType() 调用异常
     */
    public static final int GENERAL_NAVIGATION_BUTTON_TYPE_INVALID = -20003;

    /**
     * 设置屏幕暂态蜂鸣器响时间，暂态为设置暂态多久才可触发屏幕蜂鸣器响
     * timeMills参数错误
     */
    public static final int GENERAL_SET_BEEP_ERROR = -20005;

    /**
     * Pos端请求 第三方APP后锁定超时
     */
    public static final int GENERAL_INSTALL_LOCKED_TIMEOUT_ERROR = -20200;

    /**
     * 指示灯类型参数异常
     */
    public static final int GENERAL_INDICATOR_TYPE_ERROR = -20100;

    /**
     * 指示灯类型参数异常
     */
    public static final int GENERAL_INDICATOR_TYPE_PINPAD_CAPACITIVE_ERROR = -20101;

    /**
     * 其他错误
     */
    public static final int GENERAL_OTHER_ERROR = -20001;
}
