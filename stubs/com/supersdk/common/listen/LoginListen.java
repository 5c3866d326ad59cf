/* Stand-in for the channel SDK's LoginListen (com.supersdk, outside code): its answer to one call. */
package com.supersdk.common.listen;

public interface LoginListen {
	void login_success(String json);

	/** The SDK could not take the call (not set up, not logged in). */
	void defeat(String msg);

	void login_defeat(String msg);
}
