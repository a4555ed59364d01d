/*
 * Receives ECR link events registered through IEcrManager.registerConnectionListener: each state
 * change (a ConstantEcr.ConnectState value with a message and the connection info) and the
 * connection info of a newly established link.
 */
package com.tordedex.financial.ecr;

public interface ConnectionListener {
    void onState(int state, String msg, String connInfo);

    void onConnected(String conn);
}
