// Stand-in for Play Billing's shaded UnmodifiableIterator (obfuscated w7.r): walks a w7.t_2 list.
package w7;

import java.util.Iterator;

public class r_2 implements Iterator<Object> {
    public final Iterator<Object> items;

    public r_2(Iterator<Object> items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
