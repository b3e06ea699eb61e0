package uk.co.veldarex.app;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.veldarex.app.host.AppHost;

/**
 * The README's Start command (mvn -B -q test -Dtest=StartApp): starts the backend stand-in and the
 * app from its launcher activity under Robolectric, and prints each screen it reaches with the
 * texts it shows. Its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public final ExternalResource backend = AppHost.backend();

    @Test
    public void start() {
        AppHost host = new AppHost(true);
        host.launch();
        host.follow(Long.getLong("start.millis", 5000));
    }
}
