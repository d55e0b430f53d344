package rss.util.outputmodule;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import rss.bridge.BridgeController;
import rss.bridge.OutputModuleIf;
import rss.bridge.RangeValues;
import rss.datahandling.FmProc;
import rss.gui.outputmodule.DateAndTimeDialog;
import rss.gui.outputmodule.PopUpDialog;
import rss.gui.outputmodule.ProgressBarDialog;
import rss.gui.outputmodule.RangeValuesDialog;
import rss.gui.outputmodule.StartUpChannelDialog;
import rss.gui.shell.RssMain;

public class OutputModule implements OutputModuleIf {

    private static Logger log = Logger.getLogger(OutputModule.class.getName());
    private ProgressBarDialog m_progressBarDialog = null;
    
    public FmProc fmProc = null;
    private static OutputModule uniqueInstance;
	private boolean requestDispatched = false;
    private OutputModule(){}
    
    public static OutputModule getInstance(){
        if(uniqueInstance == null){
            uniqueInstance = new OutputModule();
        }
        return uniqueInstance;
    }
    
    public void setFmProc(FmProc fmProc){
    	this.fmProc = fmProc;
    }

    //*******************************************************************
    //
    //  methods
    //
    //*******************************************************************

    /** this method will record log messages
     *  @param level the log4j level as an int, converted with Level.toLevel
     *  @param message the message to be logged
     */
    public void log(int level, String message){
        log.log(Level.toLevel(level), message);
    }
    
    /** this method will display a message to the user and
     *  optionally allow the user to post a response
     *  @param type the type of popup to perform
     *  @param title the title of the popup
     *  @param message the message to be displayed
     *  @param input the input passed on to the popup
     *  @param userData userData passed on to the popup
     *  @param defaultInput the default input index
     *  @return the popup's response, or -1 if none was obtained
     */
    public int popup(int type, String title, String message, String input, String userData, int defaultInput){
    	if (log.isDebugEnabled()) log.debug("begin popup " + type + " " + title + " " + message + " " + input + " " + userData + " " + defaultInput);
        int retVal = -1;
		// check if a thread has already been dispatched
		if ( requestDispatched ) {
			PopUpDialog cDialog = new PopUpDialog( RssMain.getInstance(), type, title, message, input,userData,defaultInput);
        	retVal = cDialog.showDialog();
		} else {
			requestDispatched = true;
			Object retObj=null;
			String methodName = new Throwable().getStackTrace()[0].getMethodName();
			try {
				retObj = fmProc.runInCurrentThread(this, getClass().getMethod(methodName, new Class[] {Integer.TYPE,String.class,String.class,String.class,String.class,Integer.TYPE}), new Object[] {new Integer(type), title,message,input,userData,new Integer(defaultInput) });
			}catch(SecurityException e){
			    log.fatal(e.toString());
			}catch(NoSuchMethodException e){
			    log.fatal(e.toString());
			}finally{
			    requestDispatched = false;
			}
			if ( retObj instanceof Integer ) {
			    retVal = ((Integer)retObj).intValue();
			}
		}
    	if (log.isDebugEnabled()) log.debug("end popup");
        return retVal;
    }
    
    /** this method will ask the user to type a numeric value
     *  @param message the message to be displayed
     *  @param minLength passed along with the request
     *  @param maxLength passed along with the request
     *  @return response input or null
     */
    public String getInput(String message, int minLength, int maxLength){
    	if (log.isDebugEnabled()) log.debug("begin getInput " + message + " " + minLength + " " + maxLength);
        String retVal = null;
		// check if a thread has already been dispatched
		if ( requestDispatched ) {
			NumberOnlyTextField textField = new NumberOnlyTextField();
			RssInputDialog inputDialog = new RssInputDialog(RssMain.getInstance(), message, textField, "Enter a value");
        	retVal = inputDialog.getText();
		} else {
			requestDispatched = true;
			Object retObj=null;
			String methodName = new Throwable().getStackTrace()[0].getMethodName();
			try {
				retObj = fmProc.runInCurrentThread(this, getClass().getMethod(methodName, new Class[] {String.class,Integer.TYPE,Integer.TYPE}), new Object[] {message,new Integer(minLength), new Integer(maxLength) });
			}catch(SecurityException e){
			    log.fatal(e.toString());
			}catch(NoSuchMethodException e){
			    log.fatal(e.toString());
			}finally{
			    requestDispatched = false;
			}
			if ( retObj instanceof String ) {
			    retVal = (String)retObj; 
			}
		}
    	if (log.isDebugEnabled()) log.debug("end getInput");
        return retVal;
    }

