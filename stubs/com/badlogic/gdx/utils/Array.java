// Stand-in for libGDX's Array: a growable list (b = size, a(int) = get, a(T) = add, b(T, boolean) = removeValue,
// d() = clear, f() = shrink, a no-op here). An int argument binds to a(int) = get, as in the original.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class Array<T> implements Iterable<T> {
    public int b;
    private Object[] items = new Object[16];

    public Array() {
    }

    public void a(T value) {
        if (b == items.length) items = java.util.Arrays.copyOf(items, b * 2);
        items[b++] = value;
    }

    @SuppressWarnings("unchecked")
    public T a(int index) {
        if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        return (T) items[index];
    }

    public boolean b(T value, boolean identity) {
        for (int i = 0; i < b; i++) {
            if (identity ? items[i] == value : value == null ? items[i] == null : value.equals(items[i])) {
                System.arraycopy(items, i + 1, items, i, b - i - 1);
                items[--b] = null;
                return true;
            }
        }
        return false;
    }

    public void d() {
        java.util.Arrays.fill(items, 0, b, null);
        b = 0;
    }

    public void f() {
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < b;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T next() {
                if (index >= b) throw new NoSuchElementException();
                return (T) items[index++];
            }
        };
    }
}
