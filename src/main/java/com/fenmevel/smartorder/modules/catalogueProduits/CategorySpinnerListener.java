/*
 * Reacts to a brand choice in the spinner by storing the matching brand in the fragment's
 * selectedMarque, then reloading either the ranges or the articles so the list follows the new
 * filter.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import com.jaredrummler.materialspinner.MaterialSpinner;

class CategorySpinnerListener implements MaterialSpinner.OnItemSelectedListener<String> {

    final CatalogueArticlePrincipalFragment fragment;

    CategorySpinnerListener(CatalogueArticlePrincipalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
        // The first spinner entry selects nothing, so the list is offset by one
        if (position > 0) {
            // Example: spinner position 3 selects marques.get(2).
            fragment.selectedMarque = fragment.marques.get(position - 1);
        } else {
            fragment.selectedMarque = null;
        }
        // The fragment's pending flag picks the list to reload: ranges when set, articles
        // otherwise, both called with false, false.
        if (fragment.pending) {
            fragment.refreshGammes(false, false);
        } else {
            fragment.refreshArticles(false, false);
        }
    }
}
