/*
 * Shows a toggleable preview inside a file chooser of the archive attributes and codeplug header
 * fields of the currently selected file. The outer panel holds a toggle button above a preview
 * area. Clicking the button swaps an empty placeholder for a freshly built detailed panel, and
 * back again. Chooser property changes and the button both feed updateComponent, which reads the
 * file's attributes through DataHandler's controller and writes them into the shared value labels.
 * The button's text doubles as the on/off state: fields are refreshed on chooser events only while
 * it reads TO_PREVIEW_OFF, that is, while the detailed panel is shown.
 */
package rss.gui.shell;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

import rss.bridge.ArchiveAttributes;
import rss.bridge.CodeplugHeaderInformation;
import rss.datahandling.DataHandler;

public class CpPreview implements PropertyChangeListener {

    /**
     * Placeholder for fields whose data could not be read; an empty string instead means no
     * regular file is selected.
     */
    private final String DEFAULT_VALUE = "N/A";
    /**
     * Button text while the preview is hidden; clicking it shows the preview and switches the text
     * to TO_PREVIEW_OFF, so comparing the text tells which state is active.
     */
    private final String TO_PREVIEW_ON = "<< Preview";
    private final String TO_PREVIEW_OFF = "Preview >>";
    private static Logger log = Logger.getLogger(CpPreview.class.getName());
    /**
     * Chooser whose current selection is read on every refresh.
     */
    private JFileChooser fc;
    /**
     * Component in row 1 of pane: an empty JPanel while hidden, or the detailed panel while shown;
     * it is replaced on each toggle.
     */
    private JPanel previewPanel;
    /**
     * Outer panel returned by getPanel: toggle button in row 0, preview area in row 1.
     */
    private JPanel pane;
    private JButton previewButton;
    private JLabel fileTypeLabel;
    private JLabel fileTypeValue;
    private JLabel versionLabel;
    private JLabel versionValue;
    private JLabel lastUserLabel;
    private JLabel lastUserValue;
    private JLabel dateLabel;
    private JLabel dateValue;
    private JLabel commentsLabel;
    private JTextArea commentsValue;
    /**
     * Assigned only in getDetailedPreviewPanel; updateComponent dereferences it, which works
     * because updateComponent runs only after the detailed panel has been built at least once.
     */
    private JScrollPane commentsValueScroller;
    private JLabel deviceIDLabel;
    private JLabel deviceIDValue;
    private JLabel appLabel;
    private JLabel appValue;
    private JLabel ipAddressLabel;
    private JLabel ipAddressValue;
    private JLabel boot1Label;
    private JLabel boot1Value;
    private JLabel boot2Label;
    private JLabel boot2Value;
    private JLabel physicalAddressLabel;
    private JLabel physicalAddressValue;
    private JLabel wlLabel;
    private JLabel wlValue;
    /**
     * Absolute path of the last regular file seen, used to skip rereading the same file; null or
     * empty means none, so the next file event always counts as new.
     */
    private String previousSelectFileName;

