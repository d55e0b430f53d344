/*
 * Builds the configuration form for the DMCS data and a modal "Modify Entry" dialog that edits one
 * entry. The main form shows serial number, date and time as labels, an entry table and four
 * buttons. The dialog holds entry number, Rx/Tx squelch type and code combo boxes, access, and its
 * own help, accept and cancel buttons. The constructor creates every widget from the DMCS form
 * metadata, lays out the main form, registers widgets by metadata name with the base window, then
 * lays out the dialog. The modify-user button opens the dialog; cancel closes it, and so does
 * modelChanged when the keep_dialog field turns invisible.
 */
package rss.gui.configuration;

import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.log4j.Logger;

import rss.controller.FormActionCode;
import rss.controller.RssWindowHandler;
import rss.controller.WidgetFocusListener;
import rss.datahandling.DataHandler;
import rss.gui.focuspolicy.ConfigWindowFocusPolicy;
import rss.gui.shell.RssMain;
import rss.gui.widget.RssComboBox;
import rss.gui.widget.RssTable;
import rss.gui.widget.VermontViewType;
import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.ScrollableRegion;
import rss.metadatainfo.configmetadata.DMCSMetadata;
import rss.rssexceptions.NoFormPresentException;
import rss.rssexceptions.RssCoreException;

/**
 * <pre>
 *    The Configuration window representing the DMCS form
 * </pre>
 */
public class DMCSConfigWindow extends ConfigWindow
{
    /**
     * The logger is looked up under the ConfigWindow class name, so this window's error messages
     * are logged under the base class's category.
     */
    private static Logger log = Logger.getLogger(ConfigWindow.class.getName());

    /** Constant for the help file tag for the popup dialog  */
    private static final String POPUP_HELP_TAG = "mcs_code_type_help";

    /** Constant for the help file tag for the modify entries form  */
    private static final String FORM_HELP_TAG = "mcs_help";

    /** Master DMCS form meta data */
    private FormMetadata metaData = DMCSMetadata.createInstance();

    /**
     * This is the modal dialog owned by the main shell frame. It is built once in the constructor
     * and reused: cancel and modelChanged dispose it, and showPopup packs and shows the same
     * instance again.
     */
    private JDialog m_popupDialog;

    /**
     * The header values on the main form are read-only label fields. Each is paired with the
     * matching *_label that initConfigWindow passes to the factory.
     */
    private JLabel serial_number;

    private JLabel mcs_date;

    private JLabel mcs_time;

    /**
     * The entry number is placed only in the popup dialog, not in the main form layout.
     */
    private JLabel entry_no;

    /**
     * The squelch type, code and access combo boxes appear only in the popup. They are registered
     * with the window with a false third argument, and they are also members of the popup's focus
     * policy.
     */
    private JComboBox rx_squelch_type;

    private JComboBox rx_code;

    private JComboBox tx_squelch_type;

    private JComboBox tx_code;

    private JComboBox access;

    /**
     * This field is created and registered but is never added to either layout. modelChanged uses
     * the visibility of its field to decide when to close the popup.
     */
    private JFormattedTextField keep_dialog;

    private JLabel serial_number_label;

    private JLabel mcs_date_label;

    private JLabel mcs_time_label;

    private JLabel entry_no_label;

    private JLabel rx_squelch_type_label;

    private JLabel tx_squelch_type_label;

    private JLabel access_label;

    /**
     * The entry table shows one row per entry: entry number, squelch types and codes, access, time
     * used and number of calls.
     */
    private RssTable mcs_entry;

    /**
     * Built from the same "help" button metadata as help_button, but with the popup's help tag.
     * Its keyword is reset by showHelp on every press.
     */
    private JButton popupHelpButton;

    private JButton clear_accntng_button;

    private JButton modify_user_button;

    private JButton save_report_button;

    private JButton help_button;

    /**
     * Accept and cancel are only added to the popup, and they are not registered with addButton.
     */
    private JButton accept_button;

    private JButton cancel_button;

    /**
     * Manages the keyboard focus of the popup dialog.
     */
    protected ConfigWindowFocusPolicy m_popupFocusPolicy;

