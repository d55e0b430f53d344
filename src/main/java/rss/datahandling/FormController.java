package rss.datahandling;

import org.apache.log4j.Logger;

import rss.comm.cs.ConnectionInfoObject;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.comm.protocol.ascii.SerialAsciiOperation;
import rss.devicehandler.BsDevHandler;
import rss.gui.tools.WinRssToolsOperationalHandler;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.Forms;
import rss.rssexceptions.FieldHasFocusException;
import rss.rssexceptions.FormBusyException;
import rss.rssexceptions.NoFormPresentException;
import rss.rssexceptions.RssCoreException;
import rss.service.DataObject;
import rss.util.RssConstants;
import rss.util.outputmodule.OutputModule;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;

/**
 * class FormController provides the GUI APIs needed for form operations:
 * -selecting a configuration window 
 * -selecting a field 
 * -unselect a field 
 * -performing form actions
 * besides providing the form level APIs, this class also creates one instance
 * of FmProc, through which all form-handling is performed
 */
public class FormController implements AsciiCmdsRulesTable, RssConstants
{
	private static Logger log = Logger.getLogger(FormController.class.getName());

	private FmProc rsscore_handler;

	private String form_name;
	
	private final String TOOLS_NOT_CONNECTED_SERIAL = "Serial connection has not been established.\n Check the connection and communication settings.";
	
	private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();
	private ErrorPopup m_errorPopup = new ErrorPopup();
	

	// data-context variables
	private Forms formMgr;
	private FormMetadata formInfo;
	private DataHandler dataHandler;
	
	
	public FormController(DataHandler dataHandler)
	{
		if (log.isDebugEnabled())
		{
		   log.debug("FormController");
		}

		this.rsscore_handler = new FmProc();
		OutputModule.getInstance().setFmProc(this.rsscore_handler);
		this.formMgr = Forms.getInstance();		
		this.form_name = null;
		this.formInfo = null;
		this.dataHandler = dataHandler;
	}

	/*
	 * selectConfigWindow: opens the configuration window specified by form_name
	 * @param form_name: name of the menu to be opened
	 * @return boolean success or failure
	 * @throws object_is_null, form_is_busy, rss_core_fail
	 */
	public boolean selectConfigWindow(String formName)	throws NullPointerException, FormBusyException, RssCoreException
	{
		if (log.isDebugEnabled())
	    {
			log.debug("selectConfigWindow");
	    }
		final boolean NO_VALUE = false;
		boolean upperFormLink = NO_VALUE;

		DhUtil.checkNameNotNull(formName);
		DhUtil.checkFormFree();

		upperFormLink = rsscore_handler.doBeginForm(formName);
		if (upperFormLink)
		{
			this.form_name = formName;
			this.formInfo = this.formMgr.getFormByName(this.form_name);
		}
	    if (log.isDebugEnabled())
	    {
	    	log.debug("Exit selectConfigWindow");
	    }
	    
		return upperFormLink;
	}

	/*
	 * selectField: select an entry from a configuration window
	 * @param field_name: name of the field
	 * @param row: row index of the field; valid only for multi-rows fields
	 * @param column: column index of the field; valid only for multi-column fields
	 * @return boolean success or failure
	 * @throws object_is_null, no_form_present, rss_core_fail
	 */	
	public boolean selectField(String fieldName, int row, int column) throws NoFormPresentException, NullPointerException
	{
		if (log.isDebugEnabled())
		{
			log.debug("selectField");
		}
		final boolean NO_VALUE = false;
		boolean fieldLink = NO_VALUE;

		DhUtil.checkNameNotNull(fieldName);
		DhUtil.checkFormPresent();

		fieldLink = rsscore_handler.doBeginField(fieldName, row, column);
		if (fieldLink)
		{
			// rsscore returns true when the selectfield transaction is successful
			// need to synchronize the DataHandler data to correctly do a getValue
			dataHandler.alertChange();
		}

		if (log.isDebugEnabled())
		{
			log.debug("Exit selectField");
		}
		
		return fieldLink;
	}

