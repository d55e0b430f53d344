/*
 * Serves as the single shared entry point between the user interface and the bridge layer.
 * getInstance creates the one instance together with its form and codeplug controllers and
 * initializes the bridge. The query methods then forward to static DataStoreIf calls and reshape
 * the results into FieldInfo, RSSItemInfo and ButtonActionInfo objects. Form-related queries take
 * the current form's name, fields and buttons from the FormController, so their results depend on
 * whatever form that controller holds. Archive attributes are cached in a static field, and
 * alertChange tells registered Observable observers that state has changed.
 */
package rss.datahandling;

import java.util.Observable;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

import rss.bridge.ArchiveAttributes;
import rss.bridge.BridgeInitializers;
import rss.bridge.ButtonItem;
import rss.bridge.CodeplugHeaderInformation;
import rss.bridge.CodeplugVersionInformation;
import rss.bridge.DataStoreIf;
import rss.bridge.DevHandlerIf;
import rss.bridge.MenuItem;
import rss.bridge.OutputModuleIf;
import rss.bridge.RssInformation;
import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.RSSItemInfo;
import rss.rssexceptions.NoCodeplugPresentException;
import rss.rssexceptions.NoFormPresentException;
import rss.rssexceptions.RssCoreException;
import rss.util.CodeplugUtilities;

public class DataHandler extends Observable
{
        static private Logger log = Logger.getLogger(DataHandler.class.
            getName());
        /**
         * Holds the single instance, created lazily by getInstance; because the constructor is
         * private, every DataHandler in use comes from here.
         */
        private static DataHandler m_instance;

        /**
         * Created together with m_instance in getInstance and held statically, so every instance
         * method can use it without a null check.
         */
        private static FormController form_controller;

        private static CpController cp_controller;

        /**
         * Cache for getArchiveAttributes; null means the next read fetches the attributes from
         * DataStoreIf again.
         */
        private static ArchiveAttributes p_ArchiveAttributes = null;

        /**
         * Private so that getInstance is the only way to obtain an instance and the controllers
         * are always built alongside it.
         */
        private DataHandler()
        {
                if (log.isDebugEnabled())
                {
                        log.debug("DataHandler");
                }
        }

        /**
         * This method perform initialization for output and device handler
         * initialization
         * @param output OutputModuleIf, Output module
         * @param dev DevHandlerIf, Device handler
         */
        public void setCoreInterface(OutputModuleIf output, DevHandlerIf dev)
        {
                // A native library that cannot be linked raises UnsatisfiedLinkError; it is
                // caught, shown to the user and logged rather than propagated, so the caller
                // continues even if one or both setters did not complete.
                try
                {
                        BridgeInitializers.setOutputModule(output);
                        BridgeInitializers.setDeviceHandler(dev);
                }
                catch (UnsatisfiedLinkError errLink)
                {
                        JOptionPane.showMessageDialog(null,
                            "Error loading the library. Please check the system installation",
                            "Error", JOptionPane.ERROR_MESSAGE);
                        log.error("Error initializing bridge: " +
                            errLink.getMessage(), errLink);

                }
        }

