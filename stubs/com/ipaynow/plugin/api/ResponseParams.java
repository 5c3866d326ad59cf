/*
 * Stand-in for the ipaynow (NOW pay) plugin: a pay result. respCode "00" paid, "01" failed,
 * "02" cancelled / unpaid, "03" unknown.
 */
package com.ipaynow.plugin.api;

public class ResponseParams {
    public String respCode;
    public String errorCode;
    public String respMsg;
}
