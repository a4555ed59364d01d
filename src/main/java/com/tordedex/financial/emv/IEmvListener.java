/*
 * Receives the events of one EMV transaction started with IEmvManager.startTransaction. EmvManager
 * relays each event of the service's IEmvListenerBinder to the same-named method here on the main
 * thread. Events that ask for a decision (application selection, card info, PIN, online
 * processing) are answered through the matching IEmvManager set...Response call.
 */
package com.tordedex.financial.emv;

import android.os.Bundle;

import java.util.List;

public interface IEmvListener {
    /**
     * Progress of the card read: type is the interface that read the card (a
     * ConstantEmv.POIEmvCoreManager DEVICE_ value such as 1 contact, 2 contactless, 4 magstripe) or
     * a negative code such as -5 when several cards were seen.
     */
    void onEmvProcess(int type, Bundle info);

    /**
     * Candidate applications, each a hex TLV string (4F, 50, 9F12, 87). Answer with
     * setSelectApplicationResponse.
     */
    void onSelectApplication(List<String> appList, boolean isFirstSelect);

    /**
     * Card data to confirm; mode is a ConstantEmv.POIEmvCoreManager CMD_ value. Answer with
     * setCardInfoResponse.
     */
    void onConfirmCardInfo(int mode, Bundle info);

    /**
     * The kernel (card scheme) chosen for the card, a ConstantEmv.POIEmvCoreManager EMV_CARD_
     * value.
     */
    void onKernelType(int type);

    void onSecondTapCard();

    /**
     * PIN entry is needed. Answer with setPinResponse.
     */
    void onRequestInputPin(Bundle info);

    /**
     * Online authorisation is needed. Answer with setOnlineResponse.
     */
    void onRequestOnlineProcess(Bundle info);

    /**
     * Final outcome; retCode is a ConstantEmv.PosEmvErrorCode value.
     */
    void onTransactionResult(int retCode, Bundle info);
}
