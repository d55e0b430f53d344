package rss.comm.connection;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * PhoneBookPrintable implements the Printable interface, from the print() method
 * <ol>
 * <li> Calculate the number of items that can fit on one page, given the height of
 *      the pageFormat.
 * <li> Calculate the width of each column from the widths of the model's columns,
 *      given the width of the PageFormat.
 * <li> Print the page header, the column headers and this page's rows.
 * <li> Print the page number and the footer.
 *</ol>
*/
public class PhoneBookPrintable implements Printable {

    /**
     * Adjust the vertical space between lines, 3 points.
     */
    protected final float pointBetweenLine = 3;
    /**
     * These are the lines of text that will be printed at the top of
     * each page.
     */
    protected final String[] headerLines = {"RSS PhoneBook"};
    /**
     * These are the lines of text that will be printed at the bottom of each page.
     */
    protected final String[] footerLines =  {"Example Corp"};
    protected final String pageNumberPrefix = "Page";

    private PhoneBookTableModel m_PBModel = null;
    private int currentline = 1;
    private Graphics2D graphics = null;
    private int numLinePerPage = 0;
    private int numCharPerline = 0;
    private int startItem = 0;
    private int endItem = 0;
    private Font currentFont = null;
    private Font boldFont = null;
    private Font footerFont = null;
    private PageFormat pageFormat = null;
    private float[] columnWidth = null;
    private float[] columnBegin = null;
    private int width_sum = 0;

    public PhoneBookPrintable(PhoneBookTableModel m){
        m_PBModel = m;
    }

     /*
     * This is the print() method of the Printable interface.
     * The graphics and pageFormat are provided to us by the caller.
     * The pageIndex tells what page we are rendering. Note that this gets
     * called multiple times.
     */
    public int print(Graphics g, PageFormat f, int pageIndex) throws PrinterException{
        // Without a model there is nothing to lay out, so the printing system is told no page
        // exists and stops asking for pages.
        if (m_PBModel == null){
            return Printable.NO_SUCH_PAGE;
        }
        
        graphics = (Graphics2D) g;
        pageFormat = f;
        //calculate the number of line per page
        numLinePerPage = calculateLinePerPage(graphics, pageFormat);
        //calculate the number of chars per line
        numCharPerline = calculateCharPerLine(graphics, pageFormat);
        //calculate the first and last item of this page
        startItem = pageIndex * numLinePerPage;
        // endItem is exclusive and may run past the last row. printData still draws those slots as
        // blank rows so the grid fills the page.
        endItem = startItem + numLinePerPage;
        int useless = 0;
        // print() is called again for each page, and can be called more than once for the same
        // page, so the line cursor and all layout state are rebuilt on every call.
        currentline = 1;
        //doesn't have that page
        if (startItem > m_PBModel.getRowCount()
                || (pageIndex > 0 && startItem >= m_PBModel.getRowCount())){
            return Printable.NO_SUCH_PAGE;
        }

        //retrieve font and font headers.
        currentFont = graphics.getFont();
        //header of each column use bold font
        boldFont = new Font(currentFont.getName(),
                            Font.BOLD, currentFont.getSize());
        // Shading in printData switches the paint to gray, so black must be set before any text is
        // drawn.
        graphics.setPaint(Color.black);
        //will use pageFormat
        graphics.translate(pageFormat.getImageableX(),
                           pageFormat.getImageableY());

        //print the page header
        printPageHeader();
        //draw a rectangle around the column header line
        graphics.drawRect(0, (int) ((currentline - 1) * (boldFont.getSize() + pointBetweenLine) + pointBetweenLine),
           (int) pageFormat.getImageableWidth(), (int) (boldFont.getSize() + pointBetweenLine) - 2);

        //print column header of the table
        printColumnHeader();

        //print each data item according to the column header
        printData();
        //move to the footer line
        currentline = 1 + numLinePerPage + headerLines.length + 1;
        //add a line above the footer
        graphics.drawLine(0, (int)((currentline - 1) * (currentFont.getSize() + pointBetweenLine) + 1),
                          (int)pageFormat.getImageableWidth(), (int)((currentline - 1) * (currentFont.getSize() + pointBetweenLine)) + 1);

        //print page number in the footer, using a smaller font than currentFont
        footerFont = new Font(currentFont.getName(),
                              Font.PLAIN, currentFont.getSize() - 2);
        
        // The page number and footer share the same baseline. printPageNumber does not advance
        // currentline, and it sets footerFont, which printFooter then draws with, so it must run
        // first.
        printPageNumber(pageIndex);
        //print the page footer
        printFooter();
        return Printable.PAGE_EXISTS;
    }

