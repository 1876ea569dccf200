/*
 * Registers this module's route group with ARouter: loadInto maps the group name "app" to the
 * ARouter$$Group$$app class, which holds the actual routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the "app" module: maps the group "app" to its route table; ARouter instantiates it by
 * this name when it loads the router map.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A group already present under "app" in the map would be replaced by this put.
    routes.put("app", ARouter$$Group$$app.class);
  }
}
