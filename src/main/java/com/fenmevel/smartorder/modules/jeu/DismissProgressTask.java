/*
 * Runnable that, when run, dismisses the progress dialog of its owner's activity, but only while
 * that dialog is showing.
 */
package com.fenmevel.smartorder.modules.jeu;

class DismissProgressTask implements Runnable{
    final SelfieSendCallback owner;

    DismissProgressTask(SelfieSendCallback owner)
    {
        this.owner=owner;
    }

    @Override
    public void run()
    {
        if (owner.activity.progressDialog.isShowing()) {
            owner.activity.progressDialog.dismiss();
        }
    }
}
