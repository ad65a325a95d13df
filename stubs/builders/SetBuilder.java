// Stand-in for the Kotlin standard library's kotlin.collections.builders.SetBuilder: a set filled
// before it is handed on.
package builders;

import java.util.LinkedHashSet;

public final class SetBuilder extends LinkedHashSet {
}
