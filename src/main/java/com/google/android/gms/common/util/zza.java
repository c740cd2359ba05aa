/*
 * A Set<E> backed by an instance of a that maps each element to itself. Membership, removal, size
 * and iteration all go to the map's keys. Adding to one zza from another zza passes the other
 * set's backing map directly to a, so no element-by-element loop is needed.
 */
package com.google.android.gms.common.util;

import android.support.v4.c.a;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

public class zza<E> extends AbstractSet<E> {
	private final a<E, E> map;

	public zza() {
		map = new a<E, E>();
	}

	public zza(int capacity) {
		map = new a<E, E>(capacity);
	}

	public zza(Collection<E> col) {
		// Sizes the map to the source collection first, then copies the elements through addAll.
		this(col.size());
		addAll(col);
	}

	@Override
	public boolean add(E e) {
		// A duplicate returns false and leaves the existing entry unchanged.
		if (map.containsKey(e)) {
			return false;
		}
		map.put(e, e);
		return true;
	}

	@Override
	public boolean addAll(Collection<? extends E> col) {
		// Another zza goes through the map-level path. Any other collection uses the
		// element-by-element AbstractSet path, which calls add.
		if (col instanceof zza) {
			return zza((zza<? extends E>) col);
		}
		return super.addAll(col);
	}

	@Override
	public void clear() {
		map.clear();
	}

	@Override
	public boolean contains(Object obj) {
		return map.containsKey(obj);
	}

	@Override
	public Iterator<E> iterator() {
		return map.keySet().iterator();
	}

	@Override
	public boolean remove(Object obj) {
		if (map.containsKey(obj)) {
			map.remove(obj);
			return true;
		}
		return false;
	}

	@Override
	public int size() {
		return map.size();
	}

	/**
	 * Returns true only if the size grew. For example, a set of 3 merged with {x, y, an existing
	 * element} ends at 5, and 5 > 3 gives true. If every element was already present, the size
	 * stays the same and the result is false.
	 */
	public boolean zza(zza<? extends E> arraySet) {
		int oldSize = size();
		this.map.a(arraySet.map);
		return size() > oldSize;
	}
}
