/*
 * Forwards calls for a PoiItem, a LatLonSharePoint and four query types to one delegate built from
 * the context. Each of these six inputs has two overloads: a(...) returns nothing, while b(...)
 * returns a String from the delegate and may throw the declared exception. A listener setter
 * completes the set. The wrapper keeps no state beyond the delegate reference, so all behaviour
 * past the null check comes from the delegate.
 */
package com.amap.api.services.a;

import android.content.Context;

import com.amap.api.services.core.LatLonSharePoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.d.af;

public class i
    implements com.amap.api.services.b.i {
    private com.amap.api.services.b.i a;

    public i(Context context) {
        this.a = new af(context);
    }

    /**
     * The listener is passed through as is, and the wrapper never calls it itself.
     */
    @Override
    public void a(com.amap.api.services.e.a_2.a_3 listener) {
        if (this.a != null) {
            this.a.a(listener);
        }
    }

    /**
     * Void counterpart of b(PoiItem); only the String-returning form surfaces the delegate's
     * exception.
     */
    @Override
    public void a(PoiItem item) {
        if (this.a != null) {
            this.a.a(item);
        }
    }

    @Override
    public void a(com.amap.api.services.e.a_2.b_2 query) {
        if (this.a != null) {
            this.a.a(query);
        }
    }

    @Override
    public void a(com.amap.api.services.e.a_2.f query) {
        if (this.a != null) {
            this.a.a(query);
        }
    }

    @Override
    public void a(com.amap.api.services.e.a_2.c_2 query) {
        if (this.a != null) {
            this.a.a(query);
        }
    }

    @Override
    public void a(com.amap.api.services.e.a_2.e query) {
        if (this.a != null) {
            this.a.a(query);
        }
    }

    @Override
    public void a(LatLonSharePoint point) {
        if (this.a != null) {
            this.a.a(point);
        }
    }

    /**
     * Returns the delegate's String for the item, or null when no delegate is set; the caller
     * cannot tell that case apart from a null returned by the delegate.
     */
    @Override
    public String b(PoiItem item)
            throws com.amap.api.services.core.a_2 {
        if (this.a != null) {
            return this.a.b(item);
        }
        return null;
    }

    @Override
    public String b(com.amap.api.services.e.a_2.e query)
            throws com.amap.api.services.core.a_2 {
        if (this.a != null) {
            return this.a.b(query);
        }
        return null;
    }

    @Override
    public String b(LatLonSharePoint point)
            throws com.amap.api.services.core.a_2 {
        if (this.a != null) {
            return this.a.b(point);
        }
        return null;
    }

    @Override
    public String b(com.amap.api.services.e.a_2.b_2 query)
            throws com.amap.api.services.core.a_2 {
        if (this.a != null) {
            return this.a.b(query);
        }
        return null;
    }

    @Override
    public String b(com.amap.api.services.e.a_2.c_2 query)
            throws com.amap.api.services.core.a_2 {
        if (this.a != null) {
            return this.a.b(query);
        }
        return null;
    }

    @Override
    public String b(com.amap.api.services.e.a_2.f query)
            throws com.amap.api.services.core.a_2 {
        if (this.a != null) {
            return this.a.b(query);
        }
        return null;
    }
}
