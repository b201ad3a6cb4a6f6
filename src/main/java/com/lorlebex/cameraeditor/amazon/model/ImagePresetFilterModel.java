/*
 * Pairs an image path with a new FilterGroup whose settings are copied from a preset through
 * copyFrom, rather than holding the preset instance itself.
 */
package com.lorlebex.cameraeditor.amazon.model;

import unnamed.FilterGroup;

public class ImagePresetFilterModel {
    public String imagePath;
    public FilterGroup curGroupFilter;
    public static ImagePresetFilterModel createNew(FilterGroup presetFilter, String imagePath){
        ImagePresetFilterModel model = new ImagePresetFilterModel();
        model.imagePath = imagePath;
        model.curGroupFilter = new FilterGroup();
        model.curGroupFilter.copyFrom(presetFilter);
        return model;
    }
}
