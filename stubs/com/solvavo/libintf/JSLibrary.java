// Stand-in for the host runtime's base class of FFI libraries: a library with no classes and
// no instances unless it overrides these.
package com.solvavo.libintf;

public abstract class JSLibrary implements Library {
	@Override
	public Library[] getClasses() {
		return null;
	}

	@Override
	public Object createInstance(Object[] args) {
		return null;
	}
}
