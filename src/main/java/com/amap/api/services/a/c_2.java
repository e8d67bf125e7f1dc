/*
 * Forwards cloud calls to one delegate built from the context: a listener, a query, and a lookup
 * by table id and id. All three methods return void and pass their arguments on unchanged.
 */
package com.amap.api.services.a;

import android.content.Context;

import com.amap.api.services.d.m;

public class c_2
  implements com.amap.api.services.b.c_2
{
  private com.amap.api.services.b.c_2 a;

  public c_2(Context context)
  {
    this.a = new m(context);
  }

  @Override
  public void a(com.amap.api.services.cloud.e.a_2 listener)
  {
    if (this.a != null)
    {
      this.a.a(listener);
    }
  }

  @Override
  public void a(com.amap.api.services.cloud.e.b_2 query)
  {
    if (this.a != null)
    {
      this.a.a(query);
    }
  }

  @Override
  public void a(String tableId, String id)
  {
    if (this.a != null)
    {
      this.a.a(tableId, id);
    }
  }
}
