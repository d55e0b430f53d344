/*
 * Runs the codeplug operations started from the main window: opening and saving archive files,
 * reading from and writing to the device, saving and printing reports, merging the wildcard table,
 * and showing dialogs. Most operations first record the selected window's item info and close that
 * window through RssWindowHandler, do their work, and then reopen the same window; if the close
 * fails, the operation stops. One shared JFileChooser is reconfigured for each call by swapping
 * the codeplug and report filters and the preview accessory. The cpFileNameAndPath field links the
 * operations: a successful archive load or a Save As sets it, a device read clears it, and plain
 * Save checks it to decide whether to prompt for a file. Archive loads, device reads and device
 * writes run in RssSwingWorker subclasses, whose doNonUILogic result is read later by
 * doUIUpdateLogic.
 */
package rss.controller;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.apache.log4j.Logger;

import rss.bridge.DataStoreIf;
import rss.comm.cs.ConnectionService;
import rss.datahandling.DataHandler;
import rss.gui.dialogs.AboutDialog;
import rss.gui.dialogs.CpProperties;
import rss.gui.dialogs.CpSize;
import rss.gui.dialogs.CpUpgrade;
import rss.gui.shell.CpPreview;
import rss.gui.shell.RssMain;
import rss.metadatainfo.RSSItemInfo;
import rss.rssexceptions.FormBusyException;
import rss.rssexceptions.NoCodeplugPresentException;
import rss.rssexceptions.RssCoreException;
import rss.util.RSSException;
import rss.util.RssCommonProperties;

/**
 * A single instance lives for the whole run and keeps the help flag, the current archive path and
 * the shared chooser between calls, so settings from one operation are still present in the next.
 */
public class OpHandler {

    /**
     * Report extension and filter label; saveCPReport appends this extension when the typed file
     * name has no dot.
     */
    private final String CPREPORT_FILE_EXTENSION = ".txt";
    private final String CPREPORT_FILE_DESCRIPTION = "Report files (*.txt)";
    /**
     * Archive extension and filter label; doArchiveSaveAs appends this extension when the chosen
     * absolute path has no dot.
     */
    private final String CP_FILE_EXTENSION = ".cp";
    private final String CP_FILE_DESCRIPTION = "Codeplug files (*.cp)";
    /**
     * Message and title that showUpgradeCodeplug shows when the loaded codeplug is not reported as
     * obsolete.
     */
    private final String CP_IS_UP_TO_DATE = "The Codeplug Loaded Is The Latest Version For This RSS.\nYou Can't Upgrade This Codeplug.";
    private final String CP_UPGRADE_TITLE = "Upgrade Codeplug";

    /** Instanciate a logger **/
    private static Logger log = Logger.getLogger(OpHandler.class.getName());

    /** The only OpHandle in the system **/
    private static OpHandler m_uniqueInstance;

    /** Determines if the focus mode is in context sensitive help mode or not **/
    private boolean isInHelpMode = false;

    /** The name of the codeplug open in the current instance **/
    private String cpFileNameAndPath = null;

    /**
     * Archive open, Save As and both report choosers use this one instance, so each of them resets
     * the filters and accessory it needs rather than relying on what the previous call left
     * behind.
     */
    private JFileChooser m_fileChooser = null;
    /**
     * Built once in the constructor and reused; callers remove one of these filters and add the
     * other, so the accept-all filter is offered next to either the codeplug filter or the report
     * filter.
     */
    private FileFilter m_cpFilter = null;
    private FileFilter m_cpReportFilter = null;

    /**
     * Starts the chooser in the archive folder under the user data directory when that folder
     * exists, and otherwise in the chooser's default directory.
     */
    private OpHandler() {
        String cpPath = RssCommonProperties.getUserDataDir() + File.separator + "archive";
        if (new File(cpPath).exists()) {
            this.m_fileChooser = new JFileChooser(cpPath);
        }

        if (m_fileChooser == null) {
            m_fileChooser = new JFileChooser();
        }

        // Only one file can be picked at a time, and the accept-all filter stays available, so
        // files with other extensions can still be chosen.
        m_fileChooser.setMultiSelectionEnabled(false);
        m_fileChooser.setAcceptAllFileFilterUsed(true);

        m_cpFilter = new RssFileFilter(CP_FILE_EXTENSION, CP_FILE_DESCRIPTION);
        m_cpReportFilter = new RssFileFilter(CPREPORT_FILE_EXTENSION, CPREPORT_FILE_DESCRIPTION);
    }

    /**
     * Returns the unique OpHandler, creating it on first use.
     * 
     * @return the unique OpHandler
     */
    public static OpHandler getInstance() {
        // The constructor is private, so every caller gets this one stored instance, together with
        // its chooser and its cpFileNameAndPath.
        if (m_uniqueInstance == null) {
            m_uniqueInstance = new OpHandler();
        }
        return m_uniqueInstance;
    }

