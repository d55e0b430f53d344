/*
 * Reads a software-download configuration file into one SwdlConfigData per recognised section, in
 * file order. parseFile scans tokens for the [boot2], [app] or [wireline] headers and hands the
 * shared tokenizer to parseSection. parseSection consumes KEY = value entries until the next
 * bracketed word, which it pushes back for parseFile to see. The FTP_CMD_FILE entry makes
 * parseSection open a second file, resolved against the directory that parseFile stored in
 * m_configDir, and parseFtpCmdFile fills file names into the same data object. A section without
 * exactly nine accepted entries aborts the whole parse with an exception.
 */
package rss.swdl;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.util.ArrayList;

import rss.audit.Audit;
import rss.util.RssConstants;

public class SwdlConfigFileParser implements RssConstants
{
	private final static String FILE = "SwdlConfigFileParser";

	// Configuration keywords
	private final static String STN_FILE = "STN_FILE";
	private final static String IMAGE_VER = "IMAGE_VER";
	private final static String SWDL_MODE = "SWDL_MODE";
	private final static String FLASH_MODE = "FLASH_MODE";
	private final static String FTP_CMD_FILE = "FTP_CMD_FILE";
	private final static String VER_OUTPUT_FILE = "VER_OUTPUT_FILE";
	private final static String AUTO_IP = "AUTO_IP";
	private final static String BPID_FILE = "BPID_FILE";
	private final static String RESET = "RESET";
	
	// Supported sections
	public final static String BOOT2_SECTION = "[boot2]";
	public final static String APP_SECTION = "[app]";
	public final static String WL_SECTION = "[wireline]";
	
	// Valid ftp commands
	private final static String FTP_PUT_CMD = "put";
	
	// directory of config file
	private String m_configDir=null;

	/**
	 * Returns the sections in the order they appear; repeated headers give repeated entries, and a
	 * file with no header gives an empty array.
	 */
	public SwdlConfigData[] parseFile(String cfgFile) 
		throws IOException, Exception
	{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
				     "Enter parseFile(): cfgFile=" + cfgFile );

		// parse off directory
		int tempIx = cfgFile.lastIndexOf( System.getProperty( "file.separator" ) );
		// With no separator, tempIx is -1 and the directory becomes empty, so the FTP command file
		// is opened relative to the working directory; otherwise the separator is kept, e.g.
		// /cfg/swdl.cfg gives /cfg/.
		m_configDir = cfgFile.substring( 0, tempIx+1 );

		FileInputStream fis = new FileInputStream( cfgFile );
		Reader r = new BufferedReader( new InputStreamReader( fis ) );
		StreamTokenizer st = new StreamTokenizer( r );
		st.wordChars( '0', '9' );	// allow numbers to be identifiers
		// Because '=' is a word character, entries need whitespace around it: KEY=value is read as
		// one word and matches no keyword.
		st.wordChars( '=', '=' );	// allow '=' to be an identifier
		st.wordChars( 'A', 'z' );	// allow strings to be an identifier
		st.eolIsSignificant( true );	// report end of line as a token
		
		ArrayList configList = new ArrayList();
		SwdlConfigData data;

		try
		{
			// Tokens outside a section, such as line ends, numbers and unknown words, are skipped
			// until a header appears.
			while( st.nextToken() != StreamTokenizer.TT_EOF )
			{
				if ( st.ttype == StreamTokenizer.TT_WORD)
				{
					String str = st.sval;
					if ( str.equalsIgnoreCase(BOOT2_SECTION) ||
						 str.equalsIgnoreCase(APP_SECTION ) ||
						 str.equalsIgnoreCase(WL_SECTION ) )
					{
						data = parseSection(st,str);
						if ( data == null )
						{
							// The exception passes through the finally block, so the streams are
							// still closed and no partial array is returned.
							throw new Exception("Parse section error");
						}
						configList.add(data);							
					}
				}
			}
		}
		finally
		{
			r.close();
			fis.close();
		}
		
