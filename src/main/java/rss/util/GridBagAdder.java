/*
 * Fills one shared GridBagConstraints object with grid position, span, weights, anchor, fill,
 * insets and padding, then adds a child component to its parent with those constraints. All three
 * methods are static and synchronized on the class because they all write to that single shared
 * object. The third overload only sets the fields and adds nothing, so its values stay in the
 * shared object.
 */
package rss.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Utility class to make adding to a parent container added with a GridBagLayout
 * an easier process.
 *
 */
public class GridBagAdder
{
    /**
     * Reused by every call; each overload writes every field it uses before the add, so no field
     * used here carries a value from an earlier call.
     */
    static GridBagConstraints m_gridBag = new GridBagConstraints();

    /**
     * Takes gridHeight before gridWidth, and always resets ipadx to 0 so horizontal padding from a
     * previous call does not carry over.
     */
    public static synchronized void add(Container parent, Component child,
                       int gridx, int gridy, double weightx, double weighty,
                       int gridHeight, int gridWidth, int anchor, int fill,
                       int topINsets, int leftInsets, int bottomInsets, int rightInsets, int iPadY)
    {
        m_gridBag.gridx = gridx;
        m_gridBag.gridy = gridy;
        m_gridBag.weightx = weightx;
        m_gridBag.weighty = weighty;
        m_gridBag.gridheight = gridHeight;
        m_gridBag.gridwidth = gridWidth;
        m_gridBag.fill = fill;
        m_gridBag.anchor = anchor;
        m_gridBag.insets = new java.awt.Insets(topINsets, leftInsets, bottomInsets, rightInsets);
        m_gridBag.ipadx = 0;
        m_gridBag.ipady = iPadY;

        parent.add(child, m_gridBag);
    }

    public static synchronized void add(Container parent, Component child,
                       int gridx, int gridy, double weightx, double weighty,
                       int gridHeight, int gridWidth, int anchor, int fill,
                       int topINsets, int leftInsets, int bottomInsets, int rightInsets,
                       int iPadX, int iPadY)
    {
        m_gridBag.gridx = gridx;
        m_gridBag.gridy = gridy;
        m_gridBag.weightx = weightx;
        m_gridBag.weighty = weighty;
        m_gridBag.gridheight = gridHeight;
        m_gridBag.gridwidth = gridWidth;
        m_gridBag.fill = fill;
        m_gridBag.anchor = anchor;
        m_gridBag.insets = new java.awt.Insets(topINsets, leftInsets, bottomInsets, rightInsets);
        m_gridBag.ipadx = iPadX;
        m_gridBag.ipady = iPadY;

        parent.add(child, m_gridBag);
    }

    /**
     * Takes width before height, unlike the other overloads, and stores the caller's Insets object
     * itself rather than building a new one.
     */
    public static synchronized void add( int gridx, int gridy, int gridWidth,
                        int gridHeight, double weightx, double weighty,
                        int anchor, int fill, Insets insets, int ipadx, int ipady )
    {
        m_gridBag.gridx = gridx;
        m_gridBag.gridy = gridy;
        m_gridBag.gridwidth = gridWidth;
        m_gridBag.gridheight = gridHeight;
        m_gridBag.weightx = weightx;
        m_gridBag.weighty = weighty;
        m_gridBag.anchor = anchor;
        m_gridBag.fill = fill;
        m_gridBag.insets = insets;
        m_gridBag.ipadx = ipadx;
        m_gridBag.ipady = ipady;
    }
}
