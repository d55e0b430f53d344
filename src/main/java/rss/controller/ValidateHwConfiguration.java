/*
 * Acts as a form action whose pre step checks the hardware connection by opening it through
 * ConnectionService; the post step only writes a debug log.
 */
package rss.controller;

import org.apache.log4j.Logger;

import rss.comm.cs.ConnectionService;
import rss.util.RSSException;

/**
 * This class verifies the connection.
 */
public class ValidateHwConfiguration implements FormActionCode {
    private static Logger log = Logger.getLogger(ValidateHwConfiguration.class.getName());

    public ValidateHwConfiguration() {
        
    }

    public boolean prePerformFormAction() {
        if (log.isDebugEnabled()) {
            log.debug("Begin prePerformFormAction()");
        }

        // Holds whatever connect returns; an RSSException is logged and turned into false instead
        // of propagating, so callers only see a boolean.
        boolean isConnected = true;

        /* Connect */
        try {
            isConnected = ConnectionService.connect();
        }
        catch (RSSException ex) {
            log.error("Unable to open a connection.", ex);
            isConnected = false;
        }

        if (log.isDebugEnabled()) {
            log.debug("End prePerformFormAction()");
        }
        return isConnected;
    }

    public void postPerformFormAction() {
        if (log.isDebugEnabled()) {
            log.debug("postPerformFormAction() is empty");
        }
    }
}
