/*
 * Receives the end of a print job started with IPrinterManager.startPrint: onFinish when every
 * queued line was printed, onError with the printer error code and message otherwise. Calls arrive
 * on the main thread.
 */
package com.tordedex.financial.printer;

public interface IPrintResultCallback {
    void onFinish();

    void onError(int error, String msg);
}
