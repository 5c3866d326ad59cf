/*
 * Receives the game's role report.
 */
package com.fentato.sdk.cb;

import com.fentato.sdk.bean.TYRUploadInfo;

public interface ISubmitCB {
	void onCall(TYRUploadInfo uploadInfo);
}
