package rss.controller;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.util.Observable;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

import rss.bridge.DataStoreIf;
import rss.comm.cs.ConnectionService;
import rss.datahandling.DataHandler;
import rss.devicehandler.BsDevHandler;
import rss.gui.help.WhatIsCursor;
import rss.gui.service.WinRssServiceOperationHandler;
import rss.gui.shell.RssMain;
import rss.gui.widget.RssTree;
import rss.gui.widget.RssValidate;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.RSSItemInfo;
import rss.rssexceptions.FormBusyException;
import rss.rssexceptions.NoFormPresentException;
import rss.rssexceptions.RssCoreException;
import rss.rssexceptions.WidgetValidationException;
import rss.service.ScreenMaker;
import rss.util.RSSException;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;

/**
 * This classes PL's to open config & service windows. Duplicated code between
 * the config/service windows are here.
 */

public class RssWindowHandler extends Observable {
    private static Logger log = Logger.getLogger(RssWindowHandler.class);

    /**
     * This is a singleton that controls the selection of windows.
     */
    private static RssWindowHandler uniqueInstance;

    private RSSItemInfo selectedWindow;

    private ScreenMaker currentServiceWindow;

    private FieldInfo currentlySelectedField;

    private boolean newCPLoaded;

    private boolean hasReadFromDevice = false;

    private int selectedWindowType;

    private WinRssServiceOperationHandler serviceOpHandler = null;

    private boolean cpLoaded;

    private static boolean shouldEnableServiceScreens = false;

    private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();

    private ErrorPopup m_errorPopup = new ErrorPopup();

    private RSSItemInfo previouslySelectedWindow;

    private int previouslySelectedWindowType;

    /**
     * This class follows the Singleton design pattern.
     */
    private RssWindowHandler() {
        currentServiceWindow = null;
        selectedWindow = null;
        currentlySelectedField = null;
        newCPLoaded = false;
        selectedWindowType = SelectedWindowType.NO_SELECTION;
        serviceOpHandler = new WinRssServiceOperationHandler();
    }

