package com.google.android.gms.common.util;

import android.support.v4.c.a;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * Set backed by a map whose keys are the elements and whose values are the same objects, so
 * membership, removal and iteration use the keys only.
 */
public class zza<E> extends AbstractSet<E> {
	private final a<E, E> Gp;

	public zza() {
		Gp = new a<E, E>();
	}

	public zza(int i) {
		Gp = new a<E, E>(i);
	}

	public zza(Collection<E> col) {
		this(col.size());
		addAll(col);
	}

	@Override
	public boolean add(E e) {
		if (Gp.containsKey(e)) {
			return false;
		}
		Gp.put(e, e);
		return true;
	}

	@Override
	public boolean addAll(Collection<? extends E> col) {
		// Another zza takes the map-to-map path; any other collection is added one element at a
		// time.
		if (col instanceof zza) {
			return zza((zza<? extends E>) col);
		}
		return super.addAll(col);
	}

	@Override
	public void clear() {
		Gp.clear();
	}

	@Override
	public boolean contains(Object obj) {
		return Gp.containsKey(obj);
	}

	@Override
	public Iterator<E> iterator() {
		return Gp.keySet().iterator();
	}

	@Override
	public boolean remove(Object obj) {
		if (Gp.containsKey(obj)) {
			Gp.remove(obj);
			return true;
		}
		return false;
	}

	@Override
	public int size() {
		return Gp.size();
	}

	public boolean zza(zza<? extends E> arraySet) {
		int oldSize = size();
		// Merges the backing maps directly. Returns true only if the size grew, meaning at least
		// one element was new.
		this.Gp.a(arraySet.Gp);
		return size() > oldSize;
	}
}
