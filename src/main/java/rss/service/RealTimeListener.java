/*
 * Runs as a thread that reads RealTimeDataObject instances from a PipedInputStream and hands each
 * one to a GuiUpdater. The pipe is created in the constructor and exposed through getPipeReader so
 * a writer can be connected before run starts. run wraps the pipe in an ObjectInputStream, polls
 * about every millisecond for waiting bytes, deserializes one object per pass and forwards it.
 * stopListeningToPipe clears the loop flag, after which run leaves the loop and closes both
 * streams.
 */
package rss.service;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PipedInputStream;

import org.apache.log4j.Logger;

import rss.util.RssConstants;

public class RealTimeListener extends Thread implements RssConstants
{
  GuiUpdater m_guiUpdater;
  private PipedInputStream m_pipeReader;
  /**
   * Loop flag cleared by stopListeningToPipe; run checks it once per pass.
   */
  private boolean m_pipeListener = true;
  private static Logger m_logger = 
      Logger.getLogger(RealTimeListener.class);


  public RealTimeListener(GuiUpdater guiUpdater)
  {
    m_logger.debug(" Enter Contructor method");
    // A null updater is only logged; the listener is still built with it.
    if (guiUpdater == null)
      {
  m_logger.error(" RealTimeListener: "
           + "passing null in constructor g_guiUpdater ="
           + guiUpdater);
      }
    m_guiUpdater = guiUpdater;
    m_pipeReader = new PipedInputStream();
    m_logger.debug(" Exit Contructor method");

  }

  public PipedInputStream getPipeReader()
  {
      m_logger.debug(" Exit getPipeReader method");
    return m_pipeReader;
  }

  @Override
  public void run()
  {
    ObjectInputStream objIn = null;

    m_logger.debug(" Enter run method");

    try
      {
  // Building the ObjectInputStream reads the stream header from the pipe, so it waits for the
  // writer; an IOException here skips the loop and goes straight to closing.
  objIn = new ObjectInputStream(m_pipeReader);
  RealTimeDataObject rtData = null;

  while (m_pipeListener)
    {
            try
              {
          sleep(1);
              }
            catch (InterruptedException e)
              {
                m_logger.error("Thread goes out of sleep and interrupted");
              }
      try
        {
    // Reads only when bytes are waiting, so the loop seldom blocks in readObject and keeps
    // checking the flag.
    if (m_pipeReader.available() != 0)
      {
        rtData = (RealTimeDataObject)objIn.readObject();
        m_guiUpdater.updateRealTime(rtData);
      }
        }
      catch(EOFException err)
        {
    // Read errors are logged and the loop goes on; rtData still holds the last delivered object,
    // which the message prints.
    m_logger.error("\n run: I/O Error Exception  " 
             +err+"\n Data= "+rtData);
        }
      catch(ClassNotFoundException e)
        {
    m_logger.error("\n run: RealTimeDataObject type " +
       " must be passed to ObjectInputStream"
       + "\n Data= "+rtData);
        }
      catch (Exception ex)
        {
                    m_logger.error("\n run: Gen Error Exception  " + ex);
        }
    }
      }
    catch(IOException err)
      {
  m_logger.error("\n run: error Initialize Pipet. Exception:" 
           +err);
      }

    try
      {
  // objIn stays null when its construction threw, so only the pipe needs closing then.
  if (objIn != null)
    objIn.close();
  m_pipeReader.close();
      }
    catch (IOException err)
      {
  m_logger.error("\n run: Unable to closed pipeInputStream and Object Input Stream:" 
           +err);
      }
    m_logger.debug(" Exit run method");
  }
  public void stopListeningToPipe()
  {
    m_logger.debug(" Exit StopListeningToPipe method ");
    // run sees this at the top of its next pass, then closes the streams and the thread ends.
    m_pipeListener  = false;
  }
}
