/*
 * Adapts the onNetListener hooks to a NewNetCallBack. getError goes to onFail and getSuccess goes
 * to onSuccess, while every other hook is empty, so overdue, bind-phone, null and parse outcomes
 * never reach the wrapped callback.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

final class NetCallForwarder implements onNetListener {
    final NewNetCallBack newNetCallBack;

    NetCallForwarder(NewNetCallBack newnetcallback) {
        newNetCallBack = newnetcallback; 
    }

    public void afterParse(OnetBean netbean){}

    public void getError(OnetError onerror)
    { 
        newNetCallBack.onFail(onerror);
    }

    public void getNull(){}

    public void getSuccess(String s)
    {
        // Both branches pass the string through, so a null result still arrives as onSuccess(null)
        // rather than as a failure.
        if(s != null)
            newNetCallBack.onSuccess(s);
        else
            newNetCallBack.onSuccess(null);
    }

    public void interfaceOverdue(OnetError onerror){ }

    public void needBindPhone(OnetError onerror){}

    public void needLoginOverdue(OnetError onerror){}
    public void parseError(){}
}
