package rss.datahandling;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.log4j.Logger;

import rss.bridge.BridgeController;
import rss.bridge.FmProcIf;

/**
 * FmProc serves as the interface between the Presentation Layer and the RSS core;
 * it is responsible for two functions:
 * 1 - receiving incoming messages to perform RSS core functions and passing them
 * to the RSS core thread.
 * 2 - receiving responses to requests from the RSS core and passing them to the Presentation layer.
 *
 */

public class FmProc implements Runnable, FmProcIf 
{
	public static final int NO_CODEPLUG = -2;
	public static final int FORM_NO_FORM = -1;
	public static final int FORM_TRAPPED = 1;
	public static final int FIELD_TRAPPED = 2;
	public static final int FORM_FREE = 3;
	
	/**
	 * Message type codes carried in FmProcMsg and read by run and fm_proc.
	 */
	private final static int DO_BEGIN_FORM = 100;
	private final static int DO_BEGIN_FIELD = 200;
	private final static int DO_END_FIELD = 300;
	private final static int DO_END_FORM = 400;
	private final static int DO_FORM_ACTION = 500;

	private static Logger log = Logger.getLogger(FmProc.class.getName());
	/**
	 * Static, so every FmProc instance, including the worker built in doBeginForm, reads and
	 * writes this one value.
	 */
	private static int form_state;
	
	// thread related data
	private static boolean m_isAvailable = true;
	private static Vector m_eventQueue = new Vector();
	
	private static FmProcSynch message_queue = new FmProcSynch();
	private FmProc fm_proc;
	
	/**
	 * Constructor
	 */
	public FmProc() {
		form_state = NO_CODEPLUG;
		fm_proc = null;
	}

	/**
	 * Listens for inputs from the GUI (and other messages),
	 * and calls the RSS core if necessary.
	 * Based on the queue, queue type, a set of protocol-level calls
	 * are made in the stack
	 */
	public void run() {
		FmProcMsg msg;
		int msgType;
		String msgInfo;
		boolean rsscoreStatus;
			
		// This loop never ends. Outside an open form, only DO_BEGIN_FORM is accepted. Every other
		// type is answered false.
		for (; ; )
		{
			if (log.isDebugEnabled())
			{
				log.debug("while loop run");
			}
			msg = message_queue.get_message();
			if ((msg != null) && (msg.getMsgType() != null) ) {
				msgType = msg.getMsgType().intValue();
				if (log.isDebugEnabled())
					log.debug("Received message. Type: " + msgType);

				switch (msgType) {
				case DO_BEGIN_FORM:
					msgInfo = msg.getMsgInfo();
					rsscoreStatus = BridgeController.beginForm(msgInfo, this);
					if (!rsscoreStatus) {
						log.error("Begin form failed: " + msgInfo);
						// A failed open sets FORM_NO_FORM and answers false. Success answers true.
						this.setFormState(FORM_NO_FORM);
						message_queue.set_state(false);
						break;
					}
					message_queue.set_state(true);
					break;
				default:
					log.fatal("Illegal action before a window is opened: " + msgType);
					message_queue.set_state(false);
					break;
				}// End_Switch
			} 
			else {// End_IF
				// No reply is set here. The loop just waits for the next message.
				log.error("Message (or message type) received is null");
			}
		} 
	}// End_Run

	/**
	 * Listens for inputs from the GUI (and other messages),
	 * and calls the RSS core if necessary.
	 * Based on the queue, queue type, a set of protocol-level calls
	 * are made in the stack
	 */
	public void fm_proc() {
		FmProcMsg msg;
		int msgType;
		String msgInfo;
		boolean rsscoreStatus;
		if (log.isDebugEnabled())
		{
			log.debug("fm_proc called by RSS core");
		}

		// Marks a form as open and answers true before the inner loop reads any message.
		this.setFormState(FORM_TRAPPED);
		message_queue.set_state(true);

		GET_MSG: for (; ;) {
			msg = message_queue.get_message();
			if ((msg != null) && (msg.getMsgType() != null) ) {
				msgType = msg.getMsgType().intValue();
				if (log.isDebugEnabled())
					log.debug("Received message. Type: " + msgType);

				switch (msgType) {
				case DO_BEGIN_FIELD:
					msgInfo = msg.getMsgInfo();
					rsscoreStatus = BridgeController.beginField(msgInfo,
							msg.getRow(), msg.getColumn());
					if (rsscoreStatus) {
						// On failure, the form state is left as it was.
						this.setFormState(FIELD_TRAPPED);
					} else {
						log.error("Begin field failed: " + msgInfo);
					}
					message_queue.set_state(rsscoreStatus);
					break;

				case DO_END_FIELD:
					msgInfo = msg.getMsgInfo();
					rsscoreStatus = BridgeController.endField(msgInfo);
					// On failure, the state stays as it was and only a debug line is logged.
					if (rsscoreStatus) {
						// Once a field has been ended there should be a new 
						// FIELD_TRAPPED message so we set our state to FORM_TRAPPED.
						this.setFormState(FORM_TRAPPED);
					} else 
					{
						if (log.isDebugEnabled())
						{
							log.debug("End field failed: " + msgInfo);
						}						
					}
					message_queue.set_state(rsscoreStatus);
					break;

				case DO_END_FORM:
					rsscoreStatus = BridgeController.endForm();
					if (rsscoreStatus) {
						this.setFormState(FORM_FREE);
						// On success, the loop is left without calling set_state. The state moves
						// from FORM_FREE to FORM_NO_FORM just below.
						break GET_MSG;
					} else 
					{
						if (log.isDebugEnabled())
						{
							log.debug("End form failed: ");
						}
					}
					// A failed end answers false and puts the state back to FIELD_TRAPPED,
					// whatever it was before.
					this.setFormState(FIELD_TRAPPED);
					message_queue.set_state(rsscoreStatus);
					break;

				case DO_FORM_ACTION:
					// Form actions answer the core's result and never change the form state.
					rsscoreStatus = BridgeController.performFormAction(msg.getMsgInfo());
					message_queue.set_state(rsscoreStatus);
					break;

				default:
					log.error("Invalid message type: " + msgType);
					message_queue.set_state(false);
					break;
				}// End_Switch
			} 
			else {// End_IF
				log.error("Message (or message type) received is null");
			}
		} // End_GET_MSG_LOOP

		// Reached only through a successful DO_END_FORM.
		this.setFormState(FORM_NO_FORM);
	}// fm_proc

