package rss.gui.widget;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

import rss.controller.WidgetFocusListener;
import rss.gui.focuspolicy.RssTableFocusPolicy;
import rss.gui.widget.evt.RssTableWidgetListener;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;

/**
 * <p>
 * A component that can have a dynamic number of rows and columns. The header
 * (columns property) and the scroller (values) are put in two separate panels.
 * Those two panels make the column header and the viewport of a JScrollPane.
 * </p>
 * 
 * <p>
 * The FieldAttribute of a column(header) is set in the ClientProperty, with
 * the key FIELD_TABLE_ATTRIBUTE. The FieldInfo of a column(header) is set in
 * the ClientProperty, with the key FIELD_TABLE_INFO. The widget type of a
 * column is set in the ClientProperty, with the key FIELD_TABLE_WIDGET_TYPE.
 * </p>
 * 
 * <p>
 * The order of insertion of the components is important for the order of the
 * field focus traversal.
 * </p>
 * 
 * <p>
 * By default, all rows are displayed. If showAllRow is set to false, the
 * number of rows to display (5 by default) is used.
 * </p>
 * 
 * <p>
 * The adjustment of the scrollPane dimension is based on the number of rows to
 * display and the size of the scrollPane viewport. If the viewport is changed
 * (ie columns are added) without the number of rows displayed be increased, the
 * scrollPane dimension might not be adjusted properly.
 * </p>
 */
public class RssTable extends JPanel implements RssWidgetListener, RssValidate {

	/**
	 * These keys tie each header RssLabel to its column's FieldAttribute, FieldInfo and widget
	 * type; addRow reads them back to build new cells, so a label put in columnsProperty must
	 * carry all three.
	 */
	private final String FIELD_TABLE_ATTRIBUTE = "FIELD_TABLE_ATTRIBUTE";
	private final String FIELD_TABLE_INFO = "FIELD_TABLE_INFO";
	private final String FIELD_TABLE_WIDGET_TYPE = "FIELD_TABLE_WIDGET_TYPE";
	private final Insets INSETS = new Insets(0, 0, 0, 0);

	private static Logger log = Logger.getLogger(RssTable.class.getName());

	private FieldAttribute attribute;

	private FieldInfo info;

	private EventListenerList rssWidgetListener = new EventListenerList();

	/**
	 * One row is a Vector of field components.
	 */
	private Vector fields;

	/**
	 * An array of RssLabels
	 */
	private Vector columnsProperty;

	private JPanel headerPanel;

	private JPanel scrollerPanel;

	private JScrollPane scroller;

	private int defaultNbRowToDisplay = 5;

	private boolean showAllRow = true;

	private RssTableFocusPolicy focusPolicy;

	/**
	 * Cell to be updated. Its row/column are not -1/-1, so the updateComponent
	 * method knows that this FieldInfo should be used by a cell, not by the
	 * Table.
	 */
	private FieldInfo cellToUpdate;

	/**
	 * Constructor.
	 * 
	 * @param header
	 * @param info
	 */
	public RssTable(FieldAttribute header, FieldInfo info) {
		attribute = header;
		this.info = info;
		fields = new Vector();
		columnsProperty = new Vector();

		headerPanel = new JPanel();
		headerPanel.setLayout(new GridBagLayout());
		scrollerPanel = new JPanel();
		scrollerPanel.setLayout(new GridBagLayout());
		scroller = new JScrollPane();
		scroller.setBorder(null);
		// The header panel is the column header view, so it stays in place while the cell panel
		// scrolls vertically.
		scroller.setColumnHeaderView(headerPanel);
		scroller.setViewportView(scrollerPanel);
		// no horizontal scroll bar
		scroller.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		
		FlowLayout fl = new FlowLayout();
		fl.setHgap(0);
		fl.setVgap(0);
		setLayout(fl);
		add(scroller);

		setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		focusPolicy = new RssTableFocusPolicy();
		// The table is its own focus cycle, and the traversal order is the order in which cells
		// are inserted into focusPolicy.
		setFocusCycleRoot(true);
		setFocusTraversalPolicy(focusPolicy);
		addRssWidgetListener(new RssTableWidgetListener());
	}

	public void setTitledBorder(String title) {
		setBorder(BorderFactory.createTitledBorder(getBorder(), title));
	}

