/*
 * Subclasses the JPush common service with no overrides, so the library's behaviour runs
 * unchanged.
 */
package com.jalrevio.wuyoda.jpush;

import cn.jpush.android.service.JCommonService;

public final class WuyodaJCommonService extends JCommonService {
}
