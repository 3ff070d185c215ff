/*
 * Gives the banner list to BannerImageAdapter, which keeps the data and holders. On each bind it
 * loads only the banner's cover into the holder's image view through GlideUtils; the banner's
 * other fields are not used here.
 */
package com.zensalin.zk.app.android.home.home.adapter;

import android.content.Context;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.zensalin.zk.app.android.home.home.entity.HomeEntity;
import com.zensalin.zk.app.android.utils.GlideUtils;

import java.util.List;

/**
 * The home banner's pages: each banner's cover image.
 */
public class MyBannerAdapter extends BannerImageAdapter<HomeEntity.DataBean.BannerListBean> {
    private final Context context;

    public MyBannerAdapter(Context context, List<HomeEntity.DataBean.BannerListBean> bannerList) {
        super(bannerList);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, HomeEntity.DataBean.BannerListBean data, int position, int size) {
        GlideUtils.loadArtRectPic(context, data.getBannerCover(), holder.imageView, 20);
    }
}
