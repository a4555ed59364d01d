package com.tordedex.financial.cardreader;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 *          通过 checkcard 接口找卡回调接口.
 */
public interface ICheckCardListener {
    /**
     *          implement 之，它会在checkcard找到磁条卡后被调用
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

    /**
     *          implement 之，它会在检测超时时被调用
     */
    public abstract void onTimeout();
}
