/*
 * Uses the offline user implementation unchanged, adding nothing.
 */
package com.weibo.game.eversdk.stores.baidu;

import com.weibo.game.eversdk.impl.OfflineEverUserImpl;

public class UserApi extends OfflineEverUserImpl{
}
