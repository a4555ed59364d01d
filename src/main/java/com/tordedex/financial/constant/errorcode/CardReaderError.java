package com.tordedex.financial.constant.errorcode;

/**
 * 卡类常见错误码
 *
 */

public class CardReaderError {
    /**
     * 暂不支持该种卡类
     */
    public static final int CARD_TYPE_ERROR = -70001;
    /**
     * 关闭所有读卡器时出错
     */
    public static final int CARD_READER_OFF_OTHER_ERROR = -70002;
    /**
     * 检测卡发生未知错误
     */
    public static final int CARD_CHECK_OTHER_ERROR = -70003;
    /**
     * APDU指令发送异常
     */
    public static final int CARD_APDU_OTHER_ERROR = -70004;
    /**
     * 检测卡状态发生未知错误
     */
    public static final int CARD_EXIST_STATUS_OTHER_ERROR = -70005;
    /**
     * 打开所有读卡器时出错
     */
    public static final int CARD_READER_ON_OTHER_ERROR = -70006;
    /**
     * 不支持磁条卡卡类型
     */
    public static final int CARD_MAG_NO_SUPPORT = -71000;
    /**
     * 磁道中没有数据
     */
    public static final int CARD_MAG_NO_DATA_ERROR = -71001;
    /**
     * 磁道数据不完整，需要重新刷卡
     */
    public static final int CARD_MAG_NEED_RETRY_ERROR = -71002;
    /**
     * PAN或有效期数据不合法，或磁道检测失败
     */
    public static final int CARD_MAG_INVALID_ERROR = -71003;
    /**
     * 其他错误
     */
    public static final int CARD_MAG_OTHERS_ERROR = -71004;
    /**
     * 打开磁条卡设备发生未知错误
     */
    public static final int CARD_READER_MAG_OPEN_ERROR = -71005;
    /**
     * 检测磁条卡状态发生未知错误
     */
    public static final int CARD_READER_MAG_CHECK_ERROR = -71006;
    /**
     * 关闭磁条卡设备发生未知错误
     */
    public static final int CARD_READER_MAG_OFF_ERROR = -71007;
    /**
     * 不支持接触式卡类
     */
    public static final int CARD_CONTACT_NO_SUPPORT = -72000;

    /**
     * 重置命令无ATR信息，并非真实卡对接触式卡的重置反馈，例如：接触式心台等
     */
    public static final int CARD_CONTACT_ATR_ERROR = -72001;

    /**
     * 打开接触式卡时出错
     */
    public static final int CARD_READER_CONTACT_OPEN_ERROR = -72003;

    /**
     * 检测接触式卡发生未知错误
     */
    public static final int CARD_READER_CONTACT_CHECK_ERROR = -72004;

    /**
     * 关闭接触式卡时出错
     */
    public static final int CARD_READER_CONTACT_OFF_ERROR = -72005;

    /**
     * 接触式卡设备已经关闭,未打开
     */
    public static final int CARD_READER_CONTACT_ALREADY_CLOSE = -72006;

    /**
     * 接触式卡其他错误
     */
    public static final int CARD_CONTACT_OTHERS_ERROR = -72002;
    /**
     * 不支持非接卡类
     */
    public static final int CARD_CONTACTLESS_NO_SUPPORT = -73000;

    /**
     * 非接卡片发送重置后无返回结果，与机器配置过低有关，导致非接卡驱动接口返回异常
     */
    public static final int CARD_CONTACTLESS_ATS_ERROR = -73001;

    /**
     * 非接卡片发送RATS错误
     */
    public static final int CARD_CONTACTLESS_OTHERS_ERROR = -73002;

    /**
     * 打开非接卡时出错
     */
    public static final int CARD_READER_CONTACTLESS_OPEN_ERROR = -73003;

    /**
     * 检测非接卡发生未知错误
     */
    public static final int CARD_READER_CONTACTLESS_CHECK_ERROR = -73004;

