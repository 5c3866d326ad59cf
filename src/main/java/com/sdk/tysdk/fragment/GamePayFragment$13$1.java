package com.sdk.tysdk.fragment;

import com.ipaynow.plugin.api.IpaynowPlugin;

/**
 * Runs the pay call with payInfo, after registering a result receiver on the ipaynow plugin.
 */
class GamePayFragment$13$1
  implements Runnable
{
  final GamePayFragment callback;
  final String payInfo;

  GamePayFragment$13$1(GamePayFragment callback, String payInfo)
  {
    this.callback = callback;
    this.payInfo = payInfo;
  }
  
  public void run()
  {
    IpaynowPlugin.getInstance().setCallResultReceiver(new GamePayFragment$13$1$1(this)).pay(this.payInfo);
  }
}
