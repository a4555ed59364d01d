/*
 * One transaction as the transaction screens record it and hand it to the detail screens (the
 * "Data" extra): type, amounts, result code, date, card type and number, the EMV TLV data, the
 * signature picture and the Apple VAS result and data.
 */
package com.pelvelin.sdk.demo.data;

import java.io.Serializable;
import java.util.Calendar;

public class TransactionData implements Serializable {
    private int transType;
    private Double transAmount = 0.0;
    private Double transAmountOther = 0.0;
    private int transResult;
    /** When the record was made; nothing sets it later. */
    private Calendar transDate = Calendar.getInstance();
    private int cardType;
    private String cardNumber;
    private byte[] transData;
    private byte[] signatureData;
    private byte[] appleVasData;
    private int appleVasResult;

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public Double getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(Double transAmount) {
        this.transAmount = transAmount;
    }

    public Double getTransAmountOther() {
        return transAmountOther;
    }

    public void setTransAmountOther(Double transAmountOther) {
        this.transAmountOther = transAmountOther;
    }

    public int getTransResult() {
        return transResult;
    }

    public void setTransResult(int transResult) {
        this.transResult = transResult;
    }

    public Calendar getTransDate() {
        return transDate;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public byte[] getTransData() {
        return transData;
    }

    public void setTransData(byte[] transData) {
        this.transData = transData;
    }

    public byte[] getSignatureData() {
        return signatureData;
    }

    public void setSignatureData(byte[] signatureData) {
        this.signatureData = signatureData;
    }

    public byte[] getAppleVasData() {
        return appleVasData;
    }

    public void setAppleVasData(byte[] appleVasData) {
        this.appleVasData = appleVasData;
    }

    public int getAppleVasResult() {
        return appleVasResult;
    }

    public void setAppleVasResult(int appleVasResult) {
        this.appleVasResult = appleVasResult;
    }
}
