// Stand-in for AndroidX ArraySet's iterator (androidx.collection.ArraySet).
package sets;

import java.util.Iterator;

public class SmallSetIterator implements Iterator<Object> {

    private final Iterator<Object> iterator;

    public SmallSetIterator(SmallSet set) {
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
