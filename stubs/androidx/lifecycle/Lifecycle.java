// Stand-in for AndroidX Lifecycle (androidx.lifecycle.Lifecycle): handed from hosts to pager adapters;
// the stand-in fragments drive their own lifecycle, so nothing observes it.
package androidx.lifecycle;

/**
 * Empty, unlike AndroidX's abstract Lifecycle, which keeps state and observers.
 */
public class Lifecycle {
}
