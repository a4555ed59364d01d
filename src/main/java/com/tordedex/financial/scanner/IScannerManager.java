/*
 * Controls the scanner. The caller opens the engine with a connection listener, registers a result
 * callback and enables barcode formats. Scanning then starts on the built-in screen or on a
 * caller-supplied SurfaceTexture, or decoding runs in the background. stopScan, stopDecoding and
 * close undo these steps. decodeWithBitmap decodes a still image instead of camera frames, and
 * setZoom, autofocus and switchLight tune the camera.
 */
package com.tordedex.financial.scanner;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

import com.tordedex.financial.constant.ConstantScanner;

import java.util.List;

public interface IScannerManager {
    /**
     * This overload takes no camera type, so the choice of camera is left to the implementation.
     */
    void open(IConnectionStatusListener listener);
    /**
     * 初始化扫码引擎
     *
     * @param cameraType 相机类型
     * @param listener 连接状态回调
     */
    void open(ConstantScanner.ScannerCameraType cameraType, IConnectionStatusListener listener);
    void close();

    /**
     * 注册回调监听
     * @param callback 回调接口
     * @return 0 成功 <0 失败
     */
    int registerResultCallback(IScannerResultCallback callback);

    /**
     * 设置条码是否可用（总开关）
     * @param beEnable 是否可用
     * @return 0 成功 <0 失败
     */
    int setBarcodeEnable(boolean beEnable);

    /**
     * A per-format switch, unlike the master switch above. isBarcodeEnabled reads back one format
     * at a time.
     */
    int setBarcodeEnable(List<ConstantScanner.BarcodeFormat> formats, boolean beEnable);

    boolean isBarcodeEnabled(ConstantScanner.BarcodeFormat format);


    /**
     * 设置AF模式
     *
     * @param enable  是否开启AutoFocus功能
     * @param modeFlags 对焦模式，{@link ConstantScanner.ScannerAFMode}
     */
    void setAFModeEnable(boolean enable, int modeFlags);

    /**
     * 设置变焦倍率
     *
     * @param  zoomMax 最大变焦倍率
     *
     * @return 0 成功 <0 失败
     */
    int setZoom(float zoomMax);

    /**
     * 打开扫描，显示扫描界面
     * @return 0 成功 <0 失败
     */
    int startScan();

    /**
     * 打开扫描
     * @param previewTexture 预览画面的SurfaceTexture对象
     * @param callback 初始化结果回调
     * @return 0 成功 <0 失败
     */
    int startScan(SurfaceTexture previewTexture, ICamScanInitStatusListener callback);

    /**
     * 关闭扫描，取消扫描界面
     * @return 0 成功 <0 失败
     */
    int stopScan();

    /**
     * 后台启动解码
     * @return 0 成功 <0 失败
     */
    int startDecoding();

    /**
     * 后台停止解码
     * @return 0 成功 <0 失败
     */
    int stopDecoding();

    /**
     * 控制闪光灯
     *
     * @return 0 成功 <0 失败
     */
    int switchLight();

    /**
     * 直接解码Bitmap数据
     * @param bitmap 待解码图像
     * @return 0 成功 <0 失败
     */
    int decodeWithBitmap(Bitmap bitmap);
}
