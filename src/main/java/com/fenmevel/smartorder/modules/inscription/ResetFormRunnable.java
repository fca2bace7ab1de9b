/*
 * Runnable that SendUserCallback posts after every response; running it calls resetForm on the
 * callback's activity.
 */
package com.fenmevel.smartorder.modules.inscription;

class ResetFormRunnable implements Runnable {
  final SendUserCallback outer;

  ResetFormRunnable(SendUserCallback outer) {
    this.outer=outer;
  }

  @Override
  public void run() {
    outer.activity.resetForm();
  }
}
