/*
 * Forwards ten calls to one delegate built from the context. Only b(query) returns a value, and it
 * is the only method that declares the exception, which propagates from the delegate.
 */
package com.amap.api.services.a;

import android.content.Context;

import com.amap.api.services.d.u;

public class f
  implements com.amap.api.services.b.f
{
  private com.amap.api.services.b.f a;

  public f(Context context)
  {
    this.a = new u(context);
  }

  @Override
  public void a()
  {
    if (this.a != null)
    {
      this.a.a();
    }
  }

  @Override
  public void a(com.amap.api.services.c.b_2.a_2 listener)
  {
    if (this.a != null)
    {
      this.a.a(listener);
    }
  }

  @Override
  public void a(com.amap.api.services.c.f info)
  {
    if (this.a != null)
    {
      this.a.a(info);
    }
  }

  @Override
  public void a(com.amap.api.services.c.g provider, int interval)
  {
    // The interval passes through unchanged, with no range check at this layer, so any int,
    // including zero or a negative value, reaches the delegate.
    if (this.a != null)
    {
      this.a.a(provider, interval);
    }
  }

  @Override
  public void a(com.amap.api.services.c.b_2.b_3 query)
  {
    if (this.a != null)
    {
      this.a.a(query);
    }
  }

  @Override
  public void a(String value)
  {
    if (this.a != null)
    {
      this.a.a(value);
    }
  }

  @Override
  public com.amap.api.services.c.e b(com.amap.api.services.c.b_2.b_3 query)
    throws com.amap.api.services.core.a_2
  {
    if (this.a != null)
    {
      return this.a.b(query);
    }
    return null;
  }

  @Override
  public void b()
  {
    if (this.a != null)
    {
      this.a.b();
    }
  }

  /**
   * Takes the same listener type as a(listener). The wrapper keeps no listener list, so any
   * difference between the two calls lies in the delegate.
   */
  @Override
  public void b(com.amap.api.services.c.b_2.a_2 listener)
  {
    if (this.a != null)
    {
      this.a.b(listener);
    }
  }

  @Override
  public void c()
  {
    if (this.a != null)
    {
      this.a.c();
    }
  }
}
