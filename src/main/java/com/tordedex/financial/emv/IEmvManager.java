/*
 * Declares the EMV interface: startTransaction takes transaction data and an IEmvListener, and the
 * set...Response methods pass answers for online result, PIN, application choice and card info
 * into the running transaction. The other methods load, read and delete terminal parameters such
 * as kernel data, AIDs, CAPKs, revoked issuer keys, exception files, services, DRL and Apple data.
 * Most calls return an int status.
 */
package com.tordedex.financial.emv;

import android.os.Bundle;

import com.tordedex.financial.aidl.emv.EmvAid;
import com.tordedex.financial.aidl.emv.EmvCapk;
import com.tordedex.financial.aidl.emv.EmvExceptionFile;
import com.tordedex.financial.aidl.emv.EmvRevocationIPK;

import java.util.List;

public interface IEmvManager {
    /**
     * Start emv transaction
     */
    int startTransaction(Bundle transData, IEmvListener iemvListener);


    /**
     * Stop emv transaction
     */
    int stopTransaction();

    /**
     * Set online Kernel response
     */
    int setOnlineResponse(Bundle response);

    /** Set pin response
     */
    int setPinResponse(Bundle response);

    /** Set select application response
     */
    int setSelectApplicationResponse(int selectIndex);


    /** Set Card information Response
     */
    int setCardInfoResponse(Bundle response);



    /******************************************Terminal param******************************************/
    int setKernel(byte[] data);
    /**
     * Reads kernel data chosen by an array of names and returns raw bytes instead of an int
     * status, unlike setKernel.
     */
    byte[] getKernel(String[] names);
    String getVersion(int type);
    int setTerminal(int type, Bundle data);
    /**
     * Bundle-taking getters such as this one return only an int, so any values read can only come
     * back through the Bundle passed in.
     */
    int getTerminal(int type, Bundle data);
    int setAid(EmvAid aid);
    int setAidList(List<EmvAid> list);
    /**
     * deleteAid, deleteCapk, deleteRevocationIPK and deleteExceptionFile take no key, so none of
     * them can target a single entry.
     */
    int deleteAid();
    List<EmvAid> getAid();
    int setCapk(EmvCapk capk);
    int setCapkList(List<EmvCapk> list);
    int deleteCapk();
    List<EmvCapk> getCapk();
    int setRevocationIPK(EmvRevocationIPK revocationIPK);
    int deleteRevocationIPK();
    List<EmvRevocationIPK> getRevocationIPK();
    int setExceptionFile(EmvExceptionFile exceptionFile);
    int deleteExceptionFile();
    List<EmvExceptionFile> getExceptionFile();
    int setService(Bundle data);
    int getService(Bundle data);
    int deleteService();
    /**
     * The DRL calls each take an int type that selects which DRL set they act on.
     */
    int setDRL(int type, Bundle data);
    int getDRL(int type, Bundle data);
    int deleteDRL(int type);

    /******Apple support********/
    int setAppleMerchant(Bundle data);
    int getAppleMerchant(Bundle data);
    int deleteAppleMerchant();
    int setAppleTerminal(Bundle data);
    int getAppleTerminal(Bundle data);
}
