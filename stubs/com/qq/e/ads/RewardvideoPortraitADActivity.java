// Stand-in for the GDT ad SDK's portrait reward video activity.
package com.qq.e.ads;

public class RewardvideoPortraitADActivity extends ADActivity {
}
