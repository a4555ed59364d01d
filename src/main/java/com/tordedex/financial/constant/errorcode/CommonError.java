/*
 * Holds the negative int codes for failures shared by every financial-service call, kept in a
 * -10000 to -10011 range apart from the module blocks such as -20000 and -50000.
 */
package com.tordedex.financial.constant.errorcode;

/**
 * Holds only static constants, so a caller tells failures apart by comparing a returned int with
 * these fields by value.
 */
public class CommonError {

  /**
   * Had not bound to financial service.
   */
  public static final int FINANCIAL_SERVICE_DISCONNECT = -10001;

  /**
   * Parameters invalidate.
   */
  public static final int FINANCIAL_PARAMETERS_INVALID = -10002;

  /**
   * The interface service version not match with the invocation client version. The upgrade is
   * needed.
   */
  public static final int FINANCIAL_VERSION_NOT_MATCH = -10000;

  /**
   * No permission to use for the interface .
   * Maybe the device hasn't activated or upgraded to the latest in the OTA center. You can try
   * calling
   * again after it activated or upgraded.
   */
  public static final int FEATURE_NOPERMISSION = -10010;

  /**
   * Unsupported function.
   */
  public static final int FEATURE_UNSUPPORTED = -10011;
}