        /**
         * @return DataHandler
         */
        public static DataHandler getInstance()
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getInstance");
                }
                // The controllers are constructed only after m_instance is assigned because they
                // are given the new instance. If BridgeInitializers.init throws, the user sees a
                // dialog and the error is logged, but the instance is still kept and returned, so
                // later calls find m_instance set and do not retry the initialization.
                if (m_instance == null)
                {
                        m_instance = new DataHandler();
                        form_controller = new FormController(m_instance);
                        cp_controller = new CpController(m_instance);
                        p_ArchiveAttributes = null;
                        try
                        {
                                BridgeInitializers.init();
                                log.debug("Bridge initialized");
                        }
                        catch (RssCoreException e)
                        {
                                JOptionPane.showMessageDialog(null,
                                    "Error loading the library. Please check the system installation",
                                    "Error", JOptionPane.ERROR_MESSAGE);
                                log.error("Error initializing bridge: " +
                                    e.getMessage(), e);
                        }
                }
                if (log.isDebugEnabled())
                {
                        log.debug("Exit getInstance");
                }
                return m_instance;
        }

        /**
         * @param p_FieldName
         * @param p_ListID
         * @param position
         * @throws NoFormPresentException
         * @return FieldInfo
         */
        public FieldInfo getFieldInfo(String p_FieldName, int p_ListID,
            int position) throws NoFormPresentException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getFieldInfo, Field Name: " + p_FieldName);
                }
                // The name check runs before the form-presence check, and the data store is
                // queried only after both pass; list ID and position are passed through unchanged.
                DhUtil.checkNameNotNull(p_FieldName);
                DhUtil.checkFormPresent();
                return DataStoreIf.getConfigurationField(p_FieldName,
                    p_ListID, position);
        }

        /**
         * @throws NoFormPresentException
         * @return FieldInfo
         */
        public FieldInfo getFirstFieldChanged() throws NoFormPresentException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getFirstFieldChanged");
                }
                // Starts from the form's first field; if the form yields none, falls back to the
                // next scroll-region field. The found field's name, row and column go to
                // getFieldInfo as name, list ID and position, so a field at row 2, column 5 is
                // looked up with p_ListID 2 and position 5. The fresh info is written back into
                // the form's field through update and also returned. The result is null when
                // neither source yields a field.
                FieldInfo changedField = form_controller.getFormInfo().
                    getFirstField();
                FieldInfo info = null;
                if ( changedField== null)
                {
                        //Fall back to the scroll region fields
                        changedField = getNextScrollRegionField();
                }
                if(changedField != null)
                {
                        info = getFieldInfo(changedField
                        .getFieldName(), changedField.getRow(),changedField.getColumn());
                        changedField.update(info);
                }

                return info;
        }

        /**
         * @throws NoFormPresentException
         * @return FieldInfo
         */
        public FieldInfo getNextFieldChanged()
                throws NoFormPresentException ,RssCoreException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getNextFieldChanged");
                }
                // Works like getFirstFieldChanged, but advances with getNextField instead of
                // starting at getFirstField. A null return means both getNextField and
                // getNextScrollRegionField returned null.
                FieldInfo changedField = form_controller.getFormInfo().
                    getNextField();
                FieldInfo info = null;
                if (changedField == null)
                {
                        //Fall back to the scroll region fields
                        changedField = getNextScrollRegionField();
                }
                if(changedField != null)
                {
                        info = getFieldInfo(changedField
                        .getFieldName(), changedField.getRow(),changedField.getColumn());
                        changedField.update(info);
                }
                return info;
        }

        /**
         * @return FieldInfo
         */
        private FieldInfo getNextScrollRegionField()
        {
                // Fallback source shared by getFirstFieldChanged and getNextFieldChanged when the
                // form's own field sequence yields null.
                return form_controller.getFormInfo().getNextScrollRegionField();
        }

        /**
         * @return RSSItemInfo[]
         */
        public RSSItemInfo[] getConfigTreeInfo()
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getConfigTreeInfo");
                }
                RSSItemInfo[] info = null;
                // Builds one RSSItemInfo per menu item, in the same order, copying the enabled
                // flag, name, label and visibility. A null menu array gives a null result, while
                // an empty one gives an empty array.
                MenuItem[] MenuItemsInfo = DataStoreIf.getMenuItems();
                if (MenuItemsInfo != null)
                {
                        int size = MenuItemsInfo.length;
                        info = new RSSItemInfo[size];

                        for (int i = 0; i < size; i++)
                        {
                                info[i] = new RSSItemInfo(MenuItemsInfo[i].
                                    isEnable(),
                                    MenuItemsInfo[i].getName(),
                                    MenuItemsInfo[i].getLabel());

                                info[i].setVisible(MenuItemsInfo[i].isVisible());
                        }
                }
                return info;
        }

        /**
         * @return RSSItemInfo[]
         */
        public RSSItemInfo[] getServiceTreeInfo()
        {
                RSSItemInfo[] m_info;

                // The service list is fixed. A comparator codeplug gets five screens, with
                // Diagnostics but without Metering or Test And Measurement; any other codeplug
                // gets six. Every entry is enabled and visible, and its label equals its name.
                boolean m_IsComparatorCP = DataStoreIf.isComparatorCPLoaded();

                if (m_IsComparatorCP)
                {
                        m_info = new RSSItemInfo[5];
                        m_info[0] = createServiceRSSItemInfo("Version Screen");
                        m_info[1] = createServiceRSSItemInfo("Alignment Screen");
                        m_info[2] = createServiceRSSItemInfo(
                            "Status Report Screen");
                        m_info[3] = createServiceRSSItemInfo(
                            "Status Panel Screen");
                        m_info[4] = createServiceRSSItemInfo(
                            "Diagnostics Screen");
                }
                else
                {
                        m_info = new RSSItemInfo[6];
                        m_info[0] = createServiceRSSItemInfo("Version Screen");
                        m_info[1] = createServiceRSSItemInfo("Alignment Screen");
                        m_info[2] = createServiceRSSItemInfo("Metering Screen");
                        m_info[3] = createServiceRSSItemInfo(
                            "Status Report Screen");
                        m_info[4] = createServiceRSSItemInfo(
                            "Test And Measurement Screen");
                        m_info[5] = createServiceRSSItemInfo(
                            "Status Panel Screen");
                }
                return m_info;
        }

        /**
         * @return String, Current form name
         */
        public String getCurrentFormName()
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getCurrentFormName");
                }
                return form_controller.getFormName();
        }

        /**
         * Returns the codeplug field value
         * @param fieldname String
         * @throws RssCoreException This exception is thrown when the query to
         * rsscore fails
         * @return String Value of the field
         */
        public String getCodeplugFieldValue(String fieldname)
                throws RssCoreException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getCodeplugFieldValue");
                }
                // A null answer from the data store becomes an RssCoreException with no message,
                // so this method never returns null.
                String value = DataStoreIf.getCodeplugFieldValue(fieldname);
                if (value == null)
                {
                        throw new RssCoreException();
                }
                return value;
        }

        /**
         * Returns the value of a codeplug field for the given row.
         * @param strFieldName  String
         * @param rowId int    row identifier
         * @return String Value of the field
         * @throws RssCoreException
         */

        public String getCodeplugFieldValue(String strFieldName, int rowId)
                throws RssCoreException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getCodeplugFieldValue with row index");
                }
                // The data store takes the row first and the field name second, the reverse of
                // this method's parameter order.
                String value = DataStoreIf.getIndexedCodeplugFieldValue(rowId,
                    strFieldName);
                if (value == null)
                {
                        throw new RssCoreException();
                }
                return value;

        }

        public ButtonActionInfo[] getButtonActionInfo()
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getButtonActionInfo");
                }
                // Buttons reported by the data store for the current form are matched by key
                // action against the buttons the form info holds. Each match gets its enabled
                // state and visibility updated in place, and each unmatched name is logged as
                // fatal and skipped. The form info's full button array is returned, so buttons the
                // store did not report, or every button when the store returns null, keep their
                // previous state.
                ButtonItem[] buttonItemsInfo = DataStoreIf.getButtonItems(form_controller.getFormName());
                if (buttonItemsInfo != null)
                {
                        int size = buttonItemsInfo.length;
                        for (int i = 0; i < size; i++)
                        {
                                ButtonActionInfo buttonInfo = form_controller
                                                                .getFormInfo().getButtonByName(buttonItemsInfo[i].getKeyAction());
                                if(buttonInfo != null) {
                                    
                                    buttonInfo.setActionEnabled(buttonItemsInfo[i]
                                                .getState());
                                buttonInfo.setButtonVisible(buttonItemsInfo[i]
                                                .getVisibility());
                            }
                              else
                              {
                                  log.fatal("Button name received from rsscore not found in DH: " + buttonItemsInfo[i].getKeyAction());   
                              }
                        }
                }
                return form_controller.getFormInfo().getButtons();
        }
        /**
         * @return CodeplugVersionInformation details
         */
        public CodeplugVersionInformation getVersionInfo()
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getVersionInfo");
                }
                return DataStoreIf.getVersionInfo();
        }

        /**
         * @return RssInformation details
         */
        public RssInformation getRssInfo()
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getVersionInfo");
                }
                return DataStoreIf.getRssInformation();
        }

        /**
         * @return CodeplugHeaderInformation information
         */
        public CodeplugHeaderInformation getCodeplugHeader()
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getCodeplugHeader");
                }
                // Reads the header from a fresh getCodeplugAttributes call, not from the cached
                // p_ArchiveAttributes, so a value set through setArchiveAttributes does not affect
                // it.
                return DataStoreIf.getCodeplugAttributes().
                    getCodeplugHeaderInformation();
        }

        /**
         * @throws NoCodeplugPresentException
         * @return int
         */
        public int getCodeplugSize() throws NoCodeplugPresentException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getCodeplugSize");
                }
                // The size is queried only after DhUtil confirms the codeplug is ready; otherwise
                // the declared NoCodeplugPresentException path applies.
                DhUtil.checkCpReady();
                return DataStoreIf.getCodeplugSize();
        }

        /**
         * @return Latest codeplug version present
         */
        public String getLatestCodeplugVersion()
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getLatestCodeplugVersion");
                }
                // The raw version from the data store is passed through
                // CodeplugUtilities.getConvertedCPVer before it is returned.
                return CodeplugUtilities.getConvertedCPVer(
                    DataStoreIf.getLatestCodeplugVersion());
        }

        /**
         * @return ArchiveAttributes
         */
        public ArchiveAttributes getArchiveAttributes()
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getArchiveAttributes");
                }
                // Fetches once and then returns the same cached object on every call until
                // setArchiveAttributes replaces it.
                if (p_ArchiveAttributes == null)
                {
                        p_ArchiveAttributes = DataStoreIf.getCodeplugAttributes();
                }
                return p_ArchiveAttributes;
        }

        /**
         * @param p_ArchAtt ArchiveAttributes
         */
        public void setArchiveAttributes(ArchiveAttributes p_ArchAtt)
        {
                // Replaces the cache used by getArchiveAttributes; passing null makes the next
                // getArchiveAttributes call fetch from DataStoreIf again.
                p_ArchiveAttributes = p_ArchAtt;
        }

        /**
         * @return maximum codeplug size
         */
        public int getMaxCodeplugSize()
        {
                if (log.isDebugEnabled())
                {
                        log.debug("getMaxCodeplugSize");
                }
                return DataStoreIf.getMaxCodeplugSize();
        }

        /**
         * This method returns the form controller
         * @return FormController
         */
        public FormController getFormController()
        {
                return form_controller;
        }

        /**
         * This method returns the codeplug controller
         * @return CpController
         */
        public CpController getCpController()
        {
                return cp_controller;
        }

        /**
         * This method returns the form state
         * @return int
         */
        public int getFormState()
        {
                // Form state is kept only by the form controller; DataHandler just delegates both
                // reads and writes.
                return form_controller.getFormState();
        }

        /**
         * This method sets the form state
         * @param p_FormState int
         */
        public void setFormState(int p_FormState)
        {
                form_controller.setFormState(p_FormState);
        }

        public void alertChange()
        {
                if (log.isDebugEnabled())
                {
                        log.debug("alertChange");
                }
                // setChanged must come first, because Observable.notifyObservers does nothing
                // unless the changed flag is set, and it clears the flag after notifying.
                // Observers receive a null argument.
                this.setChanged();
                this.notifyObservers();
                if (log.isDebugEnabled())
                {
                        log.debug("Exit alertChange");
                }
        }

        private RSSItemInfo createServiceRSSItemInfo(String p_Name)
        {
                // Builds an enabled, visible entry whose label is the same string as its name, as
                // used for every service-tree item.
                RSSItemInfo p_Info = new RSSItemInfo();
                p_Info.setEnable(true);
                p_Info.setVisible(true);
                p_Info.setName(p_Name);
                p_Info.setLabel(p_Name);

                return p_Info;
        }
}
