package rss.util;

import java.util.StringTokenizer;

import rss.audit.Audit;

/**
 * All validators return 0 on success or a negative code: -44 malformed address, -45 reserved
 * address, -163 bad netmask, -164 bad gateway. A null argument throws NullPointerException.
 */
public class IpAddressValidater implements RssConstants, RssErrorCodes
{
	/**The identifier for this file for auditing*/
	public static final String FILE = "IpAddressValidater";

	/**
	 * This is the public method for the class.
	 * 
	 * Validate a string which is supposed to be an IP address or DNS entry.
	 * The string is always validated as an IP address.
	 * 
	 * @param ipAddress the String to be validated.
	 * 
	 * @return status 0 means passed, else returns codes of error encountered.
	 * 			<li> -44 - invalid IP address
	 * 			<li> -45 - reserved IP address
	 */
	public static int validate (String ipAddress)
	{
		int status = 0;
		Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter validate() arguments: " + "g_ipAddress = " + ipAddress);
		
	    status = validate(ipAddress, true);

		Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit validate, arguments: " + "status = " + status);

		return status;
	}
	
	/**
	 * This is the public method for the class.
	 * 
	 * Validate a string which is supposed to be an IP address or DNS entry.
	 * 
	 * A string ending with a period is always rejected.  If a token consists of digits
	 * but cannot be converted to a number, the string is treated as a DNS entry.
	 * 
	 * @param ipAddress the String to be validated.
	 * @param ipType true if the string should be validated as an IP address, false otherwise
	 * 
	 * @return status 0 means passed, else returns codes of error encountered.
	 * 			<li> -44 - invalid IP address
	 * 			<li> -45 - reserved IP address
	 */
	public static int validate (String ipAddress, boolean ipType)
	{
		int status = 0;

		Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter validate() arguments: " +  "g_ipAddress = " +
                                                                                ipAddress + " " +
                                                                                "g_ipType = " +
                                                                                ipType);
		// remove spaces 
		ipAddress = ipAddress.trim();
		// This runs after trimming, so "10.0.0.1. " is rejected. With ipType false, nothing past
		// this check is tested and 0 is returned.
		if (ipAddress.endsWith("."))
		{
			status = -44;
		} else
		{
    		// If the type is IP, then validate it.
    		if (true == ipType)
    		{
    			// break the address into 4 tokens separetd by . and
    			// check if invalid IP Address
    			boolean flag=true;
    			// StringTokenizer returns no empty tokens, so doubled or leading periods add no
    			// sections; "10..1.2.3" has four.
    			StringTokenizer tokenizer = new StringTokenizer (ipAddress, ".");
    			String[] tokens = new String[tokenizer.countTokens()];
    			int[] tempInt = new int[tokenizer.countTokens()];
    			try{
    			    for (int x = 0; x < tokens.length; x++)
    			    {
    				    tokens[x] = tokenizer.nextToken(); 
		               
    				    for(int m=0;m<tokens[x].length();m++){
    					    flag=Character.isDigit(tokens[x].charAt(m));
    					    if(flag==false){
    					        status = -44;
    						    break;
    					    }
    				    }
    				    // Leaving early skips parsing of the later tokens; status is already -44,
    				    // so the reserved-address checks never read them.
    				    if(flag==false){
    				        status = -44;
    					    break;
    				    }
    				
    				    // A digit-only token too large for an int, such as 99999999999, throws
    				    // here. The whole string is then accepted as a DNS entry with status 0,
    				    // before the section count is checked.
    				    tempInt[x] = Integer.parseInt(tokens[x]); 						
    			    }				
    				
    			    if (tokens.length != 4)
    			    {
    				    status = -44;
    			    }
    				
     			    if (status == 0)
    			    {
    			        if (tempInt [0] == 127) // Loopback Address
					    {
						    status = -45;
					    } else if (tempInt [0] == 128 && tempInt [1] == 0) 
					    {
						    status = -45;
					    } else if (tempInt [0] == 191 && tempInt [1] == 255) 
					    {
						    status = -45; 
					    } else if (tempInt [0] == 192 && tempInt [1] == 0  &&  tempInt[2] == 0) 
					    {
						    status = -45; 
					    } else if (tempInt [0] == 223 && tempInt [1] == 255 && tempInt [2] == 255) 
					    {
						    status = -45; 
					    } else if (tempInt [0] < 224 && tempInt [1] <= 255 && tempInt [2] <= 255 && tempInt [3] < 250)
					    {
					        if(tempInt [0] == 0 && tempInt [1] == 0 && tempInt [2] == 0 && tempInt [3] == 0 )
					        {
					            status = -45; 
					        }
					    } else 
					    {
						    status = -45; 
					    }
    			    }
    			} catch(NumberFormatException e)
    			{
    			    // Could be a DNS entry.
    			    Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Treat as a DNS entry: " + e);
    			    status = 0;
    			}
    		}
    
    		// Written only when the address does not end with a period.
    		Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit validate, arguments: " + "status = " + status);
    
		    }