    /**
     * 
     * Default Constructor
     * 
     */
    public DMCSConfigWindow()
    {
        // Initialize the popup
        m_popupDialog = new JDialog(RssMain.getInstance(), true);
        // The focus policy must exist before addFieldToConfigWindow fills it. initConfigWindow
        // must run before initLayout and addFieldToConfigWindow, because both of those read the
        // widget fields it assigns. initPopupLayout comes last and installs the filled policy on
        // the dialog.
        m_popupFocusPolicy = new ConfigWindowFocusPolicy();

        // Initialize the configuration window
        initConfigWindow();
        // Initialize the layout
        initLayout();
        // Add fields to field list
        addFieldToConfigWindow();

        // Set initial focus
        setFirstFocusableComponent(serial_number);

        // Initialize the layout of the popup
        initPopupLayout();
    }

    /**
     * Registers the fields and buttons with the window and the popup focus policy.
     */
    private void addFieldToConfigWindow()
    {
        // Each registration name matches the metadata field name used in initConfigWindow to build
        // that widget. This ties each widget to its FieldInfo, which getFieldComponent later looks
        // up.
        addComponent("serial_number", serial_number);
        addComponent("mcs_date", mcs_date);
        addComponent("mcs_time", mcs_time);
        // Every widget shown only in the popup is registered with the extra false argument. The
        // header labels, keep_dialog and the table use the two-argument form.
        addComponent("entry_no", entry_no, false);
        addComponent("rx_squelch_type", rx_squelch_type, false);
        addComponent("rx_code", rx_code, false);
        addComponent("tx_squelch_type", tx_squelch_type, false);
        addComponent("tx_code", tx_code, false);
        addComponent("access", access, false);
        addComponent("keep_dialog", keep_dialog);

        // Add components to popup focus manager
        m_popupFocusPolicy.addComponent(rx_squelch_type); // Rx Squelch Type
        // The members are handed to the popup focus policy in this order: the combo boxes first,
        // then the help, accept and cancel buttons. The entry number label is not included.
        m_popupFocusPolicy.addComponent(rx_code); // Rx Code
        m_popupFocusPolicy.addComponent(tx_squelch_type); // Tx Squelch Type
        m_popupFocusPolicy.addComponent(tx_code); // Tx Code
        m_popupFocusPolicy.addComponent(access); // Access
        m_popupFocusPolicy.addComponent(popupHelpButton); // Help
        m_popupFocusPolicy.addComponent(accept_button); // Accept
        m_popupFocusPolicy.addComponent(cancel_button); // Cancel

        // The table is registered after the popup focus list is filled. Only the four main-form
        // buttons are registered through addButton below.
        addComponent("mcs_entry", mcs_entry);

        // The button names are the metadata button names used in initConfigWindow. The popup help
        // button shares the "help" metadata but is not registered.
        addButton("help", help_button);
        addButton("save_report", save_report_button);
        addButton("modify_user", modify_user_button);
        addButton("clear_accntng", clear_accntng_button);
    }

