/*
 * Wraps district search. The constructor creates one delegate from the context, and each of the
 * five methods forwards to it, so the wrapper holds no state of its own beyond that reference.
 */
package com.amap.api.services.a;

import android.content.Context;

import com.amap.api.services.d.p;
import com.amap.api.services.district.DistrictSearchQuery;

public class d
  implements com.amap.api.services.b.d
{
  private com.amap.api.services.b.d a;

  public d(Context context)
  {
    this.a = new p(context);
  }

  @Override
  public DistrictSearchQuery a()
  {
    if (this.a != null)
    {
      // Returns whatever query the delegate currently holds, or null when there is no delegate.
      return this.a.a();
    }
    return null;
  }

  @Override
  public void a(com.amap.api.services.district.c_2.a_2 listener)
  {
    if (this.a != null)
    {
      this.a.a(listener);
    }
  }

  @Override
  public void a(DistrictSearchQuery query)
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

  @Override
  public void c()
  {
    if (this.a != null)
    {
      this.a.c();
    }
  }
}