    /** this method will display a message to the user in the status bar
     *  @param label the label shown before the message
     *  @param message the message to be displayed
     */
    public void writeStatus(String label, String message) {
    	if (log.isDebugEnabled()) log.debug("begin writeStatus " + label + " " +message);
        if ( label==null ) label = "";
        if ( message==null ) message = "";
        RssMain.getInstance().getStatusBar().updateLabel( label + " " + message );
    	if (log.isDebugEnabled()) log.debug("end writeStatus");
    }
    
    /** this method will reset and show the progress bar dialog with the given message
     *  @param MESSAGE the message to be displayed above the progress bar
     *  @return always 1
     */
    public int openProgressBar(String MESSAGE) {
        if (log.isDebugEnabled()) log.debug("begin openProgressBar " + MESSAGE);
		// check if a thread has already been dispatched
		if ( requestDispatched ){
	        // create progress bar dialog
			if ( m_progressBarDialog == null ) m_progressBarDialog = new ProgressBarDialog();
			m_progressBarDialog.reset();
			m_progressBarDialog.setMessage( MESSAGE );
	        m_progressBarDialog.show();
		} else {
			requestDispatched = true;
			String methodName = new Throwable().getStackTrace()[0].getMethodName();
			try {
				fmProc.runInCurrentThread(this, getClass().getMethod(methodName, new Class[] {String.class}), new Object[] {MESSAGE});
			}catch(SecurityException e){
			    log.fatal(e.toString());
			}catch(NoSuchMethodException e){
			    log.fatal(e.toString());
			}finally{
			    requestDispatched = false;
			}
		}
        if (log.isDebugEnabled()) log.debug("end openProgressBar");
        return 1;
    }

    /** this method will update the progress bar's percentage complete. The
     *  user should make sure to 'close' any progress bar's after completion.
     *  @param position the percent complete for the progress bar
     */
    public void updateProgressBarPercentage(int position) {
        if (log.isDebugEnabled()) log.debug("begin updateProgressBarPercentage " + position);
		// check if a thread has already been dispatched
		if ( requestDispatched ){	        
	        if ( m_progressBarDialog == null ) m_progressBarDialog = new ProgressBarDialog();
			m_progressBarDialog.setPercentage(position);
		} else {
			requestDispatched = true;
			String methodName = new Throwable().getStackTrace()[0].getMethodName();
			try {
				fmProc.runInCurrentThread(this, getClass().getMethod(methodName, new Class[] {Integer.TYPE}), new Object[] {new Integer(position)});
			}catch(SecurityException e){
			    log.fatal(e.toString());
			}catch(NoSuchMethodException e){
			    log.fatal(e.toString());
			}finally{
			    requestDispatched = false;
			}
		}
        if (log.isDebugEnabled()) log.debug("end updateProgressBarPercentage");
    }

    /** this method will update the progress bar's message. The
     *  user should make sure to 'close' any progress bar's after completion.
     *  @param MESSAGE the message to be displayed to the user above the progress bar
     */
    public void updateProgressBarMessage(String MESSAGE) {
        if (log.isDebugEnabled()) log.debug("begin updateProgressBarMessage " + MESSAGE);
		// check if a thread has already been dispatched
		if ( requestDispatched ){	        
	        if ( m_progressBarDialog == null ) m_progressBarDialog = new ProgressBarDialog();
			m_progressBarDialog.setMessage( MESSAGE );
		} else {
			requestDispatched = true;
			String methodName = new Throwable().getStackTrace()[0].getMethodName();
			try {
				fmProc.runInCurrentThread(this, getClass().getMethod(methodName, new Class[] {String.class}), new Object[] {MESSAGE});
			}catch(SecurityException e){
			    log.fatal(e.toString());
			}catch(NoSuchMethodException e){
			    log.fatal(e.toString());
			}finally{
			    requestDispatched = false;
			}
		}
        if (log.isDebugEnabled()) log.debug("end updateProgressBarMessage");
    }
    