    /**
     * 关闭非接卡时出错
     */
    public static final int CARD_READER_CONTACTLESS_OFF_ERROR = -73005;

    /**
     * 非接卡设备已经关闭,未打开
     */
    public static final int CARD_READER_CONTACTLESS_ALREADY_CLOSE = -73006;

    /**
     * 检测到多张非接卡
     */
    public static final int CARD_READER_CONTACTLESS_MULTI_CARD = -73007;

    /**
     * 不支持同时查找非接卡和Felica卡
     */
    public static final int NOT_SUPPORT_CHECK_CONTACTLESS_AND_FELICA_SIMULTANEOUS = -73008;

    /**
     * 不支持同时打开非接卡和Felica卡
     */
    public static final int NOT_SUPPORT_OPEN_CONTACTLESS_AND_FELICA_SIMULTANEOUS = -73009;

    /**
     * 不支持同时查找多种Mifare卡
     */
    public static final int NOT_SUPPORT_CHECK_MULTI_MIFARE_TYPE_SIMULTANEOUS = -77015;

    /**
     * 不支持同时查找多种非接卡
     */
    public static final int NOT_SUPPORT_CHECK_CONTACTLESS_SIMULTANEOUS = -73010;

    /**
     * 不支持同时打开多种非接卡
     */
    public static final int NOT_SUPPORT_OPEN_CONTACTLESS_SIMULTANEOUS = -73011;
    /**
     * 不支持Felica卡
     */
    public static final int CARD_FELICA_NO_SUPPORT = -74000;
    /**
     * Felica ATS error
     */
    public static final int CARD_FELICA_ATS_ERROR = -74001;
    /**
     * Felica其他错误
     */
    public static final int CARD_FELICA_OTHERS_ERROR = -74002;
    /**
     * 打开Felica卡设备发生未知错误
     */
    public static final int CARD_READER_FELICA_OPEN_ERROR = -74003;
    /**
     * 检测Felica卡发生未知错误
     */
    public static final int CARD_READER_FELICA_CHECK_ERROR = -74004;
    /**
     * 关闭Felica卡设备发生未知错误
     */
    public static final int CARD_READER_FELICA_OFF_ERROR = -74005;
    /**
     * Felica卡设备已经关闭,未打开
     */
    public static final int CARD_READER_FELICA_ALREADY_CLOSE = -74006;
    /**
     * 不支持 NFC Tag Card（智能拉针卡等）
     */
    public static final int NFC_TAG_NO_SUPPORT = -75000;
    /**
     * 打开NFC客户端失败或NFC未开启
     */
    public static final int NFC_TAG_OPEN_ERROR = -75001;
    /**
     * 关闭NFC客户端失败
     */
    public static final int NFC_TAG_OFF_ERROR = -75002;
    /**
     * 写入NFC数据清除失败
     */
    public static final int NFC_TAG_WRITE_MESSAGE_ERROR = -75003;
    /**
     * NFC写入数据失败,数据格式不合法
     */
    public static final int NFC_TAG_NDEF_MESSAGE_ERROR = -75004;
    /**
     * NFC写入数据长度超过或小于NFC最大容量
     */
    public static final int NFC_TAG_NDEF_MESSAGE_LENGTH_ERROR = -75005;
    /**
     * NFC模块已经关闭,未开启
     */
    public static final int NFC_TAG_ALREADY_CLOSE = -75006;
    /**
     * 其他错误
     */
    public static final int NFC_TAG_OTHERS_ERROR = -75007;
    /**
     * 打开NFC读卡器设备发生未知错误
     */
    public static final int NFC_TAG_READER_OPEN_ERROR = -75008;
    /**
     * 关闭NFC读卡器设备发生未知错误
     */
    public static final int NFC_TAG_READER_OFF_ERROR = -75009;
    /**
     * NFC读卡器其他错误
     */
    public static final int NFC_TAG_READER_OTHERS_ERROR = -75010;
    /**
     * 寻卡发生未知错误
     */
    public static final int DETECT_CARD_OTHER_ERROR = -76999;
    /**
     * 寻卡类型不支持
     */
    public static final int DETECT_CARD_TYPE_NOT_SUPPORT = -76001;
    /**
     * 磁条卡设备未正常打开
     */
    public static final int DETECT_MAG_CARD_NOT_OPEN_ERROR = -76011;
    /**
     * 磁条卡卡片不存在
     */
    public static final int DETECT_MAG_CARD_NOT_FIND = -76012;

