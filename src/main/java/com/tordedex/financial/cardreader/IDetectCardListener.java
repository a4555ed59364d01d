package com.tordedex.financial.cardreader;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 *              检测阻塞请求回调接口
 */
public interface IDetectCardListener {

    /**
     *          implement 之，它会在checkCard找到磁条卡后被调用
     * @param bundle 探卡信息
     */
    public abstract void findMagstripeCard(@NonNull Bundle bundle);

    /**
     *          implement 之，它会在checkcard找到接触卡后被调用
     * @param bundle 探卡信息
     */
    public abstract void findContactCard(@NonNull Bundle bundle);

    /**
     *          implement 之，它会在checkcard找到射频卡后被调用
     * @param bundle 探卡信息
     */
    public abstract void findContactlessCard(@NonNull Bundle bundle);

    /**
     *          implement 之，它会在checkcard找到M1卡后被调用
     * @param bundle 探卡信息
     */
    public abstract void findMifareCard(@NonNull Bundle bundle);

    /**
     *          implement 之，它会在checkcard找到felica卡后被调用
     * @param bundle 探卡信息
     */
    public abstract void findFelicaCard(@NonNull Bundle bundle);

    /**
     *         implement 之，它会在检测时出错退出
     * @param code 错误码
     * @param msg 信息
     */
    public abstract void onError(int code, @NonNull String msg);
}
