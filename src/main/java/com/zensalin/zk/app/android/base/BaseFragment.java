package com.zensalin.zk.app.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

/**
 * Every tab's base: inflates getContentViewID, binds its views and runs initViewsAndData.
 * String events posted on the EventBus reach onEvent.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    /** Requests whose answers fill this view; they are dropped when the view is destroyed. */
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewsAndData(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String tag) {
    }

    /**
     * A large screen (xlarge or large) counts as a tablet, as for the activities.
     */
    public boolean isTabletDevice(Context context) {
        return BaseActivity.isTabletDevice(context);
    }

    protected abstract int getContentViewID();

    protected abstract void initViewsAndData(View view);
}
