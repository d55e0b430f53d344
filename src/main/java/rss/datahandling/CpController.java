package rss.datahandling;

import java.io.File;

import org.apache.log4j.Logger;

import rss.bridge.ArchiveAttributes;
import rss.bridge.BridgeController;
import rss.rssexceptions.FormBusyException;
import rss.rssexceptions.NoCodeplugPresentException;
import rss.rssexceptions.RssCoreException;

public class CpController
{

        static private Logger log = Logger.getLogger(CpController.class.
            getName());

        private DataHandler dataHandler = null;

        /**
         * Initializes the Controller
         * @param dataHandler DataHandler object
         */
        public CpController(DataHandler dataHandler)
        {
                if (log.isDebugEnabled())
                {
                        log.debug("CpController");
                }
                this.dataHandler = dataHandler;
        }

        /**
         * Loads configuration settings from radio
         * @exception FormBusyException This exception is thrown when the form is
         *  busy
         * @return int
         */
        public int loadConfigurationFromDevice() throws FormBusyException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("loadConfigurationFromDevice");
                }
                DhUtil.checkCpLoadable();
                dataHandler.setArchiveAttributes(null);
                int ret_val = BridgeController.loadConfigurationFromDevice();
                ArchiveAttributes arch_att = dataHandler.getArchiveAttributes();
                if (arch_att != null)
                {
                        dataHandler.setFormState(-1);
                }
                if (log.isDebugEnabled())
                {
                        log.debug("Exit loadConfigurationFromDevice");
                }
                return ret_val;
        }

        /**
         * Saves configuration settings to radio
         * @exception NoCodeplugPresentException This exception is thrown when
         * the codeplug is not loaded
         * @exception FormBusyException This exception is thrown when the form is
         *  busy
         * @return int
         */
        public int saveConfigurationToDevice() throws NoCodeplugPresentException
        ,
                FormBusyException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("saveConfigurationToDevice");
                }
                DhUtil.checkCpReady();
                DhUtil.checkFormFree();
                int ret_val = BridgeController.saveConfigurationToDevice();

                if (log.isDebugEnabled())
                {
                        log.debug("Exit saveConfigurationToDevice");
                }
                return ret_val;
        }

        /**
         * Loads configuration settings from an codeplug file
         * @param filename File
         * @exception FormBusyException This exception is thrown when the form is
         *  busy
         * @return int
         */
        public int loadConfigurationFromFile(File filename)
                throws FormBusyException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("loadConfigurationFromFile");
                }
                DhUtil.checkCpLoadable();
                String name = filename.getName();
                String path = filename.getParent();
                dataHandler.setArchiveAttributes(null);
                int ret_val = BridgeController.loadConfigurationFromFile(name,
                    path);
                if (ret_val == 0)
                {
                        dataHandler.setFormState(-1);
                }
                if (log.isDebugEnabled())
                {
                        log.debug("Exit loadConfigurationFromFile");
                }
                return ret_val;
        }

        /**
         * Save configuration settings to file
         * @param filename File
         * @param override boolean, passed to the bridge as 1 when true,
         * otherwise 0
         * @exception NoCodeplugPresentException This exception is thrown when
         * the codeplug is not loaded
         * @exception FormBusyException This exception is thrown when the form is
         *  busy
         * @return int
         */
        public int saveConfigurationToFile(File filename,boolean override)
                throws NoCodeplugPresentException,
                FormBusyException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("saveConfigurationToFile");
                }
                DhUtil.checkCpReady();
                DhUtil.checkFormFree();
                String name = filename.getName();
                String path = filename.getParent();
                ArchiveAttributes arch_att = dataHandler.
                    getArchiveAttributes();
                int overWrite=0;
                if(override)
                        overWrite=1;
                int ret_val = BridgeController.saveConfigurationToFile(name,
                    path, arch_att,overWrite);
                if (log.isDebugEnabled())
                {
                        log.debug("Exit saveConfigurationToFile");
                }
                return ret_val;
        }

        /**
         * Saves configuration settings to txt file
         * @param filename String
         * @param path String
         * @param invisibleFlag boolean
         * @exception NoCodeplugPresentException This exception is thrown when
         * the codeplug is not loaded
         * @exception FormBusyException This exception is thrown when the form is
         *  busy
         * @exception RssCoreException This exception is thrown when the saving
         * of codeplug report fails.
         * @return boolean
         */
        public boolean saveCodeplugReport(String filename, String path,
            boolean invisibleFlag) throws NoCodeplugPresentException,
                FormBusyException, RssCoreException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("saveCodeplugReport");
                }
                DhUtil.checkCpReady();
                DhUtil.checkFormFree();
                boolean proceed = BridgeController.saveCodeplugReport(filename,
                    path, invisibleFlag);
                if (proceed == false)
                {
                        throw new RssCoreException();
                }
                if (log.isDebugEnabled())
                {
                        log.debug("Exit saveCodeplugReport");
                }
                return proceed;
        }

        /**
         * Upgrades a codeplug
         * @exception NoCodeplugPresentException This exception is thrown when
         * the codeplug is not loaded
         * @exception FormBusyException This exception is thrown when the form is
         *  busy
         * @exception RssCoreException This exception is thrown when the
         * upgrading of codeplug fails.
         */
        public void upgradeCodeplug() throws NoCodeplugPresentException,
                FormBusyException, RssCoreException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("upgradeCodeplug");
                }
                DhUtil.checkCpReady();
                DhUtil.checkFormFree();
                ArchiveAttributes arch_att = dataHandler.
                    getArchiveAttributes();
                String current_comment = arch_att.getComment();
                dataHandler.setArchiveAttributes(null);
                boolean result = BridgeController.upgradeCodeplug();
                if (result == false)
                {
                        throw new RssCoreException();
                }
                else
                {
                        arch_att = this.dataHandler.getArchiveAttributes();
                        arch_att.setComment(current_comment);
                }
                dataHandler.alertChange();
                if (log.isDebugEnabled())
                {
                        log.debug("Exit upgradeCodeplug");
                }
        }

        /**
         * Checks the codeplug for wildcard
         * @exception NoCodeplugPresentException This exception is thrown when
         * the codeplug is not loaded
         * @return boolean
         */
        public boolean checkWildcard() throws NoCodeplugPresentException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("checkWildcard");
                }
                DhUtil.checkCpReady();
                boolean result = BridgeController.checkWildcard();
                if (log.isDebugEnabled())
                {
                        log.debug("Exit checkWildcard");
                }
                return result;
        }

        /**
         * This method merges the wildcard codeplug into the loaded codeplug
         * @param fileToMerge
         * @throws NoCodeplugPresentException
         * @throws FormBusyException
         * @throws RssCoreException
         */
        public void mergeWildcard(File fileToMerge)
                throws NoCodeplugPresentException,
                FormBusyException, RssCoreException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("mergeWildcard");
                }
                DhUtil.checkCpReady();
                DhUtil.checkFormFree();
                boolean result = BridgeController.mergeWildcard(fileToMerge.
                    getName(), fileToMerge.getParent());
                if (result == false)
                {
                        throw new RssCoreException();
                }
                else
                {
                        dataHandler.alertChange();
                }
                if (log.isDebugEnabled())
                {
                        log.debug("Exit mergeWildcard");
                }
        }

        /**
         * Reads archive attributes from an codeplug file
         * @param filenaam String
         * @param pathnaam String
         * @return ArchiveAttributes
         */
        public ArchiveAttributes readArchiveAttributes(
            String filenaam, String pathnaam)
        {
                if (log.isDebugEnabled())
                {
                        log.debug("readArchiveAttributes. Filename: " +
                            filenaam + ", Filepath: " + pathnaam);
                }
                ArchiveAttributes arch_att = BridgeController.
                    readArchiveAttributes(filenaam, pathnaam);

                return arch_att;
        }
}
