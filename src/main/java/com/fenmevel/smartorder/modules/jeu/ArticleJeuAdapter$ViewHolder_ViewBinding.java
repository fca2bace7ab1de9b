/*
 * Connects an ArticleJeuAdapter.ViewHolder to its row layout for ButterKnife. The constructor
 * looks up each row view by id inside source and stores it in the holder's package-visible fields.
 * unbind drops those references and the target. ButterKnife.bind in the holder's constructor is
 * what creates this object.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class ArticleJeuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ArticleJeuAdapter.ViewHolder target;

    public ArticleJeuAdapter$ViewHolder_ViewBinding(ArticleJeuAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each required lookup fails when the id is not found in source. The quoted text names the
        // field in that error, and the result is cast to the given class.
        target.imgArticle = Utils.findRequiredViewAsType(source, R.id.item_article_img, "field 'imgArticle'", ImageView.class);
        target.txvLibelle = Utils.findRequiredViewAsType(source, R.id.item_article_libelle, "field 'txvLibelle'", TextView.class);
        target.btnAddPanier = Utils.findRequiredViewAsType(source, R.id.item_article_add_panier, "field 'btnAddPanier'", TextView.class);
        target.txvPrix = Utils.findRequiredViewAsType(source, R.id.item_article_prix, "field 'txvPrix'", TextView.class);
        target.incrementorEdtValue = Utils.findRequiredViewAsType(source, R.id.incrementor_edt_value, "field 'incrementorEdtValue'", AppCompatEditText.class);
        target.incrementorTxvMinus = Utils.findRequiredViewAsType(source, R.id.incrementor_txv_minus, "field 'incrementorTxvMinus'", AppCompatTextView.class);
        target.incrementorTxvAdd = Utils.findRequiredViewAsType(source, R.id.incrementor_txv_add, "field 'incrementorTxvAdd'", AppCompatTextView.class);
        // disableView is kept as a plain View, so no cast is done.
        target.disableView = Utils.findRequiredView(source, R.id.item_article_disableView, "field 'disableView'");
    }

    @Override
    public void unbind() {
        ArticleJeuAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws, so a binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgArticle = null;
        target.txvLibelle = null;
        target.btnAddPanier = null;
        target.txvPrix = null;
        target.incrementorEdtValue = null;
        target.incrementorTxvMinus = null;
        target.incrementorTxvAdd = null;
        target.disableView = null;
    }
}
