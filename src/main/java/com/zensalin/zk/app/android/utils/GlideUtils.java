/*
 * Static Glide helpers that each start a request bound to the given context and load the result
 * into the view. They differ in the source (a URL string or a drawable resource id) and in the
 * transformation or placeholders they apply.
 */
package com.zensalin.zk.app.android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's image loads: plain, with rounded corners, and cut to a circle.
 */
public class GlideUtils {

    public static void loadNormalPic(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Centre-cropped, with corners rounded by radius pixels.
     */
    public static void loadArtRectPic(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped frame. In
        // the other order the crop could trim the rounding away.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }

    public static void loadCirclePic(Context context, String url, ImageView imageView, int placeholder, int error) {
        // placeholder and error are drawable resource ids: the first shows while the load runs,
        // the second after a failed load.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(error))
                .into(imageView);
    }

    public static void loadLocalCirclePic(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
