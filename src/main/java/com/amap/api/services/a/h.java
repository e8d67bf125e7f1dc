/*
 * Route search wrapper over one delegate built from the context. Bus, drive and walk queries each
 * have two overloads: a(query) returns the typed result and may throw the declared exception,
 * while b(query) forwards the same query and returns nothing.
 */
package com.amap.api.services.a;

import android.content.Context;

import com.amap.api.services.d.ab;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

public class h
  implements com.amap.api.services.b.h
{
  private com.amap.api.services.b.h a;

  public h(Context context)
  {
    this.a = new ab(context);
  }

  @Override
  public BusRouteResult a(RouteSearch.BusRouteQuery query)
    throws com.amap.api.services.core.a_2
  {
    if (this.a != null)
    {
      return this.a.a(query);
    }
    // Each typed a(...) falls back to null here rather than throwing the declared exception.
    return null;
  }

  @Override
  public DriveRouteResult a(RouteSearch.DriveRouteQuery query)
    throws com.amap.api.services.core.a_2
  {
    if (this.a != null)
    {
      return this.a.a(query);
    }
    return null;
  }

  @Override
  public WalkRouteResult a(RouteSearch.WalkRouteQuery query)
    throws com.amap.api.services.core.a_2
  {
    if (this.a != null)
    {
      return this.a.a(query);
    }
    return null;
  }

  /**
   * A single listener setter serves all three route types, and the wrapper passes the listener on
   * without keeping a reference to it.
   */
  @Override
  public void a(RouteSearch.a_2 listener)
  {
    if (this.a != null)
    {
      this.a.a(listener);
    }
  }

  @Override
  public void b(RouteSearch.BusRouteQuery query)
  {
    if (this.a != null)
    {
      this.a.b(query);
    }
  }

  @Override
  public void b(RouteSearch.DriveRouteQuery query)
  {
    if (this.a != null)
    {
      this.a.b(query);
    }
  }

  @Override
  public void b(RouteSearch.WalkRouteQuery query)
  {
    if (this.a != null)
    {
      this.a.b(query);
    }
  }
}
