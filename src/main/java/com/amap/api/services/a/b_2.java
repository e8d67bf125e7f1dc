/*
 * Applies the same forwarding pattern to the other busline query type. The constructor builds one
 * delegate from the context and query, and each interface method calls through to it when it is
 * set.
 */
package com.amap.api.services.a;

import android.content.Context;

import com.amap.api.services.d.k;

public class b_2
    implements com.amap.api.services.b.b_2 {
    private com.amap.api.services.b.b_2 a;

    public b_2(Context context, com.amap.api.services.busline.f query) {
        // The field is typed by the interface, so this is the only line that ties the class to the
        // concrete delegate; the wrapper keeps no other state.
        this.a = new k(context, query);
    }

    @Override
    public com.amap.api.services.busline.g a()
            throws com.amap.api.services.core.a_2 {
        if (this.a != null) {
            return this.a.a();
        }
        return null;
    }

    @Override
    public void a(com.amap.api.services.busline.h.a_2 listener) {
        if (this.a != null) {
            this.a.a(listener);
        }
    }

    @Override
    public void b() {
        if (this.a != null) {
            this.a.b();
        }
    }

    @Override
    public com.amap.api.services.busline.f c() {
        if (this.a != null) {
            return this.a.c();
        }
        return null;
    }

    @Override
    public void a(com.amap.api.services.busline.f query) {
        if (this.a != null) {
            this.a.a(query);
        }
    }
}
