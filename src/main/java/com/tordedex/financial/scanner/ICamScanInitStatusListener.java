/*
 * Reports the outcome of a camera scan start, an error code, or new preview dimensions.
 */
package com.tordedex.financial.scanner;

public interface ICamScanInitStatusListener {
    public void onInitSuccess();
    public void onInitFailed(int errCode);
    void updatePreviewSize(int width, int height);
}
