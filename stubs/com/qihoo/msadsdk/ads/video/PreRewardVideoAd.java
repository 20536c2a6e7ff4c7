// Stand-in for the 360 ad SDK's rewarded video preload: the channel only names the type.
package com.qihoo.msadsdk.ads.video;

public class PreRewardVideoAd {
}
