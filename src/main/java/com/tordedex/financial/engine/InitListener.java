/*
 * Receives the outcome of FinancialEngine.init and later connection-state reports: 0 with an empty
 * message once the financial service is bound, a negative code with a short text otherwise (for
 * example -10001 when the service disconnects). The engine also uses it to report permission
 * failures of calls that have no callback of their own.
 */
package com.tordedex.financial.engine;

public interface InitListener {
    /**
     * @param code 0 on success, a negative error code otherwise
     * @param message readable reason; may be empty
     */
    void onResult(int code, String message);
}
