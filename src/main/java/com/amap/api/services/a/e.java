/*
 * Sends both directions of geocoding lookup to one delegate built from the context. The a(...)
 * overloads return results directly and let the delegate's exception propagate, while the b(...)
 * overloads with the same query types return nothing. The class is final, so this forwarding
 * cannot be overridden.
 */
package com.amap.api.services.a;

import android.content.Context;

import com.amap.api.services.d.r;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;

import java.util.List;

public final class e
  implements com.amap.api.services.b.e
{
  private com.amap.api.services.b.e a;

  public e(Context context)
  {
    this.a = new r(context);
  }

  @Override
  public RegeocodeAddress a(com.amap.api.services.geocoder.h query)
    throws com.amap.api.services.core.a_2
  {
    if (this.a != null)
    {
      return this.a.a(query);
    }
    return null;
  }

  @Override
  public List<GeocodeAddress> a(com.amap.api.services.geocoder.d query)
    throws com.amap.api.services.core.a_2
  {
    if (this.a != null)
    {
      return this.a.a(query);
    }
    // A null list here comes from the missing delegate, not from a lookup with no matches.
    return null;
  }

  @Override
  public void a(com.amap.api.services.geocoder.f.a_2 listener)
  {
    if (this.a != null)
    {
      this.a.a(listener);
    }
  }

  @Override
  public void b(com.amap.api.services.geocoder.h query)
  {
    if (this.a != null)
    {
      this.a.b(query);
    }
  }

  @Override
  public void b(com.amap.api.services.geocoder.d query)
  {
    if (this.a != null)
    {
      this.a.b(query);
    }
  }
}
