package app.support;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SortingMappingsTest {
    @Test
    public void mapsAscDescFeatureToOneTwoThree() {
        int[] expected = {1, 2, 3};
        assertArrayEquals(expected, SortingSwitchMappings.$SwitchMap$app$m25buka$android$network$APIData$SORTING);
        assertArrayEquals(expected, SortingWhenMappings.$SwitchMap$app$m25buka$android$network$APIData$SORTING);
    }
}
