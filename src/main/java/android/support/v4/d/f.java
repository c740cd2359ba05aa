/*
 * A static front end that picks one implementation of interface n when the class loads and
 * forwards each public static method to it. The nested classes form a single inheritance chain,
 * and each one overrides only some methods, so a later class keeps every override made by the
 * classes before it. The base class b returns 0, ignores both setters, returns true from b(View)
 * and hands c(View) to g.a. a_3 is assigned in the static initializer, so it is set before any
 * static method can run.
 */
package android.support.v4.d;

import android.graphics.Paint;
import android.os.Build;
import android.view.View;

import java.util.WeakHashMap;

public class f {

	interface n {
		int a(View view);
		void a(View view, int type, Paint paint);
		void a(View view, boolean enabled);
		boolean b(View view);
		boolean c(View view);
	}

	/**
	 * The base of the chain. Its defaults stay in effect for any method that no subclass further
	 * down overrides.
	 */
	static class b implements n {

		WeakHashMap<View, Object> a = null;

		@Override
		public int a(View v) {
			return 0;
		}

		@Override
		public void a(View v, int type, Paint paint) {
		}

		@Override
		public void a(View v, boolean enabled) {
		}

		@Override
		public boolean b(View v) {
			return true;
		}
		
		@Override
		public boolean c(View v) {
			return android.support.v4.d.g.a(v);
		}
	}

	static class c extends b {
	}
	
	static class d extends c {
	}

	/**
	 * First class in the chain to pass the three a(...) methods through to h. Every class chosen
	 * from HONEYCOMB upward inherits these overrides.
	 */
	static class e extends d {
		@Override
		public int a(View view) {
			return android.support.v4.d.h.a(view);
		}

		@Override
		public void a(View view, int type, Paint paint) {
			android.support.v4.d.h.a(view, type, paint);
		}

		@Override
		public void a(View view, boolean enabled) {
			android.support.v4.d.h.a(view, enabled);
		}
	}

	static class g extends e {

		static boolean b = false;

	}

	static class f_2 extends g {
	}

	/**
	 * Overrides only b(View). The classes for JELLY_BEAN and above inherit this override.
	 */
	static class h extends f_2 {
		@Override
		public boolean b(View view) {
			return android.support.v4.d.i.a(view);
		}
	}

	static class i extends h {
	}

	static class j extends i {
	}

	/**
	 * Overrides only c(View). The classes for KITKAT and above inherit it along with the earlier
	 * overrides.
	 */
	static class k extends j {
		@Override
		public boolean c(View view) {
			return android.support.v4.d.j.a(view);
		}
	}

	static class l extends k {
	}

	static class m extends l {
	}
	
	/**
	 * Chosen only when android.support.v4.b.a.a() returns true. That test runs before any version
	 * check, so it wins even on the newest platform.
	 */
	static class a extends m {
	}	

	static n a_3;

	// Chooses the implementation matching the running platform version.
	static {
		// Tests run from the newest version down and the first match wins. For example, SDK 19
		// (KITKAT) fails the M and LOLLIPOP tests and gets k, so c uses j.a, b uses i.a and the
		// a(...) methods use h.
		final int version = Build.VERSION.SDK_INT;
		if(android.support.v4.b.a.a()) {
			a_3 = new a();
		} else if (version >= Build.VERSION_CODES.M) {
			a_3 = new m();
		} else if (version >= Build.VERSION_CODES.LOLLIPOP) {
			a_3 = new l();
		} else if (version >= Build.VERSION_CODES.KITKAT) {
			a_3 = new k();
		} else if (version >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
		  a_3 = new j();
		} else if (version >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			a_3 = new i();
		} else if (version >= Build.VERSION_CODES.JELLY_BEAN) {
			a_3 = new h();
		} else if (version >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			a_3 = new f_2();
		} else if (version >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			a_3 = new g();
		} else if (version >= Build.VERSION_CODES.HONEYCOMB) {
			a_3 = new e();
		} else if (version >= Build.VERSION_CODES.GINGERBREAD) {
			a_3 = new d();
		} else if (version >= Build.VERSION_CODES.ECLAIR_MR1) {
			a_3 = new c();
		} else {
			a_3 = new b();
		}
	}

	/**
	 * This and the four methods below only forward to the implementation chosen at class load.
	 */
	public static int a(View v) {
		return a_3.a(v);
	}

	public static void a(View v, int type, Paint paint) {
		a_3.a(v, type, paint);
	}

	public static void a(View v, boolean enabled) {
		a_3.a(v, enabled);
	}

	public static boolean b(View view) {
		return a_3.b(view);
	}

	public static boolean c(View view) {
		return a_3.c(view);
	}
}
