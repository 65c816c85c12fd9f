// Stand-in for Play Billing's shaded ImmutableList (obfuscated w7.t): a read-only list whose iterator is a w7.r_2.
package w7;

import java.util.AbstractList;

public class t_2 extends AbstractList<Object> {
    public final Object[] items;

    public t_2(Object... items) {
        // Keeps the caller's array itself and accepts null elements, unlike Guava's ImmutableList,
        // which copies its input and rejects nulls.
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public r_2 iterator() {
        return new r_2(super.iterator());
    }
}
