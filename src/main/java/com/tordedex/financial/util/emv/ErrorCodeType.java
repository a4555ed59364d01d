/*
 * Readable text for the result code of an EMV transaction (IEmvListener.onTransactionResult,
 * ConstantEmv.PosEmvErrorCode and errorcode.EmvError). Success codes get their outcome, for
 * example 1 "Approved"; an unlisted code gives "Unknown Error" with the number. -40 is both
 * EMV_CARD_ERROR and APPLE_VAS_UNTREATED; as a transaction result it reads "Card Error".
 */
package com.tordedex.financial.util.emv;

import com.tordedex.financial.constant.ConstantEmv.PosEmvErrorCode;
import com.tordedex.financial.constant.errorcode.EmvError;

public final class ErrorCodeType {

    private ErrorCodeType() {
    }

    public static String getErrorCodeType(int code) {
        switch (code) {
            case PosEmvErrorCode.EMV_OK:
                return "Success";
            case PosEmvErrorCode.EMV_APPROVED:
                return "Approved";
            case PosEmvErrorCode.EMV_APPROVED_ONLINE:
                return "Approved Online";
            case PosEmvErrorCode.EMV_DECLINED:
                return "Declined";
            case PosEmvErrorCode.EMV_FORCE_APPROVED:
                return "Force Approved";
            case PosEmvErrorCode.EMV_DELAYED_APPROVED:
                return "Delayed Approved";
            case PosEmvErrorCode.APPLE_VAS_APPROVED:
                return "Apple VAS Approved";
            case PosEmvErrorCode.MONYX_READ_SUCCESS:
                return "Monyx Read Success";
            case PosEmvErrorCode.SAMSUNG_READ_SUCCESS:
                return "Samsung Read Success";
            case PosEmvErrorCode.EMV_CANCEL:
                return "User Cancel";
            case PosEmvErrorCode.EMV_TIMEOUT:
                return "Timeout";
            case PosEmvErrorCode.EMV_COMMAND_FAIL:
                return "Command Failed";
            case PosEmvErrorCode.EMV_FALLBACK:
                return "Fallback";
            case PosEmvErrorCode.EMV_MULTI_CONTACTLESS:
                return "Multiple Cards";
            case PosEmvErrorCode.EMV_OTHER_ICC_INTERFACE:
                return "Other ICC Interface";
            case PosEmvErrorCode.EMV_APP_BLOCKED:
                return "Application Blocked";
            case PosEmvErrorCode.EMV_CARD_BLOCKED:
                return "Card Blocked";
            case PosEmvErrorCode.EMV_APP_EMPTY:
                return "No Application";
            case PosEmvErrorCode.EMV_NOT_ALLOWED:
                return "Not Allowed";
            case PosEmvErrorCode.EMV_NOT_ACCEPTED:
                return "Card Not Accepted";
            case PosEmvErrorCode.EMV_TERMINATED:
                return "Transaction Terminated";
            case PosEmvErrorCode.EMV_SEE_PHONE:
                return "See Phone";
            case PosEmvErrorCode.EMV_OTHER_INTERFACE:
                return "Use Other Interface";
            case PosEmvErrorCode.EMV_APDU_FAIL:
                return "APDU Failed";
            case PosEmvErrorCode.EMV_ENCRYPT_ERROR:
                return "Encryption Failed";
            case PosEmvErrorCode.EMV_UNENCRYPTED:
                return "PIN Not Encrypted";
            case PosEmvErrorCode.EMV_PIN_MANUALLY_CANCEL:
                return "PIN Cancelled";
            case PosEmvErrorCode.EMV_PIN_TIMEOUT:
                return "PIN Timeout";
            case PosEmvErrorCode.EMV_TERMINATE_ON_CARD_READ_ERROR:
                return "Card Read Error";
            case EmvError.EMV_TERMINATE_ON_CARD_READ_ERROR_THREE_TIMES:
                return "Card Read Error, Three Times";
            case EmvError.EMV_INTERRUPTED_ON_COMMUNICATION:
                return "Interrupted On Communication";
            case PosEmvErrorCode.EMV_CARD_ERROR:
                return "Card Error";
            case PosEmvErrorCode.APPLE_VAS_FAILED:
                return "Apple VAS Failed";
            case PosEmvErrorCode.APPLE_VAS_WAITING_INTERVENTION:
                return "Apple VAS Waiting For Intervention";
            case PosEmvErrorCode.APPLE_VAS_WAITING_ACTIVATION:
                return "Apple VAS Waiting For Activation";
            case PosEmvErrorCode.EMV_TERMINATED_ON_MCCS:
                return "Terminated On Process Complete Status";
            case PosEmvErrorCode.EMV_GPO_6985:
                return "Declined, Card Blocked (GPO 6985)";
            case PosEmvErrorCode.EMV_READ_RECORD_ERROR:
                return "Read Record Error";
            case PosEmvErrorCode.EMV_DATA_ERROR:
                return "Data Error";
            case PosEmvErrorCode.EMV_OTHER_ERROR:
            case EmvError.EMV_OTHER_ERROR:
                return "Other Error";
            case PosEmvErrorCode.PARAMETER_ERROR:
            case EmvError.EMV_PARAMETER_ERROR:
                return "Parameter Error";
            case PosEmvErrorCode.EXCEPTION_ERROR:
            case EmvError.EMV_EXCEPTION_ERROR:
                return "Exception Error";
            default:
                return "Unknown Error(" + code + ")";
        }
    }
}
