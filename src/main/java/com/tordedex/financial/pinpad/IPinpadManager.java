/*
 * Runs PIN entry. A Bundle of parameters starts a session, either on the pinpad's own screen or on
 * caller-supplied Views mapped by name. Results arrive through PinpadInputCallback, and
 * cancelInputPin ends a session.
 */
package com.tordedex.financial.pinpad;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

/**
 * Pinpad接口
 */
public interface IPinpadManager {
    /**
     * 开始输入PIN
     * @param data 一些必要的数据
     * @param listener Pinpad输入数据后返回的数据
     */
    public void startInputPin(Bundle data, PinpadInputCallback listener);

    /**
     * Pinpad设置完UI后开始输入PIN
     * @param data 一些必要的数据
     * @param uiId 界面控件映射
     * @param listener Pinpad输入数据后返回的数据
     */
    public void startInputPin(Bundle data, Map<String, View> uiId, PinpadInputCallback listener);

    /**
     * Toggles rather than sets, so read isBlindModeEnable afterwards to learn the resulting state.
     */
    int switchBlindMode();
    boolean isBlindModeEnable();

    /**
     * 中断输入Pin事务
     */
    void cancelInputPin();

    /**
     * 0: NOT_SUPPORT;  1: SOFTWARE;  2: HARDWARE;
     */
    int getPinpadType();
}
