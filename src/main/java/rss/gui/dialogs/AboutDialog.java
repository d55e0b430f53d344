package rss.gui.dialogs;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.Attributes.Name;
import java.util.jar.JarFile;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;
import org.apache.xerces.impl.Version;

import rss.bridge.ArchiveAttributes;
import rss.datahandling.DataHandler;
import rss.gui.shell.RssMain;

public class AboutDialog extends RssDialog
{
    // ////////////////////////////////////////////////////////////////
    // MACRO AND CONSTANT DEFINITION
    // ////////////////////////////////////////////////////////////////

    /** This macro stores the title. */
    private final String TITLE = "About Radio Service Software";

    /** This macro stores the version. */
    private final String VERSION_STR = "Version: ";
    
    /** This macro stores the codeplug version label. */
    private final String CP_VERSION = "Codeplug Version: ";
    
    /**
     * The notice is split over three labels because a plain-text JLabel shows a single line; init
     * stacks them in rows 0 to 2 of a bordered panel.
     */
    private final String WARNING_L1 = "Warning: This computer program is protected by copyright law and international treaties.";
    private final String WARNING_L2 = "Unauthorized reproduction or distribution of this program, or any part of it, may result in";
    private final String WARNING_L3 = "severe civil and criminal penalties, and will be prosecuted to the maximum extend of the law.";
    
    // ////////////////////////////////////////////////////////////////
    // VERSION OF THE GUI
    // ////////////////////////////////////////////////////////////////
    /** This attribute stores the GUI version. */
    private final String GUIVERSION = "20061012_01"; 

    // ////////////////////////////////////////////////////////////////
    // BUILD DATE OF THE GUI
    // ////////////////////////////////////////////////////////////////
    /** This attribute stores the GUI build date. */
    private final String BUILDDATE = "20100322"; 
    
    // ////////////////////////////////////////////////////////////////
    // WINRSS VERSION
    // ////////////////////////////////////////////////////////////////
    /** This attribute stores the WinRSS version shown in the dialog. */
    public static final String WINRSSVERSION = "R14.08.01"; 

    // ////////////////////////////////////////////////////////////////
    // LOG MANAGEMENT
    // ////////////////////////////////////////////////////////////////
    /** This attribute stores the logger for this class. */
    private static Logger log = Logger.getLogger(AboutDialog.class.getName());

    // ////////////////////////////////////////////////////////////////
    // MEMBERS DEFINITION
    // ////////////////////////////////////////////////////////////////

    /** This attribute stores the logo of the base Station. */
    private JLabel baseStationLogo;

    /** This attribute stores the product name. */
    private JLabel productName;

    /** This attribute stores the version. */
    private JLabel rssVersion;
    
    /** This attribute stores the codeplug version label. */
    private JLabel cpVersion;
    
    /** This attribute stores the codeplug version value. */
    private String cpVersionValue;
    
    /** This attribute stores the version details panel. */
    private JPanel m_versionDetailsPanel = new JPanel();

    /** This attribute stores the version details label. */
    private final String VERSION_DETAILS_STR = "Version Details";
    
    /** This attribute stores the version details button. */
    private JButton m_versionButton = new JButton("<< "
            + VERSION_DETAILS_STR);

