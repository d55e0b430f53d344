/*
 * Maps a service operation name, matched without regard to case, to a ScreenMaker, choosing
 * between comparator and Quantar makers according to DataStoreIf.isComparatorCPLoaded(). One field
 * is kept for each maker type. Some branches build a maker once and return that same object on
 * later calls, while others replace the field with a newly built maker on every call. Every maker
 * returned has already had buildService called on it. Names that do not match are logged as
 * errors, and null is returned.
 */
package rss.gui.service;

import org.apache.log4j.Logger;

import rss.bridge.DataStoreIf;
import rss.gui.service.screens.ComparatorAlignmentScreenMaker;
import rss.gui.service.screens.ComparatorDiagnosticsScreenMaker;
import rss.gui.service.screens.ComparatorLocalStatusScreenMaker;
import rss.gui.service.screens.ComparatorSoftwareVersionMaker;
import rss.gui.service.screens.ComparatorStatusReportPanelMaker;
import rss.gui.service.screens.QuantarAlignmentScreenMaker;
import rss.gui.service.screens.QuantarMeteringScreenMaker;
import rss.gui.service.screens.QuantarSoftwareVersionMaker;
import rss.gui.service.screens.QuantarStatusPanelMaker;
import rss.gui.service.screens.QuantarStatusReportPanelMaker;
import rss.gui.service.screens.QuantarTestMeasurementScreenMaker;
import rss.service.ScreenMaker;
import rss.util.RssConstants;

/**
 * This is a factory which gives the
 * service screen maker requested by the user.
 *
 */
public class WinRssServiceOperationHandler implements RssConstants
{
	private static Logger m_logger = Logger.getLogger(WinRssServiceOperationHandler.class);

	private static long SCREEN_OPEN_DELAY = 1000L;

	/**
	 * Each field holds the last maker built for its type and stays null until its branch first
	 * runs.
	 */
	private QuantarSoftwareVersionMaker m_quantarSoftwareVersionMaker;
	private ComparatorSoftwareVersionMaker m_comparatorSoftwareVersionMaker;
	private QuantarAlignmentScreenMaker m_quantarAlignmentScreenMaker;
	private QuantarMeteringScreenMaker  m_quantarMeteringScreenMaker;
	private QuantarStatusReportPanelMaker m_quantarStatusReportPanelMaker;
	private QuantarTestMeasurementScreenMaker m_quantarTestMeasurementScreenMaker;
	private QuantarStatusPanelMaker m_quantarStatusPanelMaker;
	private ComparatorDiagnosticsScreenMaker m_comparatorDiagnosticsScreenMaker;
	private ComparatorStatusReportPanelMaker m_comparatorStatusReportPanelMaker;
	private ComparatorLocalStatusScreenMaker m_comparatorLocalStatusScreenMaker;
	private ComparatorAlignmentScreenMaker m_comparatorAlignmentScreenMaker;

	/** Empty constr
	 */
	public WinRssServiceOperationHandler()
	{
	}