    /**
     * 接触式卡设备未正常打开
     */
    public static final int DETECT_CONTACT_CARD_NOT_OPEN_ERROR = -76021;
    /**
     * 接触式卡卡片不存在
     */
    public static final int DETECT_CONTACT_CARD_NOT_FIND = -76022;
    /**
     * 非接卡设备未正常打开
     */
    public static final int DETECT_CONTACTLESS_CARD_NOT_OPEN_ERROR = -76031;
    /**
     * 非接卡卡片不存在
     */
    public static final int DETECT_CONTACTLESS_CARD_NOT_FIND = -76032;
    /**
     * 寻卡Felica卡设备未正常打开
     */
    public static final int DETECT_FELICA_CARD_NOT_OPEN_ERROR = -76041;
    /**
     * 寻卡Felica卡卡片不存在
     */
    public static final int DETECT_FELICA_CARD_NOT_FIND = -76042;
    /**
     * 寻卡Mifare卡设备未正常打开
     */
    public static final int DETECT_MIFARE_CARD_NOT_OPEN_ERROR = -76051;
    /**
     * 寻卡Mifare卡卡片不存在
     */
    public static final int DETECT_MIFARE_CARD_NOT_FIND = -76052;
    /**
     * 不支持Mifare卡卡类
     */
    public static final int CARD_MIFARE_NO_SUPPORT = -77000;
    /**
     * Mifare ATS error
     */
    public static final int CARD_MIFARE_ATS_ERROR = -77001;
    /**
     * Mifare其他错误
     */
    public static final int CARD_MIFARE_OTHERS_ERROR = -77002;
    /**
     * 打开Mifare卡设备发生未知错误
     */
    public static final int CARD_MIFARE_OPEN_ERROR = -77003;
    /**
     * 检测Mifare卡发生未知错误
     */
    public static final int CARD_MIFARE_CHECK_ERROR = -77004;
    /**
     * 关闭Mifare卡设备发生未知错误
     */
    public static final int CARD_MIFARE_OFF_ERROR = -77005;
    /**
     * Mifare卡设备已经关闭,未打开
     */
    public static final int CARD_MIFARE_ALREADY_CLOSE = -77006;
    /**
     * 寻卡模式错误
     */
    public static final int CARD_MIFARE_DETECT_MODE_ERROR = -77007;

    /**
     * Mifare卡操作区类型错误或不正确
     */
    public static final int CARD_MIFARE_OPERATE_BLOCK_TYPE_ERROR = -77008;


    /**
     * Mifare卡操作区写入数据错误
     */
    public static final int CARD_MIFARE_BLOCK_WRITE_ERROR = -77008;


    /**
     * Mifare卡操作区操作失败
     */
    public static final int CARD_MIFARE_BLOCK_OPERATE_ERROR = -77010;


    /**
     * Mifare卡授权类型错误
     */
    public static final int CARD_MIFARE_AUTH_TYPE_ERROR = -77011;

    /**
     * Mifare卡授权失败
     */
    public static final int CARD_MIFARE_AUTH_FAIL = -77012;

    /**
     * Mifare卡读取数据失败
     */
    public static final int CARD_MIFARE_READ_FAIL = -77013;

    /**
     * 读取Mifare卡操作区数据长度不正确
     */
    public static final int CARD_MIFARE_READ_PARAM_ERROR = -77014;
    /**
     * Mifare卡设备为未检测到
     */
    public static final int MIFARE_CARD_NOT_OPEN_ERROR = -77016;
}
