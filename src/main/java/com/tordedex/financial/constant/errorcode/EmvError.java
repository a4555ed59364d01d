/*
 * Names the int results of the EMV kernel and its parameter calls: 0 to 8 report a finished
 * outcome such as approval, and every failure is negative. Transaction and card failures use small
 * values from -1 to -81, while parameter failures use five-digit blocks grouped by hundreds:
 * -801xx AID, -802xx CAPK, -803xx terminal, exception file, revocation, DRL and service settings,
 * -804xx VAS terminal and merchant, -810xx transaction-control calls. In the AID, CAPK, terminal
 * and VAS blocks the xx00 value is the catch-all for that interface, and higher values name the
 * step that failed.
 */
package com.tordedex.financial.constant.errorcode;

/**
 * EMV错误信息
 *
 */

public class EmvError {
    /**
     * 交易成功
     */
    public static final int EMV_SUCCESS = 0;
    /**
     * 交易允许
     */
    public static final int EMV_APPROVED = 1;
    /**
     * 请联系发卡行
     */
    public static final int EMV_APPROVED_ONLINE = 2;
    /**
     * 交易拒绝
     */
    public static final int EMV_DECLINED = 3;
    /**
     * 强制接受（仅用于交易结束）
     */
    public static final int EMV_FORCE_APPROVED = 4;
    /**
     * 迟后接受（仅用于交易结束）
     */
    public static final int EMV_DELAYED_APPROVED = 5;
    /**
     * Apple VAS Approved
     */
    public static final int APPLE_VAS_APPROVED = 6;

    /**
     * Positive like the approval outcomes 1 to 6, which keeps it apart from every failure code in
     * this class, since those are all negative.
     */
    public static final int MONYX_READ_SUCCESS = 7;

    /**
     * Value 8 closes the positive run 0 to 8, so a sign test on the returned int separates these
     * read outcomes from errors.
     */
    public static final int SAMSUNG_READ_SUCCESS = 8;

    /**
     * 取消操作
     */
    public static final int EMV_CANCEL = -1;
    /**
     * 超时
     */
    public static final int EMV_TIMEOUT = -2;
    /**
     * 命令失败
     */
    public static final int EMV_COMMAND_FAIL = -3;

    /**
     * Apdu Failed
     */
    public static final int EMV_APDU_FAIL = -15;
    /**
     * fallback to another interface
     */
    public static final int EMV_FALLBACK = -4;
    /**
     * 卡种不应答
     */
    public static final int EMV_OTHER_ICC_INTERFACE = -6;
    /**
     * the interface identified by the card is not supported by that card reader
     */
    public static final int EMV_OTHER_INTERFACE = -14;
    /**
     * 应用遭锁定
     */
    public static final int EMV_APP_BLOCKED = -7;
    /**
     * 卡片中缺应用
     */
    public static final int EMV_APP_EMPTY = -9;
    /**
     * 有多卡问题，需重新执行交易
     */
    public static final int EMV_MULTI_CONTACTLESS = -5;
    /**
     * 该卡暂不支持，请使用其它界面
     */
    public static final int EMV_NOT_ALLOWED = -10;
    /**
     * 金额超限
     */
    public static final int EMV_NOT_ACCEPTED = -11;
    /**
     * 停止交易
     */
    public static final int EMV_TERMINATED = -12;
    /**
     * 该卡请移步手机端使用
     */
    public static final int EMV_SEE_PHONE = -13;
    /**
     * 卡遭锁定
     */
    public static final int EMV_CARD_BLOCKED = -8;
    /**
     * 加密失败
     */
    public static final int EMV_ENCRYPT_ERROR = -30;
    /**
     * Apple VAS untreated
     */
    public static final int APPLE_VAS_UNTREATED = -40;
    /**
     * Apple VAS failed
     */
    public static final int APPLE_VAS_FAILED = -41;
    /**
     * Apple VAS waiting for intervention
     */
    public static final int APPLE_VAS_WAITING_INTERVENTION = -42;
    /**
     * Apple VAS waiting for activation
     */
    public static final int APPLE_VAS_WAITING_ACTIVATION = -43;

    /**
     * 输入PIN时手动取消
     */
    public static final int EMV_PIN_MANUALLY_CANCEL = -32;
    /**
     * Pin被取消
     */
    public static final int EMV_UNENCRYPTED = -31;
    /**
     * 输入PIN超时
     */
    public static final int EMV_PIN_TIMEOUT = -33;

    /**
     * Read card failed, terminate transaction, re-swipe/insert card to start again
     */
    public static final int EMV_TERMINATE_ON_CARD_READ_ERROR = -34;