	/**
	 * @return Returns the attribute.
	 */
	public FieldAttribute getFieldAttribute() {
		return this.attribute;
	}

	/**
	 * @return Returns the info.
	 */
	public FieldInfo getFieldInfo() {
		return this.info;
	}

	public void setFieldInfo(FieldInfo fi) {
		// if row and column are -1, this fieldInfo is the Table's one
		if (fi.getRow() == -1 && fi.getColumn() == -1) {
			info = fi;
		}else{
			cellToUpdate = fi;
		}
	}

	/**
	 * Adapt the table features to model changes. Only rows added/deleted are
	 * taken in account. The Table's name and the columns are not changed.
	 */
	public void updateComponent() {
		// update only one cell of the table
		if(cellToUpdate != null){
			updateFieldTableField();
			// Cleared so the next call handles the table's row count again.
			cellToUpdate = null;
		} else {
			this.setEnabled(info.isEnabled());
			// update the Table's model change
			int rowDifference = getNumRow() - info.getRowCount();
			if (rowDifference < 0) {
				for (int i = 0; i < (-rowDifference); i++) {
					addRow();
				}
			} else if (rowDifference != 0) {
				for (int i = 0; i < rowDifference; i++) {
					deleteRow();
				}
			}
		}

		// The table's visibility is fired even after a single cell update.
		if (info.isVisible()) {
			WidgetFocusListener.fireComponentRssVisible(this);
		} else {
			WidgetFocusListener.fireComponentRssHidden(this);
		}
	}

	/**
	 * Adapt the cell's component to model changes. The component is found with
	 * the row and column of the FieldInfo stored in cellToUpdate.
	 */
	private void updateFieldTableField() {
		JComponent component = getField(cellToUpdate.getRow(), cellToUpdate
				.getColumn());

		if (component == null) {
			log
					.error("Component to update ["
							+ cellToUpdate.getFieldName()
							+ "] is not found in config window");
		} else if (component instanceof RssValidate) {
			RssValidate c = (RssValidate) component;
			c.setFieldInfo(cellToUpdate);
			c.updateComponent();
			if (log.isDebugEnabled()) {
				log.debug("Component [" + cellToUpdate.getFieldName()
						+ "] updated");
			}

			// The cell must carry its header RssLabel under FIELD_LABEL, because adjustColumnWidth
			// reads the label's size.
			RssLabel headerLabel = (RssLabel) component
					.getClientProperty("FIELD_LABEL");
			adjustColumnWidth(component, headerLabel);
			adjustScrollerWidth();
			adjustScrollerHeight();
		} else {
			log.error("The component to update is NOT a RssValidate");
		}

	}

	/**
	 * A table is always valid. Nothing to validate. Return TRUE.
	 * 
	 * @return Always TRUE.
	 */
	public boolean validateWidget() {
		if (log.isDebugEnabled()) {
			log
					.debug("A field table validation has been asked. It is always valid.");
		}
		return true;
	}

	public void addRssWidgetListener(EventListener l) {
		rssWidgetListener.add(EventListener.class, l);
	}

	public EventListenerList getRssListenerList() {
		return rssWidgetListener;
	}

	public JComponent getField(int row, int column) {
		JComponent field = null;
		// An index at or past the end logs and yields null; row and column must not be negative.
		if (row < fields.size()) {
			Vector r = (Vector) fields.get(row);

			if (column < r.size()) {
				// For a text cell, the row holds the JTextField itself, not the panel that wraps
				// it.
				Object columnField = (Object) r.get(column);

				if (columnField instanceof JComponent)
					field = (JComponent) r.get(column);
				else
					log.error("The field on row [" + row + "] and column ["
							+ column + "] is not a JComponent.");
			} else {
				log.error("The column [" + column + "] doesn't exist.");
			}
		} else {
			log.error("The row [" + row + "] doesn't exist.");
		}

		return field;
	}

