package com.zensalin.zk.app.android.view;

import androidx.fragment.app.DialogFragment;

/**
 * The level picker's dialog type, which CourseActivity and CourseTypeFragment keep a field of; they
 * now pick the level in a popup instead.
 */
public class MyDialogFragment extends DialogFragment {
}
