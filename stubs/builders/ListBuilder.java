// Stand-in for the Kotlin standard library's kotlin.collections.builders.ListBuilder: a list
// filled before it is handed on.
package builders;

import java.util.ArrayList;

public final class ListBuilder extends ArrayList {
    public ListBuilder(int initialCapacity) {
        super(initialCapacity);
    }
}
