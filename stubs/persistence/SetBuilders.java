// Stand-in for the Kotlin standard library's set building (kotlin.collections.SetsKt.build):
// hands back the filled set.
package persistence;

import builders.SetBuilder;

public final class SetBuilders {
    public static SetBuilder build(SetBuilder builder) {
        return builder;
    }
}