	/* ##################################### */
	/* ########### GUI -> FM_PROC ########## */
	/* ##################################### */

	/**
	 * Opens the given form; the RSS core thread is started on the first call.
	 * @param formId -- name of the form to be opened
	 * @return -- success of the request
	 */	
	public boolean doBeginForm(String formId) {	
		if (log.isDebugEnabled())
		{
			log.debug("do_begin_form, form_name: " + formId);
		}
		if (fm_proc == null) 
		{
			if (log.isDebugEnabled())
			{
				log.debug("do_begin_form first time called. Create the fm_proc thread");
			}
			// Building the worker resets the static form_state to NO_CODEPLUG. The thread is
			// started only once per FmProc instance, when its fm_proc field is still null.
			fm_proc = new FmProc();
			Thread thread = new Thread(fm_proc);
			thread.setName("rsscore"); //$NON-NLS-1$
			thread.start();
		}	
		return(sendMessage(new FmProcMsg(new Integer(FmProc.DO_BEGIN_FORM), formId)));
	}

	public boolean doBeginField(String fieldName, int row, int column) {
		if (log.isDebugEnabled())
		{
			log.debug("do_begin_field, field_name: " + fieldName + ", row: "
				+ row + ", column: " + column);
		}
		return(sendMessage(new FmProcMsg(new Integer(FmProc.DO_BEGIN_FIELD), fieldName, 
				new Integer(row), new Integer(column))));
	}

	public boolean doEndField(String fieldValue) {
		if (log.isDebugEnabled())
		{
			log.debug("do_end_field, field_value: " + fieldValue);
		}
		return(sendMessage(new FmProcMsg(new Integer(FmProc.DO_END_FIELD), fieldValue)));
	}

	public boolean doFormAction(String action) {
		if (log.isDebugEnabled())
		{
			log.debug("do_form_action, action: " + action);
		}
		return(sendMessage(new FmProcMsg(new Integer(FmProc.DO_FORM_ACTION), action)));
	}

	public boolean doEndForm() {
		if (log.isDebugEnabled())
		{
			log.debug("do_end_form");
		}
		return(sendMessage(new FmProcMsg(new Integer(FmProc.DO_END_FORM))));
	}

	/**
	 * sendMessage : used to send inputs from GUI to the RSS core, and receive
	 * responses.
	 * 
	 * @param msg -- message being sent to RSS core
	 * @return -- depending on command, the method may wait for a response from
	 *         the RSS core. If more than one GUI Thread invokes this method,
	 *         the method will return the response to the GUI that sent the
	 *         request, as opposed to the caller who issues the call.
	 */
	private boolean sendMessage(FmProcMsg msg) {
		return(message_queue.send_message(msg));
	}

	public int getFormState() {
		return form_state;
	}

	public void setFormState(int new_state) {
		form_state = new_state;
		if (log.isDebugEnabled())
		{
			log.debug("setFormState, state: " + new_state);
		}
	}

	public synchronized Object runInCurrentThread(Object targetObject, Method method, Object[] objects) {
		// we are in the AWT thread
		m_isAvailable = false;
		Object returnValue = message_queue.incomingRequest(targetObject, method, objects);
		m_isAvailable = true;
		// Events queued while the request ran are posted to the AWT queue in the order they were
		// added, and then dropped. queueEvent waits on the same lock, so no event is added while
		// the list is being drained.
		synchronized (m_eventQueue) {
			// invoke all stacked events from the RSS Core
			EventQueue eventQueue = Toolkit.getDefaultToolkit().getSystemEventQueue();
			Enumeration elements = m_eventQueue.elements();
			while (elements.hasMoreElements()) {
				eventQueue.postEvent((AWTEvent) elements.nextElement());
			}
			m_eventQueue.clear();
		}
		return returnValue;
	}
	
	public static boolean isAvailable() {
		// Reads the flag under the list lock used by queueEvent and the drain in
		// runInCurrentThread.
		synchronized (m_eventQueue) {
			return m_isAvailable;
		}
	}
	
	public static void queueEvent(AWTEvent event) {
		synchronized (m_eventQueue) { 
			m_eventQueue.add(event);
		}
	}
}// FmProc
