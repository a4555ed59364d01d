/*
 * Declares how ECR links are opened, closed and queried, each call keyed by a connect-info string,
 * with openOrConnect handing back an EcrConnector for byte exchange. Further calls expose host
 * details, pairing by QR code or NFC as host or client, hiding the host and switching a virtual
 * COM port.
 */
package com.tordedex.financial.ecr;

import com.tordedex.financial.constant.ConstantEcr;
import com.tordedex.financial.constant.ConstantScanner;

import java.util.ArrayList;

/**
 * unregisterConnectionListener takes no argument, so it cannot pick one listener out of several
 * registered ones.
 */
public interface IEcrManager {
	/**
	 * 打开连接
	 * connect_info：启动连接所需的信息
	 */
	public EcrConnector openOrConnect(String connect_info) ;

	/**
	 * 关闭连接
	 * connect_info：关闭连接 所需的信息
	 */
	public int close(String connect_info) ;

	/**
	 * 查询连接是否已打开或者连接
	 * connect_info：查询连接 所需的信息
	 */
	public boolean isOpenOrConnect(String connect_info) ;

	/**
	 * 获得主控连接模块
	 */
	public EcrConnector getPrinterMaster() ;

	/**
	 * 获得主控信息
	 */
	public ArrayList<String> getLocal() ;

	/**
	 * 显示主控二维码
	 */
	public String showHostByQR(ConstantEcr.ConnectType mConnectType) ;

	/**
	 * 显示被控二维码
	 */
	public String showClientByQR(int timeout,ConstantScanner.ScannerCameraType scannerCameraType) ;

	/**
	 * 显示主控NFC
	 */
	public String showHostByNFC(ConstantEcr.ConnectType mConnectType);

	/**
	 * 显示被控NFC
	 */
	public String showClientByNFC(int timeout) ;

	/**
	 * 隐藏主控
	 */
	public void hideHost() ;

	/**
	 * 启用虚拟串口
	 */
	public void enableVirtualCom(boolean enable) ;



	/**
	 * 注册连接监听者
	 */
	public void registerConnectionListener(ConnectionListener listener) ;

	/**
	 * 取消注册连接监听者
	 */
	public void unregisterConnectionListener() ;
}
