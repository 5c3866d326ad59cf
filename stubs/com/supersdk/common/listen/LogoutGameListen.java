/* Stand-in for the channel SDK's LogoutGameListen (com.supersdk, outside code): the player's answer to its exit question. */
package com.supersdk.common.listen;

public interface LogoutGameListen {
	void cancel();

	void confirm();
}
