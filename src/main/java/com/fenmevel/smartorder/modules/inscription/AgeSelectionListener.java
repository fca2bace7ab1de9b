/*
 * Stores the age spinner's choice on InscriptionActivity. mAgeValue always gets the label at the
 * selected position. mTrancheAge gets the TrancheAge at the same index, but only for positions
 * above 0, so labels and tranches must line up by index.
 */
package com.fenmevel.smartorder.modules.inscription;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.TrancheAge;

import java.util.ArrayList;
import java.util.List;

class AgeSelectionListener implements MaterialSpinner.OnItemSelectedListener<String> {
  final InscriptionActivity activity;

  final ArrayList labels;

  final List tranches;

  AgeSelectionListener(InscriptionActivity activity, ArrayList labels, List tranches) {
    this.activity=activity;
    this.labels=labels;
    this.tranches=tranches;
  }

  @Override
  public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
    activity.mAgeValue = (String) labels.get(position);
    // Picking position 0 changes mAgeValue only. For example, picking 3 and then 0 leaves
    // mTrancheAge at tranches[3].
    if(position > 0)
      activity.mTrancheAge = (TrancheAge) tranches.get(position);
  }
}