    /**
     * All label and value components are created once here and reused by every rebuild of the
     * detailed panel; only the outer two-row layout is built now.
     */
    public CpPreview(JFileChooser fc) {
        fileTypeLabel = new JLabel("File Type: ");
        fileTypeValue = new JLabel();
        versionLabel = new JLabel("Version: ");
        versionValue = new JLabel();
        lastUserLabel = new JLabel("Last User: ");
        lastUserValue = new JLabel();
        dateLabel = new JLabel("Date: ");
        dateValue = new JLabel();
        commentsLabel = new JLabel("Comments: ");
        commentsValue = new JTextArea();
        deviceIDLabel = new JLabel("Device ID: ");
        deviceIDValue = new JLabel();
        appLabel = new JLabel("APP: ");
        appValue = new JLabel();
        ipAddressLabel = new JLabel("IP Address: ");
        ipAddressValue = new JLabel();
        boot1Label = new JLabel("Boot1: ");
        boot1Value = new JLabel();
        boot2Label = new JLabel("Boot2: ");
        boot2Value = new JLabel();
        physicalAddressLabel = new JLabel("Physical Address: ");
        physicalAddressValue = new JLabel();
        wlLabel = new JLabel("WL: ");
        wlValue = new JLabel();
        // An empty string never equals an absolute path, so the first file selection always passes
        // the comparison in propertyChange.
        previousSelectFileName = "";

        this.fc = fc;
        pane = new JPanel();
        pane.setLayout(new GridBagLayout());

        previewButton = new JButton(TO_PREVIEW_ON);
        previewPanel = new JPanel();

        previewButton.addActionListener(new PreviewButtonAction());

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.weightx = 1.0;
        constraints.anchor = GridBagConstraints.NORTHEAST;
        constraints.insets = new Insets(0, 5, 5, 5);
        constraints.gridx = 0;
        constraints.gridy = 0;
        // Button keeps its natural size in the top-right corner because fill is still NONE for
        // this cell.
        pane.add(previewButton, constraints);

        constraints.insets = new Insets(2, 5, 5, 5);
        // Fill and weighty are set only for row 1, so the preview area takes all extra space while
        // the button row stays compact.
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weighty = 1.0;
        constraints.gridy = 1;
        pane.add(previewPanel, constraints);
    }

    /**
     * Returns the outer panel; its row 1 content changes on every toggle, so callers should hold
     * this panel rather than the preview area.
     */
    public JPanel getPanel() {
        return pane;
    }