		return status;

	}
	
	public static int validateZoneIP(String g_ipAddress)
	{
		int status = 0;
		
		Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter validateZoneIp() arguments: " +  "g_ipAddress = " +
		                                                                              g_ipAddress);
		
		// Returns before the exit audit is written.
		if (g_ipAddress.endsWith("."))
			return (-44);
		
		StringTokenizer tokenizer = new StringTokenizer (g_ipAddress, ".");
		String[] tokens = new String[tokenizer.countTokens()];
		int[] retInt = new int[tokenizer.countTokens()];
		for (int x=0; x<tokens.length; x++)
		{
			// Unlike validate(), a token that fails to parse gives -44 instead of being accepted
			// as a DNS entry. The string is not trimmed first.
			try {
				tokens[x] = tokenizer.nextToken();
				retInt[x] = Integer.parseInt(tokens[x]);
			}catch(NumberFormatException e) { 
				status = -44;
				break;
			}
		}				
		
		if (tokens.length != 4)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Total # of sections in IP Address is not 4");
			status = -44;
		}
		
		// Unlike validate(), a last octet of 255 passes here, and only 250 to 254 are reserved.
		if (status == 0)
		{
			// This test comes first because a first octet of 255 would otherwise reach the final
			// branch and return -45.
			if (retInt[0] == 255 && retInt[1] == 255 && retInt[2] == 255 && retInt[3] == 255) 
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Allow Zone IP address support for 255.255.255.255");
			else if (retInt[0] == 127) //Check is class A reserved range
				status = -45;
			else if (retInt[0] == 128 && retInt[1] == 0)  // check its class B reserved IP
				status = -45;
			else if (retInt[0] == 191 && retInt[1] == 255) 
				status = -45; 
			else if (retInt[0] == 192 && retInt[1] == 0  &&  retInt[2] == 0) //check its class C reserved ip
				status = -45; 
			else if (retInt[0] == 223 && retInt[1] == 255 && retInt[2] == 255) 
				status = -45; 
			else if (retInt[0] < 224 && retInt[1] <= 255 && retInt[2] <= 255 && retInt[3] <= 255)
			{
				// A last octet between 250 and 254 is reserved
				if (retInt[3] >= 250  && retInt[3] <= 254)
					status = -45; 
			}
			else
				status = -45;
			
			if (status != 0)
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Reserved IP Address");
		}
		
		Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit validateZoneIP, arguments: " + "status = " + status);
		
		return status;
	}
	
	/**
	 * This is the public method for the class.
	 * 
	 * Validate a string for the netmaskAddress field.
	 * 
	 * It must be a number for each and every part, must consist of consecutive ones
	 * starting at 255.0.0.0 and must not end with a period.
	 * 
	 * @param g_netmaskAddress the String to be validated.
	 * 
	 * @return status 0 means passed, else returns codes of error encountered.
	 * 			<li> -163 - invalid input for the Netmask Address
	 */
	public static int validateNetmask (String g_netmaskAddress)
	{
		int status = 0;
		int[] zeroOrOneArray = new int[32]; //an array of 1's and 0's of the binary subnet
		
		Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter validate() arguments: " +  "g_netmaskAddress = " +
                                                                                g_netmaskAddress);
		
		if (g_netmaskAddress.endsWith(".")){
			status = -163; //assume subnet error
		} 	
		else {
		    //break the address into 4 tokens separated by . and
		    //check if invalid IP Address
		    StringTokenizer tokenizer = new StringTokenizer (g_netmaskAddress, ".");
		    String[] tokens = new String[tokenizer.countTokens()];
		    int[] retInt = new int[tokenizer.countTokens()];
		    for (int x=0; x<tokens.length; x++)
		    {
			    tokens[x] = tokenizer.nextToken();
		    }				
			// If we fail to convert the netmask into an integer, handle it
			for (int x=0; x<tokens.length; x++)
			{
				try
				{
					retInt[x] = Integer.parseInt(tokens[x]);
				}
				catch(NumberFormatException nfe)
				{
					status = -163;
					break;
				}
			}
		    
		    // retInt has one entry per token, so its length is the section count even when parsing
		    // stopped early.
		    if (status != 0 || retInt.length != 4){
		    	Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Total # of sections in IP Address is not 4 or Conversion Failed");
			    status = -163;
		    }
			
		    // A last octet of 255 is rejected, so the longest accepted mask is 255.255.255.254.
		    if(status == 0)
			{
				// Check if it's a valid ip address
				if ( retInt[0] > 255 || retInt[1] > 255 || retInt[2] > 255 || retInt[3] >= 255 )
				{
				    status = -163;
				}
			}

		    // If the netmask address is a valid IP Address, then check if its a group of consecutive ones
			if (status == 0)
			{
				// Index 0 holds the lowest bit of the last octet and index 31 the highest bit of
				// the first octet. The shifts consume retInt, so its octet values are gone after
				// the conversion loop.
				int latestBit = 0; //set to 1 once a zero has been seen after the leading ones
				//convert the decimal subnet to binary subnet
				for (int i=0; i < 32; i++)
				{
					if (i < 8){
						zeroOrOneArray [i] = retInt[3] % 2;
						retInt[3] = retInt[3] >> 1;
					} else if (i >= 8 && i < 16) {
						zeroOrOneArray [i] = retInt[2] % 2;
						retInt[2] = retInt[2] >> 1;
					} else if (i >= 16 && i < 24) {
						zeroOrOneArray [i] = retInt[1] % 2;
						retInt[1] = retInt[1] >> 1;
					} else if (i >= 24) {
						zeroOrOneArray [i] = retInt[0] % 2;
						retInt[0] = retInt[0] >> 1;
					}
				}
				// Check for consecutive ones, if there is atleast one zero before a one among the array,
				// then it's not consecutive ones
				for (int j = 0; j < 32; j++)
				{
					int k = 31 - j; //must start with index of the last digit of the binary subnet
					if (zeroOrOneArray[k] == 0) 
					{
						if (j < 8) // A zero within the first 8 bits means that its a subnet error
						{          // i.e. not at least 255.0.0.0
							Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Netmask first token is not at least 255.0.0.0");
							status = -163;
							break;
						}
						else // Netmask is at least 255.x.x.x, remember that a zero has occurred
							latestBit = 1;
					}
					else if (zeroOrOneArray[k] == 1 && latestBit == 1)  // number 1 after a zero occurs here
					{
						Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Netmask doesn't have consecutive ones");
						status = -163;
						break;
					}
				}
			}
		}
		   
		Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit validate, arguments: " + "status = " + status);

		return status;
	}
	
	/**
	 * This is the public method for the class.
	 * 
	 * Validate a string for the defGatewayAddress field.
	 * 
	 * It must be a number between 0 and 255 for each and every part, must not be 0.0.0.0
	 * and must not end with a period.
	 * 
	 * @param g_ipAddress the IP address (not used).
	 * @param g_defGatewayAddress the String to be validated.
	 * 
	 * @return status 0 means passed, else returns codes of error encountered.
	 * 			<li> -164 - invalid input for the Default Gateway Address
	 * 			<li> -45 - reserved IP address
	 */
	public static int validateDefaultGateway (String g_ipAddress, String g_defGatewayAddress)
	{
		int status = 0;
		
		Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter validate() arguments: " +  "g_defGatewayAddress = " + g_defGatewayAddress);
		
		if (g_defGatewayAddress.endsWith(".")) {
			status = -164; 
		} else {
		    //break the address into 4 tokens separated by . and
		    //check if invalid IP Address
		    StringTokenizer tokenizer = new StringTokenizer (g_defGatewayAddress, ".");
		    String[] tokens = new String[tokenizer.countTokens()];
		    int[] retInt = new int[tokenizer.countTokens()];
		    for (int x=0; x < tokens.length; x++)
		    {
			    tokens[x] = tokenizer.nextToken();
		    }				
		    // If we fail to convert the gateway address into an integer, handle it
		    for (int x=0; x<tokens.length; x++)
		    {
		    	try
		    	{
		    		retInt[x] = Integer.parseInt(tokens[x]);
		    	}
		    	catch(NumberFormatException nfe)
		    	{
		    		status = -164;
		    		break;
		    	}
		    }
		    
		    // retInt has one entry per token, so its length is the section count even when parsing
		    // stopped early.
		    if (status != 0 || retInt.length != 4){
		    	Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Total # of sections in IP Address is not 4 or Conversion Failed");
		    	status = -164;
		    }
		    
		    if (status == 0) {
		    	if ( retInt[0] == 0 && retInt[1] == 0 && retInt[2] == 0 && retInt[3] == 0 )
		    		status = -45;
		    	else if (retInt[0] > 255 || retInt[1] > 255 || retInt[2] > 255 || retInt[3] > 255 )
		    		status = -45;
		    	
		    	if (status != 0)
		    		Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Reserved IP Address");
		    }
		}
		   
		Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit validate, arguments: " + "status = " + status);

		return status;
	}
	
	/** calculateDefaultGateway is used to search for the appropriate default 
	               gateway IP to combine with the IP and Netmask provided by the user
	    
		* @param String the ip address and the subnet
		* @return String Default Gateway.
	*/
	public static String calculateDefaultGateway(String g_ipAddress, String g_defGatewayAddress){
		int status = 0;
		byte[] netmask = new byte[4];
		byte[] ip = new byte[4];
		byte[] network = new byte[4];
		String netAddress = "";
		
		Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter validate() arguments: " 
				+  "g_defGatewayAddress = " + g_defGatewayAddress);
		
		ip = convertIPToBinArray(g_ipAddress);
		// The shifted octets form an int, so a first octet of 128 or more makes it negative, and
		// it is sign-extended into the long. Only the low 32 bits are read back below, so the
		// upper bits do not change the result.
		long ibits = (((ip[0]&0xFF) << 24) 
		 		|((ip[1]&0xFF) << 16) 
		 		| ((ip[2]&0xFF) << 8) 
		 		| ((ip[3]&0xFF) << 0)); 
		
		// The second argument is read as the netmask here.
		netmask = convertIPToBinArray(g_defGatewayAddress);
		long nbits = (((netmask[0]&0xFF) << 24) 
		 		|((netmask[1]&0xFF) << 16) 
		 		| ((netmask[2]&0xFF) << 8) 
		 		| ((netmask[3]&0xFF) << 0));
		
		//AND the netmask with the IP, then OR with the inverted netmask minus one
		ibits = (nbits & ibits) | ((~nbits) - 1);
		
		network[0] = (byte)((ibits & 0xFF000000L) >> 24);
		network[1] = (byte)((ibits & 0x00FF0000L) >> 16);
		network[2] = (byte)((ibits & 0x0000FF00L) >> 8);
		network[3] = (byte)((ibits & 0x000000FFL) >> 0);
		
		//convert the result back into a dotted address
		netAddress = convertBinArrayToIP(network);
        
		Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit validate, arguments: " + "status = " + status);

		return netAddress;
	}
	
	/** This method is used to grab the MSByte to LSByte and place them into
            an Byte array for the IPToBin function
            
            @param String containing the IP address
            @return byte array containing the four IP bytes
    */
	public static byte[] convertIPToBinArray(String g_address)
	{		
		int s1=0,d1=0;
		byte[] g_ipBytes = { 0, 0, 0, 0 };
		
		Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter convertIPToBinArray() arguments: " +
                "g_address = " + g_address);		
		
		for (int i = 0; i < 4; i++)
		{
			d1 = g_address.indexOf(".", d1+1);
			// Only the low eight bits are kept, so a section of 300 becomes 44. A non-numeric
			// section throws NumberFormatException to the caller.
			if (d1 > 0)
				g_ipBytes[i] = (byte)(0xFF & Integer.parseInt(g_address.substring(s1, d1)));
			else
				g_ipBytes[i] = (byte)(0xFF & Integer.parseInt(g_address.substring(s1)));
			
			s1 = d1+1;
		}	
		
		Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit convertIPToBinArray, arguments: " +
									 			   "ipBytes = " + g_ipBytes);	
		
		return g_ipBytes;
	}
	
	/** This method is used to convert a four long byte array
	               into a string containing the IP address
	               
	    @param byte array containing the bytes of the IP address
		@return String containing the IP address
		*/
	public static String convertBinArrayToIP(byte[] g_ipBytes)
	{
		String g_ipAddress = "";
		
		Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter convertBinArrayToIp() arguments: " +
                "g_ipBytes = " + g_ipBytes);
		
		// Masking with 0xFF turns the signed byte back into 0 to 255, so (byte)200, stored as -56,
		// prints as 200. The array needs at least four elements.
		g_ipAddress = String.valueOf(g_ipBytes[0] & 0xFF) + "." + String.valueOf(g_ipBytes[1] & 0xFF) + "." 
						+  String.valueOf(g_ipBytes[2] & 0xFF) + "." +  String.valueOf(g_ipBytes[3] & 0xFF);
		
		Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit convertBinArrayToIp, arguments: " +
                "ipAddress = " + g_ipAddress);

		return g_ipAddress;	    
	}
	
	/* Returns the IP four octects of text octects into a byte string which is 
	   chopped up individually and broken into four one octet bytes, 
	   converted to chars, and returned at string characters.
	   
	   @args String text octet IP
	   @return String set of characters
	*/ 
	public static String convIpHex(String g_ipText)
	{
		StringTokenizer _tokenizer = new StringTokenizer (g_ipText, ".");
		String[] _octets = new String[4];
		byte[] _hexBytes = new byte[4];
		char[] _hexChars = new char[4];
		int i = 0;
		
		try
		{
			
			while(_tokenizer.hasMoreTokens())
			{
				_octets[i] = _tokenizer.nextToken(); 

				// A value outside the short range throws NumberFormatException and returns "".
				// Larger values keep only their low eight bits, so 300 becomes 44.
				_hexBytes[i] = (byte)new Short(_octets[i]).shortValue();
				
				_hexChars[i] = (char) _hexBytes[i];
				
				i++;
			}
		
			return new String(_hexChars);
		}
		catch(NumberFormatException e)
		{
	 		Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
	   		 		"Couldn't convert String to Byte:" + e);
	 		
	 		return "";
	 	}
		catch(Exception e)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
						"Conversion Exception:" + e);
			
			return "";
		}
	}
	
	/**
	 * Converts hexadecimal IP into text string
	 * 0A 0A 0A 01
	 * 10.10.10.1
	 *  
	 * @param g_ipHex space separated hexadecimal octets
	 * @return the dotted decimal IP address
	 */
	public static String convHexIp(String g_ipHex)
	{		
		StringTokenizer tokenizer = new StringTokenizer (g_ipHex, " ");
		String[] hexOctets = new String[tokenizer.countTokens()];
		// read at most 4 octets
		int i = 0;
		
		while (tokenizer.hasMoreTokens() && i != 4)
		{
			hexOctets[i] = tokenizer.nextToken();
			i++;
		}
		
		String convText = "";
		int convDec = 0;
		
		// With empty input the loop does not run and "" is returned.
		for (i=0; i<hexOctets.length; i++)
		{
			// Each token is read as hexadecimal, so "0A" becomes 10 and "FF" becomes 255.
			convDec = Integer.decode("0x" + hexOctets[i]).intValue();
			
			if (i == 0)
			{
				convText += convDec;
			}
			else
			{
				convText += ("." + convDec);	
			}
		}
		
		return convText;
	}
}
