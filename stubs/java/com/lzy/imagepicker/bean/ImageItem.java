package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Stand-in for the unserved image picker: one picked image, by its file path.
 */
public class ImageItem implements Serializable {
    public String path;
}
