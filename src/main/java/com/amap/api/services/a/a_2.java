/*
 * Passes a busline query service through to one delegate of the same interface type, created once
 * in the constructor from the caller's context and query. Each method checks that the delegate is
 * set and hands its arguments and results through unchanged, and the exception declared by a()
 * propagates from the delegate.
 */
package com.amap.api.services.a;

import android.content.Context;

public class a_2 implements com.amap.api.services.b.a_2
{
  private com.amap.api.services.b.a_2 a = null;

  public a_2(Context context, com.amap.api.services.busline.b_2 query)
  {
    this.a = new com.amap.api.services.d.i(context, query);
  }

  @Override
  public com.amap.api.services.busline.c_2 a()
    throws com.amap.api.services.core.a_2
  {
    if (this.a != null)
    {
      return this.a.a();
    }
    // Null here comes from a missing delegate, not from a search result.
    return null;
  }

  @Override
  public void a(com.amap.api.services.busline.d.a_2 listener)
  {
    if (this.a != null)
    {
      this.a.a(listener);
    }
  }

  @Override
  public void b()
  {
    if (this.a != null)
    {
      this.a.b();
    }
  }

  @Override
  public com.amap.api.services.busline.b_2 c()
  {
    if (this.a != null)
    {
      return this.a.c();
    }
    return null;
  }

  @Override
  public void a(com.amap.api.services.busline.b_2 query)
  {
    if (this.a != null)
    {
      this.a.a(query);
    }
  }
}
