/*
 * A checked exception that wraps a decryption failure and keeps its cause.
 */
package com.sdk.tysdk.utils.wxaes;

public class AesException extends Exception {
    public AesException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
