/*
 * Takes all its behavior unchanged from the Umeng Weibo share callback activity it extends.
 */
package com.zenrovio.advertsplayer;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity
		extends WBShareCallBackActivity {

}
