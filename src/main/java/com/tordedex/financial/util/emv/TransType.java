/*
 * Readable names for the transaction types passed as "transType" when an EMV transaction starts
 * (the ConstantEmv.POIEmvCoreManager EMV_ type values, for example 1 "Purchase"). An unlisted
 * value gives "Unknown" with the number.
 */
package com.tordedex.financial.util.emv;

import com.tordedex.financial.constant.ConstantEmv.POIEmvCoreManager;

public final class TransType {

    private TransType() {
    }

    public static String getTransType(int type) {
        switch (type) {
            case POIEmvCoreManager.EMV_GOODS:
                return "Purchase";
            case POIEmvCoreManager.EMV_SERVICE:
                return "Service";
            case POIEmvCoreManager.EMV_CASH:
                return "Cash";
            case POIEmvCoreManager.EMV_CASHBACK:
                return "Cashback";
            case POIEmvCoreManager.EMV_TRANSFER:
                return "Transfer";
            case POIEmvCoreManager.EMV_PAYMENT:
                return "Payment";
            case POIEmvCoreManager.EMV_ADMINISTRATIVE:
                return "Administrative";
            case POIEmvCoreManager.EMV_DISBURSEMENT:
                return "Payout";
            case POIEmvCoreManager.EMV_REFUND:
                return "Refund";
            case POIEmvCoreManager.EMV_DEPOSIT:
                return "Deposit";
            case POIEmvCoreManager.EMV_INQUIRY:
                return "Inquiry";
            case POIEmvCoreManager.EMV_MONEY_ADD:
                return "Money Add";
            case POIEmvCoreManager.EMV_BALANCE_ENQUIRY:
                return "Balance Enquiry";
            case POIEmvCoreManager.EMV_BALANCE_UPDATE:
                return "Balance Update";
            case POIEmvCoreManager.EMV_VOID:
                return "Void";
            case POIEmvCoreManager.EMV_SERVICE_CREATION:
                return "Service Creation";
            default:
                return "Unknown(" + type + ")";
        }
    }
}