	/**
	 * Return ScreenMaker object depending upon the operationName.
	 * Some makers are reused once built, others are rebuilt on every call.
	 *
	 * @param operationName
	 * @return ScreenMaker, or null for an unknown operation name
	 */
	public ScreenMaker operationSelected(String operationName)
	{
		// Stays null when no branch matches.
		ScreenMaker maker = null;

		// Example: "version screen" matches here too, because equalsIgnoreCase ignores case.
		if( operationName.equalsIgnoreCase("Version Screen") )
		{
			// The flag is read again on every call, so switching between a comparator and a
			// Quantar codeplug returns the other cached maker; each type keeps its own cache.
			if (DataStoreIf.isComparatorCPLoaded())
			{
				if(m_comparatorSoftwareVersionMaker == null)
				{
					m_comparatorSoftwareVersionMaker = new ComparatorSoftwareVersionMaker();
					m_comparatorSoftwareVersionMaker.buildService();
				}
				maker = m_comparatorSoftwareVersionMaker;
			}
			else
			{
				if(m_quantarSoftwareVersionMaker == null)
				{
					m_quantarSoftwareVersionMaker = new QuantarSoftwareVersionMaker();
					m_quantarSoftwareVersionMaker.buildService();
				}
				maker = m_quantarSoftwareVersionMaker;
			}
		}
		else if(operationName.equalsIgnoreCase("Alignment Screen"))
		{
			// Alignment makers of both kinds are built again on every call, so no earlier screen
			// state is reused.
			if (DataStoreIf.isComparatorCPLoaded())
			{
				m_comparatorAlignmentScreenMaker = new ComparatorAlignmentScreenMaker();
				m_comparatorAlignmentScreenMaker.buildService();
				maker = m_comparatorAlignmentScreenMaker;
			}
			else
			{
				m_quantarAlignmentScreenMaker = null;
				m_quantarAlignmentScreenMaker = new QuantarAlignmentScreenMaker();
				m_quantarAlignmentScreenMaker.buildService();
				maker = m_quantarAlignmentScreenMaker;
			}
		}
		else if(operationName.equalsIgnoreCase("Metering Screen"))
		{
			// Both paths build a new maker, so every call gets a fresh one, and the comparator
			// flag is not checked for metering.
			if( m_quantarMeteringScreenMaker == null )
			{
				m_quantarMeteringScreenMaker  = new QuantarMeteringScreenMaker();
				m_quantarMeteringScreenMaker.buildService();
			}
			else
			{
				m_quantarMeteringScreenMaker = null;
				m_quantarMeteringScreenMaker  = new QuantarMeteringScreenMaker();
				m_quantarMeteringScreenMaker.buildService();
			}

			maker = m_quantarMeteringScreenMaker;
		}
		else if(operationName.equalsIgnoreCase("Status Report Screen"))
		{
			// Status report makers of both kinds are rebuilt on each call.
			if (DataStoreIf.isComparatorCPLoaded())
			{
				m_comparatorStatusReportPanelMaker = new ComparatorStatusReportPanelMaker();
				m_comparatorStatusReportPanelMaker.buildService();
				maker = m_comparatorStatusReportPanelMaker;
			}
			else
			{
				m_quantarStatusReportPanelMaker = null;
				m_quantarStatusReportPanelMaker  = new QuantarStatusReportPanelMaker();
				m_quantarStatusReportPanelMaker.buildService();
				maker = m_quantarStatusReportPanelMaker;
			}
		}
		else if(operationName.equalsIgnoreCase("Test And Measurement Screen"))
		{
			// As with metering, each call builds a new maker whether or not one existed, and the
			// comparator flag is not checked.
			if( m_quantarTestMeasurementScreenMaker == null )
			{
				m_quantarTestMeasurementScreenMaker  = new QuantarTestMeasurementScreenMaker();
				m_quantarTestMeasurementScreenMaker.buildService();
			}
			else
			{
				m_quantarTestMeasurementScreenMaker = null;
				m_quantarTestMeasurementScreenMaker  = new QuantarTestMeasurementScreenMaker();
				m_quantarTestMeasurementScreenMaker.buildService();
			}
			maker = m_quantarTestMeasurementScreenMaker;
		}
		else if(operationName.equalsIgnoreCase("Status Panel Screen"))
		{
			// The comparator local status maker is rebuilt on each call, while the Quantar status
			// panel maker below is built once and reused.
			if (DataStoreIf.isComparatorCPLoaded())
			{
				m_comparatorLocalStatusScreenMaker = new ComparatorLocalStatusScreenMaker();
				m_comparatorLocalStatusScreenMaker.buildService();
				maker = m_comparatorLocalStatusScreenMaker;
			}
			else
			{
				if( m_quantarStatusPanelMaker == null)
				{
					m_quantarStatusPanelMaker = new QuantarStatusPanelMaker();
					m_quantarStatusPanelMaker.buildService();
				}
				maker = m_quantarStatusPanelMaker;
			}
		}
		else if(operationName.equalsIgnoreCase("Diagnostics Screen"))
		{
			// Built once and cached; the comparator diagnostics maker is returned whether or not a
			// comparator codeplug is loaded.
			if( m_comparatorDiagnosticsScreenMaker == null)
			{
				m_comparatorDiagnosticsScreenMaker = new ComparatorDiagnosticsScreenMaker();
				m_comparatorDiagnosticsScreenMaker.buildService();
			}
			maker = m_comparatorDiagnosticsScreenMaker;
		}
		else if(operationName.equalsIgnoreCase("Diagnostics Screen"))
		{
			if( m_comparatorDiagnosticsScreenMaker == null)
			{
				m_comparatorDiagnosticsScreenMaker = new ComparatorDiagnosticsScreenMaker();
				m_comparatorDiagnosticsScreenMaker.buildService();
			}
			maker = m_comparatorDiagnosticsScreenMaker;
		}
		else
			m_logger.error("No such operation name exist:" + operationName);

		if (m_logger.isDebugEnabled()) {
			m_logger.debug("Exit operation selected method");
		}

		// Null for an unmatched name; otherwise a maker that has already been built.
		return maker;
	}
}