	/**
	 * Add a new column. The order of insertion of the columns is important. If
	 * rows already exist, a field is created in every row and inserted in the
	 * focus traversal policy after the last field of its row.
	 * 
	 * The FieldAttribute, the FieldInfo may not be null. An EmptyBorder is used
	 * for a header without label, a raised bevel border otherwise.
	 * 
	 * The association between the FieldInfo and the FieldAttribute is put
	 * through clientProperty.
	 * 
	 * @param a
	 *            the FieldAttribute.
	 * @param i
	 *            the FieldINfo.
	 * @param type
	 *            column's internal type.
	 */
	public void addColumn(FieldAttribute a, FieldInfo i, int type) {
		if (a == null) {
			log.error("Unable to add a column, the FieldAttribute is null.");
			return;
		}
		if (i == null) {
			log.error("Unable to add a column, the FieldInfo is null.");
			return;
		}
	    
		// ******** THE COLUMN'S HEADER
		RssLabel l;
		if (i.getLabel() == null) {
			l = new RssLabel("", JLabel.CENTER);
		} else {
			l = new RssLabel(i.getLabel(), JLabel.CENTER);
		}
    
		l.setFieldInfo(i);
		l.setEnabled(scrollerPanel.isEnabled());
		l.setHorizontalTextPosition(SwingConstants.CENTER);
    
		// set client properties for keeping initial informations
		l.putClientProperty(FIELD_TABLE_ATTRIBUTE, a);
		l.putClientProperty(FIELD_TABLE_INFO, i);
		l.putClientProperty(FIELD_TABLE_WIDGET_TYPE, new Integer(type));
		// A header with no text gets an empty border, so no empty bevel box is drawn.
		if (i.getLabel() == null || i.getLabel().length() == 0) {
			l.setBorder(BorderFactory.createEmptyBorder());
		} else {
			l.setBorder(BorderFactory.createRaisedBevelBorder());
		}
    
		// The new column's index is columnsProperty.size(), which stays valid for the whole method
		// because the header is appended to columnsProperty only at the end.
		headerPanel.add(l, getCst(columnsProperty.size(), 0));
    
		// ******** ADD THE FIELD IN EVERY ROW
		// create the field and add it on every row (with focus policy)
		if (getNumRow() != 0) {
			for (int r = 0; r < getNumRow(); r++) {
				Vector row = getRow(r);

				FieldInfo rowFieldInfo = new FieldInfo();
				// update first the row's fieldInfo. It could be overwritten
				// after that, but not here.
				rowFieldInfo.update(i);
				// give proper field name (is set to the table's name in the
				// model update)(update erase tableFieldName)
				rowFieldInfo.setFieldName(info.getFieldName());
				rowFieldInfo.setRow(r);
				// row.size() is read before the field is appended, so it is the new column's
				// index.
				rowFieldInfo.setColumn(row.size());
				
				// The type must be one createField handles; a null field would fail on setEnabled
				// below.
				JComponent field = createField(a, rowFieldInfo, type, l);
				// reflect the enabled state of the panel
				field.setEnabled(scrollerPanel.isEnabled());

				scrollerPanel.add(field, getCst(columnsProperty.size(), r));
				// get the index of the last field inside the focus traversal
				// array
				Component lastComponent = (Component) row.get(row.size() - 1);
				int indexLastComponent = focusPolicy
						.getComponentIndex(lastComponent);
				row.add(field);
				// a JLabel can't have the focus
				if (!(field instanceof JLabel)) {
					focusPolicy.addComponent(indexLastComponent + 1, field);
				}
				adjustColumnWidth(field, l);
			}
		}
    
		adjustScrollerWidth();
    
		// ********** ADD THE HEADER IN THE INTERNAL VECTOR
		// add the column's Header in the "cells" Array
		columnsProperty.add(l);
	}