    /** this method will dispose of the progress bar dialog
     */
    public void closeProgressBar() {
    	if (log.isDebugEnabled()) log.debug("begin closeProgressBar");
		// check if a thread has already been dispatched
		if ( requestDispatched ){	        
	        if ( m_progressBarDialog == null ) m_progressBarDialog = new ProgressBarDialog();
			m_progressBarDialog.dispose();
		} else {
			requestDispatched = true;
			String methodName = new Throwable().getStackTrace()[0].getMethodName();
			try {
				fmProc.runInCurrentThread(this, getClass().getMethod(methodName, new Class[] {}), new Object[] {});
			}catch(SecurityException e){
			    log.fatal(e.toString());
			}catch(NoSuchMethodException e){
			    log.fatal(e.toString());
			}finally{
			    requestDispatched = false;
			}
		}
    	if (log.isDebugEnabled()) log.debug("end closeProgressBar");
    }
    
    /** this method only logs its begin and end
     */
    public void refresh() {
    	if (log.isDebugEnabled()) log.debug("begin refresh");

    	if (log.isDebugEnabled()) log.debug("end refresh");
    }

    /** this method will show a dialog for adding range values.
     *  @return RangeValues the RangeValues provided by the user or null if none were obtained.
     */
    public RangeValues popupAddRangeValues() {
    	if (log.isDebugEnabled()) log.debug("begin popupAddRangeValues");

		RangeValues rv = null;
		// check if a thread has already been dispatched
		if ( requestDispatched ) {
			RangeValuesDialog rvd = new RangeValuesDialog( true );
			rvd.show();
	    	if (log.isDebugEnabled()) log.debug("end popupAddRangeValues");
			return rvd.getValues();
		} else {
			requestDispatched = true;
			Object retObj=null;
			String methodName = new Throwable().getStackTrace()[0].getMethodName();
			try {
				retObj = fmProc.runInCurrentThread(this, getClass().getMethod(methodName, new Class[] {}), new Object[] {});
			}catch(SecurityException e){
			    log.fatal(e.toString());
			}catch(NoSuchMethodException e){
			    log.fatal(e.toString());
			}finally{
			    requestDispatched = false;
			}
			if ( retObj instanceof RangeValues ) rv = (RangeValues)retObj;
		}
    	if (log.isDebugEnabled()) log.debug("end popupAddRangeValues");
        return rv;
    }

    /** this method will show a dialog for deleting range values.
     *  @return RangeValues the RangeValues provided by the user or null if none were obtained.
     */
    public RangeValues popupDeleteRangeValues() {
    	if (log.isDebugEnabled()) log.debug("begin popupDeleteRangeValues");

		RangeValues rv = null;
		// check if a thread has already been dispatched
		if ( requestDispatched ) {
			RangeValuesDialog rvd = new RangeValuesDialog( false );
			rvd.show();
	    	if (log.isDebugEnabled()) log.debug("end popupDeleteRangeValues");
			return rvd.getValues();
		} else {
			requestDispatched = true;
			Object retObj=null;
			String methodName = new Throwable().getStackTrace()[0].getMethodName();
			try {
				retObj = fmProc.runInCurrentThread(this, getClass().getMethod(methodName, new Class[] {}), new Object[] {});
			}catch(SecurityException e){
			    log.fatal(e.toString());
			}catch(NoSuchMethodException e){
			    log.fatal(e.toString());
			}finally{
			    requestDispatched = false;
			}
			if ( retObj instanceof RangeValues ) rv = (RangeValues)retObj;
		}
    	if (log.isDebugEnabled()) log.debug("end popupDeleteRangeValues");
        return rv;
    }

