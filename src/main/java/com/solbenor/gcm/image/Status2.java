/*
 * Lists the three states a Resource can report, each read by one of its getters.
 */
package com.solbenor.gcm.image;

public enum Status2 {
    LOADING,
    ERROR,
    SUCCESS
}
