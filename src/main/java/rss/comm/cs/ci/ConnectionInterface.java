/*
 * Contract for ending a connection and checking its physical link.
 */
package rss.comm.cs.ci;

import rss.comm.connection.ConnectionScreen;

public interface ConnectionInterface 
{
	public boolean disconnect();

	public boolean checkPhysicalConnection(ConnectionScreen conScr);
		
}
