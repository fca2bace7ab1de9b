/*
 * Deferred task that holds an update activity and a cycle and, when run, passes that cycle to the
 * activity's finishWithResult.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import com.fenmevel.smartorder.data.models.CycleProduction;

class CycleUpdateRunnable  implements Runnable
{
  final CycleProduction production;
  final MiseAJourCycleActivity updateActivity;

  CycleUpdateRunnable(MiseAJourCycleActivity activity, CycleProduction cycle)
  {
      this.updateActivity = activity;
      this.production = cycle;
  }

  @Override
  public void run()
  {
      this.updateActivity.finishWithResult(this.production);
  }
}
