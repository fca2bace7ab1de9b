/*
 * Shows one FAQ question with its answer. onCreate binds views, then populateViews sets the
 * toolbar title, reads the QuestionReponseFAQ sent under EXTRA_QUESTION_REPONSE by
 * QuestionClickListener, and fills the question and answer views in the language chosen by
 * BaseActivity's language field.
 */
package com.fenmevel.smartorder.modules.faq;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.QuestionReponseFAQ;

public class ReponseFAQActivity extends BaseActivity {

    private QuestionReponseFAQ questionReponse;


    TextView mQuestion;

    TextView mReponse;


    TextView mToolbarTitle;

    Toolbar mToolbar;

    private void setupToolbar() {

        mToolbarTitle.setText(getResources().getString(R.string.reponse_faq));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


    }

    private void populateViews() {

        setupToolbar();
        loadQuestion();

        // If the activity starts without that extra, the question and answer views are left unset.
        if(null!=questionReponse){


            // Only "ar" shows the Arabic question and answer; every other value shows the default
            // pair.
            if(language.equals("ar")){

                mQuestion.setText(questionReponse.getQuestionArabe());
                mReponse.setText(questionReponse.getReponseArabe());
            }else {


                mQuestion.setText(questionReponse.getQuestion());
                mReponse.setText(questionReponse.getReponse());
            }
        }
    }

    private void loadQuestion() {

        Intent intent = getIntent();
        questionReponse = (QuestionReponseFAQ) intent.getSerializableExtra("EXTRA_QUESTION_REPONSE");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reponse_faq);
        // Views must be bound before populateViews writes to them.
        ButterKnife.bind(this);

        populateViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up navigation acts as back; true reports the item as handled.
            case android.R.id.home:
                super.onBackPressed();
                break;


            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
