/*
 * Checks that ImagePresetFilterModel.createNew keeps the image path and holds its own copy of the
 * filter group: raising the preset's contrast from 0.3 to 0.8 afterwards leaves the model at 0.3.
 */
package com.lorlebex.cameraeditor.amazon.model;

import static org.junit.Assert.assertEquals;

import com.lorlebex.cameraeditor.amazon.activity.StartAppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FilterGroup;
import unnamed.FilterType;

@RunWith(RobolectricTestRunner.class)
public class ImagePresetFilterModelTest {

    @Test
    public void createNewKeepsPathAndCopiesGroup() {
        StartAppTest.startHome();
        FilterGroup preset = new FilterGroup();
        preset.findFilterParams(FilterType.CONTRAST).value = 0.3f;
        ImagePresetFilterModel model = ImagePresetFilterModel.createNew(preset, "/sdcard/a.jpg");
        preset.findFilterParams(FilterType.CONTRAST).value = 0.8f;
        assertEquals("/sdcard/a.jpg", model.imagePath);
        // A delta of 0 requires the exact stored float.
        assertEquals(0.3f, model.curGroupFilter.findFilterParams(FilterType.CONTRAST).value, 0f);
    }
}
