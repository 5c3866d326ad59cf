/* Stand-in for the channel SDK's PayListen (com.supersdk, outside code): its answer to one call. */
package com.supersdk.common.listen;

public interface PayListen {
	void pay_success(String json);

	/** The SDK could not take the call (not set up, not logged in). */
	void defeat(String msg);

	void pay_defeat(String msg);
}
