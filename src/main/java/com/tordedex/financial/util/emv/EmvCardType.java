/*
 * Readable card scheme names for the kernel type an EMV transaction reports through
 * IEmvListener.onKernelType (the ConstantEmv.POIEmvCoreManager EMV_CARD_ values). 0 and any
 * unlisted value give "Unknown".
 */
package com.tordedex.financial.util.emv;

import com.tordedex.financial.constant.ConstantEmv.POIEmvCoreManager;

public final class EmvCardType {

    private EmvCardType() {
    }

    public static String getCardType(int type) {
        switch (type) {
            case POIEmvCoreManager.EMV_CARD_VISA:
                return "Visa";
            case POIEmvCoreManager.EMV_CARD_UNIONPAY:
                return "UnionPay";
            case POIEmvCoreManager.EMV_CARD_MASTERCARD:
                return "Mastercard";
            case POIEmvCoreManager.EMV_CARD_DISCOVER:
                return "Discover";
            case POIEmvCoreManager.EMV_CARD_AMEX:
                return "American Express";
            case POIEmvCoreManager.EMV_CARD_JCB:
                return "JCB";
            case POIEmvCoreManager.EMV_CARD_MIR:
                return "Mir";
            case POIEmvCoreManager.EMV_CARD_RUPAY:
                return "RuPay";
            case POIEmvCoreManager.EMV_CARD_PURE:
                return "PURE";
            case POIEmvCoreManager.EMV_CARD_INTERAC:
                return "Interac";
            case POIEmvCoreManager.EMV_CARD_EFTPOS:
                return "eftpos";
            case POIEmvCoreManager.EMV_CARD_MONYX:
                return "Monyx";
            default:
                return "Unknown";
        }
    }
}
