package rss.datahandling;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;

/**
 * FmProcSynch works with the FmProc to handle messages between the 
 * GUI and the RSS Core.
 * 
 */

class FmProcSynch {
	
	private static Logger log = Logger.getLogger(FmProcSynch.class.getName());
	private boolean message_ready;
	private boolean transaction_complete;
	private FmProcMsg message;
	private boolean transaction_state;
	private boolean sending;
	
	private boolean incomingRequest;
	private Object targetResult;
	private Object targetObject;
	private Method targetMethod;
	private Object[] targetMethodArgs;
	
	
	public FmProcSynch() {
		message_ready = false;
		transaction_complete = true;
		incomingRequest = false;
		
		targetResult = null;
		targetObject = null;
		targetMethod = null;
		targetMethodArgs = null;
	}

	/**
	 * Send_message is called from the GUI; it sends the FM_PROC a FmProcMsg and waits for a response from the RSS Core.
	 * 
	 * @param message -- the FmProcMsg being sent to the RSS Core.
	 * @return True/False -- the success of the message being sent and communicated with RSS Core
	 */
	public synchronized boolean send_message(FmProcMsg message) {
		if (log.isDebugEnabled())
		{
			log.debug("send_message");
		}
		// another GUI thread's transaction completes first
		while (sending) {
			try {
				this.wait();
			} catch (InterruptedException e) {
				log.info("Thread is interrupted");
			}
		}
		sending = true;
		this.message = message;
		message_ready = true;
		transaction_complete = false;
		this.notifyAll();

		while (!transaction_complete) {
			try {
				this.wait();
			    if (incomingRequest) {
			    	// some other (normally the RSS Core) thread is requesting information
			    	// it is placed in the target variables and we execute the request
			    	// when done, the AWT thread is alerted again and continues to wait for the response from
			    	// the other thread with the information requested
			    	targetResult = executeRequest(targetObject, targetMethod, targetMethodArgs);
			    	this.notifyAll();
			    }
			} catch (InterruptedException e) {
				log.info("Thread is interrupted");
			}
		}

		if (log.isDebugEnabled())
		{
			log.debug("Exit send_message");
		}
		sending = false;
		this.notifyAll();
		return transaction_state;
	}

	/**
	 * get_message: Waits for the next FmProcMsg sent from the GUI and hands it to the RSS core.
	 * 
	 * @return The pending message in the form of a FmProcMsg
	 */
	public synchronized FmProcMsg get_message() {
		if (log.isDebugEnabled())
		{
			log.debug("get_message");
		}
		while (!message_ready) {
			try {
				this.wait();
			} catch (InterruptedException e) {
				log.info("Thread is interrupted");
			}
		}

		if (log.isDebugEnabled())
		{
			log.debug("Exit get_message");
		}
		return message;
	}

	/**
	 * set_state: Returns a true or false value as the state of a the task completion executed by the RSS Core.
	 * 
	 * @param transaction_state -- True if task is completed without error and responded with success, or False if unsuccessful
	 */
	public synchronized void set_state(boolean transaction_state) {
		if (log.isDebugEnabled())
		{
			log.debug("set_state");
		}
		while (!message_ready) {
			try {
				this.wait();
			} catch (InterruptedException e) {
				log.info("Thread is interrupted");
			}
		}
		this.transaction_state = transaction_state;
		message_ready = false;
		transaction_complete = true;
		
		if (log.isDebugEnabled())
		{
			log.debug("Exit set_state");
		}
		this.notifyAll();
	}

	public synchronized Object incomingRequest(Object targetObject, Method targetMethod, Object[] targetMethodArgs) {
		Object result = null;		
		
		try {
			if (message_ready) {
				// we are in the middle of another transaction...
				this.targetObject = targetObject;
				this.targetMethod = targetMethod;
				this.targetMethodArgs = targetMethodArgs;
				incomingRequest = true;
				
				// after notifiyng the send_message call that we have a request,
				// we block and wait for the response so it can be passed back
				this.notifyAll();
				this.wait();
				
				result = targetResult;
				
				// reset the variables to their defaults and get ready for the next call (which
				// will require another wait and subsequent inspection of these variables
				incomingRequest = false;
				targetResult = null;
				this.targetObject = null;
				this.targetMethod = null;
				this.targetMethodArgs = null;
			}
			else {
				result = executeRequest(targetObject, targetMethod, targetMethodArgs);
			}
		} catch (InterruptedException e) {
			log.info("Thread is interrupted");
		}
		return result;
	}
	
	private Object executeRequest(Object targetObject, Method targetMethod, Object[] targetMethodArgs) {
		Object result = null;
		// request is from the RSS Core and must be invoked in the AWT thread
		try {
			result = targetMethod.invoke(targetObject, targetMethodArgs);
		} catch (IllegalArgumentException e) {
			log.fatal("IllegalArgumentException: " + targetObject + " " + targetMethodArgs, e);
		} catch (SecurityException e) {
			log.fatal("SecurityException: " + targetObject + " " + targetMethodArgs, e);
		} catch (IllegalAccessException e) {
			log.fatal("IllegalAccessException: " + targetObject + " " + targetMethodArgs, e);
		} catch (InvocationTargetException e) {
			log.fatal("InvocationTargetException: " + targetObject + " " + targetMethodArgs, e);
		}
		
		return result;
	}

}// FmProcSynch