    /**
     * Returns an instance of this class.
     * 
     * @return An instance of this class.
     */
    public static RssWindowHandler getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new RssWindowHandler();
        }
        return uniqueInstance;
    }

    /**
     * This method will open a given config window.
     * 
     * @param selectedWindow
     *            The info about the config window.
     */

    public void openConfigWindow(RSSItemInfo selectedWindow) {
        boolean opened;
        Component rUI = null;

        try {
            
            rUI = RssMain.getInstance();
            
            if(rUI != null){
                if (rUI.isShowing()) {
                    rUI.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                }
            }
            
            opened = false;

            // Close any current open windows.
            if (this.closeCurrentWindow()) {
                try {
                    // Only pl to open the window if CP has been loaded,
                    // otherwise
                    // the Selected Window type wont get updated thus causing the
                    // save comp dialog to popup.

                    if (cpLoaded) {
                        opened = DataHandler.getInstance().getFormController().selectConfigWindow(
                                selectedWindow.getName());
                    }
                }
                catch (RssCoreException e) {
                    log.error("Unable to open the configuration window.", e);
                }
                catch (FormBusyException e) {
                    log.error("Unable to open the configuration window.", e);
                }

                // If it wasn't opened properly. Go the "No Selection" windows
                // mode.
                if (!opened) {
                    this.selectedWindowType = SelectedWindowType.NO_SELECTION;
                    this.selectedWindow = null;
                }
                else // Is opened.
                {
                    this.selectedWindow = selectedWindow;
                    this.selectedWindowType = SelectedWindowType.CONFIG_WINDOW;
                    log.info("The configuration window [" + selectedWindow.getName() + "] was opened.");
                }
            }
            else {
                log.error("The currently opened window could not be closed.");
            }
            updateGUI();
        }
        catch (RuntimeException re){
            throw re; //pass along
        }
        finally {
            
            if(rUI != null){
                
                rUI.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
        
    }//openConfigWindow(...

    /**
     * This method will open a given service window.
     * 
     * @param serviceWindow
     *            The info about the service window.
     */
    public void openServiceWindow(final RSSItemInfo serviceWindow) {
        
        RssSwingWorker worker = new RssSwingWorker(RssMain.getInstance()){
            private boolean closeResult = false;
            protected void doNonUILogic() throws RuntimeException{
                previouslySelectedWindow = selectedWindow;
                previouslySelectedWindowType = selectedWindowType;

                closeResult = prepareServiceWindow(serviceWindow);

            }//doNonUILogic
            
            protected void doUIUpdateLogic() throws RuntimeException{
                
                if(closeResult){
                    //this only updates buttons etc. the config window was closed
                    //in the above non-ui call
                    updateGUI();
                    
                    if(serviceWindow.getName().equals("Alignment Screen") && !DataStoreIf.isComparatorCPLoaded()){
                        int status = 0;
                        
                        TreePath tp = RssMain.getInstance().getRssTreeInstance().getSavedTreePath();
                        
                        status = BsDevHandler.getInstance().changePrompt("DORSS", "RSS:");
                        
                        if (status == 0 || status == -21)
                        {
                             m_confirmPopup
                             .showYesNoDialog("The station will automatically be put into Access Disable mode. A station reset will be required to return the station to Access Enabled. Do you want to continue ?");
                             updateGUI();
                             if (!m_confirmPopup.getStatus()) {
                                 closeServiceWindow();
                                 if (previouslySelectedWindow != null) {
                                     if (previouslySelectedWindowType == SelectedWindowType.SERVICE_WINDOW) {
                                         openServiceWindow(previouslySelectedWindow);
                                     }
                                     else if (previouslySelectedWindowType == SelectedWindowType.CONFIG_WINDOW) {
                                         openConfigWindow(previouslySelectedWindow);
                                     }
                                 } else if (tp!= null) {
                                     RssMain.getInstance().getRssTreeInstance().setSelectionPath(tp);
                                 }
                                
                                 return;
                             }
                        }else {
                            if (status == -575)
                            {
                                // Password did not match
                                m_errorPopup.display("The Password You Have Entered Does Not Match The Connected Device Password.");
                            }
                            if(status == -220)
                            {
                                // Device is password protected
                                m_errorPopup.display("The Connected Device Is Password Protected. You Must Enter A Valid Password Before You Can Access The Device.");
                            }
                            
                            selectedWindowType = SelectedWindowType.NO_SELECTION;

                            selectedWindow = null;

                            currentServiceWindow = null;
                            
                            if(tp != null)
                            {
                                TreePath parent = tp.getParentPath();
                                if (parent != null)
                                {
                                    DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) parent.getLastPathComponent();
                                    RssTreeNodeUserObject rssTreeUserObject = (RssTreeNodeUserObject) currentNode.getUserObject();
                                    RSSItemInfo node = rssTreeUserObject.getRSSItemInfo();
                                    
                                    if(node.getName().equals("Service"))
                                    {
                                        updateGUI();
                                        return;
                                    }
                                       
                                }
                                RssMain.getInstance().getRssTreeInstance().setSelectionPath(tp);
                            }
                            
                            updateGUI();
                            
                            return;
                        }
                    }
                    
                    RssSwingWorker worker1 = new RssSwingWorker(RssMain.getInstance()){
                        protected void doNonUILogic() throws RuntimeException{
                            initServiceWindow(serviceWindow);
                        }
                        
                        protected void doUIUpdateLogic() throws RuntimeException{
                            updateGUI();
                        }
                    };
                    worker1.start();
                }
                else{
                    
                    // Add popup error comms failed, please check connection
                    // screen settings.
                    JOptionPane.showMessageDialog(RssMain.getInstance(),
                            "Connection to the Base"
                                    + " Station failed.\r\n"
                                    + "Check connection screen settings.",
                            "RSS Error", JOptionPane.ERROR_MESSAGE);
                    
                    updateGUI();
                }
                
            }//doUIUpdateLogic
        };
        
        worker.start();
        
    }//openServiceWindow

    private boolean prepareServiceWindow(RSSItemInfo selectedWindow) {
        boolean result = false;
        boolean opened = false;
        // Close any current open windows.
        opened = this.closeCurrentWindow();
        if (opened) {
            try {
                // connect to the comm's service
                if (ConnectionService.connect()) {
                    currentServiceWindow = serviceOpHandler
                            .operationSelected(selectedWindow.getName());

                    if (currentServiceWindow != null) {
                        this.selectedWindow = selectedWindow;
                        this.selectedWindowType = SelectedWindowType.SERVICE_WINDOW;
                        log.info("The Service Window [" + this.selectedWindow.getName() + "] was opened.");
                        result = true;
                    }
                    else {
                        // Couldn't get the Window Maker.
                        log.fatal("Cannot open service screen [" + selectedWindow.getName()
                                + "], associated ScreenMaker not found");
                    }
                }
                else {
                    // Comm's not setup for operation.
                    log.error("Cannot open service screen [" + selectedWindow.getName()
                            + "], connection to base station failed");
                }
            }
            catch (RSSException e) {
                log.error("Unable to open a connection.", e);
            }
        }
        
        return result;
    }
    
    /**
     * Initializes all attributes of the window to their proper values
     * 
     * @param info
     * 			  The <code>RSSItemInfo</code> associated with this window
     */
    private void initServiceWindow(RSSItemInfo info) {
    	if (currentServiceWindow != null) {
    		currentServiceWindow.initialize();
    		if (this.selectedWindow != null){
    			log.info("The Service Window [" + this.selectedWindow.getName() + "] was initialized.");
    		}
    	}
    	else {
            // Couldn't get the Window Maker.
            log.fatal("Cannot initialize service screen [" + info.getName() + "]");
    	}
    }

    /**
     * Closes the currently open service window.
     * 
     * @return <code>true</code> if the window is closed, other wise
     *         <code>false</code>
     */
    public boolean closeServiceWindow() {
        // Close selected window type no matter what bullet proof operations
        // implemented by each/ invidual service operation.
        if (currentServiceWindow != null) {
            currentServiceWindow.haltService();
            log.info("The Service Window [" + this.selectedWindow.getName() + "] was closed.");
        }

        selectedWindowType = SelectedWindowType.NO_SELECTION;
        this.selectedWindow = null;
        currentServiceWindow = null;
        
        updateGUI();
        return true;
    }

    /**
     * Close the current config window.
     * 
     * @return <code>true</code> if the window is closed, other wise
     *         <code>false</code>
     */
    private boolean closeConfigWindow() {
        boolean result = false;

        try {
            result = DataHandler.getInstance().getFormController().closeConfigWindow();
        }
        catch (NoFormPresentException ex) {
            log.error("Unable to close the config window.", ex);
        }

        if (result) {
            log.info("The Configuration Window [" + this.selectedWindow.getName() + "] was closed.");
            selectedWindowType = SelectedWindowType.NO_SELECTION;
            this.selectedWindow = null;
            // Reset the current field.
            this.currentlySelectedField = null;
        }

        return result;
    }

    /**
     * This method will close the current selected window, other wise nothing.
     * 
     * @return <code>true</code> if there is no current selected window or the
     *         current selected window is closed, other wise <code>false</code>.
     */
    public boolean closeCurrentWindow() {
        // Close any current open windows.
        boolean result = false;

        switch (selectedWindowType) {
        case SelectedWindowType.NO_SELECTION:
            result = true;
            break;

        case SelectedWindowType.CONFIG_WINDOW:
            if(getInstance().unselectField() )
            {
                result = closeConfigWindow();
            }
            break;

        case SelectedWindowType.SERVICE_WINDOW:
            result = closeServiceWindow();
            break;
        default:
            log.fatal("SelectedWindowType is of type unknown");
        }

        return result;
    }

    /**
     * This method will return the current selected window type.
     * 
     * @return The current selected window type.
     */
    public int getSelectedWindowType() {
        int type = SelectedWindowType.NO_SELECTION;

        if (selectedWindowType == SelectedWindowType.SERVICE_WINDOW) {
            type = selectedWindowType;
        }
        else {
            if (DataHandler.getInstance().getCurrentFormName() != null) {
                type = selectedWindowType;
            }
            else {
                type = SelectedWindowType.NO_SELECTION;
            }
        }

        return type;
    }

    public String getSelectedWindowName() {
        String name = null;
        if (selectedWindowType == SelectedWindowType.SERVICE_WINDOW) {
            name = this.selectedWindow.getName();
        }
        else {
            String corName = DataHandler.getInstance().getCurrentFormName();
            if (corName != null) {
                if (this.selectedWindow != null) {
                    if (corName.equals(this.selectedWindow.getName())) {
                        name = this.selectedWindow.getName();
                    }
                    else {
                        log
                                .error("Unable to get the selected window name. There is a selected window, but it's name doesn't match the current format name. [null] will be returned.");
                    }
                }
            }
        }

        return name;
    }

    public JDialog getCurrentServiceWindow() {
        JDialog info = null;

        if (currentServiceWindow != null) {
            info = currentServiceWindow.getWindow();
        }

        return info;
    }

    /**
     * Returns the selected window info.
     * 
     * @return The selected window info.
     */
    public RSSItemInfo getSelectedRSSItemInfo() {
        RSSItemInfo info = null;

        if (selectedWindowType == SelectedWindowType.SERVICE_WINDOW) {
            info = this.selectedWindow;
        }
        else {
            String corDcmName = DataHandler.getInstance().getCurrentFormName();
            if (corDcmName != null) {
                if (this.selectedWindow != null) {
                    if (corDcmName.equals(this.selectedWindow.getName())) {
                        info = this.selectedWindow;
                    }
                    else {
                        log
                                .error("Unable to get the selected window info. There is a selected window, but it's name doesn't match the current format name. [null] will be returned.");
                    }
                }
            }
        }

        return info;
    }

    /**
     * Returns the currently selected field.
     * 
     * @return The currently selected field.
     */
    public FieldInfo getCurrentlySelectedField() {
        if (log.isDebugEnabled()) {
            log.debug("Last Selected field [" + currentlySelectedField + "]");
        }

        return currentlySelectedField;
    }

    /**
     * Sets the currently selected field.
     * 
     * @param currentlySelectedField
     *            The currently selected field.
     */
    public void setCurrentlySelectedField(FieldInfo currentlySelectedField) {
        this.currentlySelectedField = currentlySelectedField;
    }

    /**
     * Notifies the handler that a new CP has been loaded.
     */
    public void notifyNewCPLoaded() {
        newCPLoaded = true;
    }

    public void cpLoaded(boolean b) {
        cpLoaded = b;
    }

    /**
     * Is codeplug loaded to open a dialog for service operations
     */

    public boolean isCpLoaded() {
        return cpLoaded;
    }

    public boolean isHasReadFromDevice() {
        return hasReadFromDevice;
    }

    public void setHasReadFromDevice(boolean hasReadFromDevice) {
        this.hasReadFromDevice = hasReadFromDevice;
    }

    /**
     * gets if new codeplug has been loaded
     * 
     * @return True if its a new codeplug.
     */
    public boolean isNewCPLoaded() {
        if (newCPLoaded) {
            newCPLoaded = false;

            return true;
        }

        return false;
    }

    public boolean isShouldEnableServiceScreens() {
        return shouldEnableServiceScreens;
    }

    /**
     * This classes sets the cursor to the "What Is!" help mode. This method
     * should be called on the event dispatcher thread.
     * 
     * @param isMouseOverActionListener
     */
    public void setContextSensitiveCursor(boolean isMouseOverActionListener) {
        // Use the operation handler to determine wheter the format has help on
        // help mode
        OpHandler.getInstance().setIsInHelpMode(isMouseOverActionListener);

        // Second the cursor pointer should change.
        if (isMouseOverActionListener) {
            setChanged();
            notifyObservers(WhatIsCursor.getCursor());
        }
        else {
            setChanged();
            notifyObservers(Cursor.getDefaultCursor());
        }
    }

    /**
     * Enables the currently selected window to be updated.
     */
    public void updateGUI() {
        setChanged();
        notifyObservers();
    }

    /**
     * Method to determine who has focus and if they are a RssValidate field and
     * whether it should pl validation.... then pl operation to save everything
     * to memory.
     * 
     * Validates the focused element and calls unselect field to update the
     * field in memory.
     * 
     * @return boolean returns true if validation was successful and unselect of
     *         the field was also successful.
     */
    public boolean unselectField() {
        return unselectField(true);
    }// unselectField

    /**
     * Method to determine who has focus and if they are a RssValidate field
     * and whether it should pl validation.... then pl operation to save
     * everything to memory.
     * 
     * Validates the focused element and calls unselect field to update the
     * field in memory.
     * 
     * @param refreshRSSTree
     *            whether the RSS focus should be cleared after unselecting.
     * @return boolean- returns true if validation was successful and unselect
     *         of the field was also successful.
     */
    public boolean unselectField(boolean refreshRSSTree) {
        boolean result = false;
        JComponent jCmp = null;

        if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JComponent) {
            jCmp = (JComponent) KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        }

        if (jCmp != null) {
            if (jCmp instanceof RssValidate) {
                try {
                    result = ((RssValidate) jCmp).validateWidget();
                }
                catch (WidgetValidationException e) {
                    if (JOptionPane.showOptionDialog(RssMain.getInstance(), e.getMessage()
                            + "\r\nDo you want to fix the value?" + " Press \"No\" to put back the original value.",
                            "Validation Error", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, null,
                            null) == JOptionPane.NO_OPTION) {
                        result = true;
                    }
                    else {
                        result = false;
                    }
                }
                if (result) {
                    FieldInfo info = ((RssValidate) jCmp).getFieldInfo();
                    if (currentlySelectedField != null && info != null) {
                        if (currentlySelectedField.getFieldName().equals(info.getFieldName())) {
                            currentlySelectedField = info;
                        }
                    }
                }
            }
            else {
                // No validation needed for other components.
                result = true;
            }
        }
        else {
            // Nothing focused, so nothing to validate.
            result = true;
        }

        // Once, the auditing is no longer needed, record the fields new value.
        if (result) {
            if (this.currentlySelectedField != null) {
                result = DataHandler.getInstance().getFormController().unselectField(this.currentlySelectedField.getValue());
                if(refreshRSSTree)
                    WidgetFocusListener.clearRssFocus();
            }

        }// if(result)

        if (result) {
            this.currentlySelectedField = null;
        }
        else {
            if (currentlySelectedField != null) {
                log.error("Could not unselect field [" + currentlySelectedField.getFieldName() + "]");
            }
            else {
                log.error("Could not unselect field [" + currentlySelectedField + "]");
            }
        }

        return result;
    }// unselectField

    public void openPreviouslyOpenedWindow() {
        closeServiceWindow();
        if (previouslySelectedWindow != null) {
            if (previouslySelectedWindowType == SelectedWindowType.SERVICE_WINDOW) {
                openServiceWindow(previouslySelectedWindow);
            }
            else if (previouslySelectedWindowType == SelectedWindowType.CONFIG_WINDOW) {
                openConfigWindow(previouslySelectedWindow);
            }
        } else {
            RssTree tree = RssMain.getInstance().getRssTreeInstance();
            if (tree != null && tree.getSelectionCount() == 0){
                tree.setSelectionRow(0);
            }
        }
    }
    
}// RssWindowHandler