		SwdlConfigData[] configArray = new SwdlConfigData[configList.size()];
		configList.toArray( configArray );

		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
					 "Exit parseFile()" );
	
		return configArray;
	}
	
	/**
	 * Fills a fresh data object from the tokens after a header and returns it only if all nine
	 * keywords were accepted; otherwise it returns null.
	 */
	private SwdlConfigData parseSection(StreamTokenizer st, String section)
		throws IOException
	{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
			     	"Enter parseSection(): sectionName=" + section );

		int numElements = 0;
		
		SwdlConfigData data = new SwdlConfigData();
		data.setSectionName(section);
		
		TOKEN_LOOP:
		while (st.nextToken() != StreamTokenizer.TT_EOF) {
			switch (st.ttype) {
				case StreamTokenizer.TT_WORD:
					// Pushing the header back lets parseFile's loop read it as the start of the
					// next section.
					if (st.sval.startsWith("[")) {
						st.pushBack();
						break TOKEN_LOOP;
					}	
					String str = st.sval;
					if (str.equalsIgnoreCase(IMAGE_VER)) {	
						st.nextToken();
						String equal = st.sval;
						// Each known key needs the next token to be '=' and the one after it a
						// word. On success the inner break leaves only the switch; otherwise
						// control reaches the labelled break below.
						if (equal.equalsIgnoreCase("=")) {
							st.nextToken();
							if (st.ttype == StreamTokenizer.TT_WORD) {
								data.setFirmwareVersion(st.sval);
								numElements++;
								break;
							}
						}
					} else if (str.equalsIgnoreCase(STN_FILE)) {
						st.nextToken();
						String equal = st.sval;
						if (equal.equalsIgnoreCase("=")) {
							st.nextToken();
							if (st.ttype == StreamTokenizer.TT_WORD) {
								data.setStationFilenameString(st.sval);
								numElements++;
								break;
							}
						}
					} else if (str.equalsIgnoreCase(SWDL_MODE)) {	
						st.nextToken();
						String equal = st.sval;
						if (equal.equalsIgnoreCase("=")) {
							st.nextToken();
							if (st.ttype == StreamTokenizer.TT_WORD) {
								data.setSerialSwdlMode(st.sval);
								numElements++;
								break;
							}
						}
					} else if (str.equalsIgnoreCase(FLASH_MODE)) {	
						st.nextToken();
						String equal = st.sval;
						if (equal.equalsIgnoreCase("=")) {
							st.nextToken();
							if (st.ttype == StreamTokenizer.TT_WORD) {
								data.setEthernetSwdlMode(st.sval);
								numElements++;
								break;
							}
						}
					} else if (str.equalsIgnoreCase(VER_OUTPUT_FILE)) {	
						st.nextToken();
						String equal = st.sval;
						if (equal.equalsIgnoreCase("=")) {
							st.nextToken();
							if (st.ttype == StreamTokenizer.TT_WORD) {
								data.setVersionOutputFilename(st.sval);
								numElements++;
								break;
							}
						}					
					} else if (str.equalsIgnoreCase(AUTO_IP)) {	
						st.nextToken();
						String equal = st.sval;
						if (equal.equalsIgnoreCase("=")) {
							st.nextToken();
							// AUTO_IP and RESET also accept numbers because a value starting with
							// a digit is still parsed as a number, even though digits were added
							// to the word characters.
							if ((st.ttype == StreamTokenizer.TT_WORD) ||
								(st.ttype == StreamTokenizer.TT_NUMBER)) {
								data.setAutoConfigureIp(tokenFlag(st));
								numElements++;
								break;
							}
						}
					} else if (str.equalsIgnoreCase(BPID_FILE)) {	
						st.nextToken();
						String equal = st.sval;
						if (equal.equalsIgnoreCase("=")) {
							st.nextToken();
							if (st.ttype == StreamTokenizer.TT_WORD) {
								data.setBpidFilename(st.sval);
								numElements++;
								break;
							}
						}
					} else if (str.equalsIgnoreCase(RESET)) {	
						st.nextToken();
						String equal = st.sval;
						if (equal.equalsIgnoreCase("=")) {
							st.nextToken();
							if ((st.ttype == StreamTokenizer.TT_WORD)||
								(st.ttype == StreamTokenizer.TT_NUMBER)) {
								data.setResetResponse(tokenFlag(st));
								numElements++;
								break;
							}
						}
					}  else if (str.equalsIgnoreCase(FTP_CMD_FILE)) {	
						st.nextToken();
						String equal = st.sval;
						if (equal.equalsIgnoreCase("=")) {
							st.nextToken();
							if (st.ttype == StreamTokenizer.TT_WORD) {
								parseFtpCmdFile(st.sval, data);
								numElements++;
								break;
							}
						}
					} else {
						// unknown keyword: skip it
						break;
					}
					// malformed entry: stop parsing this section
					break TOKEN_LOOP;
				// Line ends and numeric tokens between entries are ignored here.
				default:
					break;
			}
		}
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit parseSection()" );
		
		// Counts accepted entries, not distinct keys, so a repeated key counts again. A section
		// cut short by a malformed entry after four entries gives 4 and returns null.
		if (numElements != 9) {
			return null;
		} else {
			return data;
		}
	}
	
	/**
	 * Reads a boolean value from the current token: a number is true when nonzero (1 gives true, 0
	 * false), and a word is true only when it equals "true" in any case, so "yes" gives false.
	 */
	private static boolean tokenFlag(StreamTokenizer st)
	{
		if (st.ttype == StreamTokenizer.TT_NUMBER) {
			return st.nval != 0;
		}
		return st.sval.equalsIgnoreCase("true");
	}
	
	/**
	 * Relies on m_configDir having been set by parseFile, and writes the file names it finds into
	 * the caller's data object.
	 */
	private void parseFtpCmdFile(String ftpCmdFile, SwdlConfigData data)
		throws IOException
	{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
					 "Enter parseFtpCmdFile(): filename=" + ftpCmdFile );

		// prepend the CFG path onto the ftp command file
		String cmdFilePath = m_configDir + ftpCmdFile;

		FileInputStream fis = new FileInputStream( cmdFilePath );
		Reader r = new BufferedReader( new InputStreamReader( fis ) );
		StreamTokenizer st = new StreamTokenizer( r );
		// The range '/'..'z' covers '/', digits, ':', '=' and the letters, so path-like names read
		// as single words; line ends are not reported, so line layout does not matter.
		st.wordChars( '/', 'z' );	// allow strings to be an identifier

		try
		{
			while( st.nextToken() != StreamTokenizer.TT_EOF )
			{
				if ( st.ttype == StreamTokenizer.TT_WORD )
				{
					String str = st.sval;
					if (str.equalsIgnoreCase(FTP_PUT_CMD)) {	
						st.nextToken();
						// The suffix check matches only all-lower or all-upper endings: "app.bin"
						// is taken as firmware, while "app.Bin" falls to the else branch as a
						// command file.
						if (st.sval.endsWith("bin")  || 
						    st.sval.endsWith("cmp")  ||
						    st.sval.endsWith("BIN")  ||
						    st.sval.endsWith("CMP"))  {
							data.setFirmwareFilename(st.sval);
							st.nextToken();
							// Consumes the token after the firmware name as the station filename.
							data.setStationFilename(st.sval);
						} else {
							// only set the last filename in the cmd 
							// file so its filename will be used as the
							// primary command filename.
							data.setTransferCmdFilename(st.sval);
						}
					}
				}
			}
		}
		finally
		{
			r.close();
			fis.close();
		}

		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
					 "Exit parseFtpCmdFile()" );
	}
}
