/*
 * Shows, inside an internal frame, the configuration panel for the form that the DataHandler
 * singleton reports as current. Each modelChanged call reads that form name and reuses a panel
 * cached in a Hashtable, or builds one by reflection from the configuration package, the form name
 * and the "ConfigWindow" suffix. It then installs the panel as the content pane, packs the frame
 * and resizes it. When no form is current, or no panel could be loaded, an empty panel replaces
 * the content. setFocus forwards focus to whichever panel is current.
 */
package rss.gui.shell;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

import rss.datahandling.DataHandler;
import rss.gui.configuration.ConfigWindow;

public class RssConfigWindow extends JInternalFrame {
    private static final String TITLE = "Config Frame";
    private final String CONFIG_WINDOW_CLASS = "ConfigWindow";
    private final String CONFIG_WINDOW_PACKAGE = "rss.gui.configuration.";

    private static Logger log = Logger.getLogger(RssConfigWindow.class.getName());
    /**
     * Caches panels by form name so each one is built by reflection at most once per frame;
     * entries are never removed.
     */
    private Hashtable configWindows;
    private ConfigWindow currentConfigWindow;
    /**
     * Name of the form last handled; when modelChanged sees the same name again it skips the
     * lookup and only forwards modelChanged to the panel.
     */
    private String currentConfigWindowName;


    public RssConfigWindow() {
        super(TITLE, false, false, false, false);
        this.setName(TITLE);
        configWindows = new Hashtable();
        currentConfigWindow = null;
        currentConfigWindowName = null;

        // Set a gridbag layout in the contentPane so that configurations can
        // occupy the entire display area.
        this.getContentPane().setLayout(new GridBagLayout());
    }

    public void modelChanged() {
        String newModel = DataHandler.getInstance().getCurrentFormName();
        boolean configChanged = false;
        if (newModel != null) {
            if (!newModel.equals(currentConfigWindowName)) {
                currentConfigWindowName = newModel;
                currentConfigWindow = (ConfigWindow) configWindows.get(newModel);
                if (currentConfigWindow == null) {
                    try {
                        // For a form named "Feed" this loads
                        // rss.gui.configuration.FeedConfigWindow through its no-argument
                        // constructor; any failure is only logged and leaves currentConfigWindow
                        // null.
                        ConfigWindow config = (ConfigWindow) Class.forName(CONFIG_WINDOW_PACKAGE + newModel + CONFIG_WINDOW_CLASS).newInstance();
                        if (config != null) {
                            currentConfigWindow = config;
                            configWindows.put(newModel, currentConfigWindow);
                            configChanged = true;
                        } else {
                            log.fatal("Unable to instantiate the class ["
                                    + CONFIG_WINDOW_PACKAGE + newModel + CONFIG_WINDOW_CLASS + "].");
                        }
                    } catch (ClassNotFoundException e) {
                        log.fatal("Unable to instantiate the class ["
                                + CONFIG_WINDOW_PACKAGE + newModel + CONFIG_WINDOW_CLASS + "].", e);
                    } catch (IllegalAccessException e) {
                        log.fatal("Unable to instantiate the class ["
                                + CONFIG_WINDOW_PACKAGE + newModel + CONFIG_WINDOW_CLASS + "].", e);
                    } catch (InstantiationException e) {
                        log.fatal("Unable to instantiate the class ["
                                + CONFIG_WINDOW_PACKAGE + newModel + CONFIG_WINDOW_CLASS + "].", e);
                    }
                } else {
                    // A cached panel also counts as changed, so it regains focus when the user
                    // switches back to its form.
                    configChanged = true;
                }
                if (currentConfigWindow != null) {

                    // Get the currentConfigWindow to expand to contentPane.
                    JPanel dummy = new JPanel();
                    dummy.setPreferredSize(new Dimension(0, 0));
                    // A zero-size filler at grid row 511 that spans the remaining cells with
                    // weights of 1.0 takes up the extra space, keeping the real components at the
                    // top left.
                    currentConfigWindow.add(dummy, new GridBagConstraints(
                            0, 511, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 1.0, 1.0,
                            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new java.awt.Insets(0, 0, 0, 0), 0, 0));

                    setContentPane(currentConfigWindow);

                    this.pack();
                    // After pack the frame adopts the panel's own size.
                    setSize(currentConfigWindow.getSize());
                } else {
                    // The new name was already stored, so later calls with this same name do not
                    // retry loading and simply fall through to the empty panel.
                    log.error("Config window could not be found.");
                }
            }
        } else {
            if (currentConfigWindow != null) {
                // Drops focusability from the outgoing panel before it is released.
                currentConfigWindow.setFocusable(false);
            }
            currentConfigWindow = null;
            currentConfigWindowName = null;
        }
        if (currentConfigWindow != null) {
            // Runs on every call that has a panel, including when the form name is unchanged.
            currentConfigWindow.modelChanged();
            if (configChanged) {
                currentConfigWindow.setFocusable(true);
                currentConfigWindow.setFocus();
            }
        } else {
            // Used whenever no panel is current, whether because no form is selected or because
            // loading failed.
            JPanel emptyPanel = new JPanel();
            emptyPanel.setName("EmptyPanel");
            setContentPane(emptyPanel);
        }
    }

    public void setFocus() {
        if (currentConfigWindow != null) {
            currentConfigWindow.setFocus();
        }
    }
}
