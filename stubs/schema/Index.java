// Stand-in for the Room runtime's TableInfo.Index (androidx.room.util): one index of a table, with
// its columns and their orders, equal when every part is.
package schema;

import java.util.List;
import java.util.Objects;

public final class Index {
    public final String name;
    public final boolean unique;
    public final List columns;
    public final List orders;

    public Index(String name, boolean unique, List columns, List orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Index)) {
            return false;
        }
        Index other = (Index) o;
        return name.equals(other.name) && unique == other.unique && columns.equals(other.columns)
                && orders.equals(other.orders);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, unique, columns, orders);
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "}";
    }
}
