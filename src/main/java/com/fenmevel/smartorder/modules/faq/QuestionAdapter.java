/*
 * Shows a chapter's FAQ questions as a RecyclerView list: onCreateViewHolder inflates
 * item_faq_question rows, each ViewHolder gets its TextView from Butter Knife, and
 * onBindViewHolder writes a numbered question text chosen by languageCode.
 */
package com.fenmevel.smartorder.modules.faq;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.QuestionReponseFAQ;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    private List<QuestionReponseFAQ> questions;
    private Context context;
    private String languageCode;


    public QuestionAdapter(List<QuestionReponseFAQ> questions,
                           Context context,
                           String languageCode) {
        this.questions = questions;
        this.context = context;
        this.languageCode = languageCode;
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the RecyclerView shows no rows instead of failing on
        // size().
        if (questions == null || questions.isEmpty())
            return 0;
        return questions.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Numbering starts at one: position 0 shows the question_num_faq string followed by 1, a
        // space and the question.
        int pos = position + 1;
        // Code "ar" picks the Arabic question; any other code uses the default question text.
        if (languageCode.equals("ar")) {
            holder.getQuestionLibelle().setText(context.getResources().getString(R.string.question_num_faq) + pos + " " + questions.get(position).getQuestionArabe());
        } else {
            holder.getQuestionLibelle().setText(context.getResources().getString(R.string.question_num_faq) + pos + " " + questions.get(position).getQuestion());
        }



    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_faq_question, parent, false);
        return new ViewHolder(v);
    }


    /**
     * Inner non static classe
     */
    public class ViewHolder extends BaseViewHolder {

        TextView mQuestionLibelle;


        public ViewHolder(View v) {
            super(v);
            // Binding must happen here, before onBindViewHolder calls getQuestionLibelle.
            ButterKnife.bind(this, itemView);
        }

        public TextView getQuestionLibelle() {
            return mQuestionLibelle;
        }
    }

}
