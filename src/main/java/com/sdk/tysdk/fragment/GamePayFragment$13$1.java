package com.sdk.tysdk.fragment;

/**
 * Runs the pay call with payInfo, after registering a result receiver on the object returned by
 * the accessor.
 */
class GamePayFragment$13$1
  implements Runnable
{
  final GamePayFragment$13 callback;
  final String payInfo;

  GamePayFragment$13$1(GamePayFragment$13 callback, String payInfo)
  {
    this.callback = callback;
    this.payInfo = payInfo;
  }
  
  public void run()
  {
    GamePayFragment.access$1900(this.callback.this$0).setCallResultReceiver(new GamePayFragment$13$1$1(this)).pay(this.payInfo);
  }
}
