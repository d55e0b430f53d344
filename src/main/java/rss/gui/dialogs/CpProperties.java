package rss.gui.dialogs;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;

import rss.bridge.ArchiveAttributes;
import rss.bridge.CodeplugHeaderInformation;
import rss.controller.OpHandler;
import rss.datahandling.DataHandler;
import rss.gui.shell.RssMain;

public class CpProperties extends RssDialog
{
    // ////////////////////////////////////////////////////////////////
    // MACRO AND CONSTANT DEFINITION
    // ////////////////////////////////////////////////////////////////

    /** This macro stores the properties dialog's title. */
    private final String TITLE = "Properties";

    /** This macro stores the File Information group panel's title. */
    private final String GP_FILE = "File Information";
    
    /** This attribute stores the file type label. */
    private final String FILE_TYPE = "File Type";

    /** This attribute stores the version label. */
    private final String VERSION = "Codeplug Version";
    
    /** This macro stored the Device ID and SW Versions group panel's title. */
    private final String GP_DEVICE_ID = "Device ID and SW Versions";    

    /** This attribute stored the Device ID label. */
    private final String DEVICE_ID = "Device ID";
    
    /** This attribute stored the IP address label. */
    private final String IP_ADDRESS = "IP Address";
    
    /** This attribute stored the physical address label. */
    private final String PHYSICAL_ADDRESS = "Physical Address";
    
    /** This attribute stored the APP version label. */
    private final String APP = "APP";
    
    /** This attribute stored the Boot1 version label. */
    private final String BOOT1 = "Boot1";

    /** This attribute stored the Boot2 version label. */
    private final String BOOT2 = "Boot2";
    
    /** This attribute stored the WL version label. */
    private final String WL = "WL";
    
    /** This macro stores the Modification Information group panel's title. */
    private final String GP_MODIF = "Modification Information";    
    
    /** This attribute stores the date label. */
    private final String DATE = "Date";
    
    /** This attribute stores the last user label. */
    private final String LAST_USER = "Last User";
    
    /** This macro stores the File Description and Comments group panel's title. */
    private final String GP_FILE_DESC = "File Description and Comments";
    
    private final int MAX_USER_CHAR = 30;
    private final int MAX_DATE_CHAR = 8;
    private final int MAX_COMMENT_CHAR = 599;
    private final int MAX_COMMENT_LINE = 10;


    
    public static boolean m_isNewCP = true;    
    

    // ////////////////////////////////////////////////////////////////
    // LOG MANAGEMENT
    // ////////////////////////////////////////////////////////////////
    /** This attribute stores the logger for this class. */
    private static Logger log = Logger.getLogger(CpProperties.class.getName());

    // ////////////////////////////////////////////////////////////////
    // MEMBERS DEFINITION
    // ////////////////////////////////////////////////////////////////

    /** This attribute stored the file type label. */
    private JLabel fileTypeLabel;
    
    /** This attribute stored the file type value. */
    private JLabel fileTypeValue;
    
    /** This attribute stored the file type value. */
    private String fileTypeString = new String ("xx");
    

    /** This attribute stored the version label. */
    private JLabel versionLabel;
    
    /** This attribute stored the version value. */
    private JLabel versionValue;
    
    /** This attribute stored the version value. */
    private String versionString = new String ("xx");
    

    /** This attribute stored the Device ID label. */
    private JLabel deviceIdLabel;
    
    /** This attribute stored the Device ID value. */
    private JLabel deviceIdValue;
    
    /** This attribute stored the Device ID value. */
    private String deviceIdString = new String ("xx");
    

    /** This attribute stored the IP address label. */
    private JLabel ipAddressLabel;
    
    /** This attribute stored the IP address value. */
    private JLabel ipAddressValue;
    
    /** This attribute stored the IP address value. */
    private String ipAddressString = new String ("xx");
    

    /** This attribute stored the physical address label. */
    private JLabel physicalAddressLabel;
    
    /** This attribute stored the physical address value. */
    private JLabel physicalAddressValue;
    