    /** this method will bring up a save dialog for the user to select the location
     *  and name of the MCS report file to be generated; ".txt" is appended when the
     *  chosen name has no extension
     *  @return File the File provided by the user or null if the save was cancelled.
     */
    public File popupGetMcsReportFileLocation() {
    	if (log.isDebugEnabled()) log.debug("begin popupGetMcsReportFileLocation");
		File retVal = null;
		// check if a thread has already been dispatched
		if ( requestDispatched ) {
	        JFileChooser fc = new JFileChooser();
	        fc.setMultiSelectionEnabled(false);
	        fc.setAcceptAllFileFilterUsed(true);
	        fc.setAccessory(null);
	        int fcVal = fc.showSaveDialog( RssMain.getInstance() );
	        if ( fcVal == JFileChooser.APPROVE_OPTION ) {
	        	Object retObj = null;
	            File file = fc.getSelectedFile();
	            if ( file==null ) {
	            	log.error("Unable to get the selected file to save the codeplug to.");
	            } else {
		            if ( file.getName().indexOf('.')>-1 ) {
		            	retVal = new File(file.getAbsolutePath());	                		
		            } else {
		            	retVal = new File(file.getAbsolutePath() + ".txt");	            		
		            }
		            if ( log.isDebugEnabled() )log.debug( "MCS file opened : " + retVal.getAbsolutePath() );
	            }
	        }
	    	if (log.isDebugEnabled()) log.debug("end popupGetMcsReportFileLocation");
	    	return retVal;
		} else {
			requestDispatched = true;
			Object retObj=null;
			String methodName = new Throwable().getStackTrace()[0].getMethodName();
			try {
				retObj = fmProc.runInCurrentThread(this, getClass().getMethod(methodName, new Class[] {}), new Object[] {});
			}catch(SecurityException e){
			    log.fatal(e.toString());
			}catch(NoSuchMethodException e){
			    log.fatal(e.toString());
			}finally{
			    requestDispatched = false;
			}
			if ( retObj instanceof File ) retVal = (File)retObj;
		}
    	if (log.isDebugEnabled()) log.debug("end popupGetMcsReportFileLocation");
        return retVal;
    }
    
    /** this method will ask the user for a date and time value
     *  @return String the String provided by the user or null if they hit cancel.
     */
    public String popupDateTime() {
    	if (log.isDebugEnabled()) log.debug("begin popupDateTime");
		String retVal = null;
		// check if a thread has already been dispatched
		if ( requestDispatched ) {
			DateAndTimeDialog dtd = new DateAndTimeDialog();
			SimpleDateFormat sdf = new SimpleDateFormat( "MM/dd/yyyy" );
			SimpleDateFormat stf = new SimpleDateFormat( "HH:mm:ss" );
	        Date date = BridgeController.getLocalTime();
			String dateStr = sdf.format( date );
			String timeStr = stf.format( date );
			dtd.show( timeStr, dateStr );
	    	if (log.isDebugEnabled()) log.debug("end popupDateTime");
			return dtd.getValue();
		} else {
			requestDispatched = true;
			Object retObj=null;
			String methodName = new Throwable().getStackTrace()[0].getMethodName();
			try {
				retObj = fmProc.runInCurrentThread(this, getClass().getMethod(methodName, new Class[] {}), new Object[] {});
			}catch(SecurityException e){
			    log.fatal(e.toString());
			}catch(NoSuchMethodException e){
			    log.fatal(e.toString());
			}finally{
			    requestDispatched = false;
			}
			if ( retObj!=null ) retVal = retObj.toString();
		}
    	if (log.isDebugEnabled()) log.debug("end popupDateTime");
        return retVal;
    }
    
