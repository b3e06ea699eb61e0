/*
 * Checks that a match's countdown treats the API's date and time as UTC even when the device zone
 * differs.
 */
package uk.co.veldarex.app.commons.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Seconds;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.veldarex.app.model.api.models.fixtures.Match_;
import uk.co.veldarex.app.model.db.models.MatchInfoItem;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    /**
     * Saved before any test changes the process-wide default zone, so restoreZone can put it back.
     */
    private final DateTimeZone zone = DateTimeZone.getDefault();

    @After
    public void restoreZone() {
        DateTimeZone.setDefault(zone);
    }

    @Test
    public void matchInfoItemCountsDownToTheUtcKickOffInTheLocalZone() {
        // London is one hour ahead of UTC in August, so reading 14:00 as local time would miss by
        // 3600.
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/London"));
        Match_ match = new Gson().fromJson("{\"matchInfo\":{\"id\":\"m1\",\"date\":\"2030-08-05Z\","
                + "\"time\":\"14:00:00Z\",\"contestant\":[]}}", Match_.class);

        MatchInfoItem item = new MatchInfoItem(match.getMatchInfo(), match.getLiveData(), match);

        int expected = Seconds.secondsBetween(DateTime.now(), new DateTime(2030, 8, 5, 14, 0, DateTimeZone.UTC)).getSeconds();
        // The delta of 5 absorbs the clock moving between the two readings of now.
        assertEquals(expected, item.getMillisecondTilKickOff(), 5);
    }
}
