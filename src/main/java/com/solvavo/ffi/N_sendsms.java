/*
 * Registers the "sendsms" namespace with no functions of its own and one nested library,
 * SendSMSClass. Scripts get an instance from createInstance and pass it back as the first argument
 * to sendSMS. execute checks the argument count, unwraps nil values and calls sendSMS, which
 * returns the send result with status 0.
 */
package com.solvavo.ffi;

import com.solvavo.libintf.JSLibrary;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaNil;

public class N_sendsms extends JSLibrary
{
	/**
	 * This array is empty, so the namespace exposes no functions directly.
	 */
	String					[]	methods	=	new String[]
	{
			
	};
	
	Library[] libs = null;
	
	

	@Override
	public Library[] getClasses() {
			libs  =	new Library[1];
			// The nested library is the only class exposed under this namespace.
			libs[0] =new SendSMSClass();
		return libs;
	}
	@Override
	public Object[] execute(int index, Object[] params) {
		Object[] ret = null;
		try
		{
				int length = params.length;
		      
		}
		catch(Exception e)
		{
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
		 
		return "sendsms";
	}
	class SendSMSClass extends JSLibrary
			{
		public static final String				sendSMS							=	"sendSMS";
		
	    String	 []	methods	=	new String[] {sendSMS};
	
		@Override
		public Object createInstance(Object[] args) {
			// Scripts pass this object back as params[0] to sendSMS.
			return new  com.sbi.sendsms.SendSMSClass();
		}
		
		@Override
		public Object[] execute(int index, Object[] params) {
			Object [] ret = null;
			try
			{
				int paramLen = params.length;
				switch(index)
				{
					case 0 : 
					{
						// Two or three arguments are accepted: instance, number and an optional
						// message. For example, four arguments return code 100.
						if(paramLen < 2 || paramLen > 3)
						{
							ret = new Object[]{new Double(100), "Invalid Params"}; 
							break;
						}
						String mobNo 	= 	null;
						String msg		=	null;
						
	
						if(params[1] != null && params[1] != LuaNil.nil)
							mobNo		=	(String)params[1];
						// the message argument is optional
						if(paramLen > 2 && params[2] != null && params[2] != LuaNil.nil)
							msg			=	(String)params[2];
	
						// params[0] is passed through unchecked. A wrong type fails the cast in
						// sendSMS and becomes the code 101 result.
						ret =	sendSMS(params[0],mobNo,msg);
						break;
					}
					
				}
			}
			catch(Exception e)
			{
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
			return "SendSMSClass";
		}
		
		public final Object[] sendSMS(Object instance,String number,String msg)
		{
			// The cast fails with ClassCastException for a foreign object. The send itself goes
			// through the static method.
			com.sbi.sendsms.SendSMSClass ssmsc	=	(com.sbi.sendsms.SendSMSClass)instance;
			boolean	send		=	com.sbi.sendsms.SendSMSClass.sendSMS(number, msg);
			Boolean val			=	new Boolean(send);
			// The first element is the send outcome as a Boolean, and the second is status 0.
			Object [] ret = {val,new Double(0)};
			return ret;
		}
	}
			
}
