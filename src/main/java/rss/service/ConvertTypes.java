package rss.service;

import java.util.Vector;

import org.apache.log4j.Logger;

import rss.util.RssConstants;

/**
 * To use this class, just give me an Object and I will return a newly
 * created data type.
 * 
 */
public class ConvertTypes implements RssConstants{

	private static Logger m_logger = Logger.getLogger(ConvertTypes.class);
	/**
	 * Takes any old object and converts to an Integer.
	 * 
	 * @param value	The object value.
	 * @return Integer	The newly converted value.
	 * @throws ConversionFailureException
	 * 
	 */
	public static Integer toInteger(Object value) throws ConversionFailureException {
		Integer index = null;
		
		try {
			if(value instanceof String) {
				try {
					index = new Integer((String)value);
				}
				catch(NumberFormatException e) {
					throw new ConversionFailureException();
				}
			}
			else if(value instanceof Boolean) {
				if(((Boolean)value).booleanValue() == false)
					index = new Integer(0);
				else
					index = new Integer(1);
			}
			else if(value instanceof Float) {
				index = new Integer(((Float)value).intValue());
			}
			else if(value instanceof Integer) {
				index = (Integer)value;
			}
			else if(value instanceof Byte) {
				index = new Integer(((Byte)value).intValue());
			}
			else if(value instanceof byte[]) {
				index = Convert.toInteger((byte[] )value);
			}
			else{
				throw new ConversionFailureException();
			}
		}
		catch(NullPointerException e) {
			// The user will check for this
		}
		
		return index;
	}
	
	/**
	 * Takes any old object and converts to an Float.
	 * 
	 * @param value	The object value.
	 * @return Float	The newly converted value.
	 * @throws ConversionFailureException
	 * 
	 */
	public static Float toFloat(Object value) throws ConversionFailureException {
		Float index = null;
		
		try {
			if(value instanceof String) {	
				try {
					index = new Float((String)value);
				}
				catch(NumberFormatException e) {
					throw new ConversionFailureException();
				}
			}
			else if(value instanceof Boolean) {
				if(((Boolean)value).booleanValue() == false)
					index = new Float(0);
				else
					index = new Float(1);
			}
			else if(value instanceof Float) {
				index = (Float)value;
			}
			else if(value instanceof Integer) {
				index = new Float(((Integer)value).floatValue());
			}
			else if(value instanceof Byte) {
				index = new Float(((Byte)value).floatValue());
			}			
			else if(value instanceof byte[]) {
				index = Convert.toFloat((byte[] )value);
			}
			else {
				throw new ConversionFailureException();
			}
		}
		catch(NullPointerException e) {
			// The user will check for this
		}
		
		return index;
	}
	
	/**
	 * Takes any old object and converts to an Boolean.
	 * 
	 * @param value	The object value.
	 * @return Boolean	The newly converted value.
	 * @throws ConversionFailureException
	 * 
	 */
	public static Boolean toBoolean(Object value) throws ConversionFailureException {
		Boolean index = null;
		
		try {
			if(value instanceof String) {	
				if(	((String)value).equalsIgnoreCase("True") == false
					&& ((String)value).equalsIgnoreCase("false") == false)
					throw new ConversionFailureException();
				index = new Boolean((String)value);
			}
			else if(value instanceof Boolean) {
					index = (Boolean)value;
			}
			else if(value instanceof Float) {
				if(((Float)value).floatValue() != 1 && ((Float)value).floatValue() != 0)
					throw new ConversionFailureException();
				if(((Float)value).floatValue() == 1)
					index = new Boolean(true);
				else
					index = new Boolean(false);
			}
			else if(value instanceof Integer) {
				if(((Integer)value).intValue() != 1 && ((Integer)value).intValue() != 0)
					throw new ConversionFailureException();
				if(((Integer)value).intValue() == 1)
					index = new Boolean(true);
				else
					index = new Boolean(false);
			}
			else if(value instanceof Byte) {
				if(((Byte)value).intValue() != 1 && ((Byte)value).intValue() != 0)
					throw new ConversionFailureException();
				if(((Byte)value).intValue() == 1)
					index = new Boolean(true);
				else
					index = new Boolean(false);
			}
			else if(value instanceof byte[]) {
				index = Convert.toBoolean((byte[] )value);
			}
			else {
				throw new ConversionFailureException();
			}
		}
		catch(NullPointerException e) {
			// The user will check for this
		}
		return index;
	}
	
	/**
	 * Takes any old object and converts to an String.
	 * 
	 * @param value	The object value.
	 * @return String	The value as a string.
	 * 
	 */
	public static String toString(Object value) {
		String index = null;
		
		try {
			if(value instanceof byte[]) {
				index = Convert.toString((byte[] )value);
			}
			else {
				index = value.toString();
			}
		}
		catch(NullPointerException e) {
			// The user will check for this
		}
		return index;
	}
	
	/**
	 * Takes any old object and converts to an Short.
	 * 
	 * @param value	The object value
	 * @return Short	The newly converted value
	 * @throws ConversionFailureException
	 * 
	 */
	public static Short toShort(Object value) throws ConversionFailureException {
		Short index = null;
		
		try {
			if(value instanceof String) {
				try {
					index = new Short((String)value);
				}
				catch(NumberFormatException e) {
					throw new ConversionFailureException();
				}	
			}
			else if(value instanceof Boolean) {
				if(((Boolean)value).booleanValue() == false)
					index = new Short((short)0);
				else
					index = new Short((short)1);
			}
			else if(value instanceof Float) {
				index = new Short(((Float)value).shortValue());
			}
			else if(value instanceof Integer) {
				index = new Short(((Integer)value).shortValue());
			}
			else if(value instanceof Byte) {
				index = new Short(((Byte)value).shortValue());
			}
			else if(value instanceof byte[]) {
				index = new Short(Convert.toInteger((byte[] )value).shortValue());
			}
			else {
				throw new ConversionFailureException();
			}
		}
		catch(NullPointerException e) {
			// The user will check for this
		}
		return index;
	}
	