    /**
     * Lays out the main form.
     */
    private void initLayout()
    {
        // Set initial layout
        setLayout(new GridBagLayout());

        // Row 0 holds the serial number, rows 0 and 1 on the right hold date and time, row 2 is a
        // spacer, row 3 is the title, row 9 is the table and row 25 is the button panel.
        GridBagConstraints c = getDefaultLabelConstraints(0, 0);
        // topPanel is never assigned, so each getFieldPanel call on the main form receives null as
        // its second argument, just like the popup calls.
        JLabel topPanel = null;
        add(serial_number_label, c);
        c = getDefaultFieldPanelConstraints(1, 0);
        add(getFieldPanel(serial_number, topPanel), c);
        c = getDefaultLabelConstraints(3, 0);
        add(mcs_date_label, c);
        c = getDefaultFieldPanelConstraints(3, 0);
        add(getFieldPanel(mcs_date, topPanel), c);
        c = getDefaultLabelConstraints(3, 1);
        add(mcs_time_label, c);
        c = getDefaultFieldPanelConstraints(3, 1);
        add(getFieldPanel(mcs_time, topPanel), c);
        // The spacer fills row 2, which separates the header rows 0–1 from the "User Tables" title
        // in row 3.
        addHorizontalSpacer(2);

        // User Tables Label
        c = getDefaultLabelConstraints(0, 3);
        // The title spans eight columns and is centred over the table below it.
        c.gridwidth = 8;
        c.anchor = GridBagConstraints.CENTER;
        JLabel userTableLabel = new JLabel("User Tables");
        Font font = userTableLabel.getFont();
        // The title keeps the label's default font face but is made bold and two points larger, so
        // a 12‑point default becomes 14.
        userTableLabel.setFont(font.deriveFont(Font.BOLD, font.getSize() + 2));
        add(userTableLabel, c);

        // Filler
        JPanel filler = new JPanel();
        // The empty panel sits in column 9, just past the title's eight columns, on the same row
        // 3.
        c = getDefaultGroupConstraints(9, 3, 1, 1);
        add(filler, c);
        // The table's grid constraints come from its scrollable-region metadata, which is the same
        // region used to build the table in initConfigWindow.
        ScrollableRegion region = metaData.getRegionbyName("mcs_entry");
        // Table
        c = getDefaultFieldTableConstraints(region, 0, 9);
        // The table sits in row 9, below the title, leaving room between the header rows and the
        // table.
        add(mcs_entry, c);
        // The buttons are collected into the inherited buttonPanel in display order, and the panel
        // is placed once at row 25 below the table.
        addButtonInPanel(help_button);
        addButtonInPanel(save_report_button);
        addButtonInPanel(modify_user_button);
        addButtonInPanel(clear_accntng_button);
        c = getDefaultButtonPanelConstraints(0, 25);
        add(buttonPanel, c);
    }

    /**
     * Lays out the Modify Entry popup dialog.
     */
    private void initPopupLayout()
    {
        // The dialog uses a GridBagLayout. Row 0 is entry number, row 1 a spacer, row 2 the column
        // headers, rows 3 and 4 Rx and Tx, row 5 a spacer, row 6 access and row 7 the buttons.
        m_popupDialog.setTitle("Modify Entry");
        // The focus policy filled in addFieldToConfigWindow is applied here, so tabbing inside the
        // dialog follows that policy.
        m_popupDialog.setFocusTraversalPolicy(m_popupFocusPolicy);

        Container popupContainer = m_popupDialog.getContentPane();
        popupContainer.setLayout(new GridBagLayout());

        GridBagConstraints c;

        // The entry number label and value go in a nested panel, so they stay side by side while
        // the panel as a whole spans the full dialog width.
        JPanel entryPanel = new JPanel();
        entryPanel.setLayout(new GridBagLayout());

        // Entry Number
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        entryPanel.add(entry_no_label, c);

        c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        entryPanel.add(getFieldPanel(entry_no, null), c);

        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        // REMAINDER makes the nested entry panel the last cell of row 0, so it spans every
        // remaining column.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 1;
        popupContainer.add(entryPanel, c);

        // Filler
        addHorizontalSpacer(1, popupContainer);

        // Column headers
        c = getDefaultLabelConstraints(1, 2);
        // The headers are placed in columns 1 and 2, above the type and code columns of the Rx and
        // Tx rows.
        popupContainer.add(new JLabel("Type"), c);

        c = getDefaultLabelConstraints(2, 2);
        popupContainer.add(new JLabel("Freq/Code"), c);

        // Rx SQ
        c = getDefaultLabelConstraints(0, 3);
        popupContainer.add(rx_squelch_type_label, c);

        // The type and code combo boxes for a row use field panel constraints at columns 0 and 1,
        // next to the row's label. The header labels above them use label constraints at columns 1
        // and 2.
        c = getDefaultFieldPanelConstraints(0, 3);
        popupContainer.add(getFieldPanel(rx_squelch_type, null), c);

        c = getDefaultFieldPanelConstraints(1, 3);
        popupContainer.add(getFieldPanel(rx_code, null), c);

        // Tx SQ
        c = getDefaultLabelConstraints(0, 4);
        popupContainer.add(tx_squelch_type_label, c);

        c = getDefaultFieldPanelConstraints(0, 4);
        popupContainer.add(getFieldPanel(tx_squelch_type, null), c);

        c = getDefaultFieldPanelConstraints(1, 4);
        popupContainer.add(getFieldPanel(tx_code, null), c);

        // Filler
        addHorizontalSpacer(5, popupContainer);

        // Access
        JPanel accessPanel = new JPanel();
        // Like the entry number, the access label and combo box share a nested panel that spans
        // the dialog width on row 6.
        accessPanel.setLayout(new GridBagLayout());

        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        accessPanel.add(access_label, c);

        c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        accessPanel.add(getFieldPanel(access, null), c);

        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 6;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 1;
        popupContainer.add(accessPanel, c);

        // Bottom Button Panel
        JPanel bottomButtonPanel = new JPanel();
        // The help, accept and cancel buttons are laid out left to right by the panel's default
        // flow layout.
        bottomButtonPanel.add(popupHelpButton);
        bottomButtonPanel.add(accept_button);
        bottomButtonPanel.add(cancel_button);

        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 7;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 1;
        popupContainer.add(bottomButtonPanel, c);
    }

