/*
 * Shows an undecorated startup frame: a background image with two text labels drawn over it, and
 * below that a progress bar and a Continue button. Callers report progress through setProgress,
 * then call enableClose. That enables the button so a click, or any key pressed while it has
 * focus, disposes the splash and shows the RssMain window. If the background image is missing or
 * its panel fails to build, a plain text label takes its place and the rest of the layout stays
 * the same.
 */
package rss.gui.shell;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.apache.log4j.Logger;

/**
 * This class provides a <code>JFrame</code>
 * to be displayed at application startup.
 */
public class SplashScreen extends JFrame
{	
	private static Logger log = Logger.getLogger(SplashScreen.class.getName());

	// JComponents.
	private JProgressBar m_progressBar = new JProgressBar();
	private JPanel       m_southPanel = new JPanel();
	private JButton      m_continueButton = new JButton( "Continue" );
	
	/**
	 * Added to the 331-pixel image area to size the frame: 331 + 55 = 386 pixels high.
	 */
	private final int SOUTHPANEL_HEIGHT     = 55;
	private final int PROGRESS_BAR_WIDTH    = 400;
	private final String TITLE              = "Radio Service Software";
	
	public SplashScreen()
	{
		super();
		
		init();		
	}
	
	public void setProgress( int progress )
	{
		// The progress bar keeps JProgressBar's default 0–100 range, so callers pass a percentage.
		m_progressBar.setValue(progress);
	}
	
    public void enableClose() 
    {     	    	
    	// Both listeners do the same thing: close this frame first, then show the main window.
    	m_continueButton.addActionListener(new ActionListener() {    		
			@Override
			public void actionPerformed(ActionEvent e)
			{  
				SplashScreen.this.dispose();
            
	            RssMain.getInstance().show();
			}
		});    	

    	// Any key, not only Enter or Space, triggers the close.
    	m_continueButton.addKeyListener(new KeyAdapter() {
    		@Override
    		public void keyPressed( KeyEvent e )
    		{
    			SplashScreen.this.dispose();
    			
    			RssMain.getInstance().show();
    		}
    	});
    	
    	m_continueButton.setEnabled( true );
    	
    	// Giving the button focus lets the key listener fire without the user clicking first.
    	m_continueButton.requestFocus();
    }
    
