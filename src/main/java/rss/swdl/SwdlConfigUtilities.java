/*
 * Holds the parsed download sections and turns them into small text command files. parseConfigFile
 * must run first: it fills m_data and m_sectionCount, which validateDirectory,
 * getDownloadIteration and getConfigData then read. createCmdFile maps one of the eight *_CMD keys
 * to a private writer. That writer creates or overwrites the named file with one or more command
 * lines ended by the platform line separator, and turns I/O failures into false plus an audit
 * record. splitBpidFile and compareVersion are helpers that use none of the stored state.
 */
package rss.swdl;

import java.io.File;
import java.io.FileWriter;
import java.util.StringTokenizer;

import rss.audit.Audit;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;

public class SwdlConfigUtilities  implements RssConstants, RssErrorCodes
{
	private final static String FILE = "SwdlConfigUtilities";

	
	/**
	 * Keys accepted by createCmdFile; any other value matches no case and makes it return false.
	 */
	public final static int SET_TIMESTAMP_CMD = 1;
	public final static int SET_PROGRAM_MODE_CMD = 2;
	public final static int REQ_VERSION_CMD = 3;
	public final static int REQ_TIMESTAMP_CMD = 4;
	public final static int SET_NORMAL_MODE_CMD = 5;
	public final static int ERASE_FLASH_CMD = 6;
	public final static int REQ_LOG_CMD = 7;
	public final static int REQ_FLASHING_STATUS_CMD = 8;
	
	/**
	 * Zero until a parse succeeds, then equal to m_data.length; every loop over sections is
	 * bounded by it.
	 */
	private int m_sectionCount = 0;
	private SwdlConfigData[] m_data = null; 
	    

	/**
	 * Any failure in the parser, including a section without all nine entries, prints a stack
	 * trace and returns false while leaving the earlier m_data and count unchanged.
	 */
	public boolean parseConfigFile(String filename)
	{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
					 "Enter parseConfigFile(): filename=" + filename );
		
		boolean success = false;
		SwdlConfigFileParser parser = new SwdlConfigFileParser();

