/*
 * Describes one open link that reports its connection details and exchanges raw byte buffers.
 */
package com.tordedex.financial.ecr;

public interface EcrConnector {
	public String getConnectInfo() ;
	public void write(byte[] buffer) ;
	public byte[] read() ;
}
