package rss.gui.service.screens;

import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import rss.audit.Audit;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.tools.RssStatusBarListener;
import rss.util.DeviceErrorCodes;
import rss.util.GridBagAdder;
import rss.util.RssConstants;

/**
 * This class has the responsebility to create the comparator Diagnostic Screen with the
 * following testing controls:
 * <p/>
 * Fan Test
 */
public class ComparatorDiagnosticsScreen extends JPanel implements RssConstants, DeviceErrorCodes, AsciiCmdsRulesTable {

    // FILE is used in all audit log entries to identify the location of the log entry source
    private static final String FILE = "ComparatorDiagnosticsScreen";

    // GuiListener references these buttons
    public JTabbedPane m_diagScreenTab;

    public ComparatorFanDiagPanel m_comparatorFanDiagPanel;
    private JDialog m_window;

    // constructor
    public ComparatorDiagnosticsScreen() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
        m_comparatorFanDiagPanel = new ComparatorFanDiagPanel();
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
    }

    /**
     * This method is responsible to create the Service Setup Comparator Diagnostics screen. It needs a standard JDialog as
     * parameter in order to have the gui attached to it. Additionally, we need a statusBarListener in order to display
     * helpful messages to the user.
     *
     * @param g_window            dialog that contains this gui
     * @param g_statusBarListener status bar object
     */

    public void buildScreen(JDialog g_window, RssStatusBarListener g_statusBarListener) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter buildScreen method " +
                        "g_window" + g_window +
                        "g_statusBarListener = " + g_statusBarListener);
        // set the panel and the tabbedpane to a fixed size rectangle
        m_window = g_window;
        m_window.setSize(new Dimension(400, 300));

        m_window.getContentPane().add(this);

        this.setLayout(new GridBagLayout());

        m_comparatorFanDiagPanel.buildScreen(m_window, g_statusBarListener);

        m_diagScreenTab = new JTabbedPane();
        m_diagScreenTab.addTab("Fan Test", m_comparatorFanDiagPanel);


        GridBagAdder.add(this, m_diagScreenTab, 0, 0, 1.0, 1.0,
                1, 1, 17, 1,
                0, 10, 0, 0, 0);
        m_diagScreenTab.setSelectedIndex(0);

        setSize(400, 300);
        setPreferredSize(new Dimension(400, 300));
        setBorder(BorderFactory.createEtchedBorder());
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen() method");
    }


}
