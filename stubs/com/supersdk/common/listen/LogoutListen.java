/* Stand-in for the channel SDK's LogoutListen (com.supersdk, outside code): its answer to one call. */
package com.supersdk.common.listen;

public interface LogoutListen {
	void logout_success(String json);

	/** The SDK could not take the call (not set up, not logged in). */
	void defeat(String msg);

	void logout_defeat(String msg);
}
