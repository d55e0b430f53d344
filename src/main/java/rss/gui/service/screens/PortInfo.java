/*
 * A plain holder for one port's values, matching the LocStatTableModel columns other than the port
 * number: alias, state, HDLC address and link delay as strings, and the voted and forced-vote
 * flags as booleans. Each field has a get and set pair that reads or replaces it directly.
 */
package rss.gui.service.screens;

class PortInfo {
    /**
     * The strings default to empty and the flags to false, so an object built with the no-argument
     * constructor reads as a blank row.
     */
    private String m_alias = "";
    private String m_state = "";
    private String m_hdlcAddress = "";
    private String m_linkDelay = "";
    private boolean m_votedPort = false;
    private boolean m_forceVote = false;

    public PortInfo() {
    }

    /**
     * Stores the arguments as given, with no checks, so a null passed here is what the matching
     * getter returns.
     */
    public PortInfo (String alias, String state, String hdlcAddress,
                     String linkDelay, boolean votedPort, boolean forceVote) {
        m_alias = alias;
        m_state = state;
        m_hdlcAddress = hdlcAddress;
        m_linkDelay = linkDelay;
        m_votedPort = votedPort;
        m_forceVote = forceVote;
    }

    public void setAlias(String alias) {m_alias = alias;}
    public String getAlias() {return m_alias;}
    public void setState(String state) {m_state = state;}
    public String getState() {return m_state;}
    public void setHdlcAddress(String hdlcAddress) {m_hdlcAddress = hdlcAddress;}
    public String getHdlcAddres() {return m_hdlcAddress;}
    public void setLinkDelay(String linkDelay) {m_linkDelay = linkDelay;}
    public String getLinkDelay() {return m_linkDelay;}
    public void setVotedPort(boolean votedPort) {m_votedPort = votedPort;}
    public boolean getVotedPort() {return m_votedPort;}
    public void setForceVote(boolean forceVote) {m_forceVote = forceVote;}
    public boolean getForceVote() {return m_forceVote;}

}
