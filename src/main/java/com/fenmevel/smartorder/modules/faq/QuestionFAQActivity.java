/*
 * Lists the questions of one FAQ chapter. onCreate binds views, then initScreen sets the toolbar,
 * reads the chapter passed under EXTRA_CHAPITRE, builds the repository and loads that chapter's
 * questions into mRcvQuestion. The same question list goes to QuestionAdapter for display and to
 * QuestionClickListener for taps, which open ReponseFAQActivity.
 */
package com.fenmevel.smartorder.modules.faq;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import app.core.common.ui.RecyclerItemClickListener;

import app.repository.QuestionReponseFAQRepository;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.ChapitreFAQ;
import com.fenmevel.smartorder.data.models.QuestionReponseFAQ;

import java.util.List;

public class QuestionFAQActivity extends BaseActivity {

    private RecyclerView.LayoutManager layoutManager;
    private QuestionAdapter adapter;
    private ChapitreFAQ chapitre;
    private QuestionReponseFAQRepository faqManager;

    TextView mToolbarTitle;

    RecyclerView mRcvQuestion;

    Toolbar mToolbar;


    private void setupRecyclerView() {

        // Without an EXTRA_CHAPITRE extra chapitre is null and the list stays empty with no
        // adapter set.
        if (null != chapitre) {

            List<QuestionReponseFAQ> questions = faqManager.findByChapitreId(chapitre.getId());
            // language comes from BaseActivity and decides between Arabic and default question
            // text.
            adapter = new QuestionAdapter(questions, QuestionFAQActivity.this, language);
            // Passing the same questions object keeps click positions in step with the rows shown.
            mRcvQuestion.addOnItemTouchListener(new RecyclerItemClickListener(QuestionFAQActivity.this, mRcvQuestion,
                    new QuestionClickListener(QuestionFAQActivity.this, questions)));
            layoutManager = new LinearLayoutManager(this);
            mRcvQuestion.setLayoutManager(layoutManager);
            mRcvQuestion.setHasFixedSize(false);
            mRcvQuestion.setAdapter(adapter);
        }

    }

    private void setupToolbar() {
        
        mToolbarTitle.setText(getResources().getString(R.string.question_faq));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


    }

    private void initScreen() {

        setupToolbar();
        loadChapitre();

        // Must be created before setupRecyclerView, which queries it by chapter id.
        faqManager = new QuestionReponseFAQRepository(context);
        setupRecyclerView();
    }

    private void loadChapitre() {

        Intent intent = getIntent();
        chapitre = (ChapitreFAQ) intent.getSerializableExtra("EXTRA_CHAPITRE");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_faq);
        // Binding comes before initScreen because the setup methods use the bound views.
        ButterKnife.bind(this);

        initScreen();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button; returning true marks the item
            // handled, while other items go to the superclass.
            case android.R.id.home:
                super.onBackPressed();
                break;


            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
