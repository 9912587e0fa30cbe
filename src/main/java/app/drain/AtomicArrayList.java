/*
 * A List backed by an ArrayList whose object is also an AtomicInteger holding the element count.
 * Each method that adds, removes, retains or clears changes items first and then writes the new
 * size with lazySet. size and isEmpty read that counter and never touch the ArrayList. Every other
 * query, iterator and view delegates straight to items.
 */
package app.drain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicArrayList<T> extends AtomicInteger implements List<T>, RandomAccess {
    private static final long serialVersionUID = 3972397474470203923L;
    /**
     * Holds the elements; the inherited int mirrors items.size() after each add, remove, retain or
     * clear made through this class.
     */
    final ArrayList<T> items = new ArrayList<T>();

    @Override
    public void add(int i, T t) {
        items.add(i, t);
        // lazySet is an ordered store. A thread that later reads this count also sees the earlier
        // change to items, though the new count may reach other threads with a short delay.
        lazySet(items.size());
    }

    @Override
    public boolean add(T t) {
        boolean b = items.add(t);
        lazySet(items.size());
        return b;
    }

    @Override
    public boolean addAll(int i, Collection<? extends T> ts) {
        boolean b = items.addAll(i, ts);
        lazySet(items.size());
        return b;
    }

    @Override
    public boolean addAll(Collection<? extends T> ts) {
        boolean b = items.addAll(ts);
        lazySet(items.size());
        return b;
    }

    @Override
    public void clear() {
        items.clear();
        // Zero is written directly because a cleared list's size is known without asking items.
        lazySet(0);
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> objects) {
        return items.containsAll(objects);
    }

    @Override
    public boolean equals(Object o) {
        // Unwraps another AtomicArrayList so two of them compare by contents; any other object is
        // compared through ArrayList.equals, which accepts any List with equal elements in the
        // same order.
        if (o instanceof AtomicArrayList) {
            o = ((AtomicArrayList)o).items;
        }
        return items.equals(o);
    }

    @Override
    public T get(int i) {
        return items.get(i);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        // Reads the published counter, so this is true exactly when the last stored size was 0.
        return get() == 0;
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return items.lastIndexOf(o);
    }

    @Override
    public ListIterator<T> listIterator() {
        return items.listIterator();
    }

    @Override
    public ListIterator<T> listIterator(int i) {
        return items.listIterator(i);
    }

    @Override
    public T remove(int i) {
        T t = items.remove(i);
        lazySet(items.size());
        return t;
    }

    @Override
    public boolean remove(Object o) {
        boolean b = items.remove(o);
        lazySet(items.size());
        return b;
    }

    @Override
    public boolean removeAll(Collection<?> objects) {
        boolean b = items.removeAll(objects);
        lazySet(items.size());
        return b;
    }

    @Override
    public boolean retainAll(Collection<?> objects) {
        boolean b = items.retainAll(objects);
        lazySet(items.size());
        return b;
    }

    @Override
    public T set(int i, T t) {
        // Replacing an element keeps the size, so the counter is left as it is.
        return items.set(i, t);
    }

    @Override
    public int size() {
        // Returns the counter value, not items.size().
        return get();
    }

    @Override
    public List<T> subList(int i, int i1) {
        return items.subList(i, i1);
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public <E> E[] toArray(E[] es) {
        return items.toArray(es);
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