	/**
	 * Add a new row with every field created. The RssLabel contains the
	 * informations about the column. The RssTable mostly contains the fields
	 * informations.
	 */
	public void addRow() {
		Vector row = new Vector();

		if (columnsProperty.size() > 0) {
			for (int column = 0; column < columnsProperty.size(); column++) {
				RssLabel headerLabel = (RssLabel) columnsProperty.get(column);

				FieldAttribute column_fieldAttribute = (FieldAttribute) headerLabel
						.getClientProperty(FIELD_TABLE_ATTRIBUTE);

				FieldInfo fieldInfo = new FieldInfo();

				FieldInfo csi = (FieldInfo) headerLabel
						.getClientProperty(FIELD_TABLE_INFO);
				// copy the information of the column.
				fieldInfo.update(csi);

				int widget_type = ((Integer) headerLabel
						.getClientProperty(FIELD_TABLE_WIDGET_TYPE))
						.intValue();

				// give proper field name (is set to the table's name in the
				// model update)(update erase tableFieldName)
				fieldInfo.setFieldName(info.getFieldName());
				// fields.size() is read before the row is appended, so it equals the new row's
				// index.
				fieldInfo.setRow(fields.size());
				fieldInfo.setColumn(column);

				JComponent field = createField(column_fieldAttribute, fieldInfo,
						widget_type, headerLabel);

				// reflect the enabled state of the panel
				field.setEnabled(scrollerPanel.isEnabled());

				// A JTextField is wrapped in a JPanel sized to the field, and
				// the panel is used as the cell.
				if (field instanceof JTextField) {
					JPanel fieldPanel = new JPanel();
					// The panel size starts at 0x0 and takes the field's preferred width and
					// height only where they exceed the empty panel's own size. Example: a 120x20
					// field gives a 120x20 panel.
					Dimension dim = new Dimension();
					// the dimension of the textfield
					if (fieldPanel.getPreferredSize().width < field
							.getPreferredSize().width)
						dim.width = field.getPreferredSize().width;
					if (fieldPanel.getPreferredSize().height < field
							.getPreferredSize().height)
						dim.height = field.getPreferredSize().height;
					fieldPanel.setPreferredSize(dim);
					fieldPanel.setMinimumSize(dim);
					fieldPanel.setLayout(new GridBagLayout());
					GridBagConstraints empty_c = new GridBagConstraints();
					// With NONE, the field keeps its own size and is centered in the panel.
					empty_c.fill = GridBagConstraints.NONE;
					fieldPanel.add(field, empty_c);
					// therefore, use the panel as the cell.
					adjustColumnWidth(fieldPanel, headerLabel);

					scrollerPanel.add(fieldPanel, getCst(column, getNumRow()));
				} else {
					if (field instanceof JLabel) {
						((JLabel)field).setHorizontalAlignment(SwingConstants.CENTER);
					}
					scrollerPanel.add(field, getCst(column, getNumRow()));
					adjustColumnWidth(field, headerLabel);
				}
				// The row always stores the field itself; deleteRow walks up to find the wrapping
				// panel.
				row.add(field);
				// a JLabel can't be request focus
				if (!(field instanceof JLabel)) {
					// Appending at the end keeps the focus order row by row, since rows are only
					// added at the end.
					focusPolicy.addComponent(field);
				}
			}
		}
		// add the new row in the Vector
		fields.add(row);

		adjustScrollerHeight();
	}

	/**
	 * Delete the last row. Every component of the row (or the panel wrapping
	 * it) is removed from the scroller panel and from the focus policy, then
	 * the row is removed.
	 */
	public void deleteRow() {
		// On an empty table, only the height adjustment runs.
		if (getNumRow() >= 1) {
			Vector row = getRow(getNumRow() - 1);
			for (int i = 0; i < row.size(); i++) {

				JComponent c = (JComponent) row.get(i);

				Component parent = c;
				// find the ancestor that is a direct child of the scroller
				// panel (a text field is wrapped in a panel)
				while (parent != null && parent.getParent() != scrollerPanel) {
					parent = parent.getParent();
				}
				if (parent == null) {
					log
							.error("Unable to remove the component ["
									+ c.getName()
									+ "], it seems that it is not in the table's scroller.");
				} else {
					scrollerPanel.remove(parent);
				}
				focusPolicy.removeComponent(c);
			}
			fields.remove(row);
		}
		adjustScrollerHeight();
	}
	
	public void adjustColumnWidth(JComponent field, RssLabel headerLabel) {
		
		// The header and the cell get the same width so both grids line up. Example: a field 80
		// wide under a header 60 wide widens the header to 80; a header 100 wide widens the field
		// to 100. The minimum size is set too, so the layout does not shrink them below this.
		if (field.getPreferredSize() != null && field.getPreferredSize().width >= headerLabel.getPreferredSize().width) {
			// the field is at least as wide as the header: the header takes
			// the field's width
			Dimension dim = new Dimension(field.getPreferredSize().width, headerLabel.getPreferredSize().height);
			headerLabel.setPreferredSize(dim);
			headerLabel.setMinimumSize(dim);
		} else {
			// the field takes the header's width
			Dimension dim = new Dimension(headerLabel.getPreferredSize().width, field.getPreferredSize().height);
			field.setPreferredSize(dim);
			field.setMinimumSize(dim);
		}
	}

