/*
 * Stores the profession spinner's choice on InscriptionActivity. mProfessionValue always gets the
 * label at the selected position. mProfession gets the Profession at the same index, but only for
 * positions above 0, so labels and professions must line up by index.
 */
package com.fenmevel.smartorder.modules.inscription;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.Profession;

import java.util.ArrayList;
import java.util.List;

class ProfessionSelectionListener implements MaterialSpinner.OnItemSelectedListener<String> {
  final InscriptionActivity activity;

  final ArrayList labels;

  final List professions;

  ProfessionSelectionListener(InscriptionActivity activity, ArrayList labels, List professions) {
    this.activity=activity;
    this.labels=labels;
    this.professions=professions;
  }

  @Override
  public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
    activity.mProfessionValue = (String) labels.get(position);
    // Picking position 0 changes mProfessionValue only and keeps any Profession chosen before. For
    // example, picking 4 and then 0 leaves mProfession at professions[4].
    if(position > 0)
      activity.mProfession = (Profession) professions.get(position);
  }
}
