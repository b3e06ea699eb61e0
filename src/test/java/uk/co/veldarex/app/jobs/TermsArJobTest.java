/*
 * Starts each screen with a plain explicit intent and checks that it built its main views. For the
 * terms screen that is the title in the toolbar; for augmented reality it is the camera view and
 * the toolbar. The host is made with true and closed after the test, and no backend rule is used
 * here.
 */
package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.view.AugmentedReality;
import uk.co.veldarex.app.view.modules.main.Terms;

/**
 * The two screens that only an intent starts: the terms screen and the augmented reality camera.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsArJobTest {

    private final AppHost host = new AppHost(true);

    @After
    public void close() {
        // Runs after each test whatever its outcome, so the host is closed even when an assertion
        // fails.
        host.close();
    }

    @Test
    public void termsAndAugmentedRealityOpenWithTheirContent() {
        Activity terms = host.start(new Intent(AppHost.app(), Terms.class));
        assertEquals(terms.getString(R.string.terms_and_conditions),
                ((TextView) terms.findViewById(R.id.toolbarTitle)).getText().toString());

        Activity ar = host.start(new Intent(AppHost.app(), AugmentedReality.class));
        // isShown needs the view and all its ancestors to be visible, so it checks more than
        // presence in the layout.
        assertTrue(ar.findViewById(R.id.cameraView).isShown());
        assertTrue(ar.findViewById(R.id.toolbar).isShown());
    }
}
