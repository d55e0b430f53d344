/*
 * Describes one form field as a name plus a table of optional properties: type, numeric range,
 * string length, picture, and choice-list, not-used and fillable flags. Setters store values under
 * fixed keys and getters read them back with casts. exceedMaxLimit and exceedMinLimit build text
 * just past the stored range, formatted through the picture, where '@' marks the decimal point.
 * The picture must be set before either of them or convertToDecimal is called.
 */
package rss.util;

import java.text.DecimalFormat;
import java.util.Hashtable;

public class VVField
{
	public final static String FIELD_TYPE_STRING = "String";
	public final static String FIELD_TYPE_SHORT_INTEGER = "Short_integer";
	private final static String FIELD_TYPE_KEY = "FieldType";
	private final static String FIELD_RANGE_ENABLED_KEY = "FieldRangeEnabled";
	private final static String FIELD_RANGE_MIN_INT_KEY = "FieldRangeMinInt";
	private final static String FIELD_LENGTH_INT_KEY = "FieldLengthInt";
	private final static String FIELD_RANGE_MAX_INT_KEY = "FieldRangeMaxInt";
	private final static String FIELD_CHOICELIST_KEY = "ChoiceList";
	private final static String FIELD_PICTURE_KEY = "Picture";
	private final static String FIELD_RANGE_NOT_USED_KEY= "NotUsed";
    private final static String FIELD_FILLABLE_KEY = "Fillable";

	String name = null;
	/**
	 * Each key holds a single type, which its getters cast to: String for type and picture, Double
	 * for the range bounds, Integer for length, and Boolean for the flags.
	 */
	Hashtable properties = null;

	public VVField(String name)
	{
		this.name = name;
		properties = new Hashtable();
	}

	public String getName()
	{
		return name;
	}

	public void setType(String type)
	{
		properties.put(FIELD_TYPE_KEY,type);
	}

	public String getType()
	{
		return (String)properties.get(FIELD_TYPE_KEY);
	}

	public void enableRangeChecking()
	{
		properties.put(FIELD_RANGE_ENABLED_KEY,Boolean.TRUE);
	}
	
	public boolean isRangeCheckingEnabled()
	{
		Boolean result = (Boolean)properties.get(FIELD_RANGE_ENABLED_KEY);
		if(result!=null)
			return result.booleanValue();
		else
			return false;
	}
	
	public void setStringLength(Integer lengthInt)
	{
		properties.put(FIELD_LENGTH_INT_KEY,lengthInt);
	}
	
	
	public void setMinRange(Double minRangeDouble)
	{
		properties.put(FIELD_RANGE_MIN_INT_KEY,minRangeDouble);
	}

	public Integer getMinRangeInt()
	{
		Double tempDouble = (Double)properties.get(FIELD_RANGE_MIN_INT_KEY);
		
		// Throws NullPointerException if setMinRange was never called; floor then truncation turns
		// -2.5 into -3.
		tempDouble = new Double(Math.floor(tempDouble.doubleValue()));
		return new Integer(tempDouble.intValue());
	}

	public Double getMinRangeDouble()
	{
		return (Double)properties.get(FIELD_RANGE_MIN_INT_KEY);
	}
	
	public Double getMinRange()
	{
		return (Double)properties.get(FIELD_RANGE_MIN_INT_KEY);
	}
	
    public void setNotUsed() {
        properties.put(FIELD_RANGE_NOT_USED_KEY,new Boolean(true));
    }
    
    public void setFillable() {
        properties.put(FIELD_FILLABLE_KEY,new Boolean(true));
    }
    
	public void setMaxRange(Double maxRangeDouble)
	{
		properties.put(FIELD_RANGE_MAX_INT_KEY,maxRangeDouble);
	}
	
	public Integer getMaxRangeInt()
	{
		Double tempDouble = (Double)properties.get(FIELD_RANGE_MAX_INT_KEY);

		tempDouble = new Double(Math.floor(tempDouble.doubleValue()));
		return new Integer(tempDouble.intValue());
	}