    /**
     * Set the model of actual data
     */
    public void setVector(PhoneBookTableModel m){
        m_PBModel = m;
    }

     /**
     * Calculate the number of lines that can fit on one of the pages.
     * We must subtract the height of the header and footer, and divide
     * by the height of each line of text.
     */
    protected int calculateLinePerPage(Graphics g, PageFormat f){
        double height = f.getImageableHeight();
        double lineHeight = g.getFont().getSize2D() + pointBetweenLine;
        if (lineHeight > 0){
            // Header lines, one column-header line and footer lines are reserved. For example, 648
            // points high with a 12-point font gives 15-point lines, 43 lines, so 40 data rows.
            return (int)(height / lineHeight) - (headerLines.length + 1 + footerLines.length);
        }else{
            return 0;
        }

    }

    /**
     * Calculate the width of the characters, this should vary with different fonts
     */
    protected int calculateCharPerLine(Graphics g, PageFormat f){
        // Four points are reserved per column and each character is taken as one font size wide.
        // For example, (468 - 3*4) / 12 = 38 characters.
        double width = f.getImageableWidth() - (m_PBModel.getColumnCount()) * 4;
        double charWidth = g.getFont().getSize2D();
        if (charWidth > 0){
            return (int) (width / charWidth);
        }else{
            return 0;
        }
    }

    /**
     * Calculate the width of each column, each column has a width adjust on
     * width of other column. </p>
     * Column width is used to truncate string and decide the column's width
     * of each row.
     */
    protected float[] calculateColumnWidth(PageFormat p){

        float sum = 0;
        float[] widthList = null;

        if (m_PBModel != null){
            widthList = new float[PhoneBookTableModel.m_columns.length];
            //add up each column's width
            for (int i =0; i < PhoneBookTableModel.m_columns.length; i++){
                sum = sum + PhoneBookTableModel.m_columns[i].m_width;
            }
            for (int i = 0; i < PhoneBookTableModel.m_columns.length; i++){
                // Each column gets its share of the imageable width. For example, widths 2, 1 and
                // 1 on 468 points give 234, 117 and 117.
                widthList[i] = (float)(p.getImageableWidth() * PhoneBookTableModel.m_columns[i].m_width / sum);
            }
        }
        return widthList;
    }
    
    //private methods for print process

    /**
     * print the page header lines centered at the top of the page, sample:
     *
     * [ RSS PhoneBook ]
     */
    private void printPageHeader() {
        //set to bold font
        graphics.setFont(boldFont);
        int position;

        for (int i = 0; i < headerLines.length; i++){
            // Text width is estimated as half the font size per character. For "RSS PhoneBook" in
            // 12-point bold that is 78 points, centered at (width - 78) / 2.
            position = (int)((pageFormat.getImageableWidth() - boldFont.getSize() * headerLines[i].length() / 2 ) / 2);

            graphics.drawString(headerLines[i],
                                        position,
                                        (int)(currentline * (boldFont.getSize() + pointBetweenLine)) - 1);
            currentline ++;
        }
        //restore to normal font
        graphics.setFont(currentFont);
    }

    /**
     * Print the footer lines centered at the bottom of the page.
     */
    private void printFooter() {
        int position;

        for (int i = 0; i < footerLines.length; i++){
            position = (int)((pageFormat.getImageableWidth() - footerFont.getSize() * footerLines[i].length() / 2 ) / 2);
            graphics.drawString(footerLines[i],
                                position,
                                (int) (currentline * (currentFont.getSize() + pointBetweenLine)));
            currentline ++;
        }

    }

