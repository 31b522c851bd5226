// Stand-in for the host runtime's script VM nil value.
package com.solvavo.vm;

public final class LuaNil {
	public static final LuaNil nil = new LuaNil();

	private LuaNil() {
	}

	@Override
	public String toString() {
		return "nil";
	}
}
