// Stand-in for AndroidX ArraySet (androidx.collection.ArraySet): a plain set. Its iterator is the
// nested ElementIterator, as in the library.
package androidx.collection;

import java.util.HashSet;
import java.util.Iterator;

public class ArraySet extends HashSet<Object> {

    // ArraySet.ElementIterator: the set's iterator.
    public static class ElementIterator implements Iterator<Object> {

        private final Iterator<Object> iterator;

        public ElementIterator(ArraySet set) {
            iterator = set.iterator();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public Object next() {
            return iterator.next();
        }
    }
}
