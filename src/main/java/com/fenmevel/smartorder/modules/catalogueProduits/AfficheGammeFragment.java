package com.fenmevel.smartorder.modules.catalogueProduits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;

/**
 * Fragment that inflates fragment_affiche_gamme and binds its views with ButterKnife.
 */
public class AfficheGammeFragment extends BaseFragment {

    Unbinder unbinder;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_affiche_gamme, container, false);
    }

    @Override
    protected View decorateView(View view) {
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {
        loadGamme();
    }

    @Override
    protected void initData() {
        // The recycler is set up before the listeners.
        setupRecycler();
        setupListeners();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here as well as in decorateView. Only this Unbinder is kept, and
        // onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void setupRecycler() {
    }

    private void loadGamme() {

    }

    private void setupListeners(){


    }



    /**
     * super.onDestroyView runs before the views are unbound. It must run only once after each onCreateView,
     * because a second unbind throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
