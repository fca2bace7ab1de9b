/*
 * Stores the operator spinner's choice on InscriptionActivity. mOperateurValue always gets the
 * label at the selected position. mOperateur gets the Operateur at the same index, but only for
 * positions above 0, so both lists must line up by index.
 */
package com.fenmevel.smartorder.modules.inscription;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.Operateur;

import java.util.ArrayList;
import java.util.List;

class OperateurSelectionListener implements MaterialSpinner.OnItemSelectedListener<String> {
  final InscriptionActivity activity;

  final ArrayList labels;

  final List operateurs;

  OperateurSelectionListener(InscriptionActivity activity, ArrayList labels, List operateurs) {
    this.activity=activity;
    this.labels=labels;
    this.operateurs=operateurs;
  }

  @Override
  public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
    activity.mOperateurValue = (String) labels.get(position);
    // Picking position 0 keeps any earlier mOperateur. For example, picking 2 and then 0 leaves
    // mOperateur at operateurs[2] while mOperateurValue becomes labels[0].
    if(position > 0)
      activity.mOperateur = (Operateur) operateurs.get(position);
  }
}