    /**
     * Closes the current window and loads a codeplug from an archive file chosen by the user.
     */
    public void doArchiveOpen() {

        if (log.isDebugEnabled()) {
            log.debug("begin doA_rchiveOpen");
        }

        /** Save the form name and rss item info to reopen the form **/
        String formName = DataHandler.getInstance().getFormController().getFormName();
        // The form name and the selected item are captured before the close, so the same window
        // can be reopened if the user cancels or the load fails; a null form name means no form
        // was open, and then nothing is reopened.
        RSSItemInfo rssItemInfo = RssWindowHandler.getInstance().getSelectedRSSItemInfo();

        /** Close the current window **/
        boolean open = RssWindowHandler.getInstance().closeCurrentWindow();
        // When the window refuses to close, no chooser is shown and the current form stays as it
        // is.
        if (!open) {
            log.error("Unable to close the current window. The codeplug archive will NOT be loaded.");
            return;
        }

        /** Create the preview component { **/
        CpPreview fcPreview = new CpPreview(m_fileChooser);
        /** } Create the preview component **/

        m_fileChooser.removeChoosableFileFilter(m_cpReportFilter);
        // Puts the shared chooser into codeplug mode: the report filter left by a report save is
        // removed and the codeplug filter is added.
        m_fileChooser.addChoosableFileFilter(m_cpFilter);
        // The preview panel is set as the accessory and also registered for the chooser's property
        // changes, so it is told when the selection changes.
        m_fileChooser.setAccessory(fcPreview.getPanel());
        m_fileChooser.addPropertyChangeListener(fcPreview);

        // On approval, the load runs in OpenCPSwingWorker, which decides later whether to reopen
        // the window. On cancel, the window is reopened here straight away, and cpFileNameAndPath
        // keeps its previous value.
        if (m_fileChooser.showOpenDialog(RssMain.getInstance()) == JFileChooser.APPROVE_OPTION) {
            File selectedFile = m_fileChooser.getSelectedFile();
            if (selectedFile == null) {
                log.error("Unable to get the selected Codeplug archive file.");
                return;
            }
            if (log.isDebugEnabled()) {
                log.debug("selected codeplug : " + selectedFile.getAbsolutePath());
            }

            if (selectedFile == null) {
                log.error("Unable to get a datahandler instance.");
                return;
            }

            // The worker receives the captured window info because reopening depends on the load
            // result, which is known only after the worker's background step.
            OpenCPSwingWorker worker = new OpenCPSwingWorker(formName, rssItemInfo, selectedFile);
            worker.start();
        } else {
            /** Reopen the form window **/
            if (formName != null) {
                RssWindowHandler.getInstance().openConfigWindow(rssItemInfo);
            }

        }

        if (log.isDebugEnabled()) {
            log.debug("end doArchiveOpen");
        }
    }

    /**
     * Calls the archive save method.
     * <br>
     * If the cpFileNameAndPath value is null, that means that the CP has been read
     * from the device or the default CP was loaded, and that the user will have to specify
     * a file to save the codeplug to. Therefore, <code>doArchiveSaveAs</code> must be
     * called.
     * <br> If cpFileNameAndPath is not null, then the codeplug was loaded from an archive
     *      and that the user must be prompted or not before the save operation is
     *      actually performed.
     */
    public void doArchiveSave() {

        // A null cpFileNameAndPath leads to Save As, so the private save below always has a target
        // path.
        if (log.isDebugEnabled()) {
            log.debug("begin doArchiveSave");
        }

        /** If no CP was loaded, call save as **/
        if (cpFileNameAndPath == null) {
            if (log.isDebugEnabled()) {
                log.debug("No CP was loaded, calling [doArchiveSaveAs].");
            }
            doArchiveSaveAs();
        } else {
            // The ask flag goes to saveConfigurationToFile. It is true here and false when called
            // from doArchiveSaveAs, where the user has just picked the file in the save dialog.
            doArchiveSave(true);
        }

        if (log.isDebugEnabled()) {
            log.debug("end doArchiveSave");
        }
    }

