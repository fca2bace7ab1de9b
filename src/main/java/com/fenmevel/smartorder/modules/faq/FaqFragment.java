/*
 * Declares the FAQ screen fragment that extends BaseFragment and keeps the chapter list
 * RecyclerView in mRcvChapitre; FaqFragment_ViewBinding assigns that field from the
 * fragment_faq_rcv_chapitre view and clears it on unbind.
 */
package com.fenmevel.smartorder.modules.faq;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevel.smartorder.bases.BaseFragment;

public class FaqFragment extends BaseFragment{

    /**
     * Set only by FaqFragment_ViewBinding; it is null before binding and after unbind.
     */
    RecyclerView mRcvChapitre;


    protected View createView(LayoutInflater inflater, ViewGroup container) {
        throw new AbstractMethodError();
    }

     protected View decorateView(View view) {
        throw new AbstractMethodError();
    }

    
    protected void initListeners() {
        throw new AbstractMethodError();
    }

    
    protected void initData() {
        throw new AbstractMethodError();
    }

    
    protected void refreshData() {
        throw new AbstractMethodError();
    }

    
    protected void initViews() {
        throw new AbstractMethodError();
    }
}
