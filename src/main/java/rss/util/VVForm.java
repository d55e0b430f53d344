/*
 * Keeps a named form's VVField objects in insertion order, read back by zero-based index.
 */
package rss.util;

import java.util.ArrayList;

public class VVForm {

	String name;
	ArrayList fields = null;

	public VVForm(String name)
	{
		this.name = name;
		fields = new ArrayList();
	}

	public String getName()
	{
		return name;
	}

	public void addField(VVField field)
	{
		fields.add(field);
	}

	public VVField getField(int index)
	{
		// The raw list needs this cast; an out-of-range index throws IndexOutOfBoundsException.
		return (VVField)fields.get(index);
	}

	public int getFieldsCount()
	{
		return fields.size();
	}
}
