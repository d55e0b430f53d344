package rss.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RssSwingWorkerTest
{
    @Test
    public void theNonUIPartRunsOffTheEventThreadThenTheUIPartOnIt() throws Exception
    {
        final List<String> steps = new ArrayList<String>();
        final CountDownLatch done = new CountDownLatch(1);
        new RssSwingWorker(new JPanel())
        {
            protected void doNonUILogic()
            {
                steps.add("non-UI on EDT: " + SwingUtilities.isEventDispatchThread());
            }

            protected void doUIUpdateLogic()
            {
                steps.add("UI on EDT: " + SwingUtilities.isEventDispatchThread());
                done.countDown();
            }
        }.start();

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(2, steps.size());
        assertEquals("non-UI on EDT: false", steps.get(0));
        assertEquals("UI on EDT: true", steps.get(1));
        assertFalse(SwingUtilities.isEventDispatchThread());
    }
}
