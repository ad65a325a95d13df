// Stand-in for the Kotlin standard library's kotlin.collections.EmptyMap: the empty map, equal to
// any other empty map.
package collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class EmptyMap extends AbstractMap {
    public static final EmptyMap INSTANCE = new EmptyMap();

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
