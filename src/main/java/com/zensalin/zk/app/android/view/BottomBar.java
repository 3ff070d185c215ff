/*
 * Builds a horizontal tab bar from parallel lists filled by addItem, then switches fragments in
 * the activity's container when a tab is tapped. Callers set the container, colours, first tab and
 * items, then call build, which adds one vertical icon-and-title child per title and selects the
 * first checked tab. selectTab keeps child i, list entry i and the fragment tag "tab"+i aligned by
 * index. It adds a tab's fragment the first time that tab is selected and afterwards only hides
 * and shows it.
 */
package com.zensalin.zk.app.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's bottom bar: one tab per addItem, each showing its fragment in the container
 * (created on first use, then hidden and shown); the checked tab has the after colour and icon.
 */
public class BottomBar extends LinearLayout {
    private int containerId;
    private int titleBefore;
    private int titleAfter;
    /**
     * Index of the selected tab. It is 0 if setFirstChecked is never called, and it is not
     * range-checked.
     */
    private int checked;
    private final List<Class<? extends Fragment>> classes = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> iconsBefore = new ArrayList<>();
    private final List<Integer> iconsAfter = new ArrayList<>();
    /**
     * One slot per tab, null until that tab's fragment is created or found again in the fragment
     * manager.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public BottomBar setTitleBeforeAndAfterColor(String before, String after) {
        // Color.parseColor accepts strings such as "#FF6600" and throws IllegalArgumentException
        // on a colour it cannot parse.
        titleBefore = Color.parseColor(before);
        titleAfter = Color.parseColor(after);
        return this;
    }

    public BottomBar setFirstChecked(int index) {
        checked = index;
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> fragment, String title, int iconBefore, int iconAfter) {
        classes.add(fragment);
        titles.add(title);
        iconsBefore.add(iconBefore);
        iconsAfter.add(iconAfter);
        // Keeps fragments the same length as the other lists, so selectTab can index all of them
        // with one i.
        fragments.add(null);
        return this;
    }

    public void build() {
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            // The icon is child 0 and the title is child 1; selectTab looks them up by these
            // positions.
            item.addView(new ImageView(getContext()), new LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setTextSize(12);
            title.setGravity(Gravity.CENTER);
            item.addView(title);
            item.setOnClickListener(v -> selectTab(index));
            // Width 0 with weight 1 splits the bar equally; with four tabs, each gets a quarter of
            // the width.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(checked);
    }

    /** Checks the tab, shows its fragment in the container and tells each tab whether it is seen. */
    public void selectTab(int index) {
        checked = index;
        // The view's context must be a FragmentActivity, otherwise this cast throws
        // ClassCastException.
        FragmentManager manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // Needs build to have run. Before that, getChildAt returns null and the next line
            // throws.
            LinearLayout item = (LinearLayout) getChildAt(i);
            ((ImageView) item.getChildAt(0)).setImageResource(i == index ? iconsAfter.get(i) : iconsBefore.get(i));
            ((TextView) item.getChildAt(1)).setTextColor(i == index ? titleAfter : titleBefore);
            Fragment fragment = fragments.get(i);
            if (fragment == null) {
                // A recreated page finds the tabs' fragments that the manager restored.
                fragment = manager.findFragmentByTag("tab" + i);
                fragments.set(i, fragment);
            }
            // Only the selected tab's fragment is created here. Tabs never opened stay null and
            // are neither shown nor hidden.
            if (i == index && fragment == null) {
                try {
                    // newInstance needs a public no-argument constructor; a reflective failure is
                    // rethrown as IllegalStateException.
                    fragment = classes.get(i).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                fragments.set(i, fragment);
                transaction.add(containerId, fragment, "tab" + i);
            } else if (i == index) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Commits synchronously, so a newly added fragment's view can exist by the visibility loop
        // below. Allowing state loss keeps a switch after onSaveInstanceState from throwing.
        transaction.commitNowAllowingStateLoss();
        // Tabs such as the timetable set up their pages when told that they are visible.
        for (int i = 0; i < fragments.size(); i++) {
            // Fragments whose view is not created yet get no hint.
            if (fragments.get(i) != null && fragments.get(i).getView() != null) {
                fragments.get(i).setUserVisibleHint(i == index);
            }
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