		try {
			m_data = parser.parseFile(filename);
			m_sectionCount = m_data.length;
			success = true;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
				 	"Exit parseConfigFile()" );
		return success;
	}
	
	/**
	 * Each name is appended to dirname as is, so dirname must end with a separator, e.g. "/dl/" +
	 * "app.bin". Checking stops at the first missing file, and with no sections the result stays
	 * false.
	 */
	public boolean validateDirectory(String dirname)
	{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
					 "Enter validateDirectory(): dirname=" + dirname );

		boolean success = false;
		String[] fileList;
		
		VALIDATE_LOOP:
		for (int i=0; i<m_sectionCount; i++) {
			fileList = m_data[i].getFileList();
			for (int j=0;  j<fileList.length; j++) {
				try
				{
					
					File file = new File( dirname + fileList[j] );
					// isFile is false for a directory as well as for a missing path.
					success = file.isFile();
				}
				catch( Exception e )
				{
					success = false;
					e.printStackTrace();
				}
				if (!success) {
					String msg = "validateDirectory: " + dirname + fileList[j] + 
								 " does not exist";
					Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, msg );
					break VALIDATE_LOOP;
				}
			}
		}
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
				 	"Exit validateDirectory()" );
		return success;
	}
	
	/**
	 * arg must be a String timestamp for SET_TIMESTAMP_CMD and an Integer for
	 * SET_PROGRAM_MODE_CMD; the other keys do not use it, and the last four use neither arg nor
	 * data.
	 */
	public boolean createCmdFile(int cmdKey, String filename, 
									   SwdlConfigData data, Object arg) 
	{
		boolean success = false;
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
					 "Enter createCmdFile(): cmdKey=" + cmdKey +
					 " cmdFilename=" +  filename);
		
		switch (cmdKey) {
			case SET_TIMESTAMP_CMD:
				success = CreateSetTimestampCmdFile(filename, data, arg);
				break;
			case SET_PROGRAM_MODE_CMD:
				success = CreateSetProgramModeCmdFile(filename, data, arg);
				break;
			case REQ_VERSION_CMD:
				success = CreateReqVersionCmdFile(filename, data, arg);
				break;
			case REQ_TIMESTAMP_CMD:
				success = CreateReqTimestampCmdFile(filename, data, arg);
				break;
			case ERASE_FLASH_CMD:
				success = CreateEraseFlashCmdFile(filename);
				break;
			case SET_NORMAL_MODE_CMD:
				success = CreateNormalModeCmdFile(filename);
				break;
			case REQ_LOG_CMD:
				success = CreateStatusLogCmdFile(filename);
				break;
			case REQ_FLASHING_STATUS_CMD:
				success = CreateReqFlashingStatusCmdFile(filename);
				break;
			default:
				break;
		}
		
		if (!success) {
			String msg = "createCmdFile: Cannot create " + filename;
			Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, msg );
		}
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
				 	"Exit createCmdFile()" );
		return success;	
	}
	
	public void deleteFile(String filename)
	{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
					 "Enter deleteFile(): filename=" + filename);
		
		// A missing file is left alone, so calling this on an absent name is harmless.
		File f = new File(filename);
		if (f.exists()) {
			f.delete();
		}
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
			 		"Exit deleteFile()" );
	}
	
	/**
	 * Returns 0 before a successful parse.
	 */
	public int getDownloadIteration()
	{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
			 		"Enter getDownloadIteration()");
		
		return m_sectionCount;
	}
	
	public SwdlConfigData getConfigData(int index) {
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
			 		"Enter getConfigData(): sectionIdx=" + index);
		
		SwdlConfigData data = null;
		// Returns null before any parse or when the index is at or past the number of sections.
		if ((m_data != null) && (index < m_data.length)) {
			data = m_data[index];
		}
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
			 		"Exit getConfigData()" );
		
		return data;
	}
	
	/**
	 * Each call consumes up to ten tokens from the shared tokenizer, so repeated calls split one
	 * token stream into files of ten. With 25 tokens the calls write 10, 10 and 5, and a fourth
	 * call writes none and returns false.
	 */
	public boolean splitBpidFile(StringTokenizer st, String filename)
	{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
			 		"Enter splitBpidFile()");
		
		boolean success = true;
		
		try {
			FileWriter fw = new FileWriter(filename);
			fw.write("DECRYPT ");
			int numTokens = 0;
			String token;
			while ((numTokens<10) && (st.hasMoreElements())) {
				token = st.nextToken();
				// Tokens starting with DECRYPT are dropped and not counted, since every file
				// already begins with one DECRYPT word.
				if (!token.startsWith("DECRYPT")) {
					fw.write(token + " ");
					numTokens++;
				}
			}
			// The file is still left on disk, holding only "DECRYPT ".
			if (numTokens == 0) {
				success = false;
			}
			fw.close();
		}
		catch (Exception e) {
			String msg = "splitBpidFile: " + e.toString();
			Audit.audit( AUDIT_NONFATAL_EXCEPTION, FILE, msg );
			success = false;
		}
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
			 		"Exit splitBpidFile()" );
		
		return success;
	}
	
	/**
	 * Compares the versions after their leading non-numeric prefixes, ignoring case. "V1.02" and
	 * "ABC1.02" skip 1 and 3 bytes, leave "1.02" on both sides, and give true.
	 */
	public boolean compareVersion(String version1, String version2) {
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
		 			"Enter compareVersion() ver1=" + version1 + 
		 			" ver2=" + version2 );
		boolean success = false;
		version1 = version1.trim();
		version2 = version2.trim();
		try {
			int i,j;
			byte[] bytes = version1.getBytes("US-ASCII");
			// Skips bytes above '9': letters, and also ':' through '@', '[' through '`', and '{'
			// onward; digits, '.' and '-' stop the scan.
			for (i=0; (i<bytes.length) && (bytes[i]>'9'); i++); 			
			byte[] bytes2 = version2.getBytes("US-ASCII");
			for (j=0; (j<bytes2.length) && (bytes2[j]>'9'); j++);
			// At least two characters must remain on each side, so "V1" against "X1" is false even
			// though both remainders are "1".
			if ((i<bytes.length-1) && (j<bytes2.length-1) &&
				(version1.substring(i).equalsIgnoreCase(version2.substring(j)))) {
				
				success = true;
			}
		}
		catch (Exception e) {
			String msg = "compareVersion: " + e.toString();
			Audit.audit( AUDIT_NONFATAL_EXCEPTION, FILE, msg );
		}		
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
			 		"Exit compareVersion()" );
		return success;
	}	
	
    /**
     * Writes the single line "SWDL " followed by the timestamp; data is not read.
     */
    private boolean CreateSetTimestampCmdFile(String filename, 
    										  SwdlConfigData data,
											  Object arg )
    {
    	Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
    	 			"Enter CreateSetTimestampCmdFile()");

    	String timestamp = (String) arg;
    	
        boolean success = true;
        FileWriter fw = null;
        try
        {
            fw = new FileWriter(filename);
            fw.write("SWDL " + timestamp + System.getProperty( "line.separator" ));
            fw.close();
        }
        catch( Exception e )
        {
            String msg = "CreateSetTimestampCmdFile: " + e.toString();
            Audit.audit( AUDIT_NONFATAL_EXCEPTION, FILE, msg );
            success = false;
        }

        Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
			 		"Exit CreateSetTimestampCmdFile()" );
        return success;
    }

    private boolean CreateSetProgramModeCmdFile(String filename,
    											SwdlConfigData data,
    											Object arg)
    {
    	Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
    				"Enter CreateSetProgramModeCmdFile()");
    	// an argument of 1 selects the serial download mode
    	boolean serialSwdl = (((Integer) arg).intValue() == 1) ? true : false; 
        
    	boolean success = true;
        FileWriter fw = null;
        try
        {
            fw = new FileWriter(filename);
            // The line text comes from the section's data for the chosen serial or non-serial
            // mode.
            String line = data.getSwdlMode(serialSwdl);
            fw.write(line + System.getProperty( "line.separator" ));
            fw.close();
        }
        catch( Exception e )
        {
            String msg = "CreateSetProgramModeCmdFile: " + e.toString();
            Audit.audit( AUDIT_NONFATAL_EXCEPTION, FILE, msg );
            success = false;
        }

        Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
		 			"Exit CreateSetProgramModeCmdFile()" );
        
        return success;
    }

    /**
     * Asks for file info on the first station filename, reduced to its last path part, with the
     * reply going to the section's version output file, e.g. "/flash/image.bin" gives
     * "GET_FILE_INFO image.bin out.txt".
     */
    private boolean CreateReqVersionCmdFile(String filename, 
    		 								SwdlConfigData data,
    		 								Object arg)
    {
    	Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
    				"Enter CreateReqVersionCmdFile()" );
    
        boolean success = true;
        FileWriter fw = null;
        try
        {
        	String stationFilename = data.getStationFilename()[0];
        	// Names without '/' are used unchanged.
        	if (stationFilename.lastIndexOf("/") != -1) {
        		int filenameIndex = stationFilename.lastIndexOf("/");
        		stationFilename = stationFilename.substring(filenameIndex+1);
        	}
            fw = new FileWriter( filename );
            fw.write( "GET_FILE_INFO " + stationFilename + " " + 
            		  data.getVersionOutputFilename() + 
            		  System.getProperty( "line.separator" ) );
            fw.close();
        }
        catch( Exception e )
        {
            String msg = "CreateReqVersionCmdFile: " + e.toString();
            Audit.audit( AUDIT_NONFATAL_EXCEPTION, FILE, msg );
            success = false;
        }

        Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
	 		 		"Exit CreateReqVersionCmdFile()" );
        
        return success;
    }
    
    /**
     * Writes a single GET_MODE_INFO line; filename is the only input.
     */
    private boolean CreateReqFlashingStatusCmdFile(String filename)
    {
    	Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
    			     "CreateReqFlashingStatusCmdFile()" );
    	boolean success = true;
        FileWriter fw = null;
        try
        {
            fw = new FileWriter( filename );
            fw.write( "GET_MODE_INFO" + System.getProperty( "line.separator" ) );
            fw.close();
        }
        catch( Exception e )
        {
            String msg = "CreateReqFlashingStatusCmdFile: " + e.toString();
            Audit.audit( AUDIT_NONFATAL_EXCEPTION, FILE, msg );
            success = false;
        }

        Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
	 		 		"Exit CreateReqFlashingStatusCmdFile()" );
        return success;
    	
    }
    
    /**
     * Same request form as the version command but with the fixed name sc.o; data supplies only
     * the output filename.
     */
    private boolean CreateReqTimestampCmdFile(String filename, 
    										  SwdlConfigData data,
    										  Object arg)
    {
    	Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
    				"Enter CreateReqTimestampCmdFile()" );

        boolean success = true;
        FileWriter fw = null;
        try
        {
            fw = new FileWriter( filename );
            fw.write( "GET_FILE_INFO " + "sc.o " +
            		  data.getVersionOutputFilename() + 
            		  System.getProperty( "line.separator" ) );
            fw.close();
        }
        catch( Exception e )
        {
            String msg = "CreateReqTimestampCmdFile: " + e.toString();
            Audit.audit( AUDIT_NONFATAL_EXCEPTION, FILE, msg );
            success = false;
        }

        Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
				 	"Exit CreateReqTimestampCmdFile()" );
        return success;
    }
	    
    /**
     * Produces twelve lines: ten BUILD_ERROR_LOG_FILE requests, then ERASE_FLASH and a closing
     * DONE.
     */
    private boolean CreateEraseFlashCmdFile(String filename)
	{
    	Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
    				"Enter CreateEraseFlashCmdFile()" );
    
        boolean success = true;
        FileWriter fw = null;
        try
        {
            fw = new FileWriter( filename );
            String delim = System.getProperty( "line.separator" );
            // repeated log requests precede the actual command
            for (int i=0; i<10; i++) {
                fw.write( "BUILD_ERROR_LOG_FILE" + delim );
            }
            fw.write( "ERASE_FLASH" + delim + "DONE" + delim );
            fw.close();
        }
        catch( Exception e )
        {
            String msg = "CreateEraseFlashCmdFile: " + e.toString();
            Audit.audit( AUDIT_NONFATAL_EXCEPTION, FILE, msg );
            success = false;
        }

        Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
				 	"Exit CreateEraseFlashCmdFile()" );
        return success;
	}

    /**
     * Produces eleven lines: ten BUILD_ERROR_LOG_FILE requests, then NORMAL_MODE with no DONE
     * line, unlike the erase file.
     */
    private boolean CreateNormalModeCmdFile(String filename)
	{
    	Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
			 		"Enter CreateNormalModeCmdFile()" );

        boolean success = true;
        
        FileWriter fw = null;
        try
        {
            fw = new FileWriter( filename );

            String delim = System.getProperty( "line.separator" );
            
            // repeated log requests precede the actual command
            for (int i=0; i<10; i++) {
                fw.write( "BUILD_ERROR_LOG_FILE" + delim );
            }
            fw.write( "NORMAL_MODE" + delim );
            fw.close();
        }
        catch( Exception e )
        {
            String msg = "CreateNormalModeCmdFile: " + e.toString();
            Audit.audit( AUDIT_NONFATAL_EXCEPTION, FILE, msg );
            success = false;
        }

        Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
				 	"Exit CreateNormalModeCmdFile()" );
        return success;
	}

    /**
     * Writes one BUILD_ERROR_LOG_FILE request, the same line that the erase and normal-mode files
     * repeat ten times.
     */
    private boolean CreateStatusLogCmdFile(String filename)
	{
    	Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
			 	 	"Enter CreateStatusLogCmdFile()" );

        boolean success = true;
        FileWriter fw = null;
        try
        {
            fw = new FileWriter( filename );
            String delim = System.getProperty( "line.separator" );
            fw.write( "BUILD_ERROR_LOG_FILE" + delim );
            fw.close();
        }
        catch( Exception e )
        {
            String msg = "CreateStatusLogCmdFile: " + e.toString();
            Audit.audit( AUDIT_NONFATAL_EXCEPTION, FILE, msg );
            success = false;
        }
        Audit.audit( AUDIT_APP_EXIT_METHOD, FILE,
			 	 	"Exit CreateStatusLogCmdFile()" );

        return success;
	}	
	
}
