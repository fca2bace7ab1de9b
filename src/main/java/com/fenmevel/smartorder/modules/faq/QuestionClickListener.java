/*
 * Turns taps on question rows into navigation: a tap sends the question at that position to
 * ReponseFAQActivity, and a long press only writes a debug log.
 */
package com.fenmevel.smartorder.modules.faq;

import android.content.Intent;
import android.view.View;

import app.core.common.ui.RecyclerItemClickListener;

import com.fenmevel.smartorder.utils.AppLogger;

import java.io.Serializable;
import java.util.List;

class QuestionClickListener implements RecyclerItemClickListener.OnItemClickListener{


    final QuestionFAQActivity activity;
    /**
     * Must be the same list the adapter shows, so a tapped position indexes the matching question.
     */
    final List questions;

    QuestionClickListener(final QuestionFAQActivity activity, List questions) {
        this.activity = activity;
        this.questions = questions;
    }


    @Override
    public void onItemClick(View view, int position) {

        Intent i = new Intent(activity.context,ReponseFAQActivity.class);
        i.putExtra("EXTRA_QUESTION_REPONSE"  ,(Serializable) questions.get(position));
        activity.startActivity(i);
        // Swaps the default activity animation for a fade in and fade out.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    @Override
    public void onItemLongClick(View view, int position) {

        AppLogger.logDebug("onLongClick", "onLongClick");

    }
}
