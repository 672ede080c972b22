// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzca (obfuscated name):
// the library's immutable list. Only the members the app's classes call.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class zzca<E> extends AbstractList<E> {
    private static final zzca EMPTY = new zzca(new ArrayList());

    private final List<E> items;

    private zzca(List<E> items) {
        this.items = items;
    }

    /** An immutable copy of the given elements (none may be null). */
    public static <E> zzca<E> zzj(Collection<? extends E> elements) {
        ArrayList<E> copy = new ArrayList<>(elements.size());
        for (E e : elements) {
            if (e == null) {
                throw new NullPointerException("at index " + copy.size());
            }
            copy.add(e);
        }
        return new zzca<>(copy);
    }

    /** The empty immutable list. */
    public static <E> zzca<E> zzk() {
        return EMPTY;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