	/**
	 * Initialize the dialog.
	 */
	private void init()
	{
		setTitle(TITLE);
		
		URL imageURL = SplashScreen.class.getResource("/images/winrss_logo_32x32.png");

		if(imageURL != null)
		{
			ImageIcon splashIconImage = new ImageIcon(imageURL);

			setIconImage(splashIconImage.getImage());
		}		
		
		MediaTracker tracker = new MediaTracker(this);
		
		imageURL = getClass().getResource("/images/rss_splash_screen.png");
		
		JComponent splashPanel = null;
		
		JLabel rssVersionLabel    = null;
		JLabel rssPartNumberLabel = null;
		
		if (imageURL != null)
		{
			try
			{
				Image image = Toolkit.getDefaultToolkit().getImage(imageURL);
				
				tracker.addImage(image, 0);
				
				try
				{
					// Blocks until the image has loaded or failed, so the panel's size and paint
					// use the complete image. An interruption is only logged at debug level, and
					// construction continues anyway.
					tracker.waitForID(0);
				}
				catch(InterruptedException ie)
				{
					if(log.isDebugEnabled())
					{
						log.debug("Cannot track image load.", ie);
					}
				}
				
				// SplashScreenBackground uses a null layout, so the labels appear only because
				// setBounds below gives them a position and size.
				splashPanel = new SplashScreenBackground(image);
				
				Insets insets = splashPanel.getInsets();

				rssVersionLabel = new JLabel(" Version: R14.08.01");
				Font rssVersionLabelFont = rssVersionLabel.getFont();
				rssVersionLabelFont = rssVersionLabelFont.deriveFont(Font.BOLD, 12);
				rssVersionLabel.setForeground(Color.WHITE);
				rssVersionLabel.setFont(rssVersionLabelFont);

				Dimension versionLabelSize = rssVersionLabel.getPreferredSize();

				// Example: the label sits at x = 5 + left inset and y = 240 + top inset, sized to
				// its preferred size. The part-number label below uses y = 280.
				rssVersionLabel.setBounds(5 + insets.left, 240 + insets.top, versionLabelSize.width, versionLabelSize.height);
				splashPanel.add(rssVersionLabel);

				
				rssPartNumberLabel = new JLabel(" Part Number: RVN5002");
				Font rssPartNumberFont = rssPartNumberLabel.getFont();
				rssPartNumberFont = rssPartNumberFont.deriveFont(Font.BOLD, 12);
				rssPartNumberLabel.setForeground(Color.WHITE);
				rssPartNumberLabel.setFont(rssPartNumberFont);
				
				versionLabelSize = rssPartNumberLabel.getPreferredSize();
				rssPartNumberLabel.setBounds(5 + insets.left, 280 + insets.top, versionLabelSize.width, versionLabelSize.height);
				splashPanel.add(rssPartNumberLabel);
				
			}
			catch (Exception e)
			{
				// Any exception while building the image panel or its labels falls back to the
				// same plain label used when the image is missing.
				splashPanel = new JLabel("Win RSS");
				log.fatal("Error constructing the splash panel, image: [/images/rss_splash_screen.png].", e);
			}
		}
		else
		{
			splashPanel = new JLabel("Win RSS");
			log.fatal("Unable to find the image [/images/rss_splash_screen.png].");
		}
		
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		getContentPane().add(splashPanel, BorderLayout.CENTER);
		
		// Make the progress bar wider
		m_progressBar.setPreferredSize( new Dimension( 
				PROGRESS_BAR_WIDTH, 
				(int)m_progressBar.getPreferredSize().getHeight()));
		
		// The width is read from the content pane's preferred width at this point, when it holds
		// only the splash panel added above. That ordering is what makes the south panel match the
		// image width.
		m_southPanel.setPreferredSize(new Dimension( 
				(int)getContentPane().getPreferredSize().getWidth(), 
				SOUTHPANEL_HEIGHT));
		m_southPanel.setLayout(new GridBagLayout());
		
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.insets = new Insets( 1, 1, 1, 1 );
		m_southPanel.add(m_progressBar, gbc);		
		// The same constraints object is reused. Setting gridy to 1 places the button on the row
		// beneath the progress bar.
		gbc.gridy = 1;
		m_southPanel.add(m_continueButton, gbc);
		
		m_southPanel.setBackground(new Color( 64, 0, 255 ));
		// The button stays disabled until enableClose is called, so the splash cannot be dismissed
		// early.
		m_continueButton.setEnabled( false );
		
		getContentPane().add(m_southPanel, BorderLayout.SOUTH);
		
		// setUndecorated works only before the frame becomes displayable, which is why it runs
		// here during construction.
		setUndecorated(true);
		        
        // The frame is 516 pixels wide and 331 plus the south panel's height tall; with the
        // 55-pixel panel that is 386.
        setSize(516, (int)(331 + m_southPanel.getPreferredSize().getHeight()));
        
        // A null argument centres the frame on the screen.
        setLocationRelativeTo(null);
    }
	
	public class SplashScreenBackground extends JPanel
	{
		private Image image;
		
		public SplashScreenBackground(Image image)
		{
			this.image = image;
			
			// Being non-opaque stops super.paintComponent from filling the background over the
			// image drawn just before it. The null layout lets the labels keep their absolute
			// bounds.
			setOpaque(false);
			setLayout(null);
		}
		
		@Override
		public void paintComponent(Graphics g)
		{
			g.drawImage(image, 0, 0, this);
			super.paintComponent(g);
		}
	}
}
