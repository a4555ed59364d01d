/*
 * Readable names for Apple VAS result codes: the "appleResult" value of a transaction
 * (ConstantEmv.PosEmvErrorCode APPLE_VAS_ codes, where -40 means no VAS was processed) and the
 * per-merchant VAS result the demo reads from tag DF02. getVasErrorByCode never returns null; an
 * unlisted code gets a result named "Unknown".
 */
package com.tordedex.financial.util.emv;

import com.tordedex.financial.constant.ConstantEmv.PosEmvErrorCode;

public final class AppleResult {

    private static final AppleResult SUCCESS = new AppleResult(PosEmvErrorCode.EMV_OK, "Success");
    private static final AppleResult APPROVED =
            new AppleResult(PosEmvErrorCode.APPLE_VAS_APPROVED, "Approved");
    private static final AppleResult UNTREATED =
            new AppleResult(PosEmvErrorCode.APPLE_VAS_UNTREATED, "Untreated");
    private static final AppleResult FAILED =
            new AppleResult(PosEmvErrorCode.APPLE_VAS_FAILED, "Failed");
    private static final AppleResult WAITING_INTERVENTION =
            new AppleResult(PosEmvErrorCode.APPLE_VAS_WAITING_INTERVENTION, "Waiting For Intervention");
    private static final AppleResult WAITING_ACTIVATION =
            new AppleResult(PosEmvErrorCode.APPLE_VAS_WAITING_ACTIVATION, "Waiting For Activation");

    private static final AppleResult[] KNOWN = {
            SUCCESS, APPROVED, UNTREATED, FAILED, WAITING_INTERVENTION, WAITING_ACTIVATION
    };

    /**
     * The code this result was looked up with.
     */
    private final int code;
    /**
     * Readable name, for example "Failed".
     */
    public final String name;

    private AppleResult(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static AppleResult getVasErrorByCode(int code) {
        for (AppleResult result : KNOWN) {
            if (result.code == code) {
                return result;
            }
        }
        return new AppleResult(code, "Unknown");
    }

    /**
     * Name and code, for example "Failed(-41)".
     */
    @Override
    public String toString() {
        return name + "(" + code + ")";
    }
}
