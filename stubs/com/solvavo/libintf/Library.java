// Stand-in for the host runtime's FFI library type, as its script VM calls it: a namespace, its
// methods by index, its classes and their instances.
package com.solvavo.libintf;

public interface Library {
	Library[] getClasses();

	Object[] execute(int index, Object[] params);

	String[] getMethods();

	String getNameSpace();

	Object createInstance(Object[] args);
}