	/**
	 * Takes any old object and converts to a Long.
	 * 
	 * @param value	The object value
	 * @return Long	The newly converted value
	 * @throws ConversionFailureException
	 * 
	 */
	public static Long toLong(Object value) throws ConversionFailureException {
		Long index = null;
		
		try {
			if(value instanceof String) {
				try {
					index = new Long((String)value);
				}
				catch(NumberFormatException e) {
					throw new ConversionFailureException();
				}	
			}
			else if(value instanceof Boolean) {
				if(((Boolean)value).booleanValue() == false)
					index = new Long((long)0);
				else
					index = new Long((long)1);
			}
			else if(value instanceof Float) {
				index = new Long(((Float)value).longValue());
			}
			else if(value instanceof Integer) {
				index = new Long(((Integer)value).longValue());
			}
			else if(value instanceof Byte) {
				index = new Long(((Byte)value).longValue());
			}
			else if(value instanceof byte[]){
				index = Convert.toLong((byte[] )value);
			}
			else {
				throw new ConversionFailureException();
			}
		}
		catch(NullPointerException e) {
			// The user will check for this
		}
		return index;
	}
	
	/**
	 * Takes any old object and converts to a Double.
	 * 
	 * @param value	The object value
	 * @return Double	The newly converted value
	 * @throws ConversionFailureException
	 * 
	 */
	public static Double toDouble(Object value) throws ConversionFailureException {
		Double index = null;
		
		try {
			if(value instanceof String) {	
				try {
					index = new Double((String)value);
				}
				catch(NumberFormatException e) {
					throw new ConversionFailureException();
				}	
			}
			else if(value instanceof Boolean) {
				if(((Boolean)value).booleanValue() == false)
					index = new Double((double)0);
				else
					index = new Double((double)1);
			}
			else if(value instanceof Float) {
				index = new Double(((Float)value).doubleValue());
			}
			else if(value instanceof Integer) {
				index = new Double(((Integer)value).doubleValue());
			}
			else if(value instanceof Byte) {
				index = new Double(((Byte)value).doubleValue());
			}
			else if(value instanceof byte[]) {
				index = new Double(Convert.toFloat((byte[] )value).doubleValue());
			}
			else {
				throw new ConversionFailureException();
			}
		}
		catch(NullPointerException e) {
			// The user will check for this
		}
		return index;
	}
	
	/**
	 * Takes any old object and converts to a Byte.
	 * 
	 * @param value	The object value
	 * @return Byte	The newly converted value
	 * @throws ConversionFailureException
	 * 
	 */
	public static Byte toByte(Object value) throws ConversionFailureException {
		Byte index = null;
		
		try {
			if(value instanceof String) {
				try {
					index = new Byte((String)value);
				}
				catch(NumberFormatException e) {
					throw new ConversionFailureException();
				}
			}
			else if(value instanceof Boolean) {
				if(((Boolean)value).booleanValue() == false)
					index = new Byte((byte)0);
				else
					index = new Byte((byte)1);
			}
			else if(value instanceof Float) {
				index = new Byte(((Float)value).byteValue());
			}
			else if(value instanceof Integer) {
				index = new Byte(((Integer)value).byteValue());
			}
			else if(value instanceof Byte) {
				index = (Byte)value;
			}
			else if(value instanceof byte[]) {
				index = Convert.toByte((byte[] )value);
			}
			else {
				throw new ConversionFailureException();
			}
		}
		catch(NullPointerException e) {
			// The user will check for this
		}
		return index;
	}
	
	/**
	 * Takes any old object (a Vector) and converts to a string array.
	 * 
	 * @param value	The object (Vector) value
	 * @return String[]	The newly converted value
	 * @throws ConversionFailureException
	 * 
	 */
	public static String[] toStringArray(Object value) throws ConversionFailureException {
		String[] index = null;;
		
		try {
			if(value instanceof Vector) {
				index = new String[((Vector)value).size()];
				for(int i = 0; i < ((Vector)value).size(); i++)
					index[i] = ConvertTypes.toString(((Vector)value).elementAt(i));
			}
			else {
				throw new ConversionFailureException();		
			}
		}
		catch(NullPointerException e) {
			// The user will check for this
		}
		return index;
	}
	
	/**
	 * Takes any old object (a Vector) and converts to an Integer array.
	 * 
	 * @param value	The object value
	 * @return Integer[]	The newly converted value
	 * @throws ConversionFailureException
	 * 
	 */
	public static Integer[] toIntegerArray(Object value) throws ConversionFailureException {
		Integer[] index = null;
		
		try {
			if(value instanceof Vector) {
				index = new Integer[((Vector)value).size()];
				for(int i = 0; i < ((Vector)value).size(); i++)
					index[i] = ConvertTypes.toInteger(((Vector)value).elementAt(i));
			}
			else {
				throw new ConversionFailureException();		
			}
		}
		catch(NullPointerException e) {
			m_logger.error("Null Pointer Exception occured while converting: " + e);
		}
		return index;
	}
}