    /** this method will ask the user for a startup channel number
     *  @return Integer the Integer provided by the user or null if none was obtained.
     */
    public Integer popupStartupChannelNumber(int firstchan, int lastchan){
    	if (log.isDebugEnabled()) log.debug("begin popupStartupChannelNumber");
		Integer retVal = null;
		// check if a thread has already been dispatched
		if ( requestDispatched ) {
			StartUpChannelDialog ph = StartUpChannelDialog.getInstance();
			ph.show(firstchan, lastchan);
	    	if (log.isDebugEnabled()) log.debug("end popupStartupChannelNumber");
			return ph.getStartUpChannel();
		} else {
			requestDispatched = true;
			Object retObj=null;
			String methodName = new Throwable().getStackTrace()[0].getMethodName();
			try {
				retObj = fmProc.runInCurrentThread(this, getClass().getMethod(methodName, new Class[] {Integer.TYPE, Integer.TYPE}), new Object[] {new Integer(firstchan), new Integer(lastchan)});
			}catch(SecurityException e){
			    log.fatal(e.toString());
			}catch(NoSuchMethodException e){
			    log.fatal(e.toString());
			}finally{
			    requestDispatched = false;
			}
			if ( retObj instanceof Integer) retVal = (Integer)retObj;
		}
    	if (log.isDebugEnabled()) log.debug("end popupStartupChannelNumber");
        return retVal;

    }
    
    private class RssInputDialog extends JDialog {
        private String typedText = null;
        private JOptionPane optionPane;
        private JTextField m_textField;
        
        private final String btnString1 = "Ok";
        private final String btnString2 = "Cancel";
            
        
        public String getText() {
            return typedText;
        }
        
        public RssInputDialog(Frame aFrame, String message, JTextField textField, String title) {
            super(aFrame, true);
            m_textField = textField;
            setTitle(title);
            Object[] array = {message, m_textField};
            Object[] options = {btnString1, btnString2};
                    
            optionPane = new JOptionPane(array,
                                         JOptionPane.QUESTION_MESSAGE,
                                         JOptionPane.OK_CANCEL_OPTION,
                                         null,
                                         options,
                                         options[0]);
            setContentPane(optionPane);
    
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent we) {
                    optionPane.setValue(new Integer(
                                            JOptionPane.CLOSED_OPTION));
                }
                public void windowOpened(WindowEvent we) {
                    SwingUtilities.invokeLater(new Runnable() { 
                        public void run() {
                            m_textField.requestFocus();
                        }
                    });
                }
            });
            
            m_textField.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    optionPane.setValue(btnString1);
                }
            });
    
            optionPane.addPropertyChangeListener(new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e) {
                    String prop = e.getPropertyName();
                    
                    if (isVisible()
                     && (e.getSource() == optionPane)
                     && (prop.equals(JOptionPane.VALUE_PROPERTY) ||
                         prop.equals(JOptionPane.INPUT_VALUE_PROPERTY))) {
                        Object value = optionPane.getValue();
    
                        if (value == JOptionPane.UNINITIALIZED_VALUE) {
                            return;
                        } else {
                            optionPane.setValue(
                                    JOptionPane.UNINITIALIZED_VALUE);
                        }
    
                        if (value.equals(btnString1)) {
                            typedText = m_textField.getText();
                        } else {
                            typedText = null;
                        }
                    
                        setVisible(false);
                    }
                }
            });
            pack();
            setLocationRelativeTo(aFrame);
            setVisible(true);
        }
    }
    
    private class NumberOnlyTextField extends JTextField {
        public void processKeyEvent(KeyEvent e) {
            List allowedKeys = Arrays.asList(new String[]{"0","1","2","3","4","5","6","7","8","9","+","-"," "});
            String keyText = String.valueOf(e.getKeyChar());
            if ( allowedKeys.indexOf(keyText)!=-1 ) {
                super.processKeyEvent(e);
            } else if ( e.getKeyChar()==(char)8 ){
                super.processKeyEvent(e);
            } else if ( e.getKeyChar()==(char)27 ){
                super.processKeyEvent(e);
            } else if ( e.getKeyChar()==(char)10 ){
                super.processKeyEvent(e);
            } else if ( e.getKeyCode()==37 ) {
                super.processKeyEvent(e);
            } else if ( e.getKeyCode()==39 ) {
                super.processKeyEvent(e);
            } else if ( e.getKeyCode()==36 ) {
                super.processKeyEvent(e);
            } else if ( e.getKeyCode()==35 ) {
                super.processKeyEvent(e);
            } else if ( e.getKeyCode()==127 ) {
                super.processKeyEvent(e);
            }
        }
        
    }
}
