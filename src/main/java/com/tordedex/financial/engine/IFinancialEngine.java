package com.tordedex.financial.engine;

import android.content.Context;

import com.tordedex.financial.cardreader.ICardReaderManager;
import com.tordedex.financial.ecr.IEcrManager;
import com.tordedex.financial.emv.IEmvManager;
import com.tordedex.financial.general.IGeneralManager;
import com.tordedex.financial.pinpad.IPinpadManager;
import com.tordedex.financial.printer.IPrinterManager;
import com.tordedex.financial.scanner.IScannerManager;
import com.tordedex.financial.security.ISecurityManager;

/**
 * 金融引擎总入口，统一持有各子模块 Manager。
 * <p>
 * 使用前先调用 {@link #init(Context, InitListener)} 完成初始化，
 * 随后即可通过各 {@code getXxxManager()} 获取对应模块。
 */
public interface IFinancialEngine {
    /**
     * 初始化引擎。
     *
     * @param context  上下文
     * @param listener 初始化结果回调
     */
    void init(Context context, InitListener listener);

    /**
     * 获取主板支持与设备基础能力管理接口。
     *
     * @return 主板支持接口
     */
    IGeneralManager getGeneralManager();

    /**
     * 获取安全组件接口。
     *
     * @return 安全组件接口
     */
    ISecurityManager getSecurityManager();

    /**
     * 获取 EMV 交易接口。
     *
     * @return EMV 交易接口
     */
    IEmvManager getEmvManager();

    /**
     * 获取卡读取器接口。
     *
     * @return 卡读取器接口
     */
    ICardReaderManager getCardReaderManager();

    /**
     * 获取 Pinpad 接口。
     *
     * @return Pinpad 接口
     */
    IPinpadManager getPinpadManager();

    /**
     * 获取打印机接口。
     *
     * @return 打印机接口
     */
    IPrinterManager getPrinterManager();

    /**
     * 获取扫码接口。
     *
     * @return 扫码接口
     */
    IScannerManager getScannerManager();

    /**
     * 获取 ECR 业务接口。
     *
     * @return ECR 业务接口
     */
    IEcrManager getEcrManager();

}