    /** This attribute stored the physical address value. */
    private String physicalAddressString = new String ("xx");
    

    /** This attribute stored the APP version label. */
    private JLabel appLabel;
    
    /** This attribute stored the APP version value. */
    private JLabel appValue;
    
    /** This attribute stored the APP version value. */
    private String appString = new String ("xx");

    
    /** This attribute stored the Boot1 version label. */
    private JLabel boot1Label;
    
    /** This attribute stored the Boot1 version value. */
    private JLabel boot1Value;
    
    /** This attribute stored the Boot1 version value. */
    private String boot1String = new String ("xx");
    

    /** This attribute stored the Boot2 version label. */
    private JLabel boot2Label;
    
    /** This attribute stored the Boot2 version value. */
    private JLabel boot2Value;
    
    /** This attribute stored the Boot2 version value. */
    private String boot2String = new String ("xx");
    

    /** This attribute stored the WL version label. */
    private JLabel wlLabel;
    
    /** This attribute stored the WL version value. */
    private JLabel wlValue;
    
    /** This attribute stored the WL version value. */
    private String wlString = new String ("xx");
    
    
    /** This attribute stores the last user label. */
    private JLabel lastUserLabel;
    
    /** This attribute stores the last user field. */
    private JTextField lastUserField;
    
    /** This attribute stores the last user value. */
    private String lastUserString = new String ("xx");
    
    /** This attribute stores the date label. */
    private JLabel dateLabel;
    
    /** This attribute stores the date field. */
    private JTextField dateField;
    
    /** This attribute stores the date value. */
    private String dateString = new String ("xx");
    
    
    /** This attribute stores the comments field. */
    private JTextArea commentsField;
    
    /** This attribute stores the comments value. */
    private String commentsString = new String ("xx");
    
    /** This attribute stores the archive attributes        */
    private ArchiveAttributes archiveAttributes = null;
    
    /** This attribute stores the data handler              */
    private DataHandler dataHandler = DataHandler.getInstance();


    /*
     * ------------------------------------------------------------------------
     * Method initializing the dialog.
     * ------------------------------------------------------------------------
     */
    public CpProperties()
    {
        super(RssMain.getInstance());      
        archiveAttributes = this.dataHandler.getArchiveAttributes();
        
        if (archiveAttributes != null)
        {
        	fileTypeString = archiveAttributes.getFileType();
            versionString = archiveAttributes.getDisplayedCodeplugVersion();
            lastUserString = archiveAttributes.getLastUser();
            dateString = archiveAttributes.getDate();
            commentsString = archiveAttributes.getComment();
            OpHandler l_opHandler = OpHandler.getInstance();
        	String fileNameAndPath = l_opHandler.getCpFileNameAndPath();
        	if (fileNameAndPath != null)
        	{
                if (m_isNewCP)
                {
                    // comment, last user and date are read back from the saved file
                    File cpFile = new File(fileNameAndPath);
                    String fileName = cpFile.getName();
                    String absolutePath = cpFile.getAbsolutePath();
                    String filePath = absolutePath.substring(0, (absolutePath.length() - fileName.length()));
                    ArchiveAttributes l_archiveAttributes = DataHandler.getInstance().getCpController().readArchiveAttributes(fileName, filePath);
                    if ( l_archiveAttributes != null )
                    {
                        commentsString = l_archiveAttributes.getComment();
                        lastUserString = l_archiveAttributes.getLastUser();
                        dateString = l_archiveAttributes.getDate();                        
                    }
                    else
                    {
                        log.warn("Some properties of the codeplug [" + fileNameAndPath + "] might not be displayed properly.");        
                        commentsString = archiveAttributes.getComment();
                        lastUserString = archiveAttributes.getLastUser();
                        dateString = archiveAttributes.getDate();
                    }
                }
                else
                {
                    commentsString = archiveAttributes.getComment();
                    lastUserString = archiveAttributes.getLastUser();
                    dateString = archiveAttributes.getDate();
                }
        	}
        	else
        	{
                log.warn("No codeplug file name has been saved. Some properties of the loaded codeplug might not be displayed properly.");    
                commentsString = archiveAttributes.getComment();
                lastUserString = archiveAttributes.getLastUser();
                dateString = archiveAttributes.getDate();
        	}
        	
            CodeplugHeaderInformation cpHeader = this.archiveAttributes.getCodeplugHeaderInformation();
            
            // now gets information from the codeplug header information
            this.deviceIdString = cpHeader.getDeviceId();
            this.ipAddressString = cpHeader.getIpAddress();
            this.physicalAddressString = cpHeader.getPhysicalAddress();
            this.appString = cpHeader.getApplication();
            this.boot1String = cpHeader.getBoot1();
            this.boot2String = cpHeader.getBoot2();
            this.wlString = cpHeader.getWireline();
        }
        else
        {
            log.error("Unable to get the codeplug properties. All displayed values will be set up to [xx].");
        }

        setTitle(TITLE);
        init();
    }
    
