/*
 * Runnable that, when run, dismisses its owner's activity progress dialog if it is still showing.
 */
package com.fenmevel.smartorder.modules.jeu;

class DismissDialogTask implements Runnable{
    final SelfieSendCallback owner;

    DismissDialogTask(SelfieSendCallback owner)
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
