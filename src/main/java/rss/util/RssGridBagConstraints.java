/*
 * Adds only a constructor, which passes all eleven layout values in the superclass's parameter
 * order to GridBagConstraints' full constructor, so layout code sets every constraint in one
 * expression.
 */
package rss.util;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * GridBagConstraints built in one call.
 */
public class RssGridBagConstraints extends GridBagConstraints
{
    public RssGridBagConstraints(int gridx, int gridy, int gridwidth, int gridheight,
                                 double weightx, double weighty, int anchor, int fill,
                                 Insets insets, int ipadx, int ipady)
    {
        // The argument order must match the superclass exactly, because neighbouring int and
        // double parameters share types and a swapped pair would still compile.
        super(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady);
    }
}