    /**
     * Construct all the widgets for the GUI
     */
    private void initConfigWindow()
    {
        // Serial Number Label
        serial_number_label = WidgetFactory.getInstance().createLabel("",
                                                                      true);
        // Each header label is created with an empty text and the flag true, then handed to the
        // factory with the field's metadata attributes and FieldInfo, both looked up by the same
        // field name.
        serial_number = WidgetFactory.getInstance().createLabelField(metaData.getFieldAttrByName("serial_number"),
                                                                     metaData.getFieldByName("serial_number"),
                                                                     serial_number_label,
                                                                     null);

        // MCS Date Label
        mcs_date_label = WidgetFactory.getInstance().createLabel("", true);
        mcs_date = WidgetFactory.getInstance().createLabelField(metaData.getFieldAttrByName("mcs_date"),
                                                                metaData.getFieldByName("mcs_date"),
                                                                mcs_date_label,
                                                                null);

        // MCS Time Label
        mcs_time_label = WidgetFactory.getInstance().createLabel("", true);
        mcs_time = WidgetFactory.getInstance().createLabelField(metaData.getFieldAttrByName("mcs_time"),
                                                                metaData.getFieldByName("mcs_time"),
                                                                mcs_time_label,
                                                                null);

        // Entry Number Label
        entry_no_label = WidgetFactory.getInstance().createLabel("", true);
        entry_no = WidgetFactory.getInstance().createLabelField(metaData.getFieldAttrByName("entry_no"),
                                                                metaData.getFieldByName("entry_no"),
                                                                entry_no_label,
                                                                null);

        // RxSq
        rx_squelch_type_label = WidgetFactory.getInstance().createLabel("");
        // The squelch type and access labels are created without the true flag used for the header
        // and entry number labels.
        rx_squelch_type = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("rx_squelch_type"),
                                                                     metaData.getFieldByName("rx_squelch_type"),
                                                                     rx_squelch_type_label,
                                                                     null);
        // The code combo boxes get a null label; in the popup the "Freq/Code" column header stands
        // in for their labels.
        rx_code = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("rx_code"),
                                                             metaData.getFieldByName("rx_code"),
                                                             null,
                                                             null);

        // TxSq
        tx_squelch_type_label = WidgetFactory.getInstance().createLabel("");
        tx_squelch_type = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("tx_squelch_type"),
                                                                     metaData.getFieldByName("tx_squelch_type"),
                                                                     tx_squelch_type_label,
                                                                     null);
        tx_code = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("tx_code"),
                                                             metaData.getFieldByName("tx_code"),
                                                             null,
                                                             null);

        // Access
        access_label = WidgetFactory.getInstance().createLabel("");
        access = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("access"),
                                                            metaData.getFieldByName("access"),
                                                            access_label,
                                                            null);

        // MCS Entry
        ScrollableRegion region = metaData.getRegionbyName("mcs_entry");
        // The table's column set comes from the "mcs_entry" scrollable region. Columns are added
        // in display order, each with its own attributes and FieldInfo from that region.
        mcs_entry = WidgetFactory.getInstance().createFieldTable(metaData.getFieldAttrByName("mcs_entry"),
                                                                 region.toFieldInfo());
        // Add columns
        mcs_entry.addColumn(region.getFieldAttrByName("entry_no"),
                            region.getFieldByName("entry_no"),
                            VermontViewType.STRING_FIELD);
        // The entry number column above uses STRING_FIELD, while this column and all later ones
        // are display-only LABEL_FIELD columns.
        mcs_entry.addColumn(region.getFieldAttrByName("rx_sq"), region.getFieldByName("rx_sq"), VermontViewType.LABEL_FIELD);
        mcs_entry.addColumn(region.getFieldAttrByName("rx_code"), region.getFieldByName("rx_code"), VermontViewType.LABEL_FIELD);
        mcs_entry.addColumn(region.getFieldAttrByName("tx_sq"), region.getFieldByName("tx_sq"), VermontViewType.LABEL_FIELD);
        mcs_entry.addColumn(region.getFieldAttrByName("tx_code"), region.getFieldByName("tx_code"), VermontViewType.LABEL_FIELD);
        mcs_entry.addColumn(region.getFieldAttrByName("access"), region.getFieldByName("access"), VermontViewType.LABEL_FIELD);
        // Time used and number of calls are the last two columns, after the access column.
        mcs_entry.addColumn(region.getFieldAttrByName("time_used"),
                            region.getFieldByName("time_used"),
                            VermontViewType.LABEL_FIELD);
        mcs_entry.addColumn(region.getFieldAttrByName("no_of_calls"),
                            region.getFieldByName("no_of_calls"),
                            VermontViewType.LABEL_FIELD);

        // Keep Dialog
        keep_dialog = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("keep_dialog"),
                                                                    metaData.getFieldByName("keep_dialog"),
                                                                    null,
                                                                    null);

        // Help Button in the Popup
        popupHelpButton = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"),
                                                                       POPUP_HELP_TAG);
        // Each press recomputes the help keyword from the field selected at that moment.
        popupHelpButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                showHelp();
            }
        });

        /*
         * Whenever the user hovers the mouse over this button without it owning the
         * focus, its keyboard focusability is turned off. When the mouse moves off,
         * the focusability is turned back on.
         */
        popupHelpButton.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseEntered(final MouseEvent me)
            {
                // A non-focusable button does not take keyboard focus when clicked. While the
                // mouse is over the help button, a click therefore leaves focus with the component
                // that already had it. If the button already owns focus, it stays focusable.
                if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != popupHelpButton)
                {
                    popupHelpButton.setFocusable(false);
                }
            }

            @Override
            public void mouseExited(final MouseEvent me)
            {
                // Focusability is restored on exit, so the button can still be reached by keyboard
                // traversal.
                popupHelpButton.setFocusable(true);
            }
        });

        // Help
        help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"),
                                                                   FORM_HELP_TAG);
        // Clear Accounting
        clear_accntng_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("clear_accntng"),
                                                                                  null);
        // Modify User
        modify_user_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("modify_user"),
                                                                                null);
        // Save Report
        save_report_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("save_report"),
                                                                                null);
        // Accept
        accept_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("accept"), null);

        // Cancel
        cancel_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("cancel"),
                                                                           new FormActionCode()
                                                                           {
                                                                               // The cancel action runs in three steps. It first
                                                                               // clears the pending popup flag of the selected
                                                                               // field's combo box, then returns true, then clears
                                                                               // focus and the current selection after the action.
                                                                               @Override
                                                                               public boolean prePerformFormAction()
                                                                               {
                                                                                   // getFieldComponent maps the selected FieldInfo back
                                                                                   // to its registered widget. A null selection, or a
                                                                                   // widget that is not an RssComboBox, is left
                                                                                   // untouched.
                                                                                   FieldInfo fieldInfo = RssWindowHandler.getInstance().getCurrentlySelectedField();
                                                                                   if (fieldInfo != null)
                                                                                   {
                                                                                       JComponent component =
                                                                                               getFieldComponent(fieldInfo);
                                                                                       if (component instanceof RssComboBox)
                                                                                       {
                                                                                           ((RssComboBox)component).clearShouldShowPopup();
                                                                                       }
                                                                                   }
                                                                                   return true;
                                                                               }

                                                                               @Override
                                                                               public void postPerformFormAction()
                                                                               {
                                                                                   // Clearing the focus and selection after cancel
                                                                                   // means the next help lookup or cancel starts with
                                                                                   // no selected field.
                                                                                   WidgetFocusListener.clearRssFocus();
                                                                                   RssWindowHandler.getInstance().setCurrentlySelectedField(null);
                                                                               }
                                                                           });

        // This uses the same hover rule as the popup help button: a mouse click on cancel does not
        // take keyboard focus unless cancel already holds it.
        cancel_button.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseEntered(final MouseEvent me)
            {
                if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != cancel_button)
                {
                    cancel_button.setFocusable(false);
                }
            }

            @Override
            public void mouseExited(final MouseEvent me)
            {
                cancel_button.setFocusable(true);
            }
        });

        // invokeLater defers opening the dialog until the current action event has been fully
        // handled. Showing a modal dialog blocks the calling code until the dialog closes.
        modify_user_button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        showPopup();
                    }
                });
            }
        });

        // This runs alongside the form action code passed to the factory and closes the dialog.
        // The dialog can be reopened by showPopup.
        cancel_button.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                m_popupDialog.dispose();
            }
        });

        // The window's close control does nothing. In this class the dialog is closed only by the
        // cancel listener and by modelChanged.
        m_popupDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    }

    /**
     * Closes the popup dialog when the keep_dialog field becomes invisible.
     */
    @Override
    public void modelChanged()
    {
        // The base class handles the model change first; this override only adds the check that
        // closes the popup.
        super.modelChanged();
        // If fetching the first changed field throws, fieldChanged stays null and the loop is
        // skipped.
        FieldInfo fieldChanged = null;

        try
        {
            // DataHandler supplies changed fields as a cursor: the first one from
            // getFirstFieldChanged, then each following one from getNextFieldChanged until null.
            fieldChanged = DataHandler.getInstance().getFirstFieldChanged();
        }
        catch (NoFormPresentException e)
        {
            log.error("Unable to get the field to update. No form is present.",
                      e);
        }

        while (fieldChanged != null)
        {
            // All three conditions must hold to close the dialog: the field is keep_dialog, the
            // dialog is showing, and the field is now marked invisible. A keep_dialog change while
            // the dialog is hidden is ignored.
            if (fieldChanged.getFieldName().equals("keep_dialog") && m_popupDialog.isVisible()
                && !fieldChanged.isVisible())
            {
                m_popupDialog.dispose();
                // After closing the dialog, the remaining changed fields are not walked.
                break;
            }

            try
            {
                fieldChanged = DataHandler.getInstance().getNextFieldChanged();
            }
            catch (NoFormPresentException e)
            {
                // Either exception ends the loop by setting the cursor to null.
                fieldChanged = null;
                log.error("Unable to get the next field to update. No form is present.");
            }
            catch (RssCoreException e)
            {
                fieldChanged = null;
                log.error("Unable to get the next field to update.",
                          e);
            }
        }
    }

    /**
     * Shows help for the currently selected field
     */
    void showHelp()
    {
        // The popup's own help tag is the fallback. For example, a selected field whose help tag
        // is non-empty replaces it, while a null selection or a null or empty tag keeps
        // POPUP_HELP_TAG.
        String helpTag = POPUP_HELP_TAG;
        FieldInfo selectedField = RssWindowHandler.getInstance().getCurrentlySelectedField();

        if (selectedField != null)
        {
            String fieldHelpTag = selectedField.getHelpTag();

            if (fieldHelpTag != null && !fieldHelpTag.equals(""))
            {
                helpTag = fieldHelpTag;
            }
        }

        // The chosen tag is stored as the "HELP_KEYWORD" client property of the popup help button,
        // so it is the value read from that button.
        popupHelpButton.putClientProperty("HELP_KEYWORD", helpTag);
    }

    /**
     * Packs the dialog to its preferred size, centres it over the main shell frame and shows it.
     * Because the dialog is modal, the show call returns only once the dialog is hidden or
     * disposed.
     */
    private void showPopup()
    {
        m_popupDialog.pack();
        m_popupDialog.setLocationRelativeTo(RssMain.getInstance());
        m_popupDialog.show();
    }
}