    /*
     * ------------------------------------------------------------------------
     * Method initializing the dialog.
     * ------------------------------------------------------------------------
     */
    public AboutDialog()
    {
        // The main window is passed as owner, and init uses it again at the end to center the
        // dialog on it.
        super(RssMain.getInstance());        
        
        // cpVersionValue must be set before init runs, because init builds the codeplug label from
        // it; every branch below leaves it non-null and non-empty.
        ArchiveAttributes archiveAttributes = DataHandler.getInstance().getArchiveAttributes();
        if (archiveAttributes != null)
        {
            cpVersionValue = archiveAttributes.getDisplayedCodeplugVersion();
            if (log.isDebugEnabled())
            {
                log.debug("CP version : " + cpVersionValue);
            }
            // Null and empty strings are both replaced by "n/a" and logged as errors, so the label
            // never shows the bare prefix.
            if ( cpVersionValue == null )
            {
                cpVersionValue = "n/a";
                log.error("The codeplug version is null.");                
            }
            else
            {
                if ( cpVersionValue.equals(""))
                {
                    cpVersionValue = "n/a";
                    log.error("The codeplug version is empty.");                
                } 
            }
        }
        else
        {
            // Without archive attributes the same placeholder is used, but here the message is
            // only written when debug logging is enabled.
            cpVersionValue = "n/a";
            if (log.isDebugEnabled())
            {
                log.error("Unable to get the codeplug version.");
            }
        }    
                    	
        // hides the cancel button
        this.setCancelVisible(false);
        this.setTitle(TITLE);
        // init must run last because it reads cpVersionValue and ends with pack and centering.
        this.init();        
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
        // gets logo icons
        URL logoUrl = AboutDialog.class.getResource("/images/winrss_logo_32x32.png");
        // getResource returns null when the image is not on the class path; an empty label then
        // still fills the logo's grid cell, so the layout below stays the same.
        if (logoUrl != null)
        {
            ImageIcon logoIcon = new ImageIcon(logoUrl);
            this.baseStationLogo = new JLabel(logoIcon);
        }
        else
        {
            this.baseStationLogo = new JLabel(""); 
            log.error("Unable to find the logo [" + "/images/winrss_logo_32x32.png" + "].");
        }
                
        // The organization name comes from the data handler rather than a constant; deriveFont
        // keeps the label's default face and makes it bold at 20 points.
        String rssOrganization = DataHandler.getInstance().getRssInfo().getRssOrganization();
        productName = new JLabel(rssOrganization);
        Font tmpLabelFont = productName.getFont().deriveFont(Font.BOLD, 20);
        productName.setFont(tmpLabelFont);

        // Bold 15 points is shared with the codeplug and part-number labels; WINRSSVERSION is
        // static, so reading it through this gives the same value.
        this.rssVersion = new JLabel(VERSION_STR + this.WINRSSVERSION);
        tmpLabelFont = this.rssVersion.getFont().deriveFont(Font.BOLD, 15);
        this.rssVersion.setFont(tmpLabelFont);
        
        cpVersion = new JLabel();
        cpVersion.setText(CP_VERSION + cpVersionValue);
        Font tmpLabelCPVersionFont = cpVersion.getFont().deriveFont(Font.BOLD, 15);
        cpVersion.setFont(tmpLabelCPVersionFont);
        
        JLabel warningL1 = new JLabel(this.WARNING_L1);
        JLabel warningL2 = new JLabel(this.WARNING_L2);
        JLabel warningL3 = new JLabel(this.WARNING_L3);
        
        JPanel warningPanel = new JPanel();
        warningPanel.setLayout(new GridBagLayout());
        GridBagConstraints warningPanelCst = new GridBagConstraints();
        warningPanelCst.anchor = GridBagConstraints.WEST;
        
        // The three rows differ only in insets, with top padding on the first and bottom padding
        // on the last, so the lines sit close together inside the etched border.
        warningPanelCst.gridx = 0; warningPanelCst.gridy = 0;
        warningPanelCst.insets = new Insets(5,5,0,5);
        warningPanel.add(warningL1, warningPanelCst);
        warningPanelCst.gridy ++;
        warningPanelCst.insets = new Insets(0,5,0,5);
        warningPanel.add(warningL2, warningPanelCst);
        warningPanelCst.gridy ++;
        warningPanelCst.insets = new Insets(0,5,5,5);
        warningPanel.add(warningL3, warningPanelCst);
        warningPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));;        
        
        // This single constraints object is reused for every addField call, so each field inherits
        // every setting not changed before it, and the order of assignments below decides the
        // layout.
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.gridwidth = 1;
        // The logo asks for five rows in the first column, anchored to the top, so the name,
        // version/codeplug, part number, warning and details rows sit to its right.
        constraints.gridheight = 5;
        constraints.insets = new Insets(5, 5, 5, 5);
        constraints.anchor = GridBagConstraints.NORTH;
        addField(this.baseStationLogo, constraints);
        // REMAINDER ends the row after the product name, so the next field starts a new row beside
        // the logo.
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.WEST;
        addField(this.productName, constraints);

        constraints.gridwidth = 1;
        // The version label shares its row with the codeplug label; the 50-pixel right inset keeps
        // the two apart.
        constraints.insets = new Insets(5, 5, 5, 50);
        addField(this.rssVersion, constraints);
        
        // From here on gridwidth stays REMAINDER, so the codeplug label closes its row and the
        // part number, warning panel and details panel each get a full row.
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.insets = new Insets(5, 5, 5, 5);
        addField(cpVersion, constraints);
        
        JLabel partNumber = new JLabel("Part Number: RVN5002");
        partNumber.setFont(tmpLabelCPVersionFont);
        addField(partNumber, constraints);
        
        addField(warningPanel, constraints);
        
        // the version details button toggles the details panel
        this.m_versionButton.addActionListener(new ActionListener()
        {
            // Each press toggles the details panel; the listener is attached once, when init
            // builds the dialog.
            public void actionPerformed(ActionEvent e)
            {
                switchVersionDetails();
            }
        });
        
        JPanel detailsPanel = new JPanel();
        // weightx 1 and BOTH let the details row take the extra horizontal space; as the last
        // addField call, it passes these settings on to no other field.
        constraints.weightx = 1;
        constraints.fill = GridBagConstraints.BOTH;
        addField(detailsPanel, constraints);
        detailsPanel.setLayout(new GridBagLayout());
        
        // the version details panel
        String coreVersion = DataHandler.getInstance().getRssInfo().getRssVersion();
        // get the whole xerces version
        String xercesVersion = Version.getVersion();
        // log4j's version is read from its jar manifest, and the Java version comes from the
        // java.version system property.
        String log4jVersion = this.getLog4JVersion();;
        String javaVersion = System.getProperty("java.version");
        
        this.m_versionDetailsPanel.setLayout(new GridBagLayout());
        this.m_versionDetailsPanel.setBorder(BorderFactory
                .createEtchedBorder(EtchedBorder.LOWERED));

        // gridx keeps its default RELATIVE and gridy starts at RELATIVE, which is -1, so the
        // increment before each add gives rows 0 through 5, one label per row, with Core on row 0.
        GridBagConstraints constraints1 = new GridBagConstraints();
        constraints1.weightx = 1;
        constraints1.anchor = GridBagConstraints.WEST;
        constraints1.insets = new Insets(2, 5, 2, 5);

        constraints1.gridy ++;        
        JLabel coreLabel = new JLabel("Core: " + coreVersion);
        this.m_versionDetailsPanel.add(coreLabel, constraints1);
        
        constraints1.gridy++;
        JLabel gLabel = new JLabel("GUI: " + GUIVERSION);
        this.m_versionDetailsPanel.add(gLabel, constraints1);
        
        constraints1.gridy++;
        JLabel buildDate = new JLabel("Build date: " + BUILDDATE);
        this.m_versionDetailsPanel.add(buildDate, constraints1);
        
        constraints1.gridy++;
        JLabel xercesLabel = new JLabel("Xerces library: " + xercesVersion);
        this.m_versionDetailsPanel.add(xercesLabel, constraints1);
        
        constraints1.gridy++;
        JLabel log4jLabel = new JLabel("log4j library: " + log4jVersion);
        this.m_versionDetailsPanel.add(log4jLabel, constraints1);
        
        constraints1.gridy++;
        JLabel javaLabel = new JLabel("Java version: " + javaVersion);
        this.m_versionDetailsPanel.add(javaLabel, constraints1);
        
        // panel for versions details
        GridBagConstraints detailsPanelCst = new GridBagConstraints();
        // The nested panel holds the details block in column 0 and the toggle button in column 1;
        // weightx 99 against the button's 1 gives nearly all extra width to the details block.
        detailsPanelCst.insets = new Insets(0, 0, 0, 5);
        detailsPanelCst.gridheight = 1;
        detailsPanelCst.gridwidth = 1;
        detailsPanelCst.weightx = 99;
        detailsPanelCst.weighty = 1;
        detailsPanelCst.fill = GridBagConstraints.BOTH;
        detailsPanelCst.anchor = GridBagConstraints.CENTER;
        detailsPanel.add(m_versionDetailsPanel, detailsPanelCst);

        // details are hidden until the button is pressed
        this.m_versionDetailsPanel.setVisible(false);

        // the version details button
        GridBagConstraints deleteButtonCst = new GridBagConstraints();
        // Anchoring NORTHEAST in column 1 keeps the button at the top right of the details row
        // whether or not the panel beside it is shown.
        deleteButtonCst.anchor = GridBagConstraints.NORTHEAST;
        deleteButtonCst.weightx = 1;
        deleteButtonCst.weighty = 1;
        deleteButtonCst.gridx = 1;
        detailsPanel.add(m_versionButton, deleteButtonCst);

        // pack sizes the dialog while the details are still hidden, so the first view is the
        // compact one; switchVersionDetails packs again on each toggle.
        pack();
        // centers this dialog on the main window
        this.setLocationRelativeTo(RssMain.getInstance());
    }

    /**
     * The details panel's visibility is the only state: hidden pairs with "<<", visible with ">>",
     * and pack refits the dialog so it grows when details open and shrinks when they close.
     */
    private void switchVersionDetails()
    {
        if (this.m_versionDetailsPanel.isVisible())
        {
            this.m_versionDetailsPanel.setVisible(false);
            this.m_versionButton.setText("<< " + VERSION_DETAILS_STR);
        }
        else
        {
            this.m_versionDetailsPanel.setVisible(true);
            this.m_versionButton.setText(">> " + VERSION_DETAILS_STR);
        }
        this.pack();
    }
    
    /**
     * Returns "N/A" unless a class path entry containing log4j is found and its manifest has a
     * section attribute whose name contains Version; an IOException while opening the jar is
     * logged at debug level and also leaves "N/A".
     */
    private String getLog4JVersion() {
        String result = "N/A";
        String log4jJarFile = null;
        
        try {
            // dynamically get the class path in order to get the location of the log4j jar file
            String classPath = System.getProperty("java.class.path");
            // Entries are split on the platform path separator, for example ':' on Unix or ';' on
            // Windows, and the first entry with log4j at a position after its first character is
            // taken.
            StringTokenizer st = new StringTokenizer(classPath,System.getProperty("path.separator"));

            while (st.hasMoreTokens()) {
                String token = (String) st.nextToken(); 
                
                if (token.indexOf("log4j")>0) {
                    log4jJarFile = token;
                    break;
                }
            }
            
            if (log4jJarFile!=null) {
                JarFile log4jFile = new JarFile(log4jJarFile);
                // getEntries returns the manifest's named per-entry sections, not its main
                // attributes; each section's attribute names are checked for Version after the
                // first character.
                Map map = log4jFile.getManifest().getEntries();

                Iterator iterator = map.keySet().iterator(); 
                while(iterator.hasNext()) {
                    String temp = (String) iterator.next();
                    Attributes at = (Attributes) map.get(temp);
                    Iterator atIter = at.keySet().iterator();
                    while(atIter.hasNext()) {
                        Name atName = (Name)atIter.next();
                        
                        if (atName.toString().indexOf("Version")>0) {
                            result = (String) at.getValue(atName);
                            // The break leaves only the inner loop, so when several sections
                            // match, the last section iterated supplies the result.
                            break;
                        }
                    }
                }
            }            
        
        } catch (IOException e) {
            log.debug("error when searching log4j version", e);
        }
        
        return result;
        
    }
    
    
    /*
     * ------------------------------------------------------------------------
     * Action performed when the user press the "Ok" button.
     * ------------------------------------------------------------------------
     */
    public void okPressed()
    {
        // dispose releases the dialog's native window resources instead of just hiding it; with
        // the cancel button hidden, Ok is the action button left to close it.
        this.dispose();
    }

}
