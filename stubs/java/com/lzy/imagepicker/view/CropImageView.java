package com.lzy.imagepicker.view;

/**
 * Stand-in for the unserved image picker: the crop frame's shapes.
 */
public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