    /**
     * -------------------------------------------------------------------------
     * This method creates and initializes the components contains in the panel.
     * 
     * @param none
     * @return none
     * -------------------------------------------------------------------------
     */
    private void init()
    {
        Border etchedBorder = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);

        // initializes the components related to the "File Information" group panel
        JPanel fileInfoGroupPanel = new JPanel();
        GridBagLayout fileInfoGizmo = new GridBagLayout();
        fileInfoGroupPanel.setBorder(BorderFactory.createTitledBorder(etchedBorder,GP_FILE));
        fileInfoGroupPanel.setLayout(fileInfoGizmo);
        
        this.fileTypeLabel = new JLabel(FILE_TYPE);
        this.fileTypeValue = new JLabel(fileTypeString);
        this.versionLabel = new JLabel(VERSION);
        this.versionValue = new JLabel(versionString);
        
        fileInfoGizmo.addLayoutComponent(this.fileTypeLabel, getBasicCst());
        fileInfoGroupPanel.add(this.fileTypeLabel);
        fileInfoGizmo.addLayoutComponent(this.fileTypeValue, getEndOfLineCst());
        fileInfoGroupPanel.add(this.fileTypeValue);
        
        fileInfoGizmo.addLayoutComponent(this.versionLabel, getBasicCst());
        fileInfoGroupPanel.add(this.versionLabel);
        fileInfoGizmo.addLayoutComponent(this.versionValue, getEndOfLineCst());
        fileInfoGroupPanel.add(this.versionValue);

        // initializes the components related to the "Device ID & SW versions" group
        JPanel deviceIdGroupPanel = new JPanel();
        GridBagLayout deviceIdGizmo = new GridBagLayout();
        deviceIdGroupPanel.setBorder(BorderFactory.createTitledBorder(etchedBorder,GP_DEVICE_ID));
        deviceIdGroupPanel.setLayout(deviceIdGizmo);
        
        this.deviceIdLabel = new JLabel(DEVICE_ID);
        this.deviceIdValue = new JLabel(deviceIdString);
        this.ipAddressLabel = new JLabel(IP_ADDRESS);
        this.ipAddressValue = new JLabel(ipAddressString);
        this.physicalAddressLabel = new JLabel(PHYSICAL_ADDRESS);
        this.physicalAddressLabel.setVerticalAlignment(SwingConstants.TOP);
        this.physicalAddressValue = new JLabel(physicalAddressString);
        this.physicalAddressValue.setVerticalAlignment(SwingConstants.TOP);
        
        this.appLabel = new JLabel(APP);
        this.appValue = new JLabel(appString);
        this.boot1Label = new JLabel(BOOT1);
        this.boot1Value = new JLabel(boot1String);
        this.boot2Label = new JLabel(BOOT2);
        this.boot2Value = new JLabel(boot2String);
        this.wlLabel = new JLabel(WL);
        this.wlValue = new JLabel(wlString);
        
