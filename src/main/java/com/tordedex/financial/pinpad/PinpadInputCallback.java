/*
 * Receives the events of one PIN entry started with IPinpadManager.startInputPin: every key press
 * (current PIN length and key code), then exactly one end event, onPinSuccess with the verify
 * result, PIN block and KSN, onPinError with an error code and the remaining try count, or
 * onScreenRotation when a rotation interrupted entry and it has to be started again.
 */
package com.tordedex.financial.pinpad;

public interface PinpadInputCallback {
    void onInput(int len, int key);

    void onPinSuccess(int verifyResult, byte[] pinBlock, String ksn);

    void onPinError(int verifyResult, int pinTryCntOut);

    void onScreenRotation();
}