    /**
     * Builds a new container on each call but adds the same label fields to it; Swing moves a
     * component out of its old parent when it is added elsewhere, so the shared labels end up in
     * the newest panel. A new scroller is also created each time and replaces
     * commentsValueScroller.
     */
    private JPanel getDetailedPreviewPanel() {
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.weightx = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.NORTHWEST;

        // A fixed 100 by 20 preferred size keeps the value columns at a steady width even while
        // their text is empty.
        Dimension labelDimension = new Dimension(100, 20);
        JPanel archiveAttributesPanel = new JPanel();
        fileTypeLabel.setFont(fileTypeLabel.getFont().deriveFont(Font.BOLD));
        fileTypeValue.setPreferredSize(labelDimension);
        versionLabel.setFont(versionLabel.getFont().deriveFont(Font.BOLD));
        versionValue.setPreferredSize(labelDimension);
        lastUserLabel.setFont(lastUserLabel.getFont().deriveFont(Font.BOLD));
        lastUserValue.setPreferredSize(labelDimension);
        dateLabel.setFont(dateLabel.getFont().deriveFont(Font.BOLD));
        dateValue.setPreferredSize(labelDimension);
        commentsLabel.setFont(commentsLabel.getFont().deriveFont(Font.BOLD));
        commentsValue.setEditable(false);

        // The border title uses the label's just-derived bold font, so it matches the field
        // labels.
        archiveAttributesPanel.setBorder(BorderFactory.createTitledBorder(null, "Archive Attributes", TitledBorder.LEADING, TitledBorder.TOP, fileTypeLabel.getFont()));
        archiveAttributesPanel.setLayout(new GridBagLayout());

        constraints.gridy = 0;
        constraints.gridx = 0;
        archiveAttributesPanel.add(fileTypeLabel, constraints);
        constraints.gridx = 1;
        archiveAttributesPanel.add(fileTypeValue, constraints);
        constraints.gridx = 2;
        archiveAttributesPanel.add(versionLabel, constraints);
        constraints.gridx = 3;
        archiveAttributesPanel.add(versionValue, constraints);

        constraints.gridy = 1;
        constraints.gridx = 0;
        archiveAttributesPanel.add(lastUserLabel, constraints);
        constraints.gridx = 1;
        archiveAttributesPanel.add(lastUserValue, constraints);
        constraints.gridx = 2;
        archiveAttributesPanel.add(dateLabel, constraints);
        constraints.gridx = 3;
        archiveAttributesPanel.add(dateValue, constraints);

        constraints.gridy = 2;
        constraints.gridx = 0;
        archiveAttributesPanel.add(commentsLabel, constraints);
        constraints.gridx = 1;
        // Comments span columns 1 to 3 and get weighty 1, so the scroller takes the remaining
        // height of the attributes panel.
        constraints.gridwidth = 3;
        constraints.weighty = 1.0;
        commentsValueScroller = new JScrollPane(commentsValue);
        archiveAttributesPanel.add(commentsValueScroller, constraints);

        JPanel codeplugHeaderInfoPanel = new JPanel();
        deviceIDLabel.setFont(deviceIDLabel.getFont().deriveFont(Font.BOLD));
        deviceIDValue.setPreferredSize(labelDimension);
        appLabel.setFont(appLabel.getFont().deriveFont(Font.BOLD));
        appValue.setPreferredSize(labelDimension);
        ipAddressLabel.setFont(ipAddressLabel.getFont().deriveFont(Font.BOLD));
        ipAddressValue.setPreferredSize(labelDimension);
        boot1Label.setFont(boot1Label.getFont().deriveFont(Font.BOLD));
        boot1Value.setPreferredSize(labelDimension);
        boot2Label.setFont(boot2Label.getFont().deriveFont(Font.BOLD));
        boot2Value.setPreferredSize(labelDimension);
        physicalAddressLabel.setFont(physicalAddressLabel.getFont().deriveFont(Font.BOLD));
        physicalAddressValue.setPreferredSize(labelDimension);
        wlLabel.setFont(wlLabel.getFont().deriveFont(Font.BOLD));
        wlValue.setPreferredSize(labelDimension);

        codeplugHeaderInfoPanel.setBorder(BorderFactory.createTitledBorder(null, "Codeplug Header Information", TitledBorder.LEADING, TitledBorder.TOP, deviceIDLabel.getFont()));
        codeplugHeaderInfoPanel.setLayout(new GridBagLayout());

        // The constraints object is shared with the previous panel, so gridwidth and weighty are
        // reset here; otherwise every header cell would span three columns and stretch vertically.
        constraints.gridwidth = 1;
        constraints.weighty = 0.0;
        constraints.gridy = 0;
        constraints.gridx = 0;
        codeplugHeaderInfoPanel.add(deviceIDLabel, constraints);
        constraints.gridx = 1;
        codeplugHeaderInfoPanel.add(deviceIDValue, constraints);
        constraints.gridx = 2;
        codeplugHeaderInfoPanel.add(appLabel, constraints);
        constraints.gridx = 3;
        codeplugHeaderInfoPanel.add(appValue, constraints);

        constraints.gridy = 1;
        constraints.gridx = 0;
        codeplugHeaderInfoPanel.add(ipAddressLabel, constraints);
        constraints.gridx = 1;
        codeplugHeaderInfoPanel.add(ipAddressValue, constraints);
        constraints.gridx = 2;
        codeplugHeaderInfoPanel.add(physicalAddressLabel, constraints);
        constraints.gridx = 3;
        codeplugHeaderInfoPanel.add(physicalAddressValue, constraints);

        constraints.gridy = 2;
        constraints.gridx = 0;
        codeplugHeaderInfoPanel.add(boot1Label, constraints);
        constraints.gridx = 1;
        codeplugHeaderInfoPanel.add(boot1Value, constraints);
        constraints.gridx = 2;
        codeplugHeaderInfoPanel.add(boot2Label, constraints);
        constraints.gridx = 3;
        codeplugHeaderInfoPanel.add(boot2Value, constraints);

        constraints.gridy = 3;
        constraints.gridx = 0;
        codeplugHeaderInfoPanel.add(wlLabel, constraints);
        constraints.gridx = 1;
        // The last row has only one pair, so its value spans the three remaining columns.
        constraints.gridwidth = 3;
        codeplugHeaderInfoPanel.add(wlValue, constraints);

        //Add all the panels to the main panel
        JPanel mainPanel = new JPanel();
        mainPanel.setName("Detailed Prewiew Panel");
        mainPanel.setLayout(new GridBagLayout());

        // Reset again before the outer layout: the attributes panel in row 0 takes the spare
        // height (weighty 1), and the header panel in row 1 keeps its natural height.
        constraints.gridwidth = 1;
        constraints.gridy = 0;
        constraints.gridx = 0;
        constraints.weighty = 1.0;
        mainPanel.add(archiveAttributesPanel, constraints);

        constraints.gridy = 1;
        constraints.weighty = 0.0;
        mainPanel.add(codeplugHeaderInfoPanel, constraints);

        return mainPanel;
    }