        deviceIdGizmo.addLayoutComponent(this.deviceIdLabel,getBasicCst());
        deviceIdGroupPanel.add(this.deviceIdLabel);
        deviceIdGizmo.addLayoutComponent(this.deviceIdValue,getBasicCst());
        deviceIdGroupPanel.add(this.deviceIdValue);
        deviceIdGizmo.addLayoutComponent(this.appLabel,getBasicCst());
        deviceIdGroupPanel.add(this.appLabel);
        deviceIdGizmo.addLayoutComponent(this.appValue,getEndOfLineCst());
        deviceIdGroupPanel.add(this.appValue);
        
        deviceIdGizmo.addLayoutComponent(this.ipAddressLabel,getBasicCst());
        deviceIdGroupPanel.add(this.ipAddressLabel);
        deviceIdGizmo.addLayoutComponent(this.ipAddressValue,getBasicCst());
        deviceIdGroupPanel.add(this.ipAddressValue);
        deviceIdGizmo.addLayoutComponent(this.boot1Label,getBasicCst());
        deviceIdGroupPanel.add(this.boot1Label);
        deviceIdGizmo.addLayoutComponent(this.boot1Value,getEndOfLineCst());
        deviceIdGroupPanel.add(this.boot1Value);
        
        GridBagConstraints physicalAddressCst = getBasicCst();
        physicalAddressCst.gridheight = 2;
        deviceIdGizmo.addLayoutComponent(this.physicalAddressLabel,physicalAddressCst);
        deviceIdGroupPanel.add(this.physicalAddressLabel);
        deviceIdGizmo.addLayoutComponent(this.physicalAddressValue,physicalAddressCst);
        deviceIdGroupPanel.add(this.physicalAddressValue);
        deviceIdGizmo.addLayoutComponent(this.boot2Label,getBasicCst());
        deviceIdGroupPanel.add(this.boot2Label);
        deviceIdGizmo.addLayoutComponent(this.boot2Value,getEndOfLineCst());
        deviceIdGroupPanel.add(this.boot2Value);
        
        deviceIdGizmo.addLayoutComponent(this.wlLabel,getBasicCst());
        deviceIdGroupPanel.add(this.wlLabel);
        deviceIdGizmo.addLayoutComponent(this.wlValue,getEndOfLineCst());
        deviceIdGroupPanel.add(this.wlValue);
        
        // initializes the fields of "Modification Information" group panel
        JPanel modifInfoGroupPanel = new JPanel();
        GridBagLayout modifInfoGizmo = new GridBagLayout();
        modifInfoGroupPanel.setBorder(BorderFactory.createTitledBorder(etchedBorder,GP_MODIF));
        modifInfoGroupPanel.setLayout(modifInfoGizmo);

        this.lastUserLabel = new JLabel(LAST_USER);
        this.lastUserField = new JTextField(lastUserString);
        this.lastUserField.setPreferredSize(new Dimension(100,20));
        this.dateLabel = new JLabel(DATE);
        this.dateField = new JTextField(dateString);
        this.dateField.setPreferredSize(new Dimension(300,20));
        
        modifInfoGizmo.addLayoutComponent(this.lastUserLabel,getBasicCst());
        modifInfoGroupPanel.add(this.lastUserLabel);
        modifInfoGizmo.addLayoutComponent(this.lastUserField,getEndOfLineCst());
        modifInfoGroupPanel.add(this.lastUserField);
        
        modifInfoGizmo.addLayoutComponent(this.dateLabel,getBasicCst());
        modifInfoGroupPanel.add(this.dateLabel);
        modifInfoGizmo.addLayoutComponent(this.dateField,getEndOfLineCst());
        modifInfoGroupPanel.add(this.dateField);
        
        // initializes the comment field
        JPanel commentFieldPanel = new JPanel();
        GridBagLayout commentGizmo = new GridBagLayout();
        commentFieldPanel.setBorder(BorderFactory.createTitledBorder(etchedBorder,GP_FILE_DESC));
        commentFieldPanel.setLayout(commentGizmo);

