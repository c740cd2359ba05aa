/*
 * A plain HashMap; a(map) copies another one's entries in through putAll, replacing the values of
 * equal keys.
 */
package android.support.v4.c;

import java.util.HashMap;

// The support library's array map.
public class a<K, V> extends HashMap<K, V> {
	public a() {
		super();
	}

	public a(int capacity) {
		super(capacity);
	}

	public void a(a<? extends K, ? extends V> map) {
		putAll(map);
	}
}
