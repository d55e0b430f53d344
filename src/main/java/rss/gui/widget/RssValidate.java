package rss.gui.widget;

import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.rssexceptions.WidgetValidationException;

/**
 * The Interface to validate a specific Widget.
 */
public interface RssValidate {

    /** The Validation Error Message. */
      public static final String VALIDATION_CONFIRM_MSG = "\r\n"
          + "Do you want to fix the value? "
          + "Press \"No\""
          + " to put back the original value.";

      /** The Validation Error Dialog title. */
      public static final String VALIDATION_ERRDIALOG_TITLE =
                                     "Validation Error";

    /**
     * Method used to validate a widget.
     * @return True if the method is valid otherwise false.
     * @throws WidgetValidationException Thrown
     * if the value of a widget is outside of the
     * fixed minimum or maximum.
     */
     boolean validateWidget() throws WidgetValidationException;


    /**
     * Method to update each widget according to the FieldAttribute.
     * The FieldAttribute must have been previously set!
     * @see RssValidate#setFieldInfo
     */
    public void updateComponent();


    /**
     * Method to associate a FieldInfo to a widget.
     * @param fieldInfo FieldInfo given as a reference that
     * will hold all value and conditional set/get
     * information related to the field.
     */
    public void setFieldInfo(final FieldInfo fieldInfo);


    /**
     * Method to return the associated FieldInfo of a widget.
     * @return The instance of FieldInfo corresponding to
     * the widget. Can return null if no FieldInfo has been
     * set to the widget.
     */
    public FieldInfo getFieldInfo();


    /**
     * Method to return the associated FieldAttribute of a widget.
     * @return The instance of FieldAttribute corresponding to
     * the widget. Can return null if no FieldAttribute has been
     * set to the widget.
     */
    public FieldAttribute getFieldAttribute();

}
