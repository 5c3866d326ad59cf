package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;

/** The branches of a server reply, as HttpRequest tells them apart. */
public interface onNetListener {
    /** The decrypted data of a result reply. */
    void getSuccess(String result);

    /** Called after every parsed reply, with the bean or null. */
    void afterParse(OnetBean onetBean);

    /** An error reply with a plain code. */
    void getError(OnetError onetError);

    /** Error 99999: the login has expired. */
    void needLoginOverdue(OnetError onetError);

    /** Error 99998: a phone must be bound. */
    void needBindPhone(OnetError onetError);

    /** Error 88888: the interface is out of date. */
    void interfaceOverdue(OnetError onetError);

    /** The result data could not be decrypted. */
    void parseError();

    /** An empty or unreadable reply. */
    void getNull();
}