	public Double getMaxRangeDouble()
	{
		return (Double)properties.get(FIELD_RANGE_MAX_INT_KEY);
	}
	
	
	// returns the max range plus one unit of its last decimal place, cut to the picture length
	public String exceedMaxLimit()
	{
		Double tempDouble1 = getMaxRangeDouble();
		// A missing maximum is treated as 0.
		tempDouble1 = (tempDouble1!=null)?tempDouble1:new Double(0);
		
		String str1 = new String(tempDouble1.toString());
		// The scale is 10 to the power of the number of digits Double.toString prints after the
		// dot: 12.5 gives "12.5", so the scale is 10, and rounding (12.5 + 0.1) * 10 gives 126,
		// which is 12.6.
		double scale = Math.pow(10,str1.substring(str1.indexOf(".")+1,str1.length()).length());
		Double tempDouble2 = new Double(Math.round((tempDouble1.doubleValue()+1/scale)*scale)/scale);
				
		String strTemp = convertToDecimal(tempDouble2.doubleValue());
		
		if(strTemp.length()>getPicture().length())
		{
			String strTemp1;
			strTemp1 =  strTemp.substring(0,getPicture().length());
			return strTemp1;			
		}
		else
		{
			return strTemp;			
		}	//end of else
	}	//end of exceedMaxLimit

	public String convertToDecimal(double number)
	{
		String numString = new String(number+"");
		// The DecimalFormat is used only to read how many fraction digits the picture allows;
		// "00@00" becomes "00.00", which allows 2.
		DecimalFormat form1 =  new DecimalFormat(getPicture().replaceAll("@","."));
		
		// find the number of decimal places in the number
		String subStr = numString.substring(numString.indexOf("."),numString.length());
		int decimalPlaces = subStr.length()-1;
				
		// Pads with '0' up to the allowed digit count, so 12.6 becomes "12.60".
		while(decimalPlaces<form1.getMaximumFractionDigits())
		{
			numString = numString+(char)48;
			decimalPlaces++;
		}
		// Longer results are cut to the picture's character count, which can drop trailing digits.
		if(numString.length()>getPicture().length())
		{
			String strTemp1;
			strTemp1 =  numString.substring(0,getPicture().length());
			return strTemp1;
		}
		else
		{
			return numString;
		}
	}
	
	public String exceedMinLimit()
	{
		Double tempDouble1 = getMinRangeDouble();
		tempDouble1 = (tempDouble1!=null)?tempDouble1:new Double(0);
		int dotIndex = getPicture().indexOf("@");
		double num =1;
		// One step of 1/10 per picture character after '@'; with no '@' the loop doesn't run and
		// the step stays 1. For "00@00" the step is 0.01.
		for (int i=(dotIndex<0)?getPicture().length():dotIndex+1; i<getPicture().length();i++ ){
			num /= 10;
		}
		
		DecimalFormat form4 =  new DecimalFormat(getPicture().replaceAll("@","."));		
		// With a minimum of 5.0 and picture "00@00", this formats 4.99 as "04.99".
		return form4.format(tempDouble1.doubleValue()-num);
	
	}//end of exceedMinLimit
	
	
	public Integer getStringLength()
	{
		return (Integer)properties.get(FIELD_LENGTH_INT_KEY);
	}
	
	public void setChoiceList()
	{
		properties.put(FIELD_CHOICELIST_KEY,Boolean.TRUE);
	}
	
	public boolean isChoiceList()
	{
		Boolean result = (Boolean)properties.get(FIELD_CHOICELIST_KEY);
		if(result!=null)
			return result.booleanValue();
		else
			return false;
	}
	
	public boolean isNotUsed()
	{
		Boolean result = (Boolean)properties.get(FIELD_RANGE_NOT_USED_KEY);
		// Only whether the key is present is checked, not the stored value; setNotUsed stores
		// true.
		if(result!=null)
			return true;
		else
			return false;
	}
	
    public boolean isFillable() {
        Boolean result = (Boolean)properties.get(FIELD_FILLABLE_KEY);
        if(result!=null)
            return true;
        else
            return false;
    }
    
	public void setPicture(String pictureReplacement)
	{
		properties.put(FIELD_PICTURE_KEY,pictureReplacement);
	}
	
	public String getPicture()
	{
		return (String)properties.get(FIELD_PICTURE_KEY);
	}
	
		
	
}