    /**
     * Does the actual archive save operation
     */
    private void doArchiveSave(boolean ask) {
        // Requires cpFileNameAndPath to be set: the public Save sends a null path to Save As, and
        // Save As fills in the path before calling here.
        java.io.File file = new java.io.File(cpFileNameAndPath);
        String formName = DataHandler.getInstance().getFormController().getFormName();
        RSSItemInfo rssItemInfo = RssWindowHandler.getInstance().getSelectedRSSItemInfo();
        // The form is closed before saving. A failed close skips the comments prompt and the save,
        // and only an error is logged.
        boolean open = RssWindowHandler.getInstance().closeCurrentWindow();
        if (open) {
            // Answering yes shows the properties dialog before the save is performed; answering no
            // goes straight to the save.
            if (JOptionPane.showConfirmDialog(RssMain.getInstance(), "Do You Wish To Enter Comments?", "Confirmation", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                showProperties();
            }

            try {
                // Results 0 and -8 are both left silent; any other value shows the not-saved
                // error. Exceptions are only logged, and in every case the form, if one was open,
                // is reopened afterwards.
                int saveResult = DataHandler.getInstance().getCpController().saveConfigurationToFile(file, ask);
                if (saveResult != 0 && saveResult != -8) {
                    JOptionPane.showMessageDialog(RssMain.getInstance(), "File was not saved", "Error", JOptionPane.ERROR_MESSAGE);
                }
            } catch (FormBusyException e) {
                log.error("Unable to save the archive to the file [" + cpFileNameAndPath + "].", e);
            } catch (NoCodeplugPresentException e) {
                log.error("Unable to save the archive to the file [" + cpFileNameAndPath + "]. No codeplug is present.");
            }
            if (formName != null)
                RssWindowHandler.getInstance().openConfigWindow(rssItemInfo);
        } else {
            log.error("Unable to close [" + formName + "] before codeplug save");
        }
    }

    /**
     * Change the cpfilename variable before a save.
     */
    public void doArchiveSaveAs() {

        /* Bring up filechooser */

        if (log.isDebugEnabled()) {
            log.debug("begin doArchiveSaveAs");
        }

        // Puts the shared chooser into codeplug mode and removes any preview accessory that an
        // earlier archive open left on it.
        m_fileChooser.removeChoosableFileFilter(m_cpReportFilter);
        m_fileChooser.addChoosableFileFilter(m_cpFilter);
        m_fileChooser.setAccessory(null);

        // Cancelling the dialog leaves cpFileNameAndPath unchanged and saves nothing.
        if (m_fileChooser.showSaveDialog(RssMain.getInstance()) == JFileChooser.APPROVE_OPTION) {
            File selectedFile = m_fileChooser.getSelectedFile();
            if (selectedFile == null) {
                log.error("Unable to get the selected file to save the codeplug to.");
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("selected codeplug : " + selectedFile.getAbsolutePath());
                }
                // The chosen path becomes the current archive before the save runs, so later plain
                // saves write to it without prompting.
                this.cpFileNameAndPath = selectedFile.getAbsolutePath();

                // For example, /data/radio becomes /data/radio.cp, while /data/radio.bak is kept
                // exactly as chosen.
                if (cpFileNameAndPath.indexOf(".") == -1) {
                    cpFileNameAndPath = cpFileNameAndPath + CP_FILE_EXTENSION;
                }

                this.doArchiveSave(false);
            }
        }

        if (log.isDebugEnabled()) {
            log.debug("end doArchiveSaveAs");
        }
    }

    /**
     * Connects to the device and reads the codeplug from it.
     */
    public void readCPFromDevice() {

        if (log.isDebugEnabled()) {
            log.debug("begin readCPFromDevice");
        }

        /** Saves the current window info **/
        final String openedConfigWindow = DataHandler.getInstance().getFormController().getFormName();
        // Kept as finals so the anonymous worker below can reopen the same window if the read does
        // not succeed.
        final RSSItemInfo openedConfigWindowInfo = RssWindowHandler.getInstance().getSelectedRSSItemInfo();

        // When the window cannot be closed, no connection is attempted and no message is shown.
        boolean currWindowClosed = RssWindowHandler.getInstance().closeCurrentWindow();
        if (currWindowClosed) {

            int readResult = 0;

            /** Connect to the device **/
            try {
                // A false result from connect is mapped to 1 and shown to the user, while an
                // RSSException is only logged. Both paths reopen the captured window and refresh
                // the GUI before returning.
                readResult = ConnectionService.connect() ? 0 : 1;
            } catch (RSSException e) {
                log.error("Unable to connect to the device.", e);
                if (openedConfigWindow != null)
                    RssWindowHandler.getInstance().openConfigWindow(openedConfigWindowInfo);
                RssWindowHandler.getInstance().updateGUI();
                return;
            }

            if (readResult == 1) {
                JOptionPane.showMessageDialog(RssMain.getInstance(), "Unable to connect to the device.", "Error", JOptionPane.ERROR_MESSAGE);
                if (openedConfigWindow != null)
                    RssWindowHandler.getInstance().openConfigWindow(openedConfigWindowInfo);
                RssWindowHandler.getInstance().updateGUI();
                return;
            }

            /** Reset the cpFileNameAndPath variable because we are not using a file **/
            this.cpFileNameAndPath = null;

            /** Start a new RssSwingWorker in order to read the CP **/
            RssSwingWorker readCPFromDeviceSwingWorker = new RssSwingWorker(RssMain.getInstance()) {
                // Set by doNonUILogic and checked by doUIUpdateLogic; 0 means the codeplug was
                // read and loaded.
                int loadResult;

                protected void doNonUILogic() {
                    try {
                        loadResult = DataHandler.getInstance().getCpController().loadConfigurationFromDevice();
                        // On success, the handler is told about the new codeplug, the codeplug is
                        // marked as loaded and the device is marked as read. On a failed read,
                        // cpLoaded(false) is set only when no codeplug attributes exist, so a
                        // codeplug loaded earlier stays marked as loaded.
                        if (loadResult == 0) {
                            RssWindowHandler.getInstance().notifyNewCPLoaded();
                            RssWindowHandler.getInstance().cpLoaded(true);
                            RssWindowHandler.getInstance().setHasReadFromDevice(true);
                        } else {
                            log.error("Unable to read the codeplug from the device.");
                            if (DataStoreIf.getCodeplugAttributes() == null) {
                                RssWindowHandler.getInstance().cpLoaded(false);
                            }
                        }

                    } catch (FormBusyException e) {
                        log.error("Unable to read the codeplug from the device.", e);
                        RssWindowHandler.getInstance().cpLoaded(false);
                    }
                }

                protected void doUIUpdateLogic() {
                    // The previous window is reopened only after a failed read. After a successful
                    // read it stays closed, and only the GUI is refreshed.
                    if (loadResult != 0 && openedConfigWindow != null) {
                        RssWindowHandler.getInstance().openConfigWindow(openedConfigWindowInfo);
                    }
                    RssWindowHandler.getInstance().updateGUI();
                }
            };

            readCPFromDeviceSwingWorker.start();
        }

        if (log.isDebugEnabled()) {
            log.debug("end readCPFromDevice");
        }
    }