	/**
	 * Adapt the width of the scroller to the scrollerPanel (or the header if
	 * the scrollerPanel is empty), keeping its current height.
	 */
	private void adjustScrollerWidth() {
		int width = scrollerPanel.getPreferredSize().width;
		// A width of 0 means there are no cells yet, so the header's width is used.
		if (width == 0) {
			// no field is into the scroller, takle some size: header
			width = headerPanel.getPreferredSize().width;
		}
		// 16 pixels are reserved for the vertical scroll bar. When showAllRow is true, the row
		// limit equals the row count, so this never adds.
		if (getNumRow() > getNbRowToDisplay()) {
			// there's a scroller
			width += 16;
		}
		// The current height is kept; only adjustScrollerHeight changes it.
		Dimension dim = new Dimension(width, scroller.getSize().height);
		scroller.setMinimumSize(dim);
		scroller.setPreferredSize(dim);
		scroller.setSize(dim);
	}

	/**
	 * Adapt the height of the scroller with the number of row to display. If
	 * the number of row exceeds it by more than one, the scroller is left as
	 * it is. */
	private void adjustScrollerHeight() {
		// When showAllRow is true, this branch always runs and the table shows every row. Example
		// with a limit of 5: 0 to 5 rows are sized to content plus header, a 6th row adds 16
		// pixels for the bar, and more rows leave the size unchanged.
		if (getNumRow() <= getNbRowToDisplay()) {
			int height = scrollerPanel.getPreferredSize().height + headerPanel.getPreferredSize().height;

			// adjust the width of the scroller, whether there are fields in the
			// table or not
			int width = scrollerPanel.getPreferredSize().width;
			if (width == 0) {
				// no field is into the scroller, takle some size: header
				width = headerPanel.getPreferredSize().width;
			}
			Dimension dim = new Dimension(width, height);
			scroller.setMinimumSize(dim);
			scroller.setPreferredSize(dim);
			scroller.setSize(dim);
		} else if (getNumRow() == getNbRowToDisplay() + 1) {
			// the vertical scroll bar appears (the number of row is increased)
			int width = scrollerPanel.getPreferredSize().width + 16;
			Dimension dim = new Dimension(width, scrollerPanel
					.getPreferredSize().height);
			scroller.setMinimumSize(dim);
			scroller.setPreferredSize(dim);
			scroller.setSize(dim);
		}
	}

	/**
	 * Returns the Vector of components at the proper index.
	 */
	private Vector getRow(int i) {
		return (Vector) fields.get(i);
	}

	/**
	 * Returns the number of row that the program has to bu used as reference
	 * for the viewport height. If the showAllRow variable is true, the number
	 * of row is the number of row in the table. Otherwise the number of row to
	 * display's value is extracted from the variable defaultNbRowToDisplay.
	 * 
	 * @return the number of row.
	 */
	private int getNbRowToDisplay() {
		if (showAllRow) {
			return fields.size();
		} else
			return defaultNbRowToDisplay;
	}

	/**
	 * Set the number of rows to display. It is used to adjust the size of the
	 * table when the showAllRow variable is set to "false" (it is true by
	 * default).
	 * 
	 * @param numOfRow
	 */
	public void setNbRowToDisplay(int numOfRow) {
		// This only matters when showAllRow is false, and it takes effect at the next row change.
		defaultNbRowToDisplay = numOfRow;
	}

	/**
	 * Set the table in "always increasing size" mode. If the showAllRow
	 * variable is set to "true", the table grows and grows. It has no
	 * scroller...
	 * 
	 * @param newMode
	 *            The new mode of the (true: full physical size; false: fixed
	 *            size with scroller).
	 */
	public void setShowAllRow(boolean newMode) {
		// This does not resize now; it takes effect at the next width or height adjustment.
		showAllRow = newMode;
	}

	/**
	 * @return the number of row(without the header of the columns).
	 */
	public int getNumRow() {
		return fields.size();
	}

	@Override
	public boolean requestFocusInWindow() {
		// set the first component of this panel in the focus policy
		Component c = focusPolicy.getFirstComponent(getFocusCycleRootAncestor());
		// When there is no focusable first cell, this reports success without moving focus.
		if (c != null && c instanceof JComponent) {
			return c.requestFocusInWindow();
		}else{
			return true;
		}
	}

