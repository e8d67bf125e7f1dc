/*
 * Wraps POI search around one delegate created from the context and an initial query. The
 * result-returning calls b() and b(id) let the delegate's exception propagate, while c() and c(id)
 * are void calls that take the same inputs. The remaining methods set or read the query, the bound
 * and a string.
 */
package com.amap.api.services.a;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.d.y;

public class g
  implements com.amap.api.services.b.g
{
  private com.amap.api.services.b.g a = null;

  public g(Context context, com.amap.api.services.poisearch.c_2.b_2 query)
  {
    // The starting query goes straight to the delegate and the wrapper keeps no copy, so d() reads
    // it back from the delegate.
    this.a = new y(context, query);
  }

  @Override
  public void a(com.amap.api.services.poisearch.c_2.a_2 listener)
  {
    if (this.a != null)
    {
      this.a.a(listener);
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
  public String a()
  {
    if (this.a != null)
    {
      return this.a.a();
    }
    return null;
  }

  @Override
  public com.amap.api.services.poisearch.b_2 b()
    throws com.amap.api.services.core.a_2
  {
    if (this.a != null)
    {
      return this.a.b();
    }
    return null;
  }

  @Override
  public void c()
  {
    if (this.a != null)
    {
      this.a.c();
    }
  }

  @Override
  public PoiItem b(String id)
    throws com.amap.api.services.core.a_2
  {
    if (this.a != null)
    {
      return this.a.b(id);
    }
    // Null results when the delegate is missing; otherwise the caller gets whatever the delegate
    // returns for the id.
    return null;
  }

  @Override
  public void c(String id)
  {
    if (this.a != null)
    {
      this.a.c(id);
    }
  }

  @Override
  public void a(com.amap.api.services.poisearch.c_2.b_2 query)
  {
    if (this.a != null)
    {
      this.a.a(query);
    }
  }

  @Override
  public void a(com.amap.api.services.poisearch.c_2.c_3 bound)
  {
    if (this.a != null)
    {
      this.a.a(bound);
    }
  }

  @Override
  public com.amap.api.services.poisearch.c_2.b_2 d()
  {
    if (this.a != null)
    {
      return this.a.d();
    }
    return null;
  }

  @Override
  public com.amap.api.services.poisearch.c_2.c_3 e()
  {
    if (this.a != null)
    {
      return this.a.e();
    }
    return null;
  }
}