	/*
	 * unselectField: unselects a field by resending its displayed value
	 * @param field_value: original display value
	 * @return boolean success or failure
	 */
	public boolean unselectField(String fieldValue)
	{
		if (log.isDebugEnabled())
		{
			log.debug("unselectField");
		}
		final boolean NO_VALUE = false;
		boolean fieldUnlink = NO_VALUE;

		fieldUnlink = rsscore_handler.doEndField(fieldValue);
		// rsscore returns a field value either true or false, clear the stale data when done
		dataHandler.alertChange();
		if (log.isDebugEnabled())
		{
			log.debug("Exit unselectField");
	    }

		return fieldUnlink;
	}

	/*
	 * performFormAction: initiate an action on a configuration window
	 * @param action: the action to be performed
	 * @throws field_has_focus, rss_core_fail
	 */
	public void performFormAction(String action) throws FieldHasFocusException, RssCoreException
	{
		if (log.isDebugEnabled())
		{
			log.debug("performFormAction");
		}
		if (!action.equals("cancel"))
		{
			DhUtil.checkFieldFree();
		} 
		else
		{
			this.setFormState(FmProc.FORM_TRAPPED);
		}

		if (action.equals("validate_config"))
		{
			final int CONNECTION_STATUS_CONNECTED = 1;
			final int PROTOCOL_KEY = 21000;
			final String ZONE_NUMBER = "DORSS";
			final String IF_RSS_PROMPT_VALUE = "RSS:";
					
			int connectionStatus;
			DataObject dataObject = new DataObject();
			int changePromptStatus = -1;
			connectionStatus = ConnectionInfoObject.getConnectionState();
			if (connectionStatus != CONNECTION_STATUS_CONNECTED)
			{				
					this.m_confirmPopup.display(TOOLS_NOT_CONNECTED_SERIAL);
					boolean result = this.m_confirmPopup.getStatus();
					if (result)
					{
						WinRssToolsOperationalHandler.handleConnectionScreen();
						connectionStatus = ConnectionInfoObject.getConnectionState();
						if (connectionStatus != CONNECTION_STATUS_CONNECTED)
							return;	
					} else   // user cancelled the popup
					{
						return;
					}
			}

			// send the validate request over the serial ASCII protocol, then switch the device prompt
			ProtocolMultiplexer.getCoreProtocolMultiplexer();
			if (ProtocolMultiplexer.m_ascii == null)
			{
				ProtocolMultiplexer.m_ascii = new SerialAsciiOperation();
			}
			dataObject.setProtocolKey(PROTOCOL_KEY);
			ProtocolMultiplexer.m_ascii.doOperation(dataObject);
			changePromptStatus = BsDevHandler.getInstance().changePrompt(ZONE_NUMBER,IF_RSS_PROMPT_VALUE);
			if ((changePromptStatus != 0) && (changePromptStatus != -21))
			{
				if (changePromptStatus == -575)
				{
					this.m_errorPopup.display("The Password You Have Entered Does Not Match The Connected Device Password.");
				}
				if (changePromptStatus == -220)
				{
					this.m_errorPopup.display("The Connected Device Is Password Protected. You Must Enter A Valid Password Before You Can Access The Device.");
				}
				return;
			}
		} 

		boolean success = this.rsscore_handler.doFormAction(action);
		// done working with the RSSCore, need to clear the stale data
		this.dataHandler.alertChange();
		
		if (!success)
		{
			throw new RssCoreException();
		}
		if (log.isDebugEnabled())
		{
			log.debug("Exit performFormAction");
		}		
		return;
	}// End_performFormAction()

	public boolean closeConfigWindow() throws NoFormPresentException
	{
		if (log.isDebugEnabled())
		{
			log.debug("closeConfigWindow");
		}
		final boolean NO_VALUE = false;
		boolean formLinkDisconnected = NO_VALUE;

		DhUtil.checkFormPresent();

		formLinkDisconnected = rsscore_handler.doEndForm();
		if (formLinkDisconnected)
		{
			this.form_name = null;
		}
		// when returning from doEndForm, the buffered data is stale
		dataHandler.alertChange();
		if (log.isDebugEnabled())
		{
			log.debug("Exit closeConfigWindow");
		}

		return formLinkDisconnected;
	}// End_closeConfigWindow()

	public String getFormName()
	{
		return this.form_name;
	}
	

	public int getFormState()
	{
		return this.rsscore_handler.getFormState();
	}
	
	public FormMetadata getFormInfo()
	{
		return this.formInfo;
	}
	
	public void setFormState(int newState)
	{
		this.rsscore_handler.setFormState(newState);
	}
}// FormController
