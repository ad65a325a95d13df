// Stand-in for the Kotlin standard library's kotlin.collections.builders.MapBuilder: a map filled
// before it is handed on.
package builders;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder extends LinkedHashMap {
    public Map build() {
        return this;
    }
}
