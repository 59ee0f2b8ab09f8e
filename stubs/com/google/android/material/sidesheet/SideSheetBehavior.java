/*
 * Stand-in for material's SideSheetBehavior (com.google.android.material.sidesheet, material 1.8
 * and later; the build's material 1.2.1 lacks it), under the obfuscated member names the code
 * reads: i its drag helper, h its state (2 settling), f(state) sets the state.
 */
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import unnamed.DragHelper;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public DragHelper i;
    public int h = 5;

    public void f(int state) {
        h = state;
    }
}
