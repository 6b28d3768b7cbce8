package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The region label that the publish forms show after a pick. */
public class RegionInfoTest {
    @Test
    public void joinNamesSkipsBlankLevels() {
        assertEquals("North Lake", new RegionInfo(1, 2, 3, "North", " ", "Lake").joinNames());
        assertEquals("North", new RegionInfo(1, 0, 0, "North", "", "").joinNames());
    }
}
