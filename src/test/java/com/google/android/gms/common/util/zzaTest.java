/*
 * Checks zza with strings against the Set rules: add and remove return whether the contents
 * changed, a repeated add is refused, and addAll reports whether anything new arrived.
 */
package com.google.android.gms.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class zzaTest {
	@Test
	public void setOperations() {
		zza<String> set = new zza<String>();
		assertTrue(set.add("a"));
		assertFalse(set.add("a"));
		assertTrue(set.add("b"));
		assertTrue(set.contains("a"));
		// Copying into a HashSet makes the comparison ignore iteration order.
		assertEquals(new HashSet<String>(Arrays.asList("a", "b")), new HashSet<String>(set));
		assertTrue(set.remove("a"));
		assertFalse(set.remove("a"));
		assertFalse(set.contains("a"));
	}

	@Test
	public void addAllOfAnotherSetSaysWhetherAnythingWasNew() {
		zza<String> set = new zza<String>(Arrays.asList("a", "b"));
		zza<String> other = new zza<String>(Arrays.asList("b"));
		// other holds only b, which is already present, so nothing changes; once other gains c,
		// the call is expected to add it.
		assertFalse(set.addAll(other));
		other.add("c");
		assertTrue(set.addAll(other));
		assertEquals(new HashSet<String>(Arrays.asList("a", "b", "c")), new HashSet<String>(set));
	}
}
