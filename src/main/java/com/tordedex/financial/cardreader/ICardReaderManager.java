package com.tordedex.financial.cardreader;

import android.nfc.NdefMessage;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tordedex.financial.aidl.cardreader.CustomByteArray;

/**
 * @brief
 * 读卡设备接口, 磁条卡、接触卡、射频卡(含M1)都用此接口进行读取
 */
public interface ICardReaderManager {
    /**
     * 检测卡(带卡类型), 阻塞方式,无需退出重新进入
     * @param detectTimeoutSecond 检测超时时间
     * @param cardType 支持卡类型
     * @param listener 回调监听器
     * @return 0: 成功, 其他失败
     */
    abstract public int checkCard(int detectTimeoutSecond,
                                  int cardType,
                                  @NonNull
                                          ICheckCardListener listener);

    /**
     * 停止检测卡
     * @return 0: 成功, 其他失败
     */
    abstract public int stopCheck();

    /**
     * 检测卡接口(带卡类型), 非阻塞方式, 在一次检测成功后或失败,将自动退出刷卡模式.
     * @param cardType 检测卡类型
     * @param detectCardListener 检测卡回调接口
     * @return 0: 成功, 其他: 失败
     */
    abstract public int detectCard(int cardType,
                                   @NonNull IDetectCardListener detectCardListener);

    /**
     * 检测接触卡是否插入
     * @param slot 卡槽1或者2 CARD_SLOT_X
     * @return 1:卡插入 0:无卡, 其他: 获取失败
     */
    abstract public int getCardExistStatus(int slot);

    /**
     * 读取无接触卡在某工作状态下的M1卡
     * @param outTimeout 检测超时时间(单位: 秒)
     * @param mode 工作状态
     * @param outInfo 输出探卡信息
     * @return 0:成功, 其他: 失败
     */
    abstract public int detectMifareCard(int outTimeout,
                                         int mode,
                                         @NonNull Bundle outInfo);

    /**
     * 读取felica卡
     * @param idm id
     * @param pmm pmm
     * @param requestData RequestData
     * @param outBundle 输出探卡信息
     * @return 0:成功, 其他: 失败
     */
    abstract public int detectFelicaCard(@NonNull byte[] idm,
                                         @NonNull byte[] pmm,
                                         @NonNull byte[] requestData,
                                         @NonNull Bundle outBundle);

    /**
     * 读取无接触IC卡接口，重复读取，直至调用者终止为止
     * 调用此函数会自动加电
     * @param mode 要读取的模式
     * @param outInfo 输出探卡信息
     * @return 0:成功, 8:超时, 其他: 失败
     */
    abstract public int detectContactlessCard(@NonNull String mode,
                                              @NonNull Bundle outInfo);

    /**
     * PSAM卡加电, 并设置默认输出电压5V
     * @param slotNo 卡槽
     * @return 0: 成功, 其他: 失败
     */
    abstract public int powerOn(int slotNo);

    /**
     * PSAM卡掉电
     * @param slotNo 卡槽
     * @return 0: 成功, 其他: 失败
     */
    abstract public int powerOff(int slotNo);

    /**
     * PSAM卡transmit
     * @param slotNo 卡槽
     * @param sendData 发送数据
     * @param receiveData 接收数据
     * @param length 接收数据长度
     * @return 0: 成功, 其他: 失败
     */
    abstract public int transmitApdu(int slotNo,
                                     @NonNull byte[] sendData,
                                     @NonNull CustomByteArray receiveData,
                                     @NonNull CustomByteArray length);

    /**
     * 读取非接M1卡指定扇区验证密钥
     * @param sector 扇区
     * @param authType 验证方式
     * @param keyData 密钥
     * @param iccSerNum 卡序列号
     * @return 0: 成功, 其他: 失败
     */
    abstract public int mifareAuth(int sector,
                                   int authType,
                                   @NonNull byte[] keyData,
                                   @NonNull byte[] iccSerNum);

    /**
     * 读取非接M1卡指定扇区
     * @param sector 扇区
     * @param block 块
     * @param authType 验证方式
     * @param outData 读出的数据
     * @return 0: 成功, 其他: 失败
     */
    abstract public int mifareBlockRead(int sector,
                                        int block,
                                        int authType,
                                        @NonNull CustomByteArray outData);

    /**
     * 写入数据到M1卡指定扇区指定块
     * @param sector 扇区
     * @param block 块
     * @param blockData 块数据
     * @return 0: 成功, 其他: 失败
     */
    abstract public int mifareBlockWrite(int sector,
                                         int block,
                                         @NonNull byte[] blockData);

    /**
     * 操作M1卡指定扇区指定块
     * @param sector 带操作的扇区
     * @param block 带操作的块
     * @param operaType 指定操作的块类型
     * @param operaValue 请求的值
     * @param transForWard 传送数据
     * @return 0: 成功, 其他: 失败
     */
    abstract public int mifareBlockOperate(int sector,
                                           int block,
                                           int operaType,
                                           int operaValue,
                                           @NonNull byte[] transForWard);

    /**
     * 无接触卡中HCE写入数据
     * @param imsg 写入数据
     * @param timeOut 超时时间(单位: 秒)
     * @return 0: 成功, 其他: 失败
     */
    abstract public int hceWrite(@NonNull NdefMessage imsg,
                                 int timeOut);

    /**
     * 读取数据
     * @param timeOout 超时时间(单位: 秒)
     * @return NULL: 失败, 非空返回数据
     */
    abstract public byte[] hceRead(int timeOout);
}
