/*
 * Weather wrapper in which one delegate, built from the context, receives the listener, the query
 * and the b() call. a() returns the query the delegate currently holds.
 */
package com.amap.api.services.a;

import android.content.Context;

import com.amap.api.services.d.am;

public class j
  implements com.amap.api.services.b.j
{
  private com.amap.api.services.b.j a = null;

  public j(Context context)
  {
    this.a = new am(context);
  }

  @Override
  public com.amap.api.services.weather.g a()
  {
    if (this.a != null)
    {
      return this.a.a();
    }
    // Null results here only when there is no delegate.
    return null;
  }

  @Override
  public void a(com.amap.api.services.weather.f.a_2 listener)
  {
    if (this.a != null)
    {
      this.a.a(listener);
    }
  }

  @Override
  public void a(com.amap.api.services.weather.g query)
  {
    if (this.a != null)
    {
      this.a.a(query);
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
}