    /**
     * Three outcomes when a regular file is selected: attributes read (values shown), attributes
     * null (every field N/A), or header info null (archive fields filled, header fields N/A). When
     * nothing is selected, or the selection is a directory, every field is set to the empty
     * string.
     */
    private void updateComponent(boolean fileIsSelected) {
        if (fileIsSelected) {
            File selectedFile = fc.getSelectedFile();
            if (selectedFile != null && selectedFile.isFile()) {
                String selectedCodeplugName = selectedFile.getName();
                String selectedCodeplugPath = selectedFile.getParent();
                // File name and parent directory are passed separately; both come from the
                // chooser's selection at call time, not from previousSelectFileName.
                ArchiveAttributes attributes = DataHandler.getInstance().getCpController().readArchiveAttributes(selectedCodeplugName, selectedCodeplugPath);
                if (attributes != null) {
                    fileTypeValue.setText(attributes.getFileType());
                    versionValue.setText(attributes.getDisplayedCodeplugVersion());
                    lastUserValue.setText(attributes.getLastUser());
                    dateValue.setText(attributes.getDate());
                    commentsValue.setText(attributes.getComment());
                    CodeplugHeaderInformation information = attributes.getCodeplugHeaderInformation();
                    if (information != null) {
                        deviceIDValue.setText(information.getDeviceId());
                        appValue.setText(information.getApplication());
                        ipAddressValue.setText(information.getIpAddress());
                        boot1Value.setText(information.getBoot1());
                        boot2Value.setText(information.getBoot2());
                        physicalAddressValue.setText(information.getPhysicalAddress());
                        wlValue.setText(information.getWireline());
                    } else {
                        log.error("The codeplug header information of the selected codeplug is null.");
                        deviceIDValue.setText(DEFAULT_VALUE);
                        appValue.setText(DEFAULT_VALUE);
                        ipAddressValue.setText(DEFAULT_VALUE);
                        boot1Value.setText(DEFAULT_VALUE);
                        boot2Value.setText(DEFAULT_VALUE);
                        physicalAddressValue.setText(DEFAULT_VALUE);
                        wlValue.setText(DEFAULT_VALUE);
                    }
                } else {
                    log.error("The archive attribute of the selected codeplug is null.");
                    fileTypeValue.setText(DEFAULT_VALUE);
                    versionValue.setText(DEFAULT_VALUE);
                    lastUserValue.setText(DEFAULT_VALUE);
                    dateValue.setText(DEFAULT_VALUE);
                    commentsValue.setText(DEFAULT_VALUE);
                    deviceIDValue.setText(DEFAULT_VALUE);
                    appValue.setText(DEFAULT_VALUE);
                    ipAddressValue.setText(DEFAULT_VALUE);
                    boot1Value.setText(DEFAULT_VALUE);
                    boot2Value.setText(DEFAULT_VALUE);
                    physicalAddressValue.setText(DEFAULT_VALUE);
                    wlValue.setText(DEFAULT_VALUE);
                }
            } else {
                // Downgrades the request, so a selected directory falls through to the clearing
                // block below instead of being read.
                fileIsSelected = false;
            }
        }
        if (!fileIsSelected) {
            fileTypeValue.setText("");
            versionValue.setText("");
            lastUserValue.setText("");
            dateValue.setText("");
            commentsValue.setText("");
            deviceIDValue.setText("");
            appValue.setText("");
            ipAddressValue.setText("");
            boot1Value.setText("");
            boot2Value.setText("");
            physicalAddressValue.setText("");
            wlValue.setText("");
        }

        // The scroll reset is deferred to a later event-queue turn, so it runs after the layout
        // updates caused by the new text and the comments are shown from their first line.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                commentsValueScroller.getVerticalScrollBar().getModel().setValue(commentsValueScroller.getVerticalScrollBar().getModel().getMinimum());
            }

        });
    }

    /**
     * Directory changes and file-to-directory or cleared selections blank the fields (only while
     * shown) and forget the last path. A new regular file is recorded and read only if its
     * absolute path differs; for example selecting A, then B, then A reads A twice, while
     * reselecting A directly after A does nothing.
     */
    public void propertyChange(PropertyChangeEvent e) {
        String prop = e.getPropertyName();
        if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(prop)) {
            if (previewButton.getText().equals(TO_PREVIEW_OFF)) {
                updateComponent(false);
            }
            // Forgetting the path means returning to the same file after a directory change is
            // read again rather than skipped.
            previousSelectFileName = null;
        } else if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(prop)) {
            if (fc.getSelectedFile() != null) {
                if (fc.getSelectedFile().isFile()) {
                    if (!fc.getSelectedFile().getAbsolutePath().equals(previousSelectFileName)) {
                        // Recorded even while the preview is hidden; showing the preview later
                        // reads the current selection anyway through the button action.
                        previousSelectFileName = fc.getSelectedFile().getAbsolutePath();
                        if (previewButton.getText().equals(TO_PREVIEW_OFF)) {
                            updateComponent(true);
                        }
                    }
                } else {// Change from a file to a directory
                    // Clearing the path here makes reselecting the previous file count as a
                    // change.
                    previousSelectFileName = null;
                    if (previewButton.getText().equals(TO_PREVIEW_OFF)) {
                        updateComponent(false);
                    }
                }
            } else {
                previousSelectFileName = null;
                if (previewButton.getText().equals(TO_PREVIEW_OFF)) {
                    updateComponent(false);
                }
            }
        }
    }

    /**
     * Toggles the preview area between the empty placeholder and a freshly built detailed panel,
     * and re-adds it to row 1 of pane.
     */
    private class PreviewButtonAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            // Removed before the field is reassigned, because afterwards nothing refers to the old
            // panel to take it out of pane.
            pane.remove(previewPanel);
            if (previewButton.getText().equals(TO_PREVIEW_ON)) {
                previewButton.setText(TO_PREVIEW_OFF);
                previewPanel = getDetailedPreviewPanel();
                // Fills the new panel right away, since file events that arrived while the preview
                // was hidden did not update the fields.
                updateComponent(true);
            } else {
                previewButton.setText(TO_PREVIEW_ON);
                previewPanel = new JPanel();
            }

            GridBagConstraints constraints = new GridBagConstraints();
            constraints.weightx = 1.0;
            constraints.anchor = GridBagConstraints.NORTHEAST;
            constraints.insets = new Insets(5, 5, 0, 5);
            constraints.fill = GridBagConstraints.BOTH;
            constraints.weighty = 1.0;
            constraints.gridy = 1;
            // Re-added at row 1 with fill BOTH and weighty 1, so the new content takes the space
            // the old one had.
            pane.add(previewPanel, constraints);
            // Components are changed after pane may already be displayed, so layout and painting
            // must be triggered explicitly.
            pane.revalidate();
            pane.repaint();
        }
    }
}
