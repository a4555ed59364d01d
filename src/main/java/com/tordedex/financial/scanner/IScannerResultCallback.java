/*
 * Receives each decoded barcode from the scanner: the symbology name and the decoded text. Calls
 * arrive on the main thread.
 */
package com.tordedex.financial.scanner;

public interface IScannerResultCallback {
    void onResult(String sym, String barcode);
}
