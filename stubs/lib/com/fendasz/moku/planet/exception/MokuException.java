/*
 * Stand-in for the moku offer-wall SDK (an ad service, not served by any registry here): the
 * failure its helper reports. Written from the app's calls.
 */
package com.fendasz.moku.planet.exception;

public class MokuException extends Exception {

    public MokuException(String message) {
        super(message);
    }
}
