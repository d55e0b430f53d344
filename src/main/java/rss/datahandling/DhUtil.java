package rss.datahandling;

import org.apache.log4j.Logger;

import rss.rssexceptions.FieldHasFocusException;
import rss.rssexceptions.FormBusyException;
import rss.rssexceptions.NoCodeplugPresentException;
import rss.rssexceptions.NoFormPresentException;

public class DhUtil
{
        static private Logger log = Logger.getLogger(DhUtil.class.getName());

        /**
         * Checks whether codeplug can be loaded
         * @throws FormBusyException This exception is thrown when the form is
         * busy
         */
        public static void checkCpLoadable() throws FormBusyException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("checkCpLoadable");
                }
                if (DataHandler.getInstance().getFormState() >
                    -1
                    )
                {
                        throw new FormBusyException();
                }
                if (log.isDebugEnabled())
                {
                        log.debug("Exit checkCpLoadable");
                }
        }

        /**
         * This method checks whether codeplug is available or not
         * @throws NoCodeplugPresentException This exception is thrown when
         * no codeplug is present
         */
        public static void checkCpReady() throws NoCodeplugPresentException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("checkCpReady");
                }
                if (DataHandler.getInstance().getFormState() ==
                    -2
                    )
                {
                        throw new NoCodeplugPresentException();
                }
                if (log.isDebugEnabled())
                {
                        log.debug("Exit checkCpReady");
                }
        }

        /**
         * This method checks whether form can be modified or not
         * @throws FormBusyException This exception is thrown when the form is
         * busy
         */
        public static void checkFormFree() throws FormBusyException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("checkFormFree");
                }
                DataHandler instance = DataHandler.getInstance();
                if ( (instance.getFormState() != -1) &&
                    instance.getFormState() !=
                    3
                    )
                {
                        throw new FormBusyException();
                }
                if (log.isDebugEnabled())
                {
                        log.debug("Exit checkFormFree");
                }
        }

        /**
         * @throws FieldHasFocusException This exception is thrown when a field
         * has the focus
         */
        public static void checkFieldFree() throws FieldHasFocusException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("checkFieldFree");
                }
                if (DataHandler.getInstance().getFormState() ==
                    2
                    )
                {
                        throw new FieldHasFocusException();
                }
                if (log.isDebugEnabled())
                {
                        log.debug("Exit checkFieldFree");
                }
        }

        /**
         * This method checks whether the given name is null or not
         * @param subMenuName String
         * @exception NullPointerException This exception is thrown when the
         * name is null
         */
        public static void checkNameNotNull(String subMenuName)
                throws NullPointerException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("checkNameNotNull");
                }
                if (subMenuName == null)
                {
                        throw new NullPointerException();
                }
                if (log.isDebugEnabled())
                {
                        log.debug("Exit checkNameNotNull");
                }
        }

        /**
         * This method checks whether form is present or not
         * @throws NoFormPresentException This exception is thrown when there is
         * no form present
         */
        public static void checkFormPresent() throws NoFormPresentException
        {
                if (log.isDebugEnabled())
                {
                        log.debug("checkFormPresent");
                }
                if (DataHandler.getInstance().getFormState() <=
                    -1
                    )
                {
                        throw new NoFormPresentException();
                }
                if (log.isDebugEnabled())
                {
                        log.debug("Exit checkFormPresent");
                }
        }

}
