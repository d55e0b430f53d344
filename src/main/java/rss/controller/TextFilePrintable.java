/*
 * Prints a text file through java.awt.print. The constructor reads every line into memory, and
 * each print call draws that page's slice of lines in 8-point Courier, stepping down one font size
 * per line.
 */
package rss.controller;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Printable which will print content of given text file, spreading it over as
 * many pages as needed.
 */
public class TextFilePrintable implements Printable {

    /**
     * Lines without terminators, filled once by the constructor and only read by print.
     */
    private Vector m_linesOfText = new Vector();

    /**
     * Constructor for creating an intance of Printable by proviting file to be
     * printed.
     * 
     * @param textFile
     * @throws FileNotFoundException
     * @throws IOException
     */
    public TextFilePrintable(File textFile) throws FileNotFoundException, IOException {
        super();
        getContents(textFile);
    }

    /**
     * Prints content of file given in constructor.
     */
    public int print(Graphics g, PageFormat pageFormat, int page) {
        Graphics2D g2 = (Graphics2D) g;
        // Moves the origin to the imageable corner so drawing at x 0 stays inside the margins.
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        g2.setColor(Color.black);
        g2.setFont(new Font("Courier", Font.PLAIN, 8));
        int linesPerPage = calculateLinePerPage(g, pageFormat);

        if (page > m_linesOfText.size()/linesPerPage)
            return Printable.NO_SUCH_PAGE;
        int y = 0;
        for (int lineIndex = page * linesPerPage; (lineIndex < (((page + 1) * linesPerPage)) && (lineIndex < m_linesOfText
                .size())); lineIndex++) {
            // The baseline advances before drawing so the first line stays below the top edge.
            y += g2.getFont().getSize();
            g2.drawString((m_linesOfText.elementAt(lineIndex)).toString(), 0, y);
        }
        return Printable.PAGE_EXISTS;
    }

    private int calculateLinePerPage(Graphics g, PageFormat pf) {
        double numOfLines = pf.getImageableHeight();
        double sizeOfTheLine = g.getFont().getSize2D();
        // Counts whole lines that fit: an imageable height of 720 points at size 8 gives 90, and a
        // non-positive size gives 0.
        return sizeOfTheLine > 0 ? (int) (numOfLines / sizeOfTheLine) : 0;
    }

    private void getContents(File file) throws IOException {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String line = null;
            while ((line = br.readLine()) != null) {
                m_linesOfText.add(line);
            }
        }
        finally {
            
            // br is still null if the file failed to open; read errors still reach the
            // constructor's caller.
            if (br != null){
                br.close();
            }
        }
    }

}
