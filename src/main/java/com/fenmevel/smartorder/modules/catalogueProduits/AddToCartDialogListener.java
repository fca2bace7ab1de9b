/*
 * Handles the confirm button of the add-to-cart dialog. It reads a quantity from the dialog's
 * EditText. For a positive value it saves a cart line for the article through the fragment's
 * lignePanierDao, ends the host activity with an OK result and dismisses the dialog. Any other
 * entry shows a long toast and leaves the dialog open so the user can correct it.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Article;
import com.fenmevel.smartorder.data.models.LignePanier;
import com.fenmevel.smartorder.modules.jeu.CatalogueChoixForGameActivity;

/**
 * Adds the entered quantity of the article to the cart line in lignePanierDao, merging with an
 * existing line that has the same id.
 */
class AddToCartDialogListener implements View.OnClickListener {

    final CatalogueArticlePrincipalFragment fragment;
    final EditText editText;
    final Article article;
    final android.support.v7.app.AlertDialog dialog;

    AddToCartDialogListener(CatalogueArticlePrincipalFragment fragment, EditText mEdtQteEnStock, Article article, android.support.v7.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.editText = mEdtQteEnStock;
        this.article = article;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Stays 0 when parsing fails, so an empty field or text such as "abc" reaches the error
        // toast instead of throwing.
        double qte = 0.0D;
        try {
            qte = Double.parseDouble(editText.getText().toString());
        } catch (NumberFormatException ignored) {
        }

        if (qte > 0) {
            LignePanier currentLignePanier;
            LignePanier newLignePanier = new LignePanier(article);
            newLignePanier.setQuantite(qte);
            // The fixed bonus goes only on a brand-new line; the merge branch below keeps the
            // stored line's own bonus.
            newLignePanier.setBonus(10);
            // Looks up a stored line with the new line's id; when one exists, quantities add, e.g.
            // stored 2 plus entered 3 saves a single line with 5.
            currentLignePanier = fragment.lignePanierDao.findById(newLignePanier.getId());
            if (currentLignePanier != null) {
                currentLignePanier.setQuantite(currentLignePanier.getQuantite() + newLignePanier.getQuantite());
                fragment.lignePanierDao.insertOrUpdate(currentLignePanier);

            } else {
                fragment.lignePanierDao.insertOrUpdate(newLignePanier);
            }

            ((CatalogueChoixForGameActivity) fragment.getActivity()).closeWithOkResult();
            // The dialog closes only after the save and closeWithOkResult have run.
            dialog.dismiss();
        } else {
            Toast.makeText(fragment.getActivity(), R.string.error_msg_ajouter_qte, Toast.LENGTH_LONG).show();
        }
    }
}
