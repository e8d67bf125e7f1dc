// Replacement for the ConvenientBanner library (not on Maven Central): makes one Holder per banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    /** A new {@link Holder} for one page. */
    Object createHolder();
}
