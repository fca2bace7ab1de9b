/*
 * Click listener for the add button, installed by the view binding. DebouncingOnClickListener
 * ignores repeat taps in quick succession, and each accepted tap calls the fragment's
 * onViewClicked.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {
    final MesEmplacementsFragment_ViewBinding binding;
    final MesEmplacementsFragment fragment;

    ViewClickListener(MesEmplacementsFragment_ViewBinding mesEmplacementsFragment_ViewBinding, MesEmplacementsFragment mesEmplacementsFragment) {
        binding = mesEmplacementsFragment_ViewBinding;
        fragment = mesEmplacementsFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
