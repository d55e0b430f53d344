package rss.controller;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

import rss.bridge.DataStoreIf;
import rss.comm.cs.ConnectionService;
import rss.gui.service.screens.QuantarAlignmentScreen;
import rss.gui.shell.RssMain;
import rss.metadatainfo.RSSItemInfo;
import rss.util.RSSException;
import rss.util.popup.ConfirmationPopup;

/**
 * Event handler for Application
 */
public class RssApplicationEventHandler extends WindowAdapter implements ActionListener, ComponentListener {
    private Preferences m_pref = null;
    public static final String RSSMAIN_WIDTH = "RSSMAIN_WIDTH";
    public static final String RSSMAIN_HEIGHT = "RSSMAIN_HEIGHT";
    public static final String RSSMAIN_MAXIMIZED = "RSSMAIN_MAXIMIZED";
    private ConfirmationPopup m_confirmPopup;

    /** Logger */
    private static Logger log = Logger.getLogger(RssApplicationEventHandler.class.getName());

    /**
     * Constructor
     */
    public RssApplicationEventHandler() {
        m_confirmPopup = new ConfirmationPopup();

        try {
            m_pref = Preferences.systemRoot();
        }
        catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * We close Rss. Now we should ask for confirmation to do so and if the
     * current selected window is the Alignment window we should leave it first.
     */
    private void closingRss() {
        // check if Alignment screen is the current window and if yes then we
        // should close it by Leaving the alignment screen.
        RSSItemInfo info = RssWindowHandler.getInstance().getSelectedRSSItemInfo();

        if (info != null && info.getName().equals("Alignment Screen")) {
            if (!DataStoreIf.isComparatorCPLoaded()) {
                m_confirmPopup
                        .showYesNoDialog("To leave the Alignment Screens the RSS will Access Enable the Station and reset it. Do you want to continue ?");

                if (!m_confirmPopup.getStatus()) {
                    // Do not do anything.
                    return;
                }

                // Remember that the user asked to leave the Alignment Screens.
                QuantarAlignmentScreen.setIsLeavingAlignmentScreens(true);

                RssWindowHandler.getInstance().closeCurrentWindow();
            }
        }

        int status = JOptionPane.showConfirmDialog(RssMain.getInstance(), "Please make sure to save the codeplug before exiting.\nDo you really " +
                "want to exit ?", "Exit", JOptionPane.YES_NO_OPTION);

        if (status == JOptionPane.YES_OPTION) {

            try {
                // disconnect from station first.
                boolean bSuccess = true;

                try {
                    bSuccess = ConnectionService.disconnect();
                }
                catch (RSSException e) {
                    log.error("Problem to disconnect before exiting Rss.", e);
                }

                if (!bSuccess) {
                    log.error("Problem to disconnect before exiting Rss.");
                }

                RssMain.getInstance().dispose();
            }
            catch (Exception ex) {
            }
        }
    }

    /**
     * Invoked when user click on "x" button
     * 
     * @param event
     */
    public void windowClosing(WindowEvent event) {
        closingRss();
    }

    /**
     * Remembers the maximized state, or the size when not maximized
     * 
     * @param event
     */
    public void windowStateChanged(WindowEvent event) {
        int state = event.getNewState();

        try {

            if ((state & (JFrame.MAXIMIZED_BOTH | JFrame.MAXIMIZED_VERT | JFrame.MAXIMIZED_HORIZ)) != 0) {
                m_pref.put(RSSMAIN_MAXIMIZED, new Boolean(true).toString());
            }
            else {
                Component comp = event.getComponent();

                if (comp != null) {
                    m_pref.put(RSSMAIN_WIDTH, new Integer(comp.getWidth()).toString());
                    m_pref.put(RSSMAIN_HEIGHT, new Integer(comp.getHeight()).toString());
                    m_pref.put(RSSMAIN_MAXIMIZED, new Boolean(false).toString());
                }
            }
        }
        catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * Event handle for Exit menu item
     * 
     * @param actionevent
     *            MenuItem event
     */
    public void actionPerformed(ActionEvent actionevent) {
        closingRss();
    }

    /** empty handler */
    public void componentHidden(ComponentEvent componentevent) {
    }

    /** empty handler */
    public void componentMoved(ComponentEvent componentevent) {
    }

    /**
     * Handle to remember RSS size
     * 
     * @param event
     *            ComponentEvent
     */
    public void componentResized(ComponentEvent event) {
        try {
            String bMaximized = m_pref.get(RSSMAIN_MAXIMIZED, null);

            if (!(new Boolean(bMaximized))) {
                Component comp = event.getComponent();

                if (comp != null) {
                    m_pref.put(RSSMAIN_WIDTH, new Integer(comp.getWidth()).toString());
                    m_pref.put(RSSMAIN_HEIGHT, new Integer(comp.getHeight()).toString());
                }
            }
        }
        catch (Exception e) {
            log.error(e);
        }
    }

    /** empty handler */
    public void componentShown(ComponentEvent componentevent) {
    }
}
