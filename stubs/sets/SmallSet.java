// Stand-in for AndroidX ArraySet (androidx.collection.ArraySet): a plain set.
package sets;

import java.util.HashSet;

public class SmallSet extends HashSet<Object> {
}
