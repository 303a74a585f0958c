package com.rs.roblox.shirts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app from its launcher under Robolectric with the
 * backend stand-in, printing each screen reached, and saves a PNG of the last one.
 * Not a test: surefire runs it only when named, {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver().startBackend();
        try {
            driver.launch();
            driver.report();
            // The run length comes from -Dseconds, defaulting to 30 s of scheduler time.
            driver.run(Double.parseDouble(System.getProperty("seconds", "30")), null);
            driver.report();
            // The PNG path comes from -Dpng, defaulting to target/start.png.
            driver.screenshot(System.getProperty("png", "target/start.png"));
            System.out.println("saved " + System.getProperty("png", "target/start.png"));
        } finally {
            // The driver is stopped even when a step throws, so the backend does not outlive the
            // run.
            driver.stop();
        }
    }
}
