/*
 * Two constants, REQ_CODE_ADDRESS and REQ_CALL_PHONE, with no fields beyond their names and
 * ordinals.
 */
package com.solbenor.gcm.util;

public enum RequestCode {
    REQ_CODE_ADDRESS,
    REQ_CALL_PHONE;

    RequestCode() {
    }
}
