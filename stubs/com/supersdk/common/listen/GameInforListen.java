/* Stand-in for the channel SDK's GameInforListen (com.supersdk, outside code): its answer to one call. */
package com.supersdk.common.listen;

public interface GameInforListen {
	void game_info_success(String json);

	/** The SDK could not take the call (not set up, not logged in). */
	void defeat(String msg);

	void game_info_defeat(String msg);
}
