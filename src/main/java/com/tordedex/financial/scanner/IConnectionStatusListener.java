/*
 * Reports the state of a scanner opened through IScannerManager.open: connected, failed with an
 * error code and message, or disconnected. Calls arrive on the main thread.
 */
package com.tordedex.financial.scanner;

public interface IConnectionStatusListener {
    void onConnected();

    void onError(int error, String msg);

    void onDisconnected();
}
