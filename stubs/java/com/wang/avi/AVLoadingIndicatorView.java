/*
 * Stand-in for the AVLoadingIndicatorView library, which no registry here serves: a plain
 * spinning progress view.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * This is only a ProgressBar, unlike the library's view, which draws the indicator style named in
 * its attributes.
 */
public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