    /**
     * Read card failed, terminate transaction. Failed at least 3 times, tap/swipe again to start
     * again
     */
    public static final int EMV_TERMINATE_ON_CARD_READ_ERROR_THREE_TIMES = -35;

    /**
     * EMV方法调用方法错误 Interrupted on Communication
     */
    public static final int EMV_INTERRUPTED_ON_COMMUNICATION = -36;
    /**
     * Transaction terminated on Process Complete Status.
     **/
    public static final int EMV_TERMINATED_ON_MCCS = -44;

    /**
     * GPO 6985
     **/
    public static final int EMV_GPO_6985 = -50;

    /**
     * 卡阅读器失败
     */
    public static final int EMV_CARD_ERROR = -40;
    /**
     * 读取记录失败
     */
    public static final int EMV_READ_RECORD_ERROR = -80;
    /**
     * 数据错误
     */
    public static final int EMV_DATA_ERROR = -81;
    /**
     * 其他错误
     */
    public static final int EMV_OTHER_ERROR = -80001;
    /**
     * 核心库参数问题
     */
    public static final int EMV_PARAMETER_ERROR = -89002;
    /**
     * 核心库其他错误
     */
    public static final int EMV_EXCEPTION_ERROR = -89001;
    /**
     * 以下为AID各字段是空错误
     */
    public static final int EMV_SET_AID_ERROR_AID_NULL = -80101;
    /**
     * Version field empty; the per-field AID codes count up from -80101, so this is the second of
     * seven.
     */
    public static final int EMV_SET_AID_ERROR_VERSION_NULL = -80102;
    /**
     * DDOL field empty, third in the run, equal to -80100 minus 3.
     */
    public static final int EMV_SET_AID_ERROR_DDOL_NULL = -80103;
    /**
     * TDOL field empty; its value is -80100 minus its position in the run, here 4.
     */
    public static final int EMV_SET_AID_ERROR_TDOL_NULL = -80104;
    /**
     * TACDENIAL field empty, fifth per-field value, -80105.
     */
    public static final int EMV_SET_AID_ERROR_TACDENIAL_NULL = -80105;
    /**
     * TACONLINE field empty, sixth per-field value, -80106.
     */
    public static final int EMV_SET_AID_ERROR_TACONLINE_NULL = -80106;
    /**
     * TACDEFAULT field empty, the last per-field value; the next number, -80108, is the overall
     * set-AID failure rather than another field.
     */
    public static final int EMV_SET_AID_ERROR_TACDEFAULT_NULL = -80107;
    /**
     * 设置AID失败
     */
    public static final int EMV_SET_AID_ERROR = -80108;
    /**
     * 删除参数失败
     */
    public static final int EMV_DELETE_AID_ERROR = -80109;
    /**
     * 以下为CAPK各字段是空错误
     */
    public static final int EMV_SET_CAPK_ERROR_RID_NULL = -80201;
    /**
     * CAPK_INDEX field empty; the CAPK field codes mirror the AID pattern one hundred lower,
     * starting at -80201 for RID.
     */
    public static final int EMV_SET_CAPK_ERROR_CAPK_INDEX_NULL = -80202;
    /**
     * MODULE field empty, third of the seven CAPK field codes, -80200 minus 3.
     */
    public static final int EMV_SET_CAPK_ERROR_MODULE_NULL = -80203;
    /**
     * Exponent field empty, fourth in the run, -80204.
     */
    public static final int EMV_SET_CAPK_ERROR_Exponent_NULL = -80204;
    /**
     * CHECK_SUM field empty, fifth in the run, -80205.
     */
    public static final int EMV_SET_CAPK_ERROR_CHECK_SUM_NULL = -80205;
    /**
     * ALGORITHM_IND field empty, sixth in the run, -80206.
     */
    public static final int EMV_SET_CAPK_ERROR_ALGORITHM_IND_NULL = -80206;
    /**
     * HASH_IND field empty, the last per-field CAPK value; -80208 after it is the overall set-CAPK
     * failure and -80209 the delete failure.
     */
    public static final int EMV_SET_CAPK_ERROR_HASH_IND_NULL = -80207;
    /**
     * 设置CAPK失败
     */
    public static final int EMV_SET_CAPK_ERROR = -80208;
    /**
     * 删除参数失败
     */
    public static final int EMV_DELETE_CAPK_ERROR = -80209;
    /**
     * 设置终端参数失败
     */
    public static final int EMV_SET_TERMINAL_ERROR = -80301;
    /**
     * 获取终端参数失败
     */
    public static final int EMV_GET_TERMINAL_ERROR = -80302;
    /**
     * 设置参数失败
     */
    public static final int EMV_SET_EXCEPTION_FILE_ERROR = -80304;
    /**
     * 删除参数失败
     */
    public static final int EMV_DELETE_EXCEPTION_FILE_ERROR = -80305;
    /**
     * 设置参数失败
     */
    public static final int EMV_SET_REVOCATION_IPK_ERROR = -80307;
    /**
     * 删除参数失败
     */
    public static final int EMV_DELETE_REVOCATION_IPK_ERROR = -80308;
    /**
     * DRL参数问题
     */
    public static final int EMV_DRL_OTHER_ERROR = -80309;
    /**
     * 设置DRL参数失败
     */
    public static final int EMV_SET_DRL_ERROR = -80309;
    /**
     * 删除参数失败
     */
    public static final int EMV_DELETE_DRL_ERROR = -80310;
    /**
     * 获取DRL参数失败
     */
    public static final int EMV_GET_DRL_ERROR = -80311;
    /**
     * 服务错误，获取参数失败
     */
    public static final int EMV_GET_SERVICE_ERROR = -80315;
    /**
     * 服务错误，设置参数失败
     */
    public static final int EMV_SET_SERVICE_ERROR = -80313;
    /**
     * 服务错误，删除参数失败
     */
    public static final int EMV_DELETE_SERVICE_ERROR = -80314;
    /**
     * 获取内核版本失败
     */
    public static final int EMV_GET_KERNEL_VERSION_ERROR = -80316;
    /**
     * 设置参数失败
     */
    public static final int EMV_SET_KERNEL_ERROR = -80317;
    /**
     * Set Apple Terminal failed
     */
    public static final int EMV_SET_APPLE_TERMINAL_ERROR = -80401;
    /**
     * Delete Apple Terminal failed
     */
    public static final int EMV_DELETE_APPLE_TERMINAL_ERROR = -80402;
    /**
     * Set Apple Merchant failed
     */
    public static final int EMV_SET_APPLE_MERCHANT_ERROR = -80403;
    /**
     * Get Apple Merchant failed
     */
    public static final int EMV_GET_APPLE_MERCHANT_ERROR = -80404;
    /**
     * Delete Apple Merchant failed
     */
    public static final int EMV_DELETE_APPLE_MERCHANT_ERROR = -80405;
    /**
     * EmvInterface AID 接口异常
     */
    public static final int EMV_AID_OTHER_ERROR = -80100;
    /**
     * EmvInterface CAPK 接口异常
     */
    public static final int EMV_CAPK_OTHER_ERROR = -80200;
    /**
     * EmvInterface Terminal 接口异常
     */
    public static final int EMV_TERMINAL_OTHER_ERROR = -80300;
    /**
     * EmvInterface 核心库异常文件 接口异常
     */
    public static final int EMV_TERMINAL_EXCEPTION_FILE_OTHER_ERROR = -80303;
    /**
     * EmvInterface 吊销ipk文件 接口异常
     */
    public static final int EMV_TERMINAL_REVOCATION_IPK_OTHER_ERROR = -80306;
    /**
     * Service 接口异常
     */
    public static final int EMV_SERVICE_OTHER_ERROR = -80312;
    /**
     * EmvInterface Apple Terminal 接口异常
     */
    public static final int EMV_APPLE_TERMINAL_OTHER_ERROR = -80400;
    /**
     * EmvInterface Php类 接口异常
     */
    public static final int EMV_START_TRANSACTION_ERROR = -81001;
    /**
     * Failure of the stop-transaction call; the -810xx block has no xx00 catch-all and starts at
     * -81001 for the start call.
     */
    public static final int EMV_STOP_TRANSACTION_ERROR = -81002;
    /**
     * Failure while passing a select response back, third in the -810xx block.
     */
    public static final int EMV_SET_SELECT_RESPONSE_ERROR = -81003;
    /**
     * Failure while passing card-info back to the transaction, -81004.
     */
    public static final int EMV_SET_CARD_INFO_RESPONSE_ERROR = -81004;
    /**
     * Failure while passing the PIN result back, -81005.
     */
    public static final int EMV_SET_PIN_RESPONSE_ERROR = -81005;
    /**
     * Failure while passing the online response back, -81006.
     */
    public static final int EMV_SET_ONLINE_RESPONSE_ERROR = -81006;
    /**
     * Failure in the position given with a select response, the last value in the -810xx block,
     * -81007.
     */
    public static final int EMV_SET_SELECT_RESPONSE_POSITION_ERROR = -81007;
}