    /**
     * Connects to the device and, after confirmation by the user, writes the
     * current codeplug to it.
     */
    public void writeCPToDevice() {

        if (log.isDebugEnabled()) {
            log.debug("begin writeCPToDevice");
        }

        // Checked before anything is closed or connected, so the current window is left alone when
        // there is no codeplug to write.
        if (!isCPLoaded()) {
            String msg = "Unable to save the codeplug to the device. No codeplug is loaded.";
            log.error(msg);
            JOptionPane.showMessageDialog(RssMain.getInstance(), msg, "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        /** Store the window type that was open **/
        final int openedConfigWindowType = RssWindowHandler.getInstance().getSelectedWindowType();

        /** Save the currently opened configuration window info **/
        final RSSItemInfo openedConfigWindowInfo = RssWindowHandler.getInstance().getSelectedRSSItemInfo();

        // The window type is kept as well as the item, because a configuration window and a
        // service window are reopened by different calls.
        boolean currWindowClosed = RssWindowHandler.getInstance().closeCurrentWindow();
        if (currWindowClosed) {
            int writeResult = 0;
            /** Connect to the device **/
            try {
                // The connection is attempted before the user is asked to confirm; a false result
                // from connect is mapped to 1 and shown as an error.
                writeResult = ConnectionService.connect() ? 0 : 1;
            } catch (RSSException e) {
                log.error("Unable to connect to the device.", e);
                return;
            }

            if (writeResult == 1) {
                JOptionPane.showMessageDialog(RssMain.getInstance(), "Unable to connect to the device.", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // Declining writes nothing. It reopens the closed window according to its type and
            // then returns.
            if (JOptionPane.showConfirmDialog(RssMain.getInstance(), "Do you really want to save the current codeplug to the connected device ?", "Confirmation", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                if (openedConfigWindowInfo != null) {
                    // 1 is a configuration window, 2 a service window
                    if (openedConfigWindowType == 1) {
                        RssWindowHandler.getInstance().openConfigWindow(openedConfigWindowInfo);

                    } else if (openedConfigWindowType == 2) {
                        RssWindowHandler.getInstance().openServiceWindow(openedConfigWindowInfo);
                    } else {
                        log
                                .fatal("Unable to reopen the window that had to be closed. I was neither a configuration window or a service window.");
                    }
                }

                return;
            }

            /** Start a new RssSwingWorker in order to save the CP **/
            RssSwingWorker writeCPToDeviceSwingWorker = new RssSwingWorker(RssMain.getInstance()) {
                // Starts at -1 and becomes 0 only when saveConfigurationToDevice returns 0, so a
                // failed save or any caught exception leaves it at -1.
                int writeResult = -1;

                protected void doNonUILogic() {
                    try {
                        int saveResult = DataHandler.getInstance().getCpController().saveConfigurationToDevice();
                        if (saveResult == 0)
                            writeResult = saveResult;
                        else
                            log.error("Unable to save the codeplug to the device.");
                    } catch (FormBusyException e) {
                        log.error("Unable to save the codeplug to the device.", e);
                    } catch (NoCodeplugPresentException e) {
                        log.error("Unable to save the codeplug to the device. No codeplug is present.");
                    }
                }

                protected void doUIUpdateLogic() {

                    /**
                     * If service screens are enabled and the writing operation was succesfull
                     * and I haven't read from the device yet, enable the services screens.
                     */
                    if (RssWindowHandler.getInstance().isShouldEnableServiceScreens() && writeResult == 0 && !RssWindowHandler.getInstance().isHasReadFromDevice()) {
                        RssWindowHandler.getInstance().setHasReadFromDevice(true);
                        RssWindowHandler.getInstance().updateGUI();
                        writeResult = -1;
                    }

                    if (openedConfigWindowInfo != null) {
                        if (openedConfigWindowType == 1) {
                            RssWindowHandler.getInstance().openConfigWindow(openedConfigWindowInfo);
                        } else if (openedConfigWindowType == 2) {
                            // do nothing, GUI may have been updated during writeResult processing
                        } else {
                            log
                                    .fatal("Unable to reopen the window that had to be closed. I was neither a configuration window or a service window.");
                            return;
                        }
                    }
                }
            };

            writeCPToDeviceSwingWorker.start();
        }

        if (log.isDebugEnabled()) {
            log.debug("end writeCPToDevice");
        }
    }

    /**
     * Lets the user choose a file to save a report to.
     * 
     * @return the selected file
     */
    public File saveReport() {
        if (log.isDebugEnabled()) {
            log.debug("begin saveStationReport");
        }

        // Stays null when the dialog is cancelled, so callers must handle a null result; this
        // method only picks a file and writes nothing.
        File selectedFile = null;

        /* Bring up filechooser */
        m_fileChooser.removeChoosableFileFilter(m_cpFilter);
        m_fileChooser.addChoosableFileFilter(m_cpReportFilter);
        m_fileChooser.setAccessory(null);
        // An empty File clears the name left in the chooser by an earlier open or save, so the
        // user starts with a blank name.
        m_fileChooser.setSelectedFile(new File(""));

        if (m_fileChooser.showSaveDialog(RssMain.getInstance()) == JFileChooser.APPROVE_OPTION) {
            selectedFile = m_fileChooser.getSelectedFile();
            if (selectedFile == null) {
                log.error("Unable to get the selected file to save the report to.");
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("selected report : " + selectedFile.getAbsolutePath());
                }
            }
        }

        if (log.isDebugEnabled()) {
            log.debug("end saveCPReport");
        }

        return selectedFile;
    }

    /**
     * Gets the station report from the Configuration Object and output the
     * result to a selected report file.
     */
    public void saveCPReport() {

        if (log.isDebugEnabled()) {
            log.debug("begin saveCPReport");
        }

        // Stays null unless a form was open and was closed below; a window is reopened at the end
        // only in that case.
        RSSItemInfo openedConfigWindowInfo = null;

        /** Close the currently opened config window **/
        if (DataHandler.getInstance().getCurrentFormName() != null) {
            openedConfigWindowInfo = RssWindowHandler.getInstance().getSelectedRSSItemInfo();
            if (!RssWindowHandler.getInstance().closeCurrentWindow()) {
                log.error("Unable to close the current configuration window.");
                return;
            }
        }

        if (!isCPLoaded()) {
            String msg = "Unable to save the codeplug report. No codeplug is loaded.";
            log.error(msg);
            JOptionPane.showMessageDialog(RssMain.getInstance(), msg, "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        /* Bring up filechooser */
        m_fileChooser.removeChoosableFileFilter(m_cpFilter);
        m_fileChooser.addChoosableFileFilter(m_cpReportFilter);
        m_fileChooser.setAccessory(null);
        m_fileChooser.setSelectedFile(new File(""));

        if (m_fileChooser.showSaveDialog(RssMain.getInstance()) == JFileChooser.APPROVE_OPTION) {
            File selectedFile = m_fileChooser.getSelectedFile();
            // The name and the folder are passed to saveCodeplugReport separately. For example, a
            // typed name radio becomes radio.txt in the chosen folder, while radio.log keeps its
            // own extension.
            String selectedFileName = selectedFile.getName();
            String selectedFilePath = selectedFile.getParent();
            if (selectedFileName.indexOf('.') < 0) {
                selectedFileName = selectedFileName + CPREPORT_FILE_EXTENSION;
            }

            if (selectedFile == null) {
                log.error("Unable to get the selected file to save the codeplug report to.");
                return;
            }
            if (log.isDebugEnabled()) {
                log.debug("selected codeplug report : " + selectedFile.getAbsolutePath());
            }

            boolean saveSuccessful = false;

            try {
                // The last argument is false here and true in printCPReport. Failures are only
                // logged, and the success message appears only when the call returns true.
                saveSuccessful = DataHandler.getInstance().getCpController().saveCodeplugReport(selectedFileName, selectedFilePath, false);
            } catch (FormBusyException e) {
                log.error("Unable to save the codeplug report.", e);
            } catch (RssCoreException e) {
                log.error("Unable to save the codeplug report.", e);
            } catch (NoCodeplugPresentException e) {
                log.error("Unable to save the codeplug report. No codeplug is present.");
            }

            /** Display success message **/

            if (saveSuccessful)
                JOptionPane.showMessageDialog(RssMain.getInstance(), "The Codeplug report has been successfully saved", "Infomation", JOptionPane.INFORMATION_MESSAGE);

        }

        /** Reopen the previously opened window **/
        if (openedConfigWindowInfo != null)
            RssWindowHandler.getInstance().openConfigWindow(openedConfigWindowInfo);

        if (log.isDebugEnabled()) {
            log.debug("end saveCPReport");
        }
    }

    /**
     * Gets the station report from the Configuration Object and prints
     * out the result to a printer chosen by the user.
     */
    public void printCPReport() {

        if (log.isDebugEnabled()) {
            log.debug("begin printCPReport");
        }

        // Declared final and assigned in both branches, so the printing thread can read it.
        final RSSItemInfo openedConfigWindowInfo;

        /** Close the currently opened config window **/
        if (DataHandler.getInstance().getCurrentFormName() != null) {
            openedConfigWindowInfo = RssWindowHandler.getInstance().getSelectedRSSItemInfo();
            if (!RssWindowHandler.getInstance().closeCurrentWindow()) {
                log.error("Unable to close the current configuration window.");
                return;
            }
        } else
            openedConfigWindowInfo = null;

        /** Create a temporary file to receive the report **/
        final File tmpFile;
        try {
            // A temporary file in the default temp folder receives the report text. Every exit
            // path after this point deletes it, either in a catch block or at the end of the
            // printing thread.
            tmpFile = File.createTempFile("cpReport", null);
        } catch (IOException e) {
            String errMsg = "Unable to create a codeplug report.";
            log.error(errMsg, e);
            JOptionPane.showMessageDialog(RssMain.getInstance(), errMsg, "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        log.info("A temporary CP report will be created : " + tmpFile.getAbsolutePath());

        String tmpCpReportName = tmpFile.getName();
        String tmpCpReportPath = tmpFile.getParent();

        boolean saveSuccessful = false;

        /** Save the report to the temporary file **/
        try {
            // The report is written under the temp file's own name and parent folder, which
            // overwrites the empty file just created.
            saveSuccessful = DataHandler.getInstance().getCpController().saveCodeplugReport(tmpCpReportName, tmpCpReportPath, true);
        } catch (FormBusyException e) {
            log.error("Unable to create a codeplug report.", e);
            tmpFile.delete();
            return;
        } catch (RssCoreException e) {
            log.error("Unable to create a codeplug report.", e);
            tmpFile.delete();
            return;

        } catch (NoCodeplugPresentException e) {
            log.error("Unable to create a codeplug report. No codeplug is present.", e);
            tmpFile.delete();
            return;
        }

        /** Get a printer job **/
        PrinterJob printerJob = null;

        // When the report could not be written, no printer job is created, and the thread below
        // only deletes the file and reopens the window.
        if (saveSuccessful) {
            printerJob = PrinterJob.getPrinterJob();

            /** Create a library Printable to do the actual printing **/
            TextFilePrintable printable = null;
            try {
                // TextFilePrintable is built from the temp file. Both kinds of failure show the
                // same message, delete the file and return without reopening the window.
                printable = new TextFilePrintable(tmpFile);
            } catch (FileNotFoundException e) {
                String errMsg = "Unable to create a text file from the temporary file [" + tmpFile.getAbsolutePath() + "].";
                log.error(errMsg, e);
                JOptionPane.showMessageDialog(RssMain.getInstance(), errMsg, "Error", JOptionPane.ERROR_MESSAGE);
                tmpFile.delete();
                return;
            } catch (IOException e) {
                String errMsg = "Unable to create a text file from the temporary file [" + tmpFile.getAbsolutePath() + "].";
                log.error(errMsg, e);
                JOptionPane.showMessageDialog(RssMain.getInstance(), errMsg, "Error", JOptionPane.ERROR_MESSAGE);
                tmpFile.delete();
                return;
            }

            /** Set the Printable in the printing job **/
            printerJob.setPrintable(printable);
        }

        // printerJob is assigned only on one branch, so it is copied into a final local that the
        // anonymous thread can capture.
        final PrinterJob printJob = printerJob;

        // The print dialog and the printing run on a separate thread, so this method returns while
        // the dialog may still be open; cleanup and reopening happen on that thread afterwards.
        Thread printReport = new Thread() {
            public void run() {
                if (printJob != null) {
                    // A cancelled print dialog skips printing but still deletes the file and
                    // reopens the window.
                    if (printJob.printDialog()) {
                        /** If the user hit okay to print, print the report **/
                        try {
                            printJob.print();
                        } catch (PrinterException e) {
                            String errMsg = "Unable to print the codeplug report [" + tmpFile.getAbsolutePath() + "].";
                            log.error(errMsg);
                            JOptionPane.showMessageDialog(RssMain.getInstance(), errMsg, "Error", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }

                /** Delete the temporary file used to produce the report **/
                boolean deleted = tmpFile.delete();
                if (!deleted)
                    log.error("Unable to remove temporary CP report file [" + tmpFile.getAbsolutePath() + "].");

                /** Reopen the previously opened window **/
                if (openedConfigWindowInfo != null)
                    RssWindowHandler.getInstance().openConfigWindow(openedConfigWindowInfo);

                if (log.isDebugEnabled()) {
                    log.debug("end printCPReport");
                }
            }
        };

        /** Start report printing thread **/
        printReport.start();
    }

    /**
     * Merges the wildcard table of the current codeplug with a codeplug file
     * chosen by the user.
     */
    public void mergeWildcard() {

        if (log.isDebugEnabled()) {
            log.debug("begin mergeWildcard");
        }

        if (!isCPLoaded()) {
            String msg = "Unable to merge the wildcard table. No codeplug is loaded.";
            log.error(msg);
            JOptionPane.showMessageDialog(RssMain.getInstance(), msg, "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        boolean wildcardEnabled = false;

        try {
            // A NoCodeplugPresentException leaves wildcardEnabled false, so the merge stops here
            // just as it does for a codeplug without wildcard support; no window has been closed
            // at this point.
            wildcardEnabled = DataHandler.getInstance().getCpController().checkWildcard();
        } catch (NoCodeplugPresentException e) {
            log.error("Unable to merge wildcard table.", e);
        }

        /** If wildcard is not present in currently open CP, nothing can be merged **/
        if (!wildcardEnabled) {
            log.error("The current codeplug is not wildcard enabled, unable to merge with anything.");
            return;
        }

        RSSItemInfo openedConfigWindowInfo = null;

        /** Close the currently opened config window **/
        if (DataHandler.getInstance().getCurrentFormName() != null) {
            openedConfigWindowInfo = RssWindowHandler.getInstance().getSelectedRSSItemInfo();
            if (!RssWindowHandler.getInstance().closeCurrentWindow()) {
                log.error("Unable to close the current configuration window.");
                return;
            }
        }

        // A new chooser with its own preview is used, so the shared chooser's filters, accessory
        // and starting folder are neither used nor changed.
        JFileChooser fc = new JFileChooser();

        /** Create the preview component { **/
        CpPreview fcPreview = new CpPreview(fc);
        /** } Create the preview component **/

        fc.setAccessory(fcPreview.getPanel());
        fc.addPropertyChangeListener(fcPreview);

        if (fc.showOpenDialog(RssMain.getInstance()) == JFileChooser.APPROVE_OPTION) {
            String mergeFilePath = fc.getSelectedFile().getAbsolutePath();
            log.info("Merging wildcard table with file : " + mergeFilePath);
            try {
                // The chosen File is handed to the controller. Failures are only logged, and the
                // closed window is reopened whether the merge succeeded, failed or was cancelled.
                DataHandler.getInstance().getCpController().mergeWildcard(fc.getSelectedFile());
            } catch (FormBusyException e) {
                log.error("Unable to merge wildcard table.", e);
            } catch (RssCoreException e) {
                log.error("Unable to merge wildcard table.", e);
            } catch (NoCodeplugPresentException e) {
                log.error("Unable to merge wildcard table. No codeplug is present.");
            }
        }

        /** Reopen the previously opened window **/
        if (openedConfigWindowInfo != null)
            RssWindowHandler.getInstance().openConfigWindow(openedConfigWindowInfo);

        if (log.isDebugEnabled()) {
            log.debug("end mergeWildcard");
        }
    }

    /**
     * Shows the codeplug properties dialog.
     */
    public void showProperties() {

        if (log.isDebugEnabled()) {
            log.debug("begin showProperties");
        }

        RSSItemInfo openedConfigWindowInfo = null;

        /** Close the currently opened config window **/
        if (DataHandler.getInstance().getCurrentFormName() != null) {
            openedConfigWindowInfo = RssWindowHandler.getInstance().getSelectedRSSItemInfo();
            if (!RssWindowHandler.getInstance().closeCurrentWindow()) {
                log.error("Unable to close the current configuration window.");
                return;
            }
        }

        // The window is reopened as soon as show returns, in the same way showUpgradeCodeplug
        // reopens it after its dialog.
        CpProperties cpPropDialog = new CpProperties();
        cpPropDialog.show();

        /** Reopen the previously opened window **/
        if (openedConfigWindowInfo != null)
            RssWindowHandler.getInstance().openConfigWindow(openedConfigWindowInfo);

        if (log.isDebugEnabled()) {
            log.debug("end showProperties");
        }
    }

    /**
     * Shows the Upgrade Codeplug dialog if the loaded codeplug is obsolete,
     * otherwise tells the user that it is up to date.
     */
    public void showUpgradeCodeplug() {

        if (log.isDebugEnabled()) {
            log.debug("begin showUpgradeCodeplug");
        }

        RSSItemInfo openedConfigWindowInfo = null;

        /** Close the currently opened config window **/
        if (DataHandler.getInstance().getCurrentFormName() != null) {
            openedConfigWindowInfo = RssWindowHandler.getInstance().getSelectedRSSItemInfo();
            if (!RssWindowHandler.getInstance().closeCurrentWindow()) {
                log.error("Unable to close the current configuration window.");
                return;
            }
        }

        // The dialog object is created first and then asked whether the loaded codeplug is
        // obsolete. It is shown only when the answer is yes; otherwise the up-to-date message is
        // shown.
        CpUpgrade cpUpgradeDialog = new CpUpgrade();

        try {
            boolean isUpgradable = cpUpgradeDialog.isCurrentCpObsolete();

            if (isUpgradable) {
                cpUpgradeDialog.show();
            } else
                JOptionPane.showMessageDialog(RssMain.getInstance(), CP_IS_UP_TO_DATE, CP_UPGRADE_TITLE, JOptionPane.INFORMATION_MESSAGE);

        } catch (Exception e) {
            // Any exception from the obsolescence check or from the dialog ends in this generic
            // error, and the closed window is still reopened afterwards.
            JOptionPane.showMessageDialog(RssMain.getInstance(), "An error occured while checking if the loaded codeplug can be upgraded.\nSee logs for more details",
                    "Error", JOptionPane.ERROR_MESSAGE);
        }

        /** Reopen the previously opened window **/
        if (openedConfigWindowInfo != null)
            RssWindowHandler.getInstance().openConfigWindow(openedConfigWindowInfo);

        if (log.isDebugEnabled()) {
            log.debug("end showUpgradeCodeplug");
        }
    }

    /**
     * Shows the codeplug size dialog.
     */
    public void showCodeplugSize() {
        if (log.isDebugEnabled()) {
            log.debug("begin showCodeplugSize");
        }

        // Unlike most operations here, the size and about dialogs are shown without closing the
        // current form.
        CpSize cpSize = new CpSize();
        cpSize.show();

        if (log.isDebugEnabled()) {
            log.debug("end showCodeplugSize");
        }
    }

    /**
     * Shows the about dialog.
     */
    public void showAbout() {

        if (log.isDebugEnabled()) {
            log.debug("begin showAbout");
        }

        AboutDialog aboutDialog = new AboutDialog();
        aboutDialog.show();

        if (log.isDebugEnabled()) {
            log.debug("end showAbout");
        }
    }

    /**
     * Toggles the context sensitive help mode and updates the cursor accordingly.
     */
    public void contextSensitiveHelp() {

        if (log.isDebugEnabled()) {
            log.debug("begin contextSensitiveHelp");
        }

        // Each call flips the flag and passes the new value to the cursor, so two calls in a row
        // bring back the normal cursor.
        this.isInHelpMode = !this.isInHelpMode;
        RssWindowHandler.getInstance().setContextSensitiveCursor(this.isInHelpMode);

        if (log.isDebugEnabled()) {
            log.debug("end contextSensitiveHelp");
        }
    }

    /**
     * Reads the loaded flag kept by RssWindowHandler, which the workers in this class set through
     * cpLoaded.
     */
    private boolean isCPLoaded() {
        return RssWindowHandler.getInstance().isCpLoaded();
    }

    /**
     * Loads an archive in the worker's background step and then settles the codeplug and window
     * state from the load result. It writes the outer cpFileNameAndPath only on success, so after
     * a failed load, plain Save still targets the previous archive.
     */
    private class OpenCPSwingWorker extends RssSwingWorker {
        private String openedConfigWindow;
        private RSSItemInfo openedConfigWindowInfo;
        private File selectedFile;
        private int loadResult;

        public OpenCPSwingWorker(String openedConfigWindow, RSSItemInfo openedConfigWindowInfo, File selectedFile) {
            super(RssMain.getInstance());
            this.openedConfigWindow = openedConfigWindow;
            this.openedConfigWindowInfo = openedConfigWindowInfo;
            this.selectedFile = selectedFile;
        }

        protected void doNonUILogic() {
            try {
                // On success, the new codeplug is announced and marked as loaded, its path is
                // stored for plain Save, and CpProperties.m_isNewCP is set.
                this.loadResult = DataHandler.getInstance().getCpController().loadConfigurationFromFile(selectedFile);
                if (this.loadResult == 0) {
                    RssWindowHandler.getInstance().notifyNewCPLoaded();
                    RssWindowHandler.getInstance().cpLoaded(true);
                    cpFileNameAndPath = selectedFile.getAbsolutePath();
                    CpProperties.m_isNewCP = true;
                }

            } catch (FormBusyException e) {
                log.error("Unable to load configuration from the selected file [" + selectedFile.getAbsolutePath() + "].", e);
                RssWindowHandler.getInstance().cpLoaded(false);
            }
        }

        protected void doUIUpdateLogic() {
            // 0 clears the read-from-device flag and leaves the previous window closed. -8 marks a
            // codeplug as loaded and reopens the form. Any other result reopens the form only
            // while codeplug attributes still exist; otherwise the codeplug is marked as not
            // loaded.
            if (this.loadResult == 0) {
                RssWindowHandler.getInstance().setHasReadFromDevice(false);
            } else if (this.loadResult == -8) {
                RssWindowHandler.getInstance().cpLoaded(true);
                if (openedConfigWindow != null)
                    RssWindowHandler.getInstance().openConfigWindow(openedConfigWindowInfo);
            } else if (DataStoreIf.getCodeplugAttributes() != null) {
                RssWindowHandler.getInstance().cpLoaded(true);
                if (openedConfigWindow != null) {
                    RssWindowHandler.getInstance().openConfigWindow(openedConfigWindowInfo);
                }
            } else {
                RssWindowHandler.getInstance().cpLoaded(false);
            }

            // This should be done no matter what
            RssWindowHandler.getInstance().updateGUI();
        }
    }

    /**
     * Matches files by a case-insensitive suffix and accepts every directory, so folders stay
     * visible for navigation whatever the extension.
     */
    private class RssFileFilter extends javax.swing.filechooser.FileFilter {

        private String fileExtension;
        private String fileDescription;

        /**
         * Creates a RssFileFilter object with the desired extension and file
         * description.
         * 
         * @param fileExtension the desired file extension
         * @param fileDescription the desired file description
         */
        public RssFileFilter(String fileExtension, String fileDescription) {
            this.fileExtension = fileExtension;
            this.fileDescription = fileDescription;
        }

        /**
         * Accept all directories and all files with the configured extension.
         * 
         * @param f file to verify
         * @return boolean value of acceptance
         */
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }
            String extension = null;
            // For example, with .cp, the name radio.CP has length 8 and its last 3 characters .CP
            // match. A file named exactly .cp has length 3, which is not greater than 3, so it is
            // rejected.
            int extensionLength = fileExtension.length();
            if (f.getName().length() > extensionLength) {
                extension = f.getName().substring(f.getName().length() - extensionLength);
            } else {
                return false;
            }

            if (extension != null) {
                if (extension.equalsIgnoreCase(fileExtension)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the description of this file filter.
         * 
         * @return the description of this file filter
         */
        public String getDescription() {
            return this.fileDescription;
        }
    }

    /**
     * Sets the isInHelpMode variable.
     * 
     * @param isInHelpMode the isInHelpMode to set
     */
    public void setIsInHelpMode(boolean isInHelpMode) {
        // Changes only the flag, not the cursor. A later contextSensitiveHelp call flips from this
        // value.
        this.isInHelpMode = isInHelpMode;
    }

    /**
     * Returns the name and path of the currently open CP file.
     * @return the CP file name and path, or null if none
     */
    public String getCpFileNameAndPath() {
        // Null before any archive has been opened or chosen with Save As, and again after every
        // device read.
        return cpFileNameAndPath;
    }
}