        this.commentsField = new JTextArea(commentsString);
        JScrollPane commentsScrollPane = new JScrollPane(commentsField);
        commentsScrollPane.setPreferredSize(new Dimension(300,100));
        
        commentGizmo.addLayoutComponent(commentsScrollPane,getEndOfLineCst());
        commentFieldPanel.add(commentsScrollPane);
        
        // groups panels into the main one and add it to the dialog
        addField(fileInfoGroupPanel, getEndOfLineCst());
        addField(deviceIdGroupPanel, getEndOfLineCst());
        addField(modifInfoGroupPanel, getEndOfLineCst());
        addField(commentFieldPanel, getEndOfLineCst());

        pack();
        // centers this dialog on the main window
        this.setLocationRelativeTo(RssMain.getInstance());
    }

    /*
     * ------------------------------------------------------------------------
     * Action performed when the user press the "Ok" button.
     * ------------------------------------------------------------------------
     */
    public void okPressed()
    {
    	//verify the user length
        if (this.lastUserField.getText().length() > MAX_USER_CHAR)
        {
            String message = "The Last user name cannot exceed " + MAX_USER_CHAR + " characters. Please modify it.";
            JOptionPane.showMessageDialog(RssMain.getInstance(),
                						 			message,
                						 			"Validation error",
                						 			JOptionPane.ERROR_MESSAGE);
            this.lastUserField.requestFocusInWindow();
            return;
        }

        //verify the date format is as expected
        boolean isDateValid = false;
        String inputDate = this.dateField.getText();
        if (inputDate.length() == MAX_DATE_CHAR)
        {
            try
            {
            	SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy");
                ParsePosition pos = new ParsePosition(0);
                Date date = formatter.parse(inputDate, pos);
                String reformattedStrDate = formatter.format(date);
                if (reformattedStrDate.equals(inputDate))
                {
                	isDateValid = true;
                }
            }
            catch (RuntimeException re)
            {
                //treat as an invalid format as is
            }
        }        
        if (isDateValid == false)
        {
            String message = this.dateField.getText() + " is not valid as a date.\nThe date must be in the format MM/DD/YY. Please modify it.";
            JOptionPane.showMessageDialog(RssMain.getInstance(),
        								message,
        								"Validation error",
        								JOptionPane.ERROR_MESSAGE);
            return;
        }        
        
        //verify if the comment is not too long
        if (this.commentsField.getText().length() > MAX_COMMENT_CHAR)
        {
            String message = "The comment cannot exceed " + MAX_COMMENT_CHAR + " characters. Please modify it.";
            JOptionPane.showMessageDialog(RssMain.getInstance(),
            									 message,
            									 "Validation error",
    		 									 JOptionPane.ERROR_MESSAGE);
            this.commentsField.requestFocusInWindow();
            return;
        }

        //verify if the comment does not have more lines than expected
        int nbLine = 0;
        for (int i = 0; i < this.commentsField.getText().length(); i++)
	    {
	    	if (this.commentsField.getText().charAt(i) == '\n')
	    	{
	    		nbLine++;
	    	}
	    }
        
        if (nbLine > MAX_COMMENT_LINE)
        {
            String message = "The comment cannot have more than " + MAX_COMMENT_LINE + " lines. Please modify it.";
            JOptionPane.showMessageDialog(RssMain.getInstance(),
            									 message,
            									 "Validation error",
    		 									 JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        m_isNewCP = false;
        
        // updates the codeplug properties with the new value
        if (this.archiveAttributes != null)
        {
            this.archiveAttributes.setLastUser(this.lastUserField.getText());
            this.archiveAttributes.setDate(this.dateField.getText());
            this.archiveAttributes.setComment(this.commentsField.getText());
            
            this.dataHandler.setArchiveAttributes(this.archiveAttributes);
        }
        else
        {
            log.error("Unable to set the codeplug properties.");
        }
        
        this.dispose();
    }

}
