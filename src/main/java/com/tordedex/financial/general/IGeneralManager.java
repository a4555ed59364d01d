/*
 * Declares device-level controls for the terminal: the system clock and time zone, the beeper and
 * indicator lights, the status, navigation and notification bars, screen rotation, locking of app
 * install and update, the battery and print voice prompts, power off and reboot, and raw system
 * properties. Most setters return an int status rather than throwing, so the caller must check
 * that value to learn whether a change took effect. Query methods return the current value
 * directly. An instance comes from the engine's getGeneralManager, as the usage example shows.
 */
package com.tordedex.financial.general;

/**
 * 主板支持与设备基础能力管理接口。
 * <p>
 * 调用示例：
 * <pre>
 * IGeneralManager manager = financialEngine.getGeneralManager();
 * manager.setBeep(true, 10, 80);
 * long tsms = manager.getTime();
 * </pre>
 */
public interface IGeneralManager {

    /**
     * Sets the system clock from a long timestamp of the same type getTime returns. The int result
     * is the only failure signal, since no checked exception is declared.
     */
    int setTime(long timestamp);

    /**
     * 获取系统时间。
     */
    long getTime();

    /**
     * 获取当前系统时区。
     */
    String getTimeZone();

    /**
     * 设置系统时区。
     *
     * @param timeZone 时区ID（例如：Asia/Jakarta）
     */
    public int setTimeZone(String timeZone);

    /**
     * 蜂鸣器控制
     *
     * @param isOn 打开/关闭蜂鸣器
     * @param count 鸣叫次数 [1, 20]
     * @param duration 鸣叫频率 [10, 200]ms
     * @return 0x00000000: 成功; 0x00000001~0x00400000: 失败
     */
    public int setBeep(boolean isOn, int count, int duration);

    /**
     * 指示灯控制
     *
     * @param status ConstantIndicator
     * @param device ConstantIndicator
     * @param isOn 打开/关闭
     * @return 0x00000000: 成功; 0x00000001~0x00400000: 失败
     */
    public int setDeviceIndicator(int status, int device, boolean isOn);

    /**
     * 状态栏开启和关闭
     *
     * @param isOn 打开/关闭
     * @return 0x00000000: 成功; 0x00000001~0x00400000: 失败
     */
    public int setStatusBar(boolean isOn);

    /**
     * 导航栏控制
     *
     * @param style ConstantFrameWork.NavigationBarStyle
     * @param isOn 打开/关闭
     * @return 0x00000000: 成功; 0x00000001~0x00400000: 失败
     */
    public int setNavigationBar(int style, boolean isOn);

    /**
     * 设置屏幕自动旋转开关
     *
     * @param isOn 打开/关闭
     * @return 0x00000000: 成功; 0x00000001~0x00400000: 失败
     */
    public int setScreenRotation(boolean isOn);

    /**
     * 状态/通知栏下拉开关
     *
     * @param isOn 打开/关闭
     * @return 0x00000000: 成功; 0x00000001~0x00400000: 失败
     */
    public int setNotificationShade(boolean isOn);

    /**
     * 安装更新控制
     *
     * @param isOn 打开/关闭
     * @param time 锁定时间[1,6000] 0:长期开启
     * @return 0x00000000: 成功; 0x00000001~0x00400000: 失败
     */
    public int setAppInstallOrUpdateLocked(boolean isOn, int time);

    /**
     * 低电量提醒控制
     *
     * @param isOn 打开/关闭
     * @return 0x00000000: 成功; 0x00000001~0x00400000: 失败
     */
    public int setLowBatteryAlertEnabled(boolean isOn);

    /**
     * 获取低电量提醒是否开启
     */
    public boolean isLowBatteryAlertEnabled();

    /**
     * 打印语音提示设置
     *
     * @param isOn 打开/关闭
     * @return 0x00000000: 成功; 0x00000001~0x00400000: 失败
     */
    public int setPrintVoicePromptEnabled(boolean isOn);

    /**
     * 获取打印语音提示是否开启
     */
    public boolean isPrintVoicePromptEnabled();

    /**
     * 依赖更新
     *
     * @param type ConstantUpdateDependent
     * @return 可以是文件路径(已存在)，或者升级进度[0，100]
     */
    public String checkDependencyVersion(int type);

    /**
     * 关机
     *
     * @return 0x00000000: 成功; 0x00000001~0x00400000: 失败
     */
    public int shutdown();

    /**
     * 重启
     *
     * @return 0x00000000: 成功; 0x00000001~0x00400000: 失败
     */
    public int reboot();

    /**
     * 控制指示灯
     *
     * @param color 灯颜色
     * @param time 亮灯时间
     */
    public void led(int color, int time);

    /**
     * Only toggles visibility and returns nothing. Unlike led, it takes no colour or duration, and
     * the caller gets no status back.
     */
    void setLedVisible(boolean isOn);

    /**
     * A void boolean toggle, so the caller cannot learn from the call whether the logo state
     * changed.
     */
    void setNfcLogoVisible(boolean isOn);

    /**
     * 获取系统属性
     * @param key 属性名
     */
    String getSystemProperty(String key);

    /**
     * 设置系统属性
     * @param key 属性名
     * @param value 属性值
     */
    int setSystemProperty(String key, String value);
}