	/**
	 * 
	 * @param attribute
	 * @param info
	 * @param type
	 * @return The field created for the type, or null if the type is
	 *         unsupported.
	 */
	private JComponent createField(FieldAttribute attribute, FieldInfo info, int type, RssLabel labelHeader) {

		// An unknown type logs and returns null.
		if (type == VermontViewType.CHECKBOX_FIELD) {
			return WidgetFactory.getInstance().createCheckBox(attribute, info, labelHeader);
		} else if (type == VermontViewType.CHOICE_LIST_FIELD) {
			return WidgetFactory.getInstance().createComboBox(attribute, info, labelHeader, null);
		} else if (type == VermontViewType.DATE_FIELD) {
			return WidgetFactory.getInstance().createDateField(attribute, info, labelHeader);
		} else if (type == VermontViewType.DECIMAL_FIELD) {
			return WidgetFactory.getInstance().createNumberField(attribute, info, labelHeader, null);
		} else if (type == VermontViewType.INTEGER_FIELD) {
			return WidgetFactory.getInstance().createNumberField(attribute, info, labelHeader, null);
		} else if (type == VermontViewType.SCROLLABLE_REGION_FIELD) {
			// A nested table is built without the column's header label.
			return WidgetFactory.getInstance().createFieldTable(attribute, info);
		} else if (type == VermontViewType.SHORT_INTEGER) {
			return WidgetFactory.getInstance().createNumberField(attribute, info, labelHeader, null);
		} else if (type == VermontViewType.STRING_FIELD) {
			return WidgetFactory.getInstance().createStringField(attribute, info, labelHeader, null);
		} else if (type == VermontViewType.TIME_FIELD) {
			return WidgetFactory.getInstance().createTimeField(attribute, info, labelHeader);
		} else if (type == VermontViewType.LABEL_FIELD) {
			return WidgetFactory.getInstance().createLabelField(attribute, info, labelHeader, null);
		} else {
			log.fatal("The type [" + type
					+ "] is unknown. No field will be created.");
			return null;
		}

	}

	private GridBagConstraints getCst(int x, int y) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = x;
		c.gridy = y;
		// Every header and cell gets the same weights, fill and padding, so that the header grid
		// and the cell grid stay aligned column by column.
		c.weightx = 1;
		c.weighty = 1;
		c.fill = GridBagConstraints.BOTH;
		c.insets = INSETS;
		c.anchor = GridBagConstraints.CENTER;
		c.ipadx = 10;
		return c;
	}
	/**
	 * Paint the border of a Table. If the info is null or if the info is set to
	 * visible, the border has mandatory to be painted. The super.paintBorder is
	 * called.
	 */
	@Override
	protected void paintBorder(Graphics g) {
		FieldInfo info = getFieldInfo();
		if (info == null) {
			// No fieldInfo, use default paint
			log
					.fatal("FieldInfo is null, default paint of the Table's border.");
			super.paintBorder(g);
		} else if (info.isVisible()) {
			// the Table is visible, the border has to be painted
			super.paintBorder(g);
		}
	}

	/**
	 * The method for painting the table. If the info is null or if the info is
	 * set to visible, the panel has to be painted. The super.paintComponent is
	 * called. If the info is set to hidden, the panel is filled with the
	 * background of the parent. The super.paintComponent is not called.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		FieldInfo info = getFieldInfo();
		if (info == null) {
			// No fieldInfo, use default paint
			log.fatal("FieldInfo is null, default paint of the Table.");
			super.paintComponent(g);
		} else if (info.isVisible()) {
			// the Table is visible, the panel has to be painted
			super.paintComponent(g);
		} else {
			// the Table is hidden, paint the background color
			g.setColor(getParent().getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}
	
	/**
	 * Paint the children of a Table. If the info is null or if the info is
	 * visible, the children of the Table has mandatory to be painted.
	 * The super.paintChildren is called.
	 */
	@Override
	protected void paintChildren(Graphics g) {
		FieldInfo info = getFieldInfo();
		if (info == null) {
			// No fieldInfo, use default paint
			log.fatal("FieldInfo is null, default paint of the Table's children.");
			super.paintChildren(g);
		} else if (info.isVisible()) {
			// the Table is visible, the children has to be painted
			super.paintChildren(g);
		} 
	}
}