    /**
     * Print the column header, sample:
     *
     * column's width adjust on other column's width.
     * [--------------------------------------------]
     * [||        Column 1         || Column2 || Column3 ||]
     * [--------------------------------------------]
     */
    private void printColumnHeader() {

        float boldLineHeight = boldFont.getSize() + pointBetweenLine;
        float currentLineHeight = currentFont.getSize() + pointBetweenLine;

        //store the adjusted column width and column beginning position
        columnWidth = calculateColumnWidth(pageFormat);
        columnBegin = new float[columnWidth.length];
        columnBegin[0] = 0;

        //set bold font as table header
        graphics.setFont(boldFont);

        //drawing column separators
        for (int i = 1; i < PhoneBookTableModel.m_columns.length; i++){
            // Each column starts where the previous one ends. Widths 234 and 117 give starts 0,
            // 234 and 351.
            columnBegin[i] = columnBegin[i - 1] + columnWidth[i - 1];

            if (i < PhoneBookTableModel.m_columns.length){
                graphics.drawLine((int)columnBegin[i],
                                  (int)((currentline - 1) * (currentLineHeight) + pointBetweenLine),
                                  (int)columnBegin[i],
                                  (int) (currentline * (currentLineHeight)));
            }
        }

        //print table header at the center of each column

        for (int i = 0; i < PhoneBookTableModel.m_columns.length; i++){

            // Column names are centered using the same half-font-size width estimate, offset 2
            // points from the column's left edge.
            graphics.drawString(m_PBModel.getColumnName(i),
                                (int) (columnBegin[i] + 2 + (columnWidth[i] - (m_PBModel.getColumnName(i)).length() * boldFont.getSize() / 2) / 2),
                                (int) (currentline * boldLineHeight) - 1);
        }
        //go to next line
        currentline ++;

        //restore to normal font
        graphics.setFont(currentFont);

    }

    /**
     * print table data according to the column width showed in the column header.
     * Such as the model shows as follows:
     * [--------------------------------------------]
     * [    1st line field of row[1]    2rd line field of row[1]    3rd line field of row[1]]
     * [    1st line field of row[2]    2rd line field of row[2]    3rd line field of row[2]]
     * [--------------------------------------------]
     */
    private void printData() {

        int position;
        String content = "";

        //restore to normal font
        graphics.setFont(currentFont);

        for (int i = startItem; i < endItem; i++){
            // Shading follows the absolute row index, not the line on the page, so the alternation
            // carries on unbroken across pages.
            if ( i%2 != 0){
                //shade that row, starting 1 point above the normal position
                graphics.setPaint(Color.lightGray);
                graphics.fillRect(0,(int)((currentline -1) * (currentFont.getSize() + pointBetweenLine)+ pointBetweenLine - 1),
                                  (int) pageFormat.getImageableWidth(),
                                  (int)(currentFont.getSize() + pointBetweenLine) - 2);
                graphics.setPaint(Color.black);
            }
            for (int j = 0; j < m_PBModel.getColumnCount(); j++){
                // Slots past the last row leave the cell empty but still get their separators and
                // shading.
                if (i < m_PBModel.getRowCount()){
                    content = m_PBModel.getValueAt(i, j).toString();
                }else{
                    content = null;
                }

                if (content != null){
                    position = (int) (columnBegin[j] + 2);
                    printDataCell(content, position, (int)(( (float) currentline) * (currentFont.getSize() + pointBetweenLine)) -1
                                  , columnWidth[j]);
                }

                //draw each column's right-line
                if (j < m_PBModel.getColumnCount() - 1){
                    graphics.drawLine((int)columnBegin[j+1],
                                      (int)((currentline - 1) * (currentFont.getSize() + pointBetweenLine)),
                                      (int)columnBegin[j+1],
                                      (int)(currentline * (currentFont.getSize() + pointBetweenLine)));
                }

            }
            currentline ++;

        }
    }

    /**
     * Used to truncate the string if the string's width greater than column's width.
     * Current method: truncate the string and attach "..." to indicate it is truncated
     */
    private void printDataCell(String data, int position, int currentLinePos, float colW){

    	String newData = data;
    	// Unlike the header and footer, cells are measured with the real font metrics of the
    	// current font.
    	float dataWidth = graphics.getFontMetrics().stringWidth(data);
    	float strLen = 0;

    	if (dataWidth > colW){
        	// Characters are kept in proportion to the space available, less three for the
        	// ellipsis. For example, 30 characters measuring 200 points in a 100-point column keep
        	// 12 characters plus "...".
        	strLen = colW / dataWidth;
        	//leave room for the "..."
        	newData = newData.substring(0,(int) (strLen * newData.length() - 3)) + "...";
    	}
    	graphics.drawString(newData, position, currentLinePos);
    }

    /**
     * Print single line page number in the bottom of each page
     */
    private void printPageNumber(int pageIndex){
        graphics.setFont(footerFont);
        String pageNumber = pageNumberPrefix + " " + (pageIndex + 1);
        //print page number at the footer
        graphics.drawString(pageNumber,
                (int)(pageFormat.getImageableWidth() - pageNumber.length() * footerFont.getSize()),

                (int)(currentline * (currentFont.getSize() + pointBetweenLine )));
    }
}
