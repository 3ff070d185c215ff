package com.zensalin.zk.app.android.view;

import androidx.fragment.app.DialogFragment;

/**
 * The level picker's dialog type: CourseActivity and CourseTypeFragment hold a field of it.
 */
public class MyDialogFragment extends DialogFragment {
}
