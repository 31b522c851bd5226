/*
 * Exposes one script-callable function, invokeAndroidApp, under the "openApplication" namespace.
 * execute picks it by index, turns a nil argument into null, and hands the bundle id to
 * OpenApplication.
 */
package com.solvavo.ffi;

import com.solvavo.libintf.JSLibrary;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaNil;
import com.zendeto.kony.OpenApplication;

public class N_openApplication extends JSLibrary
{
	public static final String			invokeAndroidApp		=	"invokeAndroidApp";
	/**
	 * A name's position in this array is the index execute switches on, so invokeAndroidApp is
	 * index 0.
	 */
	String	[] methods = 
	{
		invokeAndroidApp
	};
	
	Library[] libs = null;
	
	@Override
	public Library[] getClasses() 
	{
		libs = new Library[0];
		return libs;
	}

	@Override
	public Object[] execute(int index, Object[] params) 
	{
		Object[] ret = null;
		try
		{
			int paramLen = params.length;
			switch(index)
			{
			case 0:
				if(paramLen != 1)
				{
					// Code 100 with a message is returned when the argument count is not exactly
					// one.
					ret = new Object[]{new Double(100), "Invalid Params"};break;
				}
				String bundleId = null;
				
				// Both Java null and LuaNil.nil leave bundleId null.
				if(params[0] != null && params[0] != LuaNil.nil)
					bundleId = (String) params[0];
				
				ret = invokeAndroidApp(bundleId);
				break;
			}
		}
		catch(Exception e)
		{
			// Any exception becomes message, code 101, message.
			ret = new Object[]{e.getMessage(), new Double(101), e.getMessage()};
		}
		return ret;
	}

	@Override
	public String[] getMethods() {
		return methods;
	}

	@Override
	public String getNameSpace() {
		return "openApplication";
	}
	public final Object[] invokeAndroidApp(String bundleId){
		OpenApplication.OpenAnotherAndroidApplication(bundleId);
		// On success the result is nil followed by status 0.
		Object[] ret={LuaNil.nil, new Double(0)};
		return ret;
	}
}
